/*
 * Callbacks SceneTeachPresenter uses to show its results: the accumulated scene list, a scene's
 * detail, collect and contact replies, profession filters, a new order id, and how refresh and
 * load-more ended.
 */
package com.quavifen.jiaotongketang.ui.main.home.mvp;

import com.quavifen.jiaotongketang.base.mvp.BaseView;
import com.quavifen.jiaotongketang.bean.BaseResponse;
import com.quavifen.jiaotongketang.bean.OrderIdBean;
import com.quavifen.jiaotongketang.bean.ProfessionListBean;
import com.quavifen.jiaotongketang.bean.SceneDetailBean;
import com.quavifen.jiaotongketang.bean.SceneListBean;

import java.util.ArrayList;
import java.util.List;

public interface SceneTeachView extends BaseView {
    void showSceneList(ArrayList<SceneListBean> list);

    void showSceneDetail(SceneDetailBean bean);

    void collectionSuccess(String msg);

    void setProfessionData(List<ProfessionListBean> list);

    /**
     * Also called with false when a short page ends the list.
     */
    void closeLoadMore(boolean success);

    void goPay(String orderId);

    void closeRefresh(boolean success);

    void onsuccess(BaseResponse<OrderIdBean> baseResponse);
}
