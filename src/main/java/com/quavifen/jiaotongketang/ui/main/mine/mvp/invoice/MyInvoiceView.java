/*
 * Callbacks for the paged invoice list: show the accumulated items and close the refresh or
 * load-more indicator.
 */
package com.quavifen.jiaotongketang.ui.main.mine.mvp.invoice;

import com.quavifen.jiaotongketang.base.mvp.BaseView;
import com.quavifen.jiaotongketang.bean.MyInvoiceListBean;

import java.util.ArrayList;

public interface MyInvoiceView extends BaseView {
    void showMyInvoiceList(ArrayList<MyInvoiceListBean> mList);

    void closeLoadMore(boolean hasMoreData);

    void closeRefresh(boolean success);

}
