/*
 * Fills the detail activity's view fields with views looked up by id in a source view and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as that source.
 * Each lookup requires the view to exist with the expected type, and the field name is used in the
 * failure message. unbind works once per binding; a second call throws.
 */
package com.quavifen.jiaotongketang.ui.main.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.widget.TitleBar;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind; a null value marks this binding as already released.
   */
  private OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_OrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_Status, "field 'tvStatus'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_CreateTime, "field 'tvCreateTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_Amount, "field 'tvAmount'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_PayWay, "field 'tvPayWay'", TextView.class);
    target.tvChildTitle = Utils.findRequiredViewAsType(source, R.id.tv_childTitle, "field 'tvChildTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind hits the check above.
    this.target = null;

    target.toolbar = null;
    target.tvOrderNo = null;
    target.tvStatus = null;
    target.tvCreateTime = null;
    target.tvTitle = null;
    target.tvAmount = null;
    target.tvPayWay = null;
    target.tvChildTitle = null;
  }
}
