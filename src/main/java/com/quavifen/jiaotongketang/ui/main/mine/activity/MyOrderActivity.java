/*
 * Hosts four order lists as swipeable tabs. bindView creates one MyOrderFragmet per tab and wraps
 * them in a FragmentPagerAdapter. It then links the pager to the TabLayout, which takes its labels
 * from the adapter; no presenter is used.
 */
package com.quavifen.jiaotongketang.ui.main.mine.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.BaseActivity;
import com.quavifen.jiaotongketang.base.mvp.BasePresenter;
import com.quavifen.jiaotongketang.ui.main.mine.fragment.MyOrderFragmet;
import com.quavifen.jiaotongketang.widget.TitleBar;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class MyOrderActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mPager)
    ViewPager mPager;
    MyPagerAdapter mAdapter;
    ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab labels by position: 全部 (all), 未完成 (unfinished), 已完成 (finished), 已取消 (cancelled); the
     * order must match mFragments.
     */
    private final String[] mTitles = {
            "全部", "未完成", "已完成", "已取消"
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void bindView() {
        toolbar.setLeftOnClickListener(view -> finish());
        // Arguments pair with titles by index: position 0 (全部) gets 3, position 1 gets 1, position
        // 2 gets 2, position 3 gets 0.
        mFragments.add(MyOrderFragmet.newInstance(3));
        mFragments.add(MyOrderFragmet.newInstance(1));
        mFragments.add(MyOrderFragmet.newInstance(2));
        mFragments.add(MyOrderFragmet.newInstance(0));
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(mAdapter);
        // With four pages, a limit of 3 keeps every page alive from any tab (from position 0,
        // pages 1 to 3 are all in reach), so switching tabs does not recreate the lists.
        mPager.setOffscreenPageLimit(3);
        // Runs after setAdapter so the tabs are built from getCount and getPageTitle.
        mTabLayout.setupWithViewPager(mPager);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes the title array directly, so a fifth fragment with no matching title would
            // throw ArrayIndexOutOfBoundsException.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

}
