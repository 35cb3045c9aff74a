/*
 * Butter Knife binding for NewsPagerFragment: the constructor finds mRecycler in the inflated view
 * and assigns it to the fragment, and unbind clears it. A second unbind throws, because the first
 * call nulls target.
 */
package com.quavifen.jiaotongketang.ui.main.news;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.jiaotongketang.R;

public class NewsPagerFragment_ViewBinding implements Unbinder {
  private NewsPagerFragment target;

  @UiThread
  public NewsPagerFragment_ViewBinding(NewsPagerFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
  }
}
