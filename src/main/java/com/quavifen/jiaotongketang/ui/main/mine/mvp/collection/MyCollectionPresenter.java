/*
 * Fetches the user's collection list, filtered by a type string, in pages and sends the
 * accumulated list to the view. A refresh starts over from page 1 and a load-more appends the next
 * page. The shared mList, page and hasMoreData carry progress between calls, and a page shorter
 * than 20 items ends further loading.
 */
package com.quavifen.jiaotongketang.ui.main.mine.mvp.collection;

import com.quavifen.jiaotongketang.base.mvp.BaseObserver;
import com.quavifen.jiaotongketang.base.mvp.BasePresenter;
import com.quavifen.jiaotongketang.bean.BaseResponse;
import com.quavifen.jiaotongketang.bean.MyCollectionListBean;
import com.quavifen.jiaotongketang.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyCollectionPresenter extends BasePresenter<MyCollectionView> {

    private int page;
    private boolean hasMoreData;

    /**
     * Grows across load-mores and is cleared only when a refresh succeeds.
     */
    private ArrayList<MyCollectionListBean> mList = new ArrayList<>();

    public MyCollectionPresenter(MyCollectionView view) {
        super(view);
    }

    public void getMyCollectionList(String token, String type, Boolean isRefresh) {
        HashMap<String, String> map = new HashMap<>();
        // Token and type are always put in the map, unlike the other presenters, which leave out
        // an empty token.
        map.put("token", token);
        map.put("type", type);
        // A refresh asks for page 1 and restarts paging once it succeeds.
        map.put("page", String.valueOf(isRefresh ? 1 : page));

        addDisposable(apiServer.getMyCollectionList(map), new BaseObserver<List<MyCollectionListBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseResponse<List<MyCollectionListBean>> response) {
                if (baseView != null) {
                    if (isRefresh) {
                        page = 1;
                        hasMoreData = true;
                        baseView.closeRefresh(true);
                        mList.clear();
                    } else
                        baseView.closeLoadMore(true);

                    // After a refresh that cleared mList the view is still sent it, now empty.
                    if (Utils.isNull(response.getData()) || !hasMoreData) {
                        if (isRefresh)
                            baseView.showCollectionList(mList);
                        // On a load-more with no data, or after the last page, the view's list is
                        // left untouched.
                        return;
                    }

                    mList.addAll(response.getData());
                    // Fewer than 20 items means this was the last page. For example, a reply of 12
                    // stops paging, while 20 moves the page from 2 to 3.
                    if (response.getData().size() < 20) {
                        hasMoreData = false;
                        baseView.closeLoadMore(false);
                    } else
                        page++;

                    baseView.showCollectionList(mList);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // A failure leaves mList and page unchanged, so the same page can be asked for
                    // again.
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
