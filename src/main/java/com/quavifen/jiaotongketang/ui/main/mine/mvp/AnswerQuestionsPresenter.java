/*
 * Loads a paged list of QueAnswerListBean items and keeps every fetched item in mList, handing the
 * whole list to the view after each page. page holds the next page to ask for, and hasMoreData
 * holds whether another page may exist. A successful pull refresh resets both and clears mList.
 * Load-more calls then continue from page until a page shorter than 20 items ends paging.
 */
package com.quavifen.jiaotongketang.ui.main.mine.mvp;

import android.text.TextUtils;

import com.quavifen.jiaotongketang.base.mvp.BaseObserver;
import com.quavifen.jiaotongketang.base.mvp.BasePresenter;
import com.quavifen.jiaotongketang.bean.BaseResponse;
import com.quavifen.jiaotongketang.bean.QueAnswerListBean;
import com.quavifen.jiaotongketang.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AnswerQuestionsPresenter extends BasePresenter<AnswerQuestionsView> {
    /**
     * Starts at 0, and hasMoreData starts false, so a load-more before any successful refresh
     * requests page 0 and adds nothing to the list.
     */
    private int page;
    private boolean hasMoreData;
    /**
     * The same list instance goes to showAnswerList every time, so the view holds a reference that
     * later clear and addAll calls change.
     */
    List<QueAnswerListBean> mList = new ArrayList<>();

    public AnswerQuestionsPresenter(AnswerQuestionsView view) {
        super(view);
    }

    /**
     * pullRefresh asks for page 1 and re-enables paging once it succeeds; otherwise the current
     * page is requested. The token is left out of the request when empty.
     */
    public void getMyQuestionList(String token, boolean pullRefresh) {
        HashMap<String, String> hashMap = new HashMap<>();
        if (!TextUtils.isEmpty(token))
            hashMap.put("token", token);
        hashMap.put("page", String.valueOf(pullRefresh ? 1 : page));
        addDisposable(apiServer.getMyQuestionList(hashMap), new BaseObserver<List<QueAnswerListBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseResponse<List<QueAnswerListBean>> response) {
                if (baseView != null) {
                    if (pullRefresh) {
                        // State resets only when the refresh response succeeds, so a failed
                        // refresh leaves page, hasMoreData and mList as they were.
                        page = 1;
                        hasMoreData = true;
                        baseView.closeRefresh(true);
                        mList.clear();
                    } else {
                        baseView.closeLoadMore(true);
                    }
                    // After the last page, hasMoreData stays false and later load-more responses
                    // are ignored. Null data after a refresh shows the emptied list.
                    if (!Utils.isNull(response.data) && hasMoreData) {
                        mList.addAll(response.data);
                        // Example: page 1 returns 20 items, so page becomes 2. Page 2 then returns
                        // 7 items, so hasMoreData turns false and page stays 2.
                        if (response.data.size() < 20) {
                            hasMoreData = false;
                            // On the load-more path, closeLoadMore(true) has already run above;
                            // this second call with false marks the end.
                            baseView.closeLoadMore(hasMoreData);
                        } else {
                            page++;
                        }
                        baseView.showAnswerList(mList);
                    } else if (pullRefresh) {
                        baseView.showAnswerList(mList);
                    }
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // The error closes whichever indicator the request started, refresh or
                    // load-more, before showing the message.
                    if (pullRefresh) {
                        baseView.closeRefresh(false);
                    } else {
                        baseView.closeLoadMore(false);
                    }
                    baseView.showError(msg);
                }
            }
        });
    }
}
