/*
 * Looks up the four child views of a MineItemView by id, stores them in its fields, and clears
 * them again on unbind.
 */
package com.quavifen.jiaotongketang.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.jiaotongketang.R;

public class MineItemView_ViewBinding implements Unbinder {
  private MineItemView target;

  @UiThread
  public MineItemView_ViewBinding(MineItemView target) {
    // With no separate source, the target itself is searched for the ids.
    this(target, target);
  }

  @UiThread
  public MineItemView_ViewBinding(MineItemView target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type fails here instead of
    // leaving a null field.
    target.vTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'vTvSubtitle'", TextView.class);
    target.vTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'vTvHint'", TextView.class);
    target.vLeftIcon = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'vLeftIcon'", ImageView.class);
    target.vRightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'vRightIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineItemView target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTvSubtitle = null;
    target.vTvHint = null;
    target.vLeftIcon = null;
    target.vRightIcon = null;
  }
}
