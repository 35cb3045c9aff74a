/*
 * Binds PaperDetailActivity's views: title bar, image, text fields such as tvSuitCrowd, tvPrice
 * and tvKeepDays, the collection icon and label, a CommonTabLayout and a ViewPager. It also binds
 * two clickable views, btnSubmit and btnCollection, both routed to onViewClicked(View). unbind()
 * nulls those fields, then removes the two listeners through references kept here, and throws if
 * run twice.
 */
package com.quavifen.jiaotongketang.ui.main.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.widget.TitleBar;
import com.flyco.tablayout.CommonTabLayout;

public class PaperDetailActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind() to mark the bindings as cleared.
   */
  private PaperDetailActivity target;

  private View btnSubmitView;
  private View btnCollectionView;

  /**
   * Uses the decor view as the lookup root, so the layout must already be inflated into the
   * window.
   */
  @UiThread
  public PaperDetailActivity_ViewBinding(PaperDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaperDetailActivity_ViewBinding(final PaperDetailActivity target, View source) {
    this.target = target;

    // A missing ID or a view of the wrong class makes the lookup throw IllegalStateException
    // naming the quoted field. Any fields assigned before that point stay set.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TitleBar.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSuitCrowd = Utils.findRequiredViewAsType(source, R.id.tvSuitCrowd, "field 'tvSuitCrowd'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvKeepDays = Utils.findRequiredViewAsType(source, R.id.tvKeepDays, "field 'tvKeepDays'", TextView.class);
    target.ivIsCollection = Utils.findRequiredViewAsType(source, R.id.ivIsCollection, "field 'ivIsCollection'", ImageView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tvCollection, "field 'tvCollection'", TextView.class);
    // The tab layout and the pager are only bound here; nothing in this class links them to each
    // other.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", CommonTabLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.mPager, "field 'mPager'", ViewPager.class);
    // The btnSubmit field comes from the ID btn_submit. The quoted text appears only in the error
    // message.
    View view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", SuperButton.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View view1 = Utils.findRequiredView(source, R.id.btnCollection, "field 'btnCollection' and method 'onViewClicked'");
    // btnCollection is a LinearLayout, so the whole container takes the click, not only the icon
    // or label inside it.
    target.btnCollection = Utils.castView(view1, R.id.btnCollection, "field 'btnCollection'", LinearLayout.class);
    btnCollectionView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    PaperDetailActivity target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvSuitCrowd = null;
    target.tvPrice = null;
    target.tvKeepDays = null;
    target.ivIsCollection = null;
    target.tvCollection = null;
    target.mTabLayout = null;
    target.mPager = null;
    target.btnSubmit = null;
    target.btnCollection = null;

    // Listeners are removed through this object's own view references, because the activity's
    // fields were nulled just above.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnCollectionView.setOnClickListener(null);
    btnCollectionView = null;
  }
}
