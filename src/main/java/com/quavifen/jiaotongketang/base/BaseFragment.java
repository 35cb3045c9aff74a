/*
 * Keeps the fragment's view and presenter alive together. onAttach stores the host activity, and
 * onCreateView builds the view, presenter and arguments before initView runs. onDestroyView
 * unbinds the views and detaches the presenter. Each later onCreateView creates a fresh presenter,
 * so the view and presenter always start and end together. Loading calls go to the host, so a
 * fragment and its screen share one dialog.
 */
package com.quavifen.jiaotongketang.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.quavifen.jiaotongketang.base.mvp.BasePresenter;
import com.quavifen.jiaotongketang.base.mvp.BaseView;
import com.quavifen.jiaotongketang.bean.BaseResponse;
import com.quavifen.jiaotongketang.util.ToastUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every fragment. onCreateView inflates the layout, binds the views, creates the
 * presenter, hands over the arguments (only when there are some) and then calls initView.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {
    protected P mPresenter;
    /**
     * The activity the fragment is attached to.
     */
    protected FragmentActivity _mActivity;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The startActivity helpers and the loading forwarding all read _mActivity, so they only
        // work once the fragment has been attached.
        _mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; passing true would add it twice.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // The presenter is created before getBundleExtras and initView, so both can already use
        // mPresenter.
        mPresenter = createPresenter();
        Bundle arguments = getArguments();
        if (arguments != null) {
            getBundleExtras(arguments);
        }
        // Runs last, when the bound views, the presenter and any arguments are all in place.
        initView();
        return view;
    }

    protected abstract int getLayoutId();

    /**
     * May return null for a fragment without a presenter.
     */
    protected abstract P createPresenter();

    /**
     * Receives the fragment's arguments; not called when it has none.
     */
    protected abstract void getBundleExtras(Bundle bundle);

    protected abstract void initView();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null only if onCreateView never ran for this view.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mPresenter != null) {
            // This disposes the requests started for this view, so no reply reaches views that
            // were just unbound.
            mPresenter.detachView();
        }
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(_mActivity, clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(_mActivity, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> clz, int requestCode) {
        startActivityForResult(new Intent(_mActivity, clz), requestCode);
    }

    public void startActivityForResult(Class<?> clz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(_mActivity, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void onErrorCode(BaseResponse bean) {
    }

    /**
     * Loading is shown by the host screen.
     */
    @Override
    public void showLoading() {
        // A host that is not a BaseView shows nothing, and the call does nothing.
        if (_mActivity instanceof BaseView) {
            ((BaseView) _mActivity).showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (_mActivity instanceof BaseView) {
            ((BaseView) _mActivity).hideLoading();
        }
    }
}
