/*
 * Callbacks through which TheTestPresenter delivers loaded subjects, papers and exercises, plus
 * save and reset confirmations; errors arrive via BaseView.showError.
 */
package com.quavifen.jiaotongketang.ui.main.home.mvp.test;

import com.quavifen.jiaotongketang.base.mvp.BaseView;
import com.quavifen.jiaotongketang.bean.ExamBean;
import com.quavifen.jiaotongketang.bean.ExamSubjectBean;

public interface TheTestView extends BaseView {

    void showExamSubject(ExamSubjectBean examSubjectBean);

    void showExam(ExamBean bean);

    void getExamSaveAnswerSuccess();

    void setExamResetSuccess();

    void showExercises(ExamBean bean);
    void setExercisesSuccess();

}
