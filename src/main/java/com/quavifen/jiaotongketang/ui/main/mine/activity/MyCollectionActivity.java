/*
 * Shows the user's collections in four tabs, each a MyCollectionFragmet built with its own numeric
 * argument. bindView fills mFragments in tab order, hands them to MyPagerAdapter and links the
 * pager to the TabLayout. The TabLayout reads the tab titles from mTitles by position. No
 * presenter is created.
 */
package com.quavifen.jiaotongketang.ui.main.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.BaseActivity;
import com.quavifen.jiaotongketang.base.mvp.BasePresenter;
import com.quavifen.jiaotongketang.ui.main.mine.fragment.MyCollectionFragmet;
import com.quavifen.jiaotongketang.widget.TitleBar;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class MyCollectionActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mPager)
    ViewPager mPager;

    MyPagerAdapter mAdapter;
    /**
     * Holds the pre-built pages. The adapter returns these instances rather than creating new
     * fragments, so getCount follows the size of this list.
     */
    ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Indexed by the same position as mFragments, so it needs at least as many entries or
     * getPageTitle throws.
     */
    private final String[] mTitles = {"课程", "考试", "资料", "预约"};

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void bindView() {
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Tabs and arguments pair by position: 课程 gets 1, 考试 gets 4, 资料 gets 2 and 预约 gets 3.
        mFragments.add(MyCollectionFragmet.newInstance(1));
        mFragments.add(MyCollectionFragmet.newInstance(4));
        mFragments.add(MyCollectionFragmet.newInstance(2));
        mFragments.add(MyCollectionFragmet.newInstance(3));
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(mAdapter);
        // With four pages the limit is 3, so every page stays loaded while the user swipes between
        // tabs.
        mPager.setOffscreenPageLimit(mFragments.size() - 1);
        mTabLayout.setupWithViewPager(mPager);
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
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

    }
}
