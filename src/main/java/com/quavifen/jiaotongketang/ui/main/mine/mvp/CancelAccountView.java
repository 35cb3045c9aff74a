/*
 * Callbacks for the two deletion steps: code sent, account deleted.
 */
package com.quavifen.jiaotongketang.ui.main.mine.mvp;

import com.quavifen.jiaotongketang.base.mvp.BaseView;

public interface CancelAccountView extends BaseView {
    void sendCodeSuccess();

    void cancelAccountSuccess();
}
