/*
 * View callbacks for AccountPresenter; sendCodeSuccess gets 0 or 1 per request.
 */
package com.quavifen.jiaotongketang.ui.main.mine.mvp;

import com.quavifen.jiaotongketang.base.mvp.BaseView;

public interface AccountView extends BaseView {
    void sendCodeSuccess(int type);
}
