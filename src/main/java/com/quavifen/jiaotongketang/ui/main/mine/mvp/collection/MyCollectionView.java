package com.quavifen.jiaotongketang.ui.main.mine.mvp.collection;

import com.quavifen.jiaotongketang.base.mvp.BaseView;
import com.quavifen.jiaotongketang.bean.MyCollectionListBean;

import java.util.ArrayList;

public interface MyCollectionView extends BaseView {
    /**
     * Receives the accumulated rows of every page loaded since the last refresh.
     */
    void showCollectionList(ArrayList<MyCollectionListBean> listBeanList);

    void closeRefresh(boolean success);

    void closeLoadMore(boolean hasMoreData);
}
