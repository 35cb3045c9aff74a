/*
 * The single callback through which ListenDetailPresenter delivers a fetched audition detail,
 * which may be null.
 */
package com.quavifen.jiaotongketang.ui.main.home.mvp;

import com.quavifen.jiaotongketang.base.mvp.BaseView;
import com.quavifen.jiaotongketang.bean.AuditionDetailBean;

public interface ListenDetailView extends BaseView {
    void getAuditionSuccess(AuditionDetailBean bean);
}
