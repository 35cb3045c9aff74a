/*
 * Loads data for the exam paper screen: three filter lists (paper purpose, paper type and
 * profession) and a paged list of papers. Each request goes through addDisposable with an
 * anonymous BaseObserver. The filter lists are passed on only when they are non-empty, and their
 * errors are shown as short toasts. getExamList keeps page, hasMoreData and mList between calls,
 * so each load-more adds to the list built by the last successful refresh.
 */
package com.quavifen.jiaotongketang.ui.main.home.mvp;

import android.text.TextUtils;

import com.quavifen.jiaotongketang.base.mvp.BaseObserver;
import com.quavifen.jiaotongketang.base.mvp.BasePresenter;
import com.quavifen.jiaotongketang.bean.BaseResponse;
import com.quavifen.jiaotongketang.bean.PaperForListBean;
import com.quavifen.jiaotongketang.bean.PaperListBean;
import com.quavifen.jiaotongketang.bean.PaperTypeListBean;
import com.quavifen.jiaotongketang.bean.ProfessionListBean;
import com.quavifen.jiaotongketang.util.ToastUtil;
import com.quavifen.jiaotongketang.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExamPresenter extends BasePresenter<ExamView> {
    /**
     * Page to send on the next load-more. It goes up by one only after a full page of 20 rows.
     */
    int page = 1;
    /**
     * Turns false after a short page, and from then on load-more results are ignored until a
     * refresh succeeds.
     */
    boolean hasMoreData = true;
    /**
     * All paper rows loaded since the last successful refresh. The whole list is passed to
     * showPaperList each time.
     */
    List<PaperListBean> mList = new ArrayList<>();

    public ExamPresenter(ExamView baseView) {
        super(baseView);
    }

    public void getPaperForList() {
        addDisposable(apiServer.getPaperForList(), new BaseObserver<List<PaperForListBean>>(
                baseView, false) {
            @Override
            public void onSuccess(BaseResponse<List<PaperForListBean>> resp) {
                if (baseView == null)
                    return;
                if (!Utils.isNullOrEmpty(resp.data)) {
                    baseView.showPaperForListBean(resp.data);
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    public void getPaperTypeList() {
        addDisposable(apiServer.getPaperTypeList(), new BaseObserver<List<PaperTypeListBean>>(
                baseView, false) {
            @Override
            public void onSuccess(BaseResponse<List<PaperTypeListBean>> resp) {
                if (baseView == null)
                    return;
                if (!Utils.isNullOrEmpty(resp.data)) {
                    baseView.showPaperTypeList(resp.data);
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });

    }

    public void getProfessionList() {
        addDisposable(apiServer.getProfessionList(), new BaseObserver<List<ProfessionListBean>>(
                baseView, false) {
            @Override
            public void onSuccess(BaseResponse<List<ProfessionListBean>> resp) {
                if (baseView == null)
                    return;
                if (!Utils.isNullOrEmpty(resp.data)) {
                    baseView.setProfessionData(resp.data);
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });

    }

    /**
     * Follows the same paging rules as the course list: page 1 on a refresh, otherwise the stored
     * page, with 20 rows counting as a full page.
     */
    public void getExamList(String professId, String paperType, String paperFor, final boolean isRefresh) {
        // A refresh asks for page 1 but resets paging only on success, together with the list.
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(professId)) {
            map.put("professId", professId);
        }
        if (!TextUtils.isEmpty(paperType))
            map.put("paperType", paperType);
        if (!TextUtils.isEmpty(paperFor))
            map.put("paperFor", paperFor);
        // Example: a refresh that returns 20 rows sets page to 2. A load-more that returns 20
        // sends page=2 and moves page to 3. Another that returns 5 sends page=3, sets hasMoreData
        // to false and leaves page at 3.
        map.put("page", String.valueOf(isRefresh ? 1 : page));
        addDisposable(apiServer.getPaperList(map), new BaseObserver<List<PaperListBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseResponse<List<PaperListBean>> resp) {
                if (baseView == null)
                    return;
                if (isRefresh) {
                    page = 1;
                    hasMoreData = true;
                    baseView.closeRefresh(true);
                    // The list is cleared only here, on a successful refresh, so a failed refresh
                    // keeps the old rows on screen.
                    mList.clear();
                } else {
                    baseView.closeLoadMore(true);
                }

                // A null payload leaves both the list and hasMoreData as they were.
                if (hasMoreData && !Utils.isNull(resp.data)) {
                    mList.addAll(resp.data);
                    if (resp.data.size() < 20) {
                        hasMoreData = false;
                        baseView.closeLoadMore(hasMoreData);
                    } else {
                        page++;
                    }
                    baseView.showPaperList(mList);
                }

            }

            // The view is not updated if the presenter has been detached. Otherwise the indicator
            // that started the request is closed with false and the paging state is kept.
            @Override
            public void onError(String msg) {
                if (baseView == null)
                    return;
                if (isRefresh) {
                    baseView.closeRefresh(false);
                } else {
                    baseView.closeLoadMore(false);
                }
                baseView.showError(msg);
            }
        });
    }
}
