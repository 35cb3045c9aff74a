/*
 * Sends user feedback, and loads the user's earlier feedback in pages for the view. Submitting
 * uses the token from App. Listing takes a token argument and shares mList, page and hasMoreData
 * across refresh and load-more calls.
 */
package com.quavifen.jiaotongketang.ui.main.mine.mvp.feedback;

import android.text.TextUtils;

import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.base.mvp.BaseObserver;
import com.quavifen.jiaotongketang.base.mvp.BasePresenter;
import com.quavifen.jiaotongketang.bean.BaseResponse;
import com.quavifen.jiaotongketang.bean.MyFeedBackListBean;
import com.quavifen.jiaotongketang.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeedbackPresenter extends BasePresenter<FeedbackView> {

    /**
     * Next page for a load-more. It is set to 1 on a successful refresh and goes up by one after
     * each full page.
     */
    private int page;
    /**
     * Starts false, so load-more replies are ignored until a refresh has succeeded.
     */
    private boolean hasMoreData;

    private ArrayList<MyFeedBackListBean> mList = new ArrayList<>();

    public FeedbackPresenter(FeedbackView view) {
        super(view);
    }

    public void feedBack(String title, String body) {
        // Title and body are sent along with the token read from App at call time.
        addDisposable(apiServer.feedBack(title, body, App.getToken()), new BaseObserver<BaseResponse>(baseView) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (baseView != null) {
                    // The view is shown the server's message field from the reply.
                    baseView.feedBackSuccess(baseResponse.message);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    //我的意见列表
    public void getMyFeedbackList(String token, boolean isRefresh) {
        // Loads the user's feedback list in pages of 20. A refresh asks for page 1; paging
        // restarts and mList is cleared only once the response succeeds.
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(token))
            map.put("token", token);
        map.put("page", String.valueOf(isRefresh ? 1 : page));

        addDisposable(apiServer.getMyFeedBackList(map), new BaseObserver<List<MyFeedBackListBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseResponse<List<MyFeedBackListBean>> listBaseResponse) {
                if (baseView != null) {
                    if (isRefresh) {
                        page = 1;
                        hasMoreData = true;
                        baseView.closeRefresh(true);
                        mList.clear();
                    } else
                        baseView.closeLoadMore(true);
                    // Data is appended only while more pages are expected. Otherwise a refresh
                    // still redraws the list, now empty.
                    if (!Utils.isNull(listBaseResponse.data) && hasMoreData) {
                        mList.addAll(listBaseResponse.data);
                        // 20 is the page size being assumed. A reply of 7 items ends paging, while
                        // 20 items moves the page from 1 to 2.
                        if (listBaseResponse.data.size() < 20) {
                            hasMoreData = false;
                            baseView.closeLoadMore(hasMoreData);
                        } else
                            page++;
                        baseView.showMyFeedbackList(mList);
                    } else if (isRefresh) {
                        baseView.showMyFeedbackList(mList);
                    }
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // On failure, whichever indicator matches the request is closed and the error
                    // message is shown. The list state stays as it was.
                    if (isRefresh)
                        baseView.closeRefresh(false);
                    else
                        baseView.closeLoadMore(false);
                    baseView.showError(msg);
                }
            }
        });

    }

}
