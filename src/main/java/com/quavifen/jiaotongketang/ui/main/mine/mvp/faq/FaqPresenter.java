/*
 * Requests FAQ entries and forwards each non-empty reply to the view. Entries are also appended to
 * mList.
 */
package com.quavifen.jiaotongketang.ui.main.mine.mvp.faq;

import com.quavifen.jiaotongketang.base.mvp.BaseObserver;
import com.quavifen.jiaotongketang.base.mvp.BasePresenter;
import com.quavifen.jiaotongketang.bean.BaseResponse;
import com.quavifen.jiaotongketang.bean.FaqListBean;
import com.quavifen.jiaotongketang.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class FaqPresenter extends BasePresenter<FAQView> {
    private List<FaqListBean> mList=new ArrayList<>();
    /**
     * Not changed anywhere in this class, so every call asks for page 1.
     */
    private int page=1;
    public FaqPresenter(FAQView view) {
        super(view);
    }

    //faq列表
    public void getFaq(){
        addDisposable(apiServer.getFaq(String.valueOf(page)), new BaseObserver<List<FaqListBean>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<List<FaqListBean>> response) {
                if (baseView != null){
                    if (!Utils.isNull(response.getData())){
                        mList.addAll(response.getData());
                        // The view gets only this reply's entries, not the accumulated mList.
                        baseView.showFaq(response.getData());
                    }
                }
            }

            @Override
            public void onError(String msg) {
                    if (baseView!=null){
                        baseView.showError(msg);
                    }
            }
        });

    }
}
