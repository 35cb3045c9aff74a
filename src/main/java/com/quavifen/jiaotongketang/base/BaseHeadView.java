/*
 * Base for header views: the constructor inflates the subclass's layout without a parent, binds
 * ButterKnife fields to it, then calls onBind, and getView returns that root view.
 */
package com.quavifen.jiaotongketang.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseHeadView {
    protected Context context;
    protected LayoutInflater inflater;
    private View mView;

    public View getView() {
        return mView;
    }

    public BaseHeadView(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // This runs inside the superclass constructor, before subclass fields are initialized, so
        // getLayoutId and onBind must not rely on those fields.
        int layoutId = getLayoutId();
        mView = inflater.inflate(layoutId, null);
        ButterKnife.bind(this, mView);
        onBind();
    }

    protected abstract void onBind();

    protected abstract void onPause();

    protected abstract void onResume();

    protected abstract int getLayoutId();
}
