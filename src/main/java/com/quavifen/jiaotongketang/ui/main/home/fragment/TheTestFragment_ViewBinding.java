/*
 * Assigns the RecyclerView with id rv_question from the inflated view to the fragment's rvQuestion
 * field, and clears that field on unbind. The lookup throws if the view is missing or is not a
 * RecyclerView.
 */
package com.quavifen.jiaotongketang.ui.main.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.jiaotongketang.R;

public class TheTestFragment_ViewBinding implements Unbinder {
  private TheTestFragment target;

  @UiThread
  public TheTestFragment_ViewBinding(TheTestFragment target, View source) {
    this.target = target;

    target.rvQuestion = Utils.findRequiredViewAsType(source, R.id.rv_question, "field 'rvQuestion'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TheTestFragment target = this.target;
    // unbind works only once; the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvQuestion = null;
  }
}
