/*
 * Loads the news screen's data: a paged article list filtered by an optional profession id, the
 * banner images and the profession list. The list builds up in mList across calls. page and
 * hasMoreData track which page to ask for next and whether to accept more. Each request is
 * registered through addDisposable and reports back through NewsView callbacks. List responses
 * close the refresh or load-more indicator before any data is shown.
 */
package com.quavifen.jiaotongketang.ui.main.news.mvp;

import android.text.TextUtils;

import com.quavifen.jiaotongketang.base.mvp.BaseObserver;
import com.quavifen.jiaotongketang.base.mvp.BasePresenter;
import com.quavifen.jiaotongketang.bean.BaseResponse;
import com.quavifen.jiaotongketang.bean.NewsBannerBean;
import com.quavifen.jiaotongketang.bean.NewsListBean;
import com.quavifen.jiaotongketang.bean.ProfessionListBean;
import com.quavifen.jiaotongketang.util.ToastUtil;
import com.quavifen.jiaotongketang.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewsPresenter extends BasePresenter<NewsView> {

    /**
     * Next page to request on load-more. It advances only after a full page arrives.
     */
    int page = 1;
    /**
     * Turns false when a page comes back with fewer than 20 items. Only a successful refresh sets
     * it back to true.
     */
    boolean hasMoreData = true;
    /**
     * Items accumulated across pages. The same list instance is handed to showNewsList every time.
     */
    List<NewsListBean> mList = new ArrayList<>();

    public NewsPresenter(NewsView baseView) {
        super(baseView);
    }

    public void getNewsList(final String professid, final boolean refresh) {
        // A refresh asks for page 1 but resets paging only on success, together with mList, so a
        // failed refresh keeps the old items and the page that follows them.
        HashMap<String, String> map = new HashMap<>();
        // A null or empty id leaves professid out of the request entirely.
        if (!TextUtils.isEmpty(professid)) {
            map.put("professid", professid);
        }
        map.put("page", String.valueOf(refresh ? 1 : page));
        addDisposable(apiServer.getNewsList(map), new BaseObserver<List<NewsListBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseResponse<List<NewsListBean>> baseResponse) {
                if (baseView != null) {
                    if (refresh) {
                        page = 1;
                        hasMoreData = true;
                        baseView.closeRefresh(true);
                        mList.clear();
                    } else {
                        // Reports that more may follow. The short-page branch below can then
                        // report false.
                        baseView.closeLoadMore(true);
                    }
                    // Once hasMoreData is false, later pages are ignored. An empty refresh still
                    // shows the now empty mList (else branch).
                    if (!Utils.isNullOrEmpty(baseResponse.getData()) && hasMoreData) {
                        mList.addAll(baseResponse.getData());
                        // 20 acts as the page size. Example: with 45 items, pages 1 and 2 return
                        // 20 each and page becomes 3. Page 3 returns 5, so hasMoreData turns false
                        // and load-more is closed with false.
                        if (baseResponse.getData().size() < 20) {
                            hasMoreData = false;
                            baseView.closeLoadMore(hasMoreData);
                        } else {
                            page++;
                        }
                        // professid is passed back along with the list.
                        baseView.showNewsList(mList,professid);
                    } else if (refresh) {
                        baseView.showNewsList(mList,professid);
                    }
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    if (refresh) {
                        // Whichever indicator was started is closed with false, and page and
                        // hasMoreData stay as they were.
                        baseView.closeRefresh(false);
                    } else {
                        baseView.closeLoadMore(false);
                    }
                    baseView.showError(msg);
                }
            }
        });
    }

    public void getNewsBanner() {
        addDisposable(apiServer.getNewsBanner(), new BaseObserver<List<NewsBannerBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseResponse<List<NewsBannerBean>> baseResponse) {
                if (baseView != null) {
                    // A null or empty banner list skips showNewsBanner.
                    if (!Utils.isNullOrEmpty(baseResponse.getData())) {
                        baseView.showNewsBanner(baseResponse.getData());
                    }
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void getProfessionList() {
        addDisposable(apiServer.getProfessionList(), new BaseObserver<List<ProfessionListBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseResponse<List<ProfessionListBean>> baseResponse) {
                if (baseView != null) {
                    if (!Utils.isNullOrEmpty(baseResponse.getData())) {
                        baseView.setProfessionData(baseResponse.getData());
                    }
                }
            }

            @Override
            public void onError(String msg) {
                // Unlike the other requests, failures here appear as a short toast rather than
                // going through the view.
                ToastUtil.showShort(msg);
            }
        });
    }
}
