/*
 * Loads the invoice list page by page and gathers every loaded item into one list, which it hands
 * to a MyInvoiceView. The page number, the more-data flag and the list stay in the presenter
 * between calls, so paging lines up only when one instance serves both refresh and load-more. Each
 * response first closes the matching refresh or load-more indicator and then updates the list. An
 * error closes that indicator with false and shows the message.
 */
package com.quavifen.jiaotongketang.ui.main.mine.mvp.invoice;

import android.text.TextUtils;

import com.quavifen.jiaotongketang.base.mvp.BaseObserver;
import com.quavifen.jiaotongketang.base.mvp.BasePresenter;
import com.quavifen.jiaotongketang.bean.BaseResponse;
import com.quavifen.jiaotongketang.bean.MyInvoiceListBean;
import com.quavifen.jiaotongketang.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyInvoicePresenter extends BasePresenter<MyInvoiceView> {

    /**
     * Set true by each successful refresh and false once a page shorter than 20 items arrives.
     * While it is false, load-more results are discarded.
     */
    private boolean hasMoreData;
    /**
     * The page a load-more asks for. For example, a refresh that returns 20 items leaves it at 2,
     * and a load-more that returns 20 more moves it to 3.
     */
    private int page;
    /**
     * The same list object is passed to showMyInvoiceList every time, so the view receives all
     * accumulated items, not just the latest page.
     */
    private ArrayList<MyInvoiceListBean> mList = new ArrayList<>();

    public MyInvoicePresenter(MyInvoiceView baseView) {
        super(baseView);
    }

    /**
     * A refresh asks for page 1 and restarts paging once it succeeds. A load-more reuses the
     * current page, which advances only after a full page arrives.
     */
    public void getMyInvoiceList(String token, boolean isRefresh) {

        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(token)) {
            map.put("token", token);
        }
        map.put("page", String.valueOf(isRefresh ? 1 : page));

        addDisposable(apiServer.getMyInvoiceList(map), new BaseObserver<List<MyInvoiceListBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseResponse<List<MyInvoiceListBean>> baseResponse) {
                if (baseView != null) {
                    if (isRefresh) {
                        page = 1;
                        hasMoreData = true;
                        baseView.closeRefresh(true);
                        mList.clear();
                    } else {
                        baseView.closeLoadMore(true);
                    }
                    // Once the last page has arrived, later load-more responses are dropped, so
                    // nothing is appended twice. A refresh without data shows the emptied list.
                    if (Utils.isNull(baseResponse.data) || !hasMoreData) {
                        if (isRefresh) {
                            baseView.showMyInvoiceList(mList);
                        }
                        return;
                    }
                    mList.addAll(baseResponse.data);
                    // A page with fewer than 20 items counts as the last. For example, 7 items are
                    // still appended and shown, but the page number stays put and load-more is
                    // closed with false.
                    if (baseResponse.data.size() < 20) {
                        hasMoreData = false;
                        baseView.closeLoadMore(hasMoreData);
                    } else {
                        page++;
                    }
                    baseView.showMyInvoiceList(mList);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    if (isRefresh) {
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
