/*
 * Binds OrderPayActivity's views: title bar, item image and text, price and total, the two payment
 * rows with their indicator images, the pay button and an item list. Both payment rows and the pay
 * button share one handler, onViewClicked(View). They are also kept in this object's own fields,
 * so unbind() can detach their listeners after it has cleared the activity's fields.
 */
package com.quavifen.jiaotongketang.ui.main.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.widget.TitleBar;

public class OrderPayActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value means the bindings are already gone.
   */
  private OrderPayActivity target;

  private View relZhiFuBaoView;
  private View relWeiXinView;
  private View btnPayView;

  /**
   * Searches from the decor view, so setContentView must have run before this binding is created.
   */
  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, using the quoted field in its message, if
    // the ID is missing or the view has the wrong type. Fields assigned before the throw stay set.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TitleBar.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.relZhiFuBao, "field 'relZhiFuBao' and method 'onViewClicked'");
    target.relZhiFuBao = Utils.castView(view, R.id.relZhiFuBao, "field 'relZhiFuBao'", RelativeLayout.class);
    relZhiFuBaoView = view;
    // The same handler serves the two payment rows and the pay button. The debouncing wrapper
    // drops a click that follows before the previous one has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View view1 = Utils.findRequiredView(source, R.id.relWeiXin, "field 'relWeiXin' and method 'onViewClicked'");
    target.relWeiXin = Utils.castView(view1, R.id.relWeiXin, "field 'relWeiXin'", RelativeLayout.class);
    relWeiXinView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View view2 = Utils.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view2, R.id.btnPay, "field 'btnPay'", SuperButton.class);
    btnPayView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivZhiFuBao = Utils.findRequiredViewAsType(source, R.id.ivZhiFuBao, "field 'ivZhiFuBao'", ImageView.class);
    target.ivWeiXin = Utils.findRequiredViewAsType(source, R.id.ivWeiXin, "field 'ivWeiXin'", ImageView.class);
    // The field and ID names differ here: rv_item is filled from R.id.rv_pay_item.
    target.rv_item = Utils.findRequiredViewAsType(source, R.id.rv_pay_item, "field 'rv_item'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    OrderPayActivity target = this.target;
    // Single-use: target is cleared straight after this check, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvTotal = null;
    target.relZhiFuBao = null;
    target.relWeiXin = null;
    target.btnPay = null;
    target.ivZhiFuBao = null;
    target.ivWeiXin = null;
    target.rv_item = null;

    // Detaching the listeners lets the views stop referencing the activity captured by each
    // anonymous class.
    relZhiFuBaoView.setOnClickListener(null);
    relZhiFuBaoView = null;
    relWeiXinView.setOnClickListener(null);
    relWeiXinView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
