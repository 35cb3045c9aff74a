/*
 * Callbacks MyPracticePresenter uses for both practice and exam lists: ending refresh and
 * load-more states and showing the accumulated items.
 */
package com.quavifen.jiaotongketang.ui.main.mine.mvp.practice;

import com.quavifen.jiaotongketang.base.mvp.BaseView;
import com.quavifen.jiaotongketang.bean.MyExercisesListBean;

import java.util.List;

public interface MyPractiveView extends BaseView {
    void closeLoadMore(boolean isSuccess);
    void closeRefresh(boolean isSuccess);
    void showMyExercisesList(List<MyExercisesListBean> myExercisesListBeans);
}
