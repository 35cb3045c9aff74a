/*
 * Callbacks for the FAQ screen: one receives FAQ entries, and the other ends the load-more
 * indicator.
 */
package com.quavifen.jiaotongketang.ui.main.mine.mvp.faq;

import com.quavifen.jiaotongketang.base.mvp.BaseView;
import com.quavifen.jiaotongketang.bean.FaqListBean;

import java.util.List;

public interface FAQView extends BaseView {
         void showFaq(List<FaqListBean> faqListBeanList);
         void closeLoadMore(boolean hasMoreData);
}
