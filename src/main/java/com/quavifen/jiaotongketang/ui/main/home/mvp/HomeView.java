/*
 * Receives home data, both the cached copy and the newly fetched one.
 */
package com.quavifen.jiaotongketang.ui.main.home.mvp;

import com.quavifen.jiaotongketang.base.mvp.BaseView;
import com.quavifen.jiaotongketang.bean.HomeBean;

public interface HomeView extends BaseView {

    void onSuccess(HomeBean bean);
}
