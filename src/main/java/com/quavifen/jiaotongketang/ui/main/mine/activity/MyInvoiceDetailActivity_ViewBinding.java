/*
 * Connects MyInvoiceDetailActivity's annotated fields to the views in its layout and later
 * releases them. The constructor finds each id under a root view and assigns it to the matching
 * field. unbind nulls every field and the stored target, and may run only once.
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

public class MyInvoiceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fields; it is null after unbinding.
   */
  private MyInvoiceDetailActivity target;

  @UiThread
  public MyInvoiceDetailActivity_ViewBinding(MyInvoiceDetailActivity target) {
    // With no root given, searches the whole window through its decor view, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInvoiceDetailActivity_ViewBinding(MyInvoiceDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the view
    // has another type. A layout change therefore fails at bind time rather than as a later null
    // field.
    target.tvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tv_InvoiceType, "field 'tvInvoiceType'", TextView.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_UserType, "field 'tvUserType'", TextView.class);
    target.tvInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_InvoiceTitle, "field 'tvInvoiceTitle'", TextView.class);
    target.tvTaxpayerNumber = Utils.findRequiredViewAsType(source, R.id.tv_TaxpayerNumber, "field 'tvTaxpayerNumber'", TextView.class);
    target.tvOpenBank = Utils.findRequiredViewAsType(source, R.id.tv_OpenBank, "field 'tvOpenBank'", TextView.class);
    target.tvBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_BankAccount, "field 'tvBankAccount'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_Phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_Address, "field 'tvAddress'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInvoiceDetailActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected even if the activity object
    // outlives its window.
    target.tvInvoiceType = null;
    target.tvUserType = null;
    target.tvInvoiceTitle = null;
    target.tvTaxpayerNumber = null;
    target.tvOpenBank = null;
    target.tvBankAccount = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.toolbar = null;
  }
}
