/*
 * A fragment with no presenter that inflates fragment_pager_news. In initView it builds a
 * fixed-height header image, fills mList with the strings "0" through "29", and gives the recycler
 * a linear layout manager. The loading and error callbacks are overridden with empty bodies.
 */
package com.quavifen.jiaotongketang.ui.main.news;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.BaseFragment;
import com.quavifen.jiaotongketang.base.mvp.BasePresenter;
import com.quavifen.jiaotongketang.bean.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class NewsPagerFragment extends BaseFragment {
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    List<String> mList = new ArrayList<>();
    ImageView imageView;

    public static NewsPagerFragment newInstance() {
        Bundle bundle = new Bundle();
        NewsPagerFragment fragment = new NewsPagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter backs this fragment.
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pager_news;
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onErrorCode(BaseResponse response) {
    }

    @Override
    public void showError(String s) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void initView() {
        imageView = new ImageView(getContext());
        // The image matches its parent's width, is dp_187 tall, and FIT_XY stretches the picture
        // to fill both dimensions.
        int height = getResources().getDimensionPixelSize(R.dimen.dp_187);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(R.mipmap.image_movie_header_12981501221820220);
        // Appends 30 entries, "0" to "29", after whatever mList already holds, so each further
        // call to initView adds another 30.
        for (int i = 0; i < 30; i++) {
            mList.add(String.valueOf(i));
        }

        // This constructor gives a vertical list that is not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecycler.setLayoutManager(linearLayoutManager);

    }
}
