/*
 * Backs the scene teaching screen: a paged scene list, one scene's detail, collecting, the
 * profession filter list, ordering a scene, and sending a contact request. Only getSceneList keeps
 * state across calls, in page, hasMoreData and mList. The other methods each send one request and
 * forward the result to SceneTeachView. Requests built from a HashMap leave out every empty or
 * null argument instead of sending a blank value.
 */
package com.quavifen.jiaotongketang.ui.main.home.mvp;

import android.text.TextUtils;

import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.base.mvp.BaseObserver;
import com.quavifen.jiaotongketang.base.mvp.BasePresenter;
import com.quavifen.jiaotongketang.bean.BaseResponse;
import com.quavifen.jiaotongketang.bean.OrderIdBean;
import com.quavifen.jiaotongketang.bean.ProfessionListBean;
import com.quavifen.jiaotongketang.bean.SceneDetailBean;
import com.quavifen.jiaotongketang.bean.SceneListBean;
import com.quavifen.jiaotongketang.util.ToastUtil;
import com.quavifen.jiaotongketang.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 情景教学类
 */
public class SceneTeachPresenter extends BasePresenter<SceneTeachView> {
    /**
     * Starts at 0, and hasMoreData starts false. A refresh must succeed before load-more adds
     * anything; a load-more before that asks for page 0 and its data is dropped.
     */
    private int page;
    private boolean hasMoreData;
    /**
     * Holds every scene shown so far. showSceneList always receives this same list, never a single
     * page.
     */
    private ArrayList<SceneListBean> mList=new ArrayList<>();

    public SceneTeachPresenter(SceneTeachView baseView) {
        super(baseView);
    }

    /**
     * 获取情景列表接口
     */
    public void getSceneList(String token,boolean isRefresh,String professId) {
        // A refresh asks for page 1. Paging restarts and the list is cleared only when the
        // response arrives, so old items and their paging stay meanwhile and after a failure.
        HashMap<String, String> map = new HashMap<>();
        if(!TextUtils.isEmpty(token))
            map.put("token",token);
        if(!TextUtils.isEmpty(professId))
            map.put("professid", professId);
        map.put("page", String.valueOf(isRefresh ? 1 : page));
        addDisposable(apiServer.geSceneList(map), new BaseObserver<List<SceneListBean>>(baseView,false) {
            @Override
            public void onSuccess(BaseResponse<List<SceneListBean>> response) {
                if (baseView != null) {
                    if(isRefresh){
                        page=1;
                        hasMoreData=true;
                        baseView.closeRefresh(true);
                        mList.clear();
                    }else
                        baseView.closeLoadMore(true);
                    // Data that passes Utils.isNull is appended while paging is open. Example: a
                    // refresh returning 20 items sets page to 1 and then 2 for the next load-more.
                    // A later page of 8 sets hasMoreData false and also calls
                    // closeLoadMore(false), after the closeLoadMore(true) above, to mark the end.
                    // Data rejected by Utils.isNull leaves the view without a new list, even after
                    // a refresh has cleared mList.
                    if (!Utils.isNull(response.data) && hasMoreData){
                        mList.addAll(response.data);
                        if(response.data.size()<20) {
                            hasMoreData=false;
                            baseView.closeLoadMore(hasMoreData);
                        }
                        else
                            page++;
                        baseView.showSceneList(mList);
                    }
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null){
                    if(isRefresh)
                        baseView.closeRefresh(false);
                    else
                        baseView.closeLoadMore(false);
                    // A failure leaves page, hasMoreData and mList untouched, so a retry asks for
                    // the same page.
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 获取情景详情
     * @param id
     */
    public void getSceneDetail(String id) {
        // Errors here become a toast rather than going through showError.
        addDisposable(apiServer.getSceneDetail(App.getToken(), id), new BaseObserver<SceneDetailBean>(baseView) {
            @Override
            public void onSuccess(BaseResponse<SceneDetailBean> response) {
                if (response != null && response.data != null)
                    baseView.showSceneDetail(response.data);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }


    /**
     * 收藏取消收藏
     *
     * @param token
     * @param id
     * @param type
     */
    public void collection(String token, String id, String type) {
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(token))
            map.put("token", token);
        if (!TextUtils.isEmpty(id))
            map.put("id", id);
        if (!TextUtils.isEmpty(type))
            map.put("type", type);
        // Success forwards only the server's message text to collectionSuccess, not any data.
        addDisposable(apiServer.collection(map), new BaseObserver<BaseResponse>(baseView,false) {
            @Override
            public void onSuccess(BaseResponse response) {
                if (baseView != null)
                    baseView.collectionSuccess(response.getMessage());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    public void getProfessionList() {
        addDisposable(apiServer.getProfessionList(), new BaseObserver<List<ProfessionListBean>>(baseView,false) {
            @Override
            public void onSuccess(BaseResponse<List<ProfessionListBean>> response) {
                // Null or empty profession lists are not forwarded; failures are shown as a toast.
                if (baseView != null&&!Utils.isNullOrEmpty(response.data))
                    baseView.setProfessionData(response.data);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    public void createOrderByScene(String id) {
        addDisposable(apiServer.createOrderByScene(id, App.getToken()), new BaseObserver<OrderIdBean>(baseView) {
            @Override
            public void onSuccess(BaseResponse<OrderIdBean> response) {
                // Only the order id is passed on, and only when both the view and the data are
                // present.
                if (baseView != null && response.data != null)
                    baseView.goPay(response.data.orderid);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    ToastUtil.showShort(msg);
            }
        });
    }


    /**
     * 场景联系
     * @param id
     * @param company
     * @param contactName
     * @param contactTel
     * @param contactDate
     */

    public void SceneContact(String id, String company, String contactName, String contactTel, String contactDate) {
        // The token comes from App.getToken() here, not from a parameter. The keys use the
        // capitalised names Company, ContactName, ContactTel and ContactDate.
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(App.getToken()))
            map.put("token", App.getToken());
        if (!TextUtils.isEmpty(id))
            map.put("id", id);
        if (!TextUtils.isEmpty(company))
            map.put("Company", company);
        if (!TextUtils.isEmpty(contactName))
            map.put("ContactName", contactName);
        if (!TextUtils.isEmpty(contactTel))
            map.put("ContactTel", contactTel);
        if (!TextUtils.isEmpty(contactDate))
            map.put("ContactDate", contactDate);
        addDisposable(apiServer.sceneContact(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // The whole response goes to onsuccess unchanged.
                baseView.onsuccess(baseResponse);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    ToastUtil.showShort(msg);
            }
        });
    }
}
