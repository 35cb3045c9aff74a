/*
 * Fragment whose only setting is its layout, fragment_modifyemail_layout, which it hands to
 * BaseFragment. It creates no presenter, reads nothing from its arguments and sets up no views.
 */
package com.quavifen.jiaotongketang.ui.main.mine.fragment;

import android.os.Bundle;

import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.BaseFragment;
import com.quavifen.jiaotongketang.base.mvp.BasePresenter;

/**
 * @类名描述：修改邮箱
 */
public class ModifyEmailFragment extends BaseFragment {

    /**
     * Attaches an empty Bundle, so getArguments returns a Bundle even though no extras are passed.
     */
    public static ModifyEmailFragment newInstance() {

        Bundle args = new Bundle();
        ModifyEmailFragment fragment = new ModifyEmailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_modifyemail_layout;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    protected void initView() {
    }
}
