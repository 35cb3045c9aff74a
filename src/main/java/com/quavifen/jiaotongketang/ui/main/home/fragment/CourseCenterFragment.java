/*
 * Fills a local list with ten numbered labels and lets the user pull to refresh it. newInstance
 * stores a type name in the arguments, and initView sets up a vertical RecyclerView and the list.
 * A refresh pull waits two seconds, empties the list, refills it and ends the animation, while a
 * load-more pull ends at once with no more data. No presenter is created, and the loading and
 * error callbacks do nothing.
 */
package com.quavifen.jiaotongketang.ui.main.home.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.BaseFragment;
import com.quavifen.jiaotongketang.base.mvp.BasePresenter;
import com.quavifen.jiaotongketang.bean.BaseResponse;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CourseCenterFragment extends BaseFragment {

    /**
     * Argument key shared by newInstance, which writes the type name, and initView, which reads it
     * back.
     */
    private static final String KEY = "type_name";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    MaterialHeader header;
    List<String> dataList;

    public static CourseCenterFragment newInstance(String typeName){
        CourseCenterFragment fragment=new CourseCenterFragment();
        Bundle bundle=new Bundle();
        bundle.putString(KEY, typeName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_center;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // getArguments() is used without a check, so the fragment must be created through
        // newInstance or otherwise be given arguments.
        String typeName=getArguments().getString(KEY);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        dataList=new ArrayList<>();
        getData();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // Clearing before getData keeps the list at ten entries after each
                        // refresh; without it every pull would add ten more, giving 20, then 30.
                        if(null!=dataList){
                            dataList.clear();
                        }
                        getData();
                        refreshLayout.finishRefresh();
                    }
                }, 2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            // Load-more ends immediately and is marked as exhausted, so the footer shows its
            // no-more-data state.
            layout.finishLoadMoreWithNoMoreData();
        });

    }

    /**
     * Plain holder for an image resource id, a title and a type name.
     */
    public class Model{
        public int imageId;
        public String title;
        public String typeName;

        public Model(int imageId, String title, String typeName) {
            this.imageId = imageId;
            this.title = title;
            this.typeName = typeName;
        }
    }

    public void getData(){
        String name="";
        // Appends ten labels whose last character is the index 0 to 9; the list is not cleared
        // here.
        for(int i=0;i<10;i++){
            name="一级建造师"+i;
            dataList.add(name);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void onErrorCode(BaseResponse error) {

    }
}
