/*
 * Attaches ListenDetailActivity's seven view fields and routes clicks on rv_bar and rv_item to its
 * onViewClicked; unbind undoes both. Each clickable view is also kept in its own field, so unbind
 * can still remove its listener after the target's fields have been nulled.
 */
package com.quavifen.jiaotongketang.ui.main.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.widget.TitleBar;

public class ListenDetailActivity_ViewBinding implements Unbinder {
  private ListenDetailActivity target;

  private View rvBarView;

  private View rvItemView;

  @UiThread
  public ListenDetailActivity_ViewBinding(ListenDetailActivity target) {
    // An activity binds against its window's decor view, which contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListenDetailActivity_ViewBinding(final ListenDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TitleBar.class);
    target.mVideo = Utils.findRequiredViewAsType(source, R.id.mVideo, "field 'mVideo'", JzvdStd.class);
    // This field is a plain View and needs no cast, so it uses findRequiredView instead of the
    // typed lookup.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    // The view found here serves both as the rvBar field and as the click source. The description
    // names both, so a missing id reports the field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.rv_bar, "field 'rvBar' and method 'onViewClicked'");
    target.rvBar = Utils.castView(view, R.id.rv_bar, "field 'rvBar'", RelativeLayout.class);
    rvBarView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one. It passes the clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_item, "field 'rvItem' and method 'onViewClicked'");
    target.rvItem = Utils.castView(view, R.id.rv_item, "field 'rvItem'", RelativeLayout.class);
    rvItemView = view;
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
    ListenDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mVideo = null;
    target.view = null;
    target.ivArrow = null;
    target.rvBar = null;
    target.tvTitle = null;
    target.rvItem = null;

    // Listeners are removed through the saved views, not target.rvBar, because those target fields
    // were just nulled.
    rvBarView.setOnClickListener(null);
    rvBarView = null;
    rvItemView.setOnClickListener(null);
    rvItemView = null;
  }
}
