/*
 * Callbacks that end the refresh and load-more indicators and show the accumulated list.
 */
package com.quavifen.jiaotongketang.ui.main.mine.mvp;

import com.quavifen.jiaotongketang.base.mvp.BaseView;
import com.quavifen.jiaotongketang.bean.QueAnswerListBean;

import java.util.List;

public interface AnswerQuestionsView extends BaseView {
    void closeRefresh(boolean success);

    /**
     * Gets false both on a load-more failure and after the last page.
     */
    void closeLoadMore(boolean hasMore);

    void showAnswerList(List<QueAnswerListBean> mList);
}
