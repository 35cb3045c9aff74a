/*
 * Gives the home screen a HomeBean by showing a cached copy at once and then a fresh one from the
 * server.
 */
package com.quavifen.jiaotongketang.ui.main.home.mvp;

import android.text.TextUtils;

import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.base.mvp.BaseObserver;
import com.quavifen.jiaotongketang.base.mvp.BasePresenter;
import com.quavifen.jiaotongketang.bean.BaseResponse;
import com.quavifen.jiaotongketang.bean.HomeBean;
import com.quavifen.jiaotongketang.constants.AppConfig;
import com.quavifen.jiaotongketang.util.ACache;
import com.quavifen.jiaotongketang.util.JsonUtils;

public class HomePresenter extends BasePresenter<HomeView> {


    public HomePresenter(HomeView baseView) {
        super(baseView);
    }


    public void getHomeData() {
        // Cached JSON stored in ACache under AppConfig.HOME_DATA is parsed and shown before the
        // network call, so the view may get onSuccess twice, cached first and fresh second.
        String strJson = ACache.get(App.getInstance()).getAsString(AppConfig.HOME_DATA);
        if (!TextUtils.isEmpty(strJson)) {
            try {
                HomeBean bean = JsonUtils.json2Bean(strJson, HomeBean.class);
                baseView.onSuccess(bean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        addDisposable(apiServer.getHomeData(), new BaseObserver<HomeBean>(baseView, false) {
            @Override
            public void onSuccess(BaseResponse<HomeBean> resp) {
                // Each fresh response overwrites the cache, so the next call starts from it. A
                // null payload leaves both the cache and the view as they were.
                if (baseView != null && resp.data != null) {
                    //缓存
                    ACache.get(App.getInstance()).put(AppConfig.HOME_DATA, JsonUtils.bean2json(resp.data));
                    baseView.onSuccess(resp.data);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }


}
