/*
 * Shows one FAQ entry, with its title in the toolbar and its body rendered as HTML. Both strings
 * come from the "title" and "body" extras and are applied in bindView; no presenter is used.
 */
package com.quavifen.jiaotongketang.ui.main.mine.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.BaseActivity;
import com.quavifen.jiaotongketang.base.mvp.BasePresenter;
import com.quavifen.jiaotongketang.widget.TitleBar;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Description: FAQ里的信息
 */
public class FaqDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.tvDescribe)
    HtmlTextView tvDescribe;

    private String body;
    private String title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_faq_detail;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getString with a default returns "" when the key is missing or mapped to null, so
        // bindView never passes null to setTitle or setHtml.
        body = extras.getString("body", "");
        title = extras.getString("title", "");
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void bindView() {
        toolbar.setLeftOnClickListener(v -> finish());
        toolbar.setTitle(title);
        // setHtml renders the body's HTML markup as formatted text, not as raw tags.
        tvDescribe.setHtml(body);
    }
}
