/*
 * Attaches PaySuccessResultActivity's title bar and see-content text to their fields, wires the
 * text's tap to onViewClicked, and releases them again. The one-argument constructor looks views
 * up from the window's decor view. unbind clears the fields and the listener, and a second call
 * throws.
 */
package com.quavifen.jiaotongketang.ui.main.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.widget.TitleBar;

public class PaySuccessResultActivity_ViewBinding implements Unbinder {
  private PaySuccessResultActivity target;

  /**
   * Kept so unbind can remove the click listener it set; the field name is used as it stands.
   */
  private View view2131231521;

  @UiThread
  public PaySuccessResultActivity_ViewBinding(PaySuccessResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessResultActivity_ViewBinding(final PaySuccessResultActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup that throws if the layout has no view with this id, naming the field in
    // the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TitleBar.class);
    // One lookup serves both the field and the click handler, so the message names both.
    view = Utils.findRequiredView(source, R.id.tv_see_content, "field 'tvSeeContent' and method 'onViewClicked'");
    target.tvSeeContent = Utils.castView(view, R.id.tv_see_content, "field 'tvSeeContent'", TextView.class);
    view2131231521 = view;
    // The debouncing listener drops taps that come in quick succession, so a double tap cannot run
    // onViewClicked twice, for example starting the detail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessResultActivity target = this.target;
    // The target is nulled next, so any later call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.tvSeeContent = null;

    // Removing the listener lets the view stop calling the activity after unbind.
    view2131231521.setOnClickListener(null);
    view2131231521 = null;
  }
}
