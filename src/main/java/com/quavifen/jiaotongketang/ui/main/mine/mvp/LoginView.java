/*
 * Callbacks for LoginPresenter: code sent, logged in, user info loaded, avatar changed.
 */
package com.quavifen.jiaotongketang.ui.main.mine.mvp;

import com.quavifen.jiaotongketang.base.mvp.BaseView;
import com.quavifen.jiaotongketang.bean.UserBean;

public interface LoginView extends BaseView {
    void sendCodeSuccess();

    void loginSuccess();

    void showUserInfo(UserBean data);

    void editAvatarSuccess();
}
