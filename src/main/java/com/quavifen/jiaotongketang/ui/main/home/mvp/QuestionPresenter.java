/*
 * Loads a class's questions page by page into one growing list, and posts new questions.
 * getCourseQuestion reads page and hasMoreData, appends each new page to mList, and shows the
 * whole list. Nothing here resets these fields. sendCourseAsk shares no state with the paging.
 */
package com.quavifen.jiaotongketang.ui.main.home.mvp;

import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.base.mvp.BaseObserver;
import com.quavifen.jiaotongketang.base.mvp.BasePresenter;
import com.quavifen.jiaotongketang.bean.BaseResponse;
import com.quavifen.jiaotongketang.bean.QuestionBean;
import com.quavifen.jiaotongketang.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程提问
 * */
public class QuestionPresenter extends BasePresenter<QuestionView> {
    int page=1;
    /**
     * Becomes false after a non-empty page with fewer than 20 items. Requests still go out after
     * that, but their data is ignored.
     */
    boolean hasMoreData=true;
    List<QuestionBean> mList=new ArrayList<>();

    public QuestionPresenter(QuestionView baseView) {
        super(baseView);
    }

    public void getCourseQuestion(String classId) {
        addDisposable(apiServer.getCourseQuestion(classId, page), new BaseObserver<List<QuestionBean>>(baseView,false) {
            @Override
            public void onSuccess(BaseResponse<List<QuestionBean>> response) {
                if (baseView != null) {
                    baseView.closeLoadMore(true);
                    // Example: pages of 20 and then 7 items move page from 1 to 2, then end paging
                    // with 27 items in mList. A null or empty page adds nothing and keeps page.
                    if (hasMoreData&&!Utils.isNullOrEmpty(response.data)) {
                        mList.addAll(response.data);
                        if(response.data.size()<20)
                            hasMoreData=false;
                        else
                            page++;
                    }
                    // Called on every success, even when nothing was added.
                    baseView.showQuestions(mList);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.closeLoadMore(false);
                    baseView.showError(msg);
                }
            }
        });
    }

    public void sendCourseAsk(String classId, String content) {
        // The response body is not read. Failure shows the message twice, as a toast and through
        // showError.
        addDisposable(apiServer.sendCourseAsk(classId, content, App.getToken()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseResponse response) {
                if (baseView != null) {
                    showShort("提问成功");
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    showShort(msg);
                    baseView.showError(msg);
                }
            }
        });
    }
}
