/*
 * Loads the user's course list and material list one page at a time and hands the view a growing
 * list. Each request builds a parameter map, sends it through addDisposable and handles the reply
 * in a BaseObserver callback. Both methods share mList, page and hasMoreData. A successful refresh
 * resets these. Each later load-more appends the next page until a short page marks the end.
 */
package com.quavifen.jiaotongketang.ui.main.mine.mvp.Course;

import android.text.TextUtils;

import com.quavifen.jiaotongketang.base.mvp.BaseObserver;
import com.quavifen.jiaotongketang.base.mvp.BasePresenter;
import com.quavifen.jiaotongketang.bean.BaseResponse;
import com.quavifen.jiaotongketang.bean.MyCourseListBean;
import com.quavifen.jiaotongketang.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyCourseListPresenter extends BasePresenter<MyCourseListView> {

    /**
     * Holds every page received since the last successful refresh. The view is given this same
     * list object on each update.
     */
    List<MyCourseListBean> mList = new ArrayList<>();
    /**
     * Next page to ask for on a load-more. It is 0 until a refresh succeeds and sets it to 1, and
     * it advances only after a full page arrives.
     */
    private int page;
    /**
     * False until a successful refresh sets it. Once it is false, load-more replies are dropped
     * apart from closing the footer.
     */
    private boolean hasMoreData;

    public MyCourseListPresenter(MyCourseListView view) {
        super(view);
    }

    public void getMyCourseList(String token, boolean isRefresh) {
        // A refresh asks for page 1 and restarts paging once it succeeds.
        HashMap<String, String> map = new HashMap<>();
        // With an empty or null token the request is sent without a token key.
        if (!TextUtils.isEmpty(token))
            map.put("token", token);
        map.put("page", String.valueOf(isRefresh ? 1 : page));
        addDisposable(apiServer.getMyCourseList(map), new BaseObserver<List<MyCourseListBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseResponse<List<MyCourseListBean>> listBaseResponse) {
                if (baseView != null) {
                    // State is reset only inside onSuccess, so a failed refresh leaves the old
                    // list and page number in place.
                    if (isRefresh) {
                        page = 1;
                        hasMoreData = true;
                        baseView.closeRefresh(true);
                        mList.clear();
                    } else
                        baseView.closeLoadMore(true);

                    // A page with fewer than 20 items is taken as the last one. For example, 45
                    // items arrive as 20, 20 and 5. The page number goes 1→2→3, then the third
                    // reply sets hasMoreData false.
                    if (!Utils.isNull(listBaseResponse.data) && hasMoreData) {
                        mList.addAll(listBaseResponse.data);
                        if (listBaseResponse.data.size() < 20) {
                            hasMoreData = false;
                            baseView.closeLoadMore(hasMoreData);
                        } else
                            page++;
                        baseView.showCourseList(mList);
                    } else if (isRefresh) {
                        baseView.showCourseList(mList);
                    }
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // The indicator closed matches the kind of request that failed. The other
                    // indicator is left as it was.
                    if (isRefresh)
                        baseView.closeRefresh(false);
                    else
                        baseView.closeLoadMore(false);
                    baseView.showError(msg);
                }
            }
        });
    }

    //我的资料包列表
    public void getMyMaterialList(String token, boolean isRefresh) {
        // Follows the same flow and uses the same shared state as the course list. The difference
        // is that the list is shown before the end-of-list check closes load-more.
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(token))
            map.put("token", token);
        map.put("page", String.valueOf(isRefresh ? 1 : page));
        addDisposable(apiServer.getMyMaterialList(map), new BaseObserver<List<MyCourseListBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseResponse<List<MyCourseListBean>> listBaseResponse) {
                if (baseView != null) {
                    if (isRefresh) {
                        page = 1;
                        hasMoreData = true;
                        baseView.closeRefresh(true);
                        mList.clear();
                    } else
                        baseView.closeLoadMore(true);
                    if (!Utils.isNull(listBaseResponse.data) && hasMoreData) {
                        mList.addAll(listBaseResponse.data);
                        baseView.showCourseList(mList);
                        if (listBaseResponse.data.size() < 20) {
                            hasMoreData = false;
                            baseView.closeLoadMore(hasMoreData);
                        } else
                            page++;
                    } else if (isRefresh) {
                        baseView.showCourseList(mList);
                    }
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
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
