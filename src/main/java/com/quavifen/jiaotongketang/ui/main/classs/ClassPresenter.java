/*
 * Fetches the profession groups from the API server and hands them to the view. The list is
 * delivered only when the view is still attached and the response data is non-empty; otherwise the
 * right pane is left untouched. A failure shows its message as a short toast.
 */
package com.quavifen.jiaotongketang.ui.main.classs;

import com.quavifen.jiaotongketang.base.mvp.BaseObserver;
import com.quavifen.jiaotongketang.base.mvp.BasePresenter;
import com.quavifen.jiaotongketang.bean.BaseResponse;
import com.quavifen.jiaotongketang.bean.ProfessionListBean;
import com.quavifen.jiaotongketang.util.ToastUtil;
import com.quavifen.jiaotongketang.util.Utils;

import java.util.List;

class ClassPresenter extends BasePresenter<ClassView> {
    public ClassPresenter(ClassView view) {
        super(view);
    }

    public void getProfessionList() {
        addDisposable(apiServer.getProfessionList(), new BaseObserver<List<ProfessionListBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseResponse<List<ProfessionListBean>> t) {
                if (baseView != null && !Utils.isNullOrEmpty(t.data))
                    baseView.setProfessionData(t.data);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }
}
