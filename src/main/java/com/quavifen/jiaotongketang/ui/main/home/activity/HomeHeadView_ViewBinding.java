/*
 * Connects HomeHeadView's annotated view fields to the views of an inflated layout, and later
 * clears them. The constructor looks up each id under source and assigns the view to the matching
 * field. unbind nulls the same eleven fields and can succeed only once. No click listeners are set
 * here; HomeHeadView adds its own in onBind.
 */
package com.quavifen.jiaotongketang.ui.main.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.jiaotongketang.R;
import com.youth.banner.Banner;

public class HomeHeadView_ViewBinding implements Unbinder {
  private HomeHeadView target;

  @UiThread
  public HomeHeadView_ViewBinding(HomeHeadView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view has another
    // class, quoting the field name in the message. A layout lacking any of these ids therefore
    // fails at binding time, not on first use.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", Banner.class);
    target.tvChannelCourse = Utils.findRequiredViewAsType(source, R.id.tv_channel_course, "field 'tvChannelCourse'", TextView.class);
    target.tvChannelData = Utils.findRequiredViewAsType(source, R.id.tv_channel_data, "field 'tvChannelData'", TextView.class);
    target.tvChannelTheTest = Utils.findRequiredViewAsType(source, R.id.tv_channel_the_test, "field 'tvChannelTheTest'", TextView.class);
    target.tvChannelTeaching = Utils.findRequiredViewAsType(source, R.id.tv_channel_teaching, "field 'tvChannelTeaching'", TextView.class);
    target.tvNewsMore = Utils.findRequiredViewAsType(source, R.id.tv_news_more, "field 'tvNewsMore'", TextView.class);
    target.newsRecyclerview = Utils.findRequiredViewAsType(source, R.id.news_recyclerview, "field 'newsRecyclerview'", RecyclerView.class);
    target.tvListenMore = Utils.findRequiredViewAsType(source, R.id.tv_listen_more, "field 'tvListenMore'", TextView.class);
    target.listenRecyclerview = Utils.findRequiredViewAsType(source, R.id.listen_recyclerview, "field 'listenRecyclerview'", RecyclerView.class);
    target.ivActivity = Utils.findRequiredViewAsType(source, R.id.iv_activity, "field 'ivActivity'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target reference is cleared before the fields, so a second unbind hits the null check
    // and throws instead of running again.
    HomeHeadView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, HomeHeadView's onPause and onResume see a null banner and skip their work.
    target.convenientBanner = null;
    target.tvChannelCourse = null;
    target.tvChannelData = null;
    target.tvChannelTheTest = null;
    target.tvChannelTeaching = null;
    target.tvNewsMore = null;
    target.newsRecyclerview = null;
    target.tvListenMore = null;
    target.listenRecyclerview = null;
    target.ivActivity = null;
    target.search = null;
  }
}
