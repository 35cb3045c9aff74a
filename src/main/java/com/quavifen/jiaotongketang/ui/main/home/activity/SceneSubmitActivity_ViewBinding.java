/*
 * Binds SceneSubmitActivity's three text inputs, a date TextView, a submit button and the title
 * bar. The date view and the submit button both send clicks to onViewClicked(View). unbind() nulls
 * all six fields, detaches the two listeners, and throws if it is called again.
 */
package com.quavifen.jiaotongketang.ui.main.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.widget.TitleBar;

public class SceneSubmitActivity_ViewBinding implements Unbinder {
  private SceneSubmitActivity target;

  private View tvDateView;
  private View btnSubmitView;

  /**
   * Uses the decor view as the root, so the layout must already be set.
   */
  @UiThread
  public SceneSubmitActivity_ViewBinding(SceneSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SceneSubmitActivity_ViewBinding(final SceneSubmitActivity target, View source) {
    this.target = target;

    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    // tvDate is a TextView but acts as a clickable control. Its listener stays attached until
    // unbind().
    View view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View view1 = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view1, R.id.btn_submit, "field 'btnSubmit'", SuperButton.class);
    btnSubmitView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mTitle is bound last, so if it is missing the throw comes after the other five fields are
    // already assigned.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TitleBar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SceneSubmitActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCompany = null;
    target.etContact = null;
    target.etTel = null;
    target.tvDate = null;
    target.btnSubmit = null;
    target.mTitle = null;

    // Detached through the stored views, since the activity's fields were cleared above.
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
