/*
 * Loads the audition list for an optional profession and sort order, in pages of 20, into mList.
 * It also fetches the profession list used for filtering. page, hasMoreData and mList persist
 * across getAuditionList calls: load-more continues from page, and a successful refresh resets all
 * three. getProfessionList shares no state and forwards only non-empty lists.
 */
package com.quavifen.jiaotongketang.ui.main.home.mvp;

import android.text.TextUtils;

import com.quavifen.jiaotongketang.base.mvp.BaseObserver;
import com.quavifen.jiaotongketang.base.mvp.BasePresenter;
import com.quavifen.jiaotongketang.bean.AuditionListBean;
import com.quavifen.jiaotongketang.bean.BaseResponse;
import com.quavifen.jiaotongketang.bean.ProfessionListBean;
import com.quavifen.jiaotongketang.util.ToastUtil;
import com.quavifen.jiaotongketang.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 试听
 */
public class TestListenPresenter extends BasePresenter<TestListenView> {
    /**
     * Starts at 1 with hasMoreData true, so a first load-more without a refresh asks for page 1.
     */
    int page=1;
    boolean hasMoreData=true;
    List<AuditionListBean> mList=new ArrayList<>();

    public TestListenPresenter(TestListenView baseView) {
        super(baseView);
    }

    /**
     * 试听
     * @param professid 职业id
     * @param order 排序
     */
    public void getAuditionList(String professid,String order,boolean isRefresh) {
        // A refresh asks for page 1 but resets paging only on success, together with mList.
        HashMap<String, String> map = new HashMap<>();
        // Empty filters are left out of the request instead of being sent blank.
        if(!TextUtils.isEmpty(professid))
            map.put("professid",professid);
        if(!TextUtils.isEmpty(order))
            map.put("order",order);
        map.put("page", String.valueOf(isRefresh ? 1 : page));
        addDisposable(apiServer.getAuditionList(map), new BaseObserver<List<AuditionListBean>>(baseView,false) {
            @Override
            public void onSuccess(BaseResponse<List<AuditionListBean>> response) {
                if (baseView != null) {
                    if(isRefresh) {
                        page=1;
                        hasMoreData=true;
                        baseView.closeRefresh(true);
                        mList.clear();
                    }else
                        baseView.closeLoadMore(true);
                    // A null or empty page adds nothing; after a refresh the view still gets the
                    // now empty mList. Full pages of 20 advance page, and shorter pages end paging.
                    if (hasMoreData&&!Utils.isNullOrEmpty(response.data)) {
                        mList.addAll(response.data);
                        // Example: a refresh returning 20 items sets page to 1 and then 2. A next
                        // load-more with 12 items makes 32 in mList and sets hasMoreData false.
                        // After that, load-more only closes its indicator and shows nothing new.
                        if(response.data.size()<20)
                            hasMoreData=false;
                        else
                            page++;
                        baseView.showAuditionList(mList);
                    } else if (isRefresh) {
                        baseView.showAuditionList(mList);
                    }
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // A failure leaves page, hasMoreData and mList untouched, so a retry asks for
                    // the same page.
                    if(isRefresh)
                        baseView.closeRefresh(false);
                    else
                        baseView.closeLoadMore(false);
                    baseView.showError(msg);
                }
            }
        });
    }

    public void getProfessionList() {
        addDisposable(apiServer.getProfessionList(), new BaseObserver<List<ProfessionListBean>>(baseView,false) {
            @Override
            public void onSuccess(BaseResponse<List<ProfessionListBean>> response) {
                // Failures are shown as a toast, not through showError.
                if (baseView != null&&!Utils.isNullOrEmpty(response.data))
                    baseView.setProfessionData(response.data);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

}
