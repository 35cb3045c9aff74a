/*
 * Connects the fragment's mContent field to the FrameLayout with id mContent in the given root
 * view, and clears that field again on unbind.
 */
package com.quavifen.jiaotongketang.ui.main.home.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.jiaotongketang.R;

public class CourseDetailPagerFragment_ViewBinding implements Unbinder {
  private CourseDetailPagerFragment target;

  @UiThread
  public CourseDetailPagerFragment_ViewBinding(CourseDetailPagerFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a FrameLayout, naming the field in the
    // message.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.mContent, "field 'mContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailPagerFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
  }
}
