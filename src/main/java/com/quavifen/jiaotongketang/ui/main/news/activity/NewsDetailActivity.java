/*
 * Shows one news article. The "id" launch extra goes to NewsDetailPresenter, which fetches the
 * article and calls back showNewsDetail to fill the title, time and HTML body views. The
 * overridden hooks give BaseActivity the layout id, the presenter and the title bar's click
 * handling.
 */
package com.quavifen.jiaotongketang.ui.main.news.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.BaseActivity;
import com.quavifen.jiaotongketang.bean.NewsDetailBean;
import com.quavifen.jiaotongketang.ui.main.news.mvp.NewsDetailPresenter;
import com.quavifen.jiaotongketang.ui.main.news.mvp.NewsDetailView;
import com.quavifen.jiaotongketang.widget.TitleBar;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class NewsDetailActivity extends BaseActivity<NewsDetailPresenter> implements NewsDetailView {

    @BindView(R.id.mTitle)
    TitleBar mTitleBar;
    @BindView(R.id.tv_title_news)
    TextView tvTitleNews;
    @BindView(R.id.tv_time_news)
    TextView tvTimeNews;
    @BindView(R.id.tv_body_news)
    HtmlTextView tvBodyNews;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The id is passed on as is. The request starts here, so the article arrives later through
        // showNewsDetail rather than as a return value.
        String id = extras.getString("id");
        mPresenter.getNewsDetail(id);
    }

    @Override
    protected void bindView() {
        // The title bar's left control closes this screen.
        mTitleBar.setLeftOnClickListener(view -> finish());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected NewsDetailPresenter createPresenter() {
        return new NewsDetailPresenter(this);
    }

    @Override
    public void showNewsDetail(NewsDetailBean newsDetailBean) {
        tvTitleNews.setText(newsDetailBean.getTitle());
        tvTimeNews.setText(newsDetailBean.getCreateTime());
        // The body is HTML. HtmlHttpImageGetter loads the images it references over HTTP into the
        // same text view.
        tvBodyNews.setHtml(newsDetailBean.getBody(), new HtmlHttpImageGetter(tvBodyNews));
    }

}
