/*
 * Fills NewsHeadView's banner field with the view whose id is convenientBanner inside the given
 * source view, and clears that field again on unbind.
 */
package com.quavifen.jiaotongketang.ui.main.news.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.jiaotongketang.R;
import com.youth.banner.Banner;

public class NewsHeadView_ViewBinding implements Unbinder {
  private NewsHeadView target;

  @UiThread
  public NewsHeadView_ViewBinding(NewsHeadView target, View source) {
    this.target = target;

    // Throws if the view is absent or is not a Banner, naming the field in the message.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsHeadView target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.convenientBanner = null;
  }
}
