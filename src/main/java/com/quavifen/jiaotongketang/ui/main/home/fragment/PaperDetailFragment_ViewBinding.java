/*
 * Finds the FrameLayout with id mContent in the inflated view and assigns it to the fragment's
 * mContent field. The lookup throws if the view is missing or of another type.
 */
package com.quavifen.jiaotongketang.ui.main.home.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.jiaotongketang.R;

public class PaperDetailFragment_ViewBinding implements Unbinder {
  private PaperDetailFragment target;

  @UiThread
  public PaperDetailFragment_ViewBinding(PaperDetailFragment target, View source) {
    this.target = target;

    target.mContent = Utils.findRequiredViewAsType(source, R.id.mContent, "field 'mContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaperDetailFragment target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
  }
}
