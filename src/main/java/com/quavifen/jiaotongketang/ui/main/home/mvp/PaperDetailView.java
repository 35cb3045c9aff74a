/*
 * Callbacks that PaperDetailPresenter uses for the loaded paper, the new order id, the favourite
 * result and a finished exam reset.
 */
package com.quavifen.jiaotongketang.ui.main.home.mvp;

import com.quavifen.jiaotongketang.base.mvp.BaseView;
import com.quavifen.jiaotongketang.bean.PaperDetailBean;

public interface PaperDetailView extends BaseView {

    void showPaperDetail(PaperDetailBean bean);

    void goPay(String orderId);

    void collectionSuccess(String msg);

    void setExamResetSuccess();
}
