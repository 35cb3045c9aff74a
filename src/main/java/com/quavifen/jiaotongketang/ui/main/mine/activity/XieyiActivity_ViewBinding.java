/*
 * Binds the one WebView of XieyiActivity's layout into its webXieyi field and releases it again on
 * unbind. The one-argument constructor searches the window's decor view, so the content view must
 * be set first. A second unbind throws IllegalStateException because target is already null.
 */
package com.quavifen.jiaotongketang.ui.main.mine.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.jiaotongketang.R;

public class XieyiActivity_ViewBinding implements Unbinder {
  private XieyiActivity target;

  @UiThread
  public XieyiActivity_ViewBinding(XieyiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XieyiActivity_ViewBinding(XieyiActivity target, View source) {
    this.target = target;

    target.webXieyi = Utils.findRequiredViewAsType(source, R.id.web_xieyi, "field 'webXieyi'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XieyiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webXieyi = null;
  }
}
