/*
 * Callbacks for QuestionPresenter: the accumulated question list, and whether a load-more request
 * succeeded.
 */
package com.quavifen.jiaotongketang.ui.main.home.mvp;

import com.quavifen.jiaotongketang.base.mvp.BaseView;
import com.quavifen.jiaotongketang.bean.QuestionBean;

import java.util.List;

public interface QuestionView extends BaseView {
    void showQuestions(List<QuestionBean> list);

    void closeLoadMore(boolean success);
}
