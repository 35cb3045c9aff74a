/*
 * Callbacks that MyWrongPresenter reports into: the accumulated paged list with its indicators,
 * the objects from its keyed requests, and a saved-answer signal.
 */
package com.quavifen.jiaotongketang.ui.main.mine.mvp.mywrong;

import com.quavifen.jiaotongketang.base.mvp.BaseView;
import com.quavifen.jiaotongketang.bean.ExamSubjectBean;
import com.quavifen.jiaotongketang.bean.MyWrongListBean;
import com.quavifen.jiaotongketang.bean.WrongBean;
import com.quavifen.jiaotongketang.bean.WrongResultBean;

import java.util.List;

public interface MyWrongView extends BaseView {

    void showMyWrongList(List<MyWrongListBean> mList);

    void closeLoadMore(boolean hasMoreData);

    void closeRefresh(boolean success);

    void showWrong(WrongBean wrongBean);

    void showWrongSubject(ExamSubjectBean wrongSubjectBean);

    void getWrongSaveAnswerSuccess();

    void getWrongResultSuccess(WrongResultBean wrongResultBean);
}
