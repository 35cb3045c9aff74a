/*
 * Contract through which ClassPresenter delivers the loaded profession groups to ClassFragment.
 */
package com.quavifen.jiaotongketang.ui.main.classs;

import com.quavifen.jiaotongketang.base.mvp.BaseView;
import com.quavifen.jiaotongketang.bean.ProfessionListBean;

import java.util.List;

interface ClassView extends BaseView {
    void setProfessionData(List<ProfessionListBean> mList);
}
