/*
 * Binds PlayActivity's views: a JzvdStd video view, title bar, list, title text and arrow image,
 * and two clickable views, btnSubmit and rvBar. Clicks on btnSubmit call onViewClicked(View).
 * Clicks on rvBar call both onViewClicked overloads. unbind() clears the fields, removes both
 * listeners, and throws on a second call.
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

import cn.jzvd.JzvdStd;

import com.allen.library.SuperButton;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.widget.TitleBar;

public class PlayActivity_ViewBinding implements Unbinder {
  private PlayActivity target;

  private View btnSubmitView;
  private View rvBarView;

  @UiThread
  public PlayActivity_ViewBinding(PlayActivity target) {
    // The decor view is the lookup root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayActivity_ViewBinding(final PlayActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if mVideo is missing or is not a JzvdStd. Later fields are then
    // left unassigned.
    target.mVideo = Utils.findRequiredViewAsType(source, R.id.mVideo, "field 'mVideo'", JzvdStd.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TitleBar.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", SuperButton.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description names the method twice because this view drives two handlers.
    View view1 = Utils.findRequiredView(source, R.id.rv_bar, "field 'rvBar', method 'onViewClicked', and method 'onViewClicked'");
    target.rvBar = Utils.castView(view1, R.id.rv_bar, "field 'rvBar'", RelativeLayout.class);
    rvBarView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each click runs the View overload first and then the no-argument one. Swapping them
        // changes the order the activity sees their effects.
        target.onViewClicked(v);
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    PlayActivity target = this.target;
    // target is nulled after this check, so only the first unbind() succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideo = null;
    target.mTitle = null;
    target.mRecycler = null;
    target.tvTitle = null;
    target.ivArrow = null;
    target.btnSubmit = null;
    target.rvBar = null;

    // Detaching the listeners frees the captured activity from both views.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    rvBarView.setOnClickListener(null);
    rvBarView = null;
  }
}
