/*
 * Callbacks used by FeedbackPresenter: confirm a submission, show the accumulated feedback list,
 * and end the refresh and load-more indicators.
 */
package com.quavifen.jiaotongketang.ui.main.mine.mvp.feedback;

import com.quavifen.jiaotongketang.base.mvp.BaseView;
import com.quavifen.jiaotongketang.bean.MyFeedBackListBean;

import java.util.ArrayList;

public interface FeedbackView extends BaseView {
    void feedBackSuccess(String successMsg);

    void showMyFeedbackList(ArrayList<MyFeedBackListBean> listBeanList);

    void closeRefresh(boolean success);

    void closeLoadMore(boolean hasMoreData);
}
