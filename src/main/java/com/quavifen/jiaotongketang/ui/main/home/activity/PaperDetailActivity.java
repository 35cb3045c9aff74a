/*
 * Shows one exam paper's details and lets the user collect it, buy it or start it. The paper id
 * arrives in the extras, and bindView asks the presenter for the details, which come back through
 * showPaperDetail. That method fills the views, stores the collection and purchase flags, and
 * builds or refreshes the two tab pages. The submit button uses the stored purchase flag to either
 * create an order (goPay then opens payment) or reset the exam (setExamResetSuccess then opens the
 * test). Any result from a screen started for a result reloads the details, so the flags and
 * button text follow a login or payment.
 */
package com.quavifen.jiaotongketang.ui.main.home.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.BaseActivity;
import com.quavifen.jiaotongketang.bean.PaperDetailBean;
import com.quavifen.jiaotongketang.bean.TabEntity;
import com.quavifen.jiaotongketang.ui.main.home.fragment.PaperDetailFragment;
import com.quavifen.jiaotongketang.ui.main.home.mvp.PaperDetailPresenter;
import com.quavifen.jiaotongketang.ui.main.home.mvp.PaperDetailView;
import com.quavifen.jiaotongketang.ui.main.mine.activity.LoginActivity;
import com.quavifen.jiaotongketang.util.ImageLoaderUtils;
import com.quavifen.jiaotongketang.util.ToastUtil;
import com.quavifen.jiaotongketang.util.UrlFactory;
import com.quavifen.jiaotongketang.util.aspect.SingleClick;
import com.quavifen.jiaotongketang.widget.TitleBar;
import com.quavifen.jiaotongketang.widget.dialog.LoginDialog;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * 试卷详情activity
 */
public class PaperDetailActivity extends BaseActivity<PaperDetailPresenter>
        implements PaperDetailView {

    @BindView(R.id.mTitle)
    TitleBar mTitle;

    @BindView(R.id.ivImage)
    ImageView ivImage;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvPrice)
    TextView tvPrice;

    @BindView(R.id.tvCollection)
    TextView tvCollection;

    @BindView(R.id.ivIsCollection)
    ImageView ivIsCollection;

    @BindView(R.id.tvSuitCrowd)
    TextView tvSuitCrowd;

    @BindView(R.id.tvKeepDays)
    TextView tvKeepDays;


    @BindView(R.id.mPager)
    ViewPager mPager;

    @BindView(R.id.btnCollection)
    LinearLayout btnCollection;

    @BindView(R.id.mTabLayout)
    CommonTabLayout mTabLayout;

    @BindView(R.id.btn_submit)
    SuperButton btnSubmit;

    /**
     * Tab labels; their count sets how many tabs and fragments showPaperDetail builds, and index i
     * becomes fragment i's position.
     */
    String[] mTitles = {"介绍", "试卷",};
    ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    ArrayList<Fragment> mFragments = new ArrayList<>();
    MyPagerAdapter mAdapter;

    /**
     * Seeded from each loaded bean, then flipped locally on every collection click before the
     * server call is made.
     */
    private boolean isCollection;//是否收藏
    /**
     * Decides whether the submit button resets the exam or creates an order; refreshed on each
     * load.
     */
    private boolean isBuy;//是否购买

    /**
     * Read from the "id" extra and sent with every presenter request from this screen.
     */
    String id;//试卷Id
    /**
     * Stays null until the first successful load, which is why goPay checks it.
     */
    PaperDetailBean mDetailBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paper_detail;
    }

    @Override
    public void showError(String msg) {
        // Only messages containing this text log the user out and offer the login dialog; other
        // errors show nothing here.
        if (msg.contains("尚未")) {
            App.logOut();
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            @SuppressLint("InflateParams") View view = View.inflate(this, R.layout.view_login_lose, null);
            view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Whatever the login screen returns, onActivityResult reloads the details with
                    // the new session.
                    startActivityForResult(LoginActivity.class, 1001);
                    alertDialog.dismiss();//取消弹框
                }
            });
            alertDialog.setView(view);
            alertDialog.show();
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        id = extras.getString("id");

    }

    @Override
    protected PaperDetailPresenter createPresenter() {
        return new PaperDetailPresenter(this);
    }

    @Override
    protected void bindView() {
        mTitle.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The view is filled later, when the presenter delivers the bean to showPaperDetail.
        mPresenter.getPaperDetail(id);
    }


    @OnClick({R.id.btnCollection, R.id.btn_submit})
    @SingleClick()
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCollection:
                // Both actions need a session, so a logged-out user only gets the login dialog and
                // nothing is sent.
                if (!App.isLogin()) {
                    new LoginDialog((Activity) getContext()).show();
                    return;
                }
                // The icon and text change before the request, from the current flag: with
                // isCollection false the star turns selected, the text becomes 已收藏, and the flag
                // becomes true.
                if (!isCollection) {
                    ivIsCollection.setImageResource(R.drawable.ic_star_select);
                    tvCollection.setText("已收藏");
                } else {
                    ivIsCollection.setImageResource(R.drawable.ic_star);
                    tvCollection.setText("我要收藏");
                }
                isCollection = !isCollection;
                mPresenter.collection(App.getToken(), id, "4");

                break;
            case R.id.btn_submit:
                if (!App.isLogin()) {
                    new LoginDialog((Activity) getContext()).show();
                    return;
                }
                // Uses the purchase state from the last load; a stale value only changes after a
                // reload.
                if (isBuy) {
                    mPresenter.setExamReset(id, App.getToken());
                } else {
                    mPresenter.createPaperOrder(id);
                }
                break;
        }
    }

    @Override
    public void showPaperDetail(PaperDetailBean bean) {
        mDetailBean = bean;
        ImageLoaderUtils.display(mContext, ivImage, UrlFactory.getImageUrl(bean.imgPath));
        tvTitle.setText(bean.title);
        tvPrice.setText(String.format(getString(R.string.money_sign_format), bean.price));

        tvKeepDays.setText(String.format(getString(R.string.keep_days), bean.KeepDays));
        tvSuitCrowd.setText(String.format("摘要：%s \n试卷类型：%s    总分：%s分，总题：%s题", bean.brief, bean.PaperType, bean.totalScore, bean.totalNum));

        // Stored so the collection click can toggle from the server's state instead of the
        // previous local guess.
        isCollection = bean.isCollection;
        if (bean.isCollection) {
            ivIsCollection.setImageResource(R.drawable.ic_star_select);
            tvCollection.setText("已收藏");
        } else {
            ivIsCollection.setImageResource(R.drawable.ic_star);
            tvCollection.setText("我要收藏");
        }

        isBuy = bean.isBuy;
        if (bean.isBuy) {
            btnSubmit.setText("开始做题");
        } else {
            btnSubmit.setText("立即购买");
        }

        // On the first load both lists are rebuilt together so tab i and fragment i stay paired.
        // Later loads pass the new bean to the existing fragments, so the pager keeps the same
        // instances.
        if (mTabEntities.isEmpty() || mFragments.isEmpty()) {
            mTabEntities.clear();
            mFragments.clear();
            for (int i = 0; i < mTitles.length; i++) {
                mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
                mFragments.add(PaperDetailFragment.newInstance(i, bean));
            }
        } else {
            for (int i = 0; i < mTitles.length; i++) {
                ((PaperDetailFragment) mFragments.get(i)).setDate(bean);
            }
        }

        // The adapter is created once; later loads only notify it, because it reads the shared
        // lists directly.
        if (mAdapter == null) {
            mAdapter = new MyPagerAdapter(getSupportFragmentManager());
            mPager.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        // Tab data and the tab listener are set again on each load; the setter replaces the
        // earlier listener.
        mTabLayout.setTabData(mTabEntities);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // A reload replaces the listener of the load before instead of adding another.
        mPager.clearOnPageChangeListeners();
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Every load, reloads included, ends on index 1, the "试卷" tab.
        mPager.setCurrentItem(1);
    }

    @Override
    public void goPay(String oid) {
        // The image is passed only once showPaperDetail has set mDetailBean.
        Bundle bundle = new Bundle();
        // The "考试" type and the id let PaySuccessResultActivity reopen this screen for the same
        // paper.
        bundle.putString("orderId", oid);

        bundle.putString("id", id);
        bundle.putString("type", "考试");
        if (mDetailBean != null) {
            bundle.putString("imgPath", mDetailBean.imgPath);
        }
        bundle.putInt("OrderType", 4);

        // Request code 1001 leads to a reload in onActivityResult, so a completed purchase updates
        // isBuy and the button text.
        startActivityForResult(OrderPayActivity.class, bundle, 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for any request or result code, including a cancelled one.
        mPresenter.getPaperDetail(id);
    }

    @Override
    public void collectionSuccess(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void setExamResetSuccess() {
        Bundle bundle = new Bundle();
        // The test screen gets the paper id and a false "isLianxi" flag.
        bundle.putString("paperId", id);//试卷Id
        bundle.putBoolean("isLianxi", false);
        startActivity(TheTestActivity.class, bundle);
    }

    /**
     * Serves fragments straight from mFragments, and titles by the same position from mTitles, so
     * both must keep the same length.
     */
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
