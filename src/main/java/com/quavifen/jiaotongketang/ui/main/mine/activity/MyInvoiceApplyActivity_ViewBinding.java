/*
 * Wires MyInvoiceApplyActivity's annotated fields and its click handler to views found under a
 * root view, using ButterKnife's runtime helpers. The constructor finds each required view and
 * casts it into the activity's field. For the five clickable labels it also installs a debouncing
 * listener that forwards to onViewClicked, and it keeps those views in fields of its own. unbind
 * undoes this once: it clears the activity's fields and removes the listeners, and a second call
 * fails.
 */
package com.quavifen.jiaotongketang.ui.main.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.widget.TitleBar;
import com.quavifen.jiaotongketang.widget.edittext.ClearEditText;

/**
 * Each instance is tied to one activity; once unbind sets target to null, the bindings count as
 * cleared.
 */
public class MyInvoiceApplyActivity_ViewBinding implements Unbinder {
  private MyInvoiceApplyActivity target;

  private View viewInvoiceType1;

  private View viewInvoiceType2;

  private View viewInvoiceType3;

  private View viewInvoiceType4;

  private View viewApply;

  @UiThread
  public MyInvoiceApplyActivity_ViewBinding(MyInvoiceApplyActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInvoiceApplyActivity_ViewBinding(final MyInvoiceApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.tv_invoice_type1, "field 'tvInvoiceType1' and method 'onViewClicked'");
    target.tvInvoiceType1 = Utils.castView(view, R.id.tv_invoice_type1, "field 'tvInvoiceType1'", TextView.class);
    // Kept so unbind can detach the listener from the exact view it was set on.
    viewInvoiceType1 = view;
    // The debouncing listener drops repeat clicks that arrive before its reset is posted on the
    // main thread, and the rest go to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invoice_type2, "field 'tvInvoiceType2' and method 'onViewClicked'");
    target.tvInvoiceType2 = Utils.castView(view, R.id.tv_invoice_type2, "field 'tvInvoiceType2'", TextView.class);
    viewInvoiceType2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invoice_type3, "field 'tvInvoiceType3' and method 'onViewClicked'");
    target.tvInvoiceType3 = Utils.castView(view, R.id.tv_invoice_type3, "field 'tvInvoiceType3'", TextView.class);
    viewInvoiceType3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invoice_type4, "field 'tvInvoiceType4' and method 'onViewClicked'");
    target.tvInvoiceType4 = Utils.castView(view, R.id.tv_invoice_type4, "field 'tvInvoiceType4'", TextView.class);
    viewInvoiceType4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These fields have no click handler, so findRequiredViewAsType finds and casts in one step
    // and nothing is kept for unbind.
    target.etInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.et_InvoiceTitle, "field 'etInvoiceTitle'", ClearEditText.class);
    target.etTaxpayerNumber = Utils.findRequiredViewAsType(source, R.id.et_TaxpayerNumber, "field 'etTaxpayerNumber'", ClearEditText.class);
    target.etOpenBank = Utils.findRequiredViewAsType(source, R.id.et_OpenBank, "field 'etOpenBank'", ClearEditText.class);
    target.etBankAccount = Utils.findRequiredViewAsType(source, R.id.et_BankAccount, "field 'etBankAccount'", ClearEditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_Name, "field 'etName'", ClearEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_Phone, "field 'etPhone'", ClearEditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_Address, "field 'etAddress'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    viewApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInvoiceApplyActivity target = this.target;
    // A second unbind throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call hits the check above.
    this.target = null;

    // After this the activity's view fields are all null, so code that runs after unbinding must
    // not touch them.
    target.tvInvoiceType1 = null;
    target.tvInvoiceType2 = null;
    target.tvInvoiceType3 = null;
    target.tvInvoiceType4 = null;
    target.etInvoiceTitle = null;
    target.etTaxpayerNumber = null;
    target.etOpenBank = null;
    target.etBankAccount = null;
    target.etName = null;
    target.etPhone = null;
    target.etAddress = null;
    target.tvApply = null;
    target.mTitle = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the activity.
    viewInvoiceType1.setOnClickListener(null);
    viewInvoiceType1 = null;
    viewInvoiceType2.setOnClickListener(null);
    viewInvoiceType2 = null;
    viewInvoiceType3.setOnClickListener(null);
    viewInvoiceType3 = null;
    viewInvoiceType4.setOnClickListener(null);
    viewInvoiceType4 = null;
    viewApply.setOnClickListener(null);
    viewApply = null;
  }
}
