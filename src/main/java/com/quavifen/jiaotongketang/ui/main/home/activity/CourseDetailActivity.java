/*
 * Shows the detail page for either a course (mType 0) or a study material (mType 1), picked from
 * the intent extras "mType" and "id". CoursePresenter fetches the data and calls back
 * showCourseDetail or showMaterialDetail. Each callback fills the header, the collect toggle and
 * the submit button label, then builds the tabbed ViewPager on the first load or refreshes its
 * fragments on later loads. The submit button either plays or opens content, or starts an order
 * that ends in goPay. Every activity result triggers a reload through initDate, and a RefreshEvent
 * on RxBus closes the page.
 */
package com.quavifen.jiaotongketang.ui.main.home.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.quavifen.jiaotongketang.bean.ChapterBean;
import com.quavifen.jiaotongketang.bean.CourseDetailBean;
import com.quavifen.jiaotongketang.bean.CourseListBean;
import com.quavifen.jiaotongketang.bean.MaterialBean;
import com.quavifen.jiaotongketang.bean.MaterialDetailBean;
import com.quavifen.jiaotongketang.bean.ProfessionListBean;
import com.quavifen.jiaotongketang.bean.RefreshEvent;
import com.quavifen.jiaotongketang.bean.TabEntity;
import com.quavifen.jiaotongketang.ui.main.home.fragment.CourseDetailPagerFragment;
import com.quavifen.jiaotongketang.ui.main.home.fragment.QuestionFragment;
import com.quavifen.jiaotongketang.ui.main.home.mvp.CoursePresenter;
import com.quavifen.jiaotongketang.ui.main.home.mvp.CourseView;
import com.quavifen.jiaotongketang.ui.main.mine.activity.LoginActivity;
import com.quavifen.jiaotongketang.util.DisplayUtil;
import com.quavifen.jiaotongketang.util.ImageLoaderUtils;
import com.quavifen.jiaotongketang.util.OpenFileUtil;
import com.quavifen.jiaotongketang.util.ToastUtil;
import com.quavifen.jiaotongketang.util.UrlFactory;
import com.quavifen.jiaotongketang.util.Utils;
import com.quavifen.jiaotongketang.util.aspect.SingleClick;
import com.quavifen.jiaotongketang.util.rxbus.RxBus;
import com.quavifen.jiaotongketang.util.rxbus.Subscribe;
import com.quavifen.jiaotongketang.util.rxbus.ThreadMode;
import com.quavifen.jiaotongketang.widget.TitleBar;
import com.quavifen.jiaotongketang.widget.dialog.LoginDialog;
import com.quavifen.jiaotongketang.widget.popupwindow.BuyCoursePopupView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 课程学习详情
 */
public class CourseDetailActivity extends BaseActivity<CoursePresenter> implements CourseView {
    @BindView(R.id.mTitle)
    TitleBar mTitle;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSuitCrowd)
    TextView tvSuitCrowd;
    @BindView(R.id.tvKeepDays)
    TextView tvKeepDays;
    @BindView(R.id.ivIsCollection)
    ImageView ivIsCollection;
    @BindView(R.id.tvCollection)
    TextView tvCollection;
    @BindView(R.id.btn_submit)
    SuperButton btnSubmit;
    @BindView(R.id.mPager)
    ViewPager mPager;
    @BindView(R.id.mTabLayout)
    CommonTabLayout mTabLayout;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.btnCollection)
    LinearLayout btnCollection;
    @BindView(R.id.relQuestion)
    RelativeLayout relQuestion;
    /**
     * Tab bar entries, kept index-parallel to mFragments so that tab i always matches page i.
     */
    ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Null until initPager builds a question page that implements the callback, so btnSend does
     * nothing on a material page.
     */
    SendQuestionAskCallBack askCallBack;
    /**
     * Pages read directly by MyPagerAdapter. For a course, index 3 is the QuestionFragment and
     * indices 0 to 2 are CourseDetailPagerFragment.
     */
    ArrayList<Fragment> mFragments = new ArrayList<>();
    MyPagerAdapter mAdapter;
    /**
     * Four titles for a course and one for a material. getPageTitle indexes into this array, so
     * its length must match mFragments.
     */
    String[] mTitles;
    /**
     * Local file path, assigned only when a bought material loads: the download root plus the
     * material's filePath.
     */
    private String mSavePath;

    CourseDetailBean mCourseDetailBean;
    MaterialDetailBean mMaterialDetailBean;
    private boolean isBuy;
    private boolean isAllBuy;
    private boolean isCollection;//是否收藏
    /**
     * Chapters picked in the buy popup, held until goPay puts them into the payment bundle.
     */
    private List<ChapterBean> selectedList;

    @Override
    public void setProfessionData(List<ProfessionListBean> professionList) {
    }

    @Override
    public void showCourseList(List<CourseListBean> courseList) {
    }

    @Override
    public void showMaterialList(List<MaterialBean> materialList) {

    }

    /**
     * Only shows a toast, because the icon, the label and isCollection were already flipped in
     * onViewClicked before the request was sent.
     */
    @Override
    public void collectionSuccess(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void closeRefresh(boolean success) {

    }

    @Override
    public void closeLoadMore(boolean success) {

    }

    /**
     * Any value other than 0 or 1 leaves the title unset, and initDate then requests nothing.
     */
    int mType = 0;//类型：0-课程；1-资料
    String id;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Missing extras fall back to a course (0) and an empty id.
        mType = extras.getInt("mType", 0);
        id = extras.getString("id", "");
    }

    /**
     * Runs on the main thread. Only REFRESHD closes this page; other event codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(RefreshEvent event) {
        switch (event.what) {
            case RefreshEvent.REFRESHD:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in bindView, so a destroyed page gets no more events.
        RxBus.getDefault().unregister(this);
    }

    @Override
    protected void bindView() {
        // The check prevents a second registration if bindView runs again on the same instance.
        if (!RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().register(this);
        }

        mTitle.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initDate();
    }

    /**
     * Sends the detail request that matches mType; the reply arrives in showCourseDetail or
     * showMaterialDetail. Runs from bindView and again on every activity result.
     */
    private void initDate() {
        if (mType == 0) {
            this.mTitle.setTitle("课程详情");
            mPresenter.getCourseDetail(id);
        } else if (mType == 1) {
            this.mTitle.setTitle("资料详情");
            mPresenter.getMaterialDetail(id);
        }
    }

    /**
     * Needs mTitles to be set first. It adds one tab entity and one fragment per title in the same
     * order. For a course's four titles, pages 0 to 2 are CourseDetailPagerFragment built with
     * index i and the bean, and page 3 is a QuestionFragment for this id. For a material, a single
     * page is built.
     */
    private void initPager(Parcelable simpleBean) {
        mTabEntities.clear();
        mFragments.clear();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
            if (i == 3) {
                QuestionFragment questionFragment = QuestionFragment.newInstance(id);
                if (questionFragment instanceof SendQuestionAskCallBack) {
                    askCallBack = (SendQuestionAskCallBack) questionFragment;
                }
                mFragments.add(questionFragment);
            } else {
                mFragments.add(CourseDetailPagerFragment.newInstance(i, simpleBean));
            }
        }

        // The adapter is created and attached once; later calls only notify it that the shared
        // lists changed.
        if (mAdapter == null) {
            mAdapter = new MyPagerAdapter(getSupportFragmentManager());
            mPager.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        mTabLayout.setTabData(mTabEntities);
        // Tab selection moves the pager, and the page listener below moves the tab back, which
        // keeps the two in step whichever one the user touches.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 3, the question tab, swaps the submit button for the question input row,
                // and every other page restores the button. A material page never reaches position
                // 3.
                if (position == 3) {
                    relQuestion.setVisibility(View.VISIBLE);
                    btnSubmit.setVisibility(View.GONE);
                } else {
                    if (relQuestion.getVisibility() == View.VISIBLE) {
                        relQuestion.setVisibility(View.GONE);
                    }
                    if (View.GONE == btnSubmit.getVisibility()) {
                        btnSubmit.setVisibility(View.VISIBLE);
                    }
                }
                mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Opens on the second page, which for a course is the "课程" tab.
        this.mPager.setCurrentItem(1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_detail;
    }

    @Override
    protected CoursePresenter createPresenter() {
        return new CoursePresenter(this);
    }


    /**
     * Dispatches by view id. The submit button and the "重新下载" retry listener both end up in
     * onSubmitClicked.
     */
    @SingleClick
    @OnClick({R.id.btn_submit, R.id.btnSend, R.id.btnCollection})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                onSubmitClicked();
                break;
            case R.id.btnCollection:
                // When no one is logged in, the tap opens a confirm dialog instead of collecting.
                // Its OK starts LoginActivity with request 1001, and the returning result reloads
                // the details through onActivityResult.
                if (!App.isLogin()) {
                    AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                    View loginView = View.inflate(this, R.layout.view_login, null);
                    loginView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                        }
                    });
                    loginView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivityForResult(LoginActivity.class, 1001);
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.setView(loginView);
                    alertDialog.show();
                } else {
                    // The UI flips before the server replies. The type code sent is "1" for a
                    // course and "2" for a material; any other mType flips the UI but sends
                    // nothing.
                    if (!isCollection) {
                        ivIsCollection.setImageResource(R.drawable.ic_star_select);
                        tvCollection.setText("已收藏");
                    } else {
                        ivIsCollection.setImageResource(R.drawable.ic_star);
                        tvCollection.setText("我要收藏");
                    }
                    isCollection = !isCollection;
                    if (mType == 0) {
                        mPresenter.collection(App.getToken(), id, "1");
                    } else if (mType == 1) {
                        mPresenter.collection(App.getToken(), id, "2");
                    }
                }
                break;
            // Needs a question page (askCallBack set) and non-empty text; empty input is ignored
            // silently. A guest sees the same login dialog, and a logged-in user's text goes to
            // the question fragment before the input is cleared.
            case R.id.btnSend:
                if (askCallBack != null) {
                    String questions = etContent.getText().toString();
                    if (!TextUtils.isEmpty(questions)) {
                        if (!App.isLogin()) {
                            AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
                            View loginView = View.inflate(getContext(), R.layout.view_login, null);
                            loginView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismiss();
                                }
                            });
                            loginView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivityForResult(LoginActivity.class, 1001);
                                    alertDialog.dismiss();
                                }
                            });
                            alertDialog.setView(loginView);
                            alertDialog.show();
                        } else {
                            askCallBack.onSend(questions);
                            etContent.setText("");
                        }
                    }

                }
                break;
        }
    }

    /**
     * Implemented by the question page so that text typed in this activity's input row reaches it.
     */
    public interface SendQuestionAskCallBack {
        void onSend(String questions);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
    }


    /**
     * Downloads the material's file from the URL built from filePath to mSavePath, showing
     * progress on the submit button and opening the file on completion. It is called only when
     * isBuy is true, which is also when showMaterialDetail set mSavePath.
     */
    private void downloadFiles() {
        FileDownloader.getImpl()
                .create(UrlFactory.getImageUrl(mMaterialDetailBean.filePath))
                .setPath(mSavePath)
                .setListener(new FileDownloadSampleListener() {
                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // The ratio is rounded to two decimals before being formatted as a
                        // percent. For example, 1234 of 5000 bytes gives 0.2468, which rounds to
                        // 0.25 and shows as "25.00%", so the label moves in whole-percent steps.
                        DecimalFormat df = new DecimalFormat("0.00%");
                        double ratio = new BigDecimal((float) soFarBytes / (float) totalBytes).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                        btnSubmit.setText(String.format("已下载：%s", df.format(ratio)));
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // The label changes to "查看资料", so a later tap takes the file-exists branch
                        // and opens the file instead of downloading again.
                        btnSubmit.setText("查看资料");
                        OpenFileUtil.openFiles(mSavePath, mContext);
                    }

                    /**
                     * @param task      当前下载任务
                     * @param throwable 异常,错误信息
                     */
                    @Override
                    protected void error(BaseDownloadTask task, Throwable throwable) {
                        ToastUtil.showShort("下载失败");
                        btnSubmit.setText("重新下载");
                        // A tap goes on through onViewClicked: it retries the download while the
                        // file is missing and opens it once it is there.
                        btnSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onViewClicked(v);
                            }
                        });
                    }
                }).start();
    }


    /**
     * The button label follows purchase state: a fully bought course shows "开始学习", a course with
     * no chapters shows "暂无章节", and otherwise it shows "立即购买". On the first load the pager is
     * built from the bean; later loads go through the in-place refresh below.
     */
    @Override
    public void showCourseDetail(CourseDetailBean courseDetailBean) {
        mCourseDetailBean = courseDetailBean;
        ImageLoaderUtils.display(mContext, ivImage, UrlFactory.getImageUrl(courseDetailBean.imgPath));
        tvTitle.setText(courseDetailBean.title);
        tvSuitCrowd.setText(courseDetailBean.suitCrowd);
        tvSuitCrowd.setText(String.format(getString(R.string.suitCrowd), courseDetailBean.suitCrowd));
        tvPrice.setText(String.format(getString(R.string.money_sign_format), courseDetailBean.price));
        tvKeepDays.setText(String.format(getString(R.string.keep_days), courseDetailBean.keepDays));

        // The collect toggle starts from the server's state, and onViewClicked flips it from
        // there.
        isCollection = courseDetailBean.isCollection;
        if (courseDetailBean.isCollection) {
            ivIsCollection.setImageResource(R.drawable.ic_star_select);
            tvCollection.setText("已收藏");
        } else {
            ivIsCollection.setImageResource(R.drawable.ic_star);
            tvCollection.setText("我要收藏");
        }

        isAllBuy = courseDetailBean.isAllBuy;
        if (courseDetailBean.isAllBuy) {
            btnSubmit.setText("开始学习");
        } else {
            if (courseDetailBean.chapterList.size() == 0) {
                btnSubmit.setText("暂无章节");
            } else {
                btnSubmit.setText("立即购买");
            }
        }
        // "答疑" must stay at index 3, because initPager, onPageSelected and the refresh loop all
        // treat position 3 as the QuestionFragment.
        mTitles = new String[4];
        mTitles[0] = "介绍";
        mTitles[1] = "课程";
        mTitles[2] = "练习";
        mTitles[3] = "答疑";
        // Pages already exist: refresh them in place instead of rebuilding the pager
        if (!Utils.isNullOrEmpty(mFragments)) {
            for (int i = 0; i < mTitles.length; i++) {
                mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
                if (i == 3) {
                    QuestionFragment fragment = (QuestionFragment) mFragments.get(i);
                } else {
                    CourseDetailPagerFragment fragment = (CourseDetailPagerFragment) mFragments.get(i);
                    fragment.update(courseDetailBean);
                }
            }
            return;
        }

        initPager(courseDetailBean);
    }

    /**
     * A bought material shows "查看资料" when its file is already on disk and "下载资料" when it is not;
     * an unbought one shows "立即购买". Only the "介绍" page is built.
     */
    @Override
    public void showMaterialDetail(MaterialDetailBean materialDetailBean) {
        mMaterialDetailBean = materialDetailBean;
        ImageLoaderUtils.display(mContext, ivImage, UrlFactory.getImageUrl(materialDetailBean.imgPath));
        tvTitle.setText(materialDetailBean.title);
        tvSuitCrowd.setText(String.format(getString(R.string.suitCrowd), materialDetailBean.suitCrowd));
        tvPrice.setText(String.format(getString(R.string.money_sign_format), materialDetailBean.price));

        isCollection = materialDetailBean.isCollection;
        if (materialDetailBean.isCollection) {
            ivIsCollection.setImageResource(R.drawable.ic_star_select);
            tvCollection.setText("已收藏");
        } else {
            ivIsCollection.setImageResource(R.drawable.ic_star);
            tvCollection.setText("我要收藏");
        }

        isBuy = materialDetailBean.isBuy;
        if (materialDetailBean.isBuy) {
            // The same path is used to check for the file, to download it and to open it, so all
            // three agree on where the file lives.
            mSavePath = FileDownloadUtils.getDefaultSaveRootPath() + File.separator + mMaterialDetailBean.filePath;
            if (OpenFileUtil.fileIsExists(mSavePath)) {
                btnSubmit.setText("查看资料");
            } else {
                btnSubmit.setText("下载资料");
            }
        } else {
            btnSubmit.setText("立即购买");
        }
        mTitles = new String[1];
        mTitles[0] = "介绍";
        // Narrows the tab bar to a quarter of the screen width, for example 270 px on a 1080 px
        // screen, so the single tab is as wide as one of the four course tabs.
        int screenWidth = DisplayUtil.getScreenWidth();
        ViewGroup.LayoutParams layoutParams = mTabLayout.getLayoutParams();
        layoutParams.width = screenWidth / 4;
        mTabLayout.setLayoutParams(layoutParams);
        // A reload refreshes the page in place: the pager keeps the fragment it already holds.
        if (!Utils.isNullOrEmpty(mFragments)) {
            ((CourseDetailPagerFragment) mFragments.get(0)).update(materialDetailBean);
            return;
        }
        initPager(materialDetailBean);
    }

    /**
     * Receives the new order id and starts OrderPayActivity with a bundle chosen by mType. If the
     * detail bean is still null, only "orderId" is sent. This page closes right after starting
     * payment.
     */
    @Override
    public void goPay(String mId) {
        Bundle mBundle = new Bundle();
        mBundle.putString("orderId", mId);
        if (mType == 0) {
            if (mCourseDetailBean != null) {
                mBundle.putString("type", "课程");
                mBundle.putString("id", id);
                mBundle.putString("imgPath", mCourseDetailBean.imgPath);
                mBundle.putString("price", mCourseDetailBean.price);
                mBundle.putParcelableArrayList("selectedList", (ArrayList<? extends Parcelable>) selectedList);
                // OrderType 1 marks a course order and 2 a material order; only a course order
                // carries the chapters picked in the popup.
                mBundle.putInt("OrderType", 1);
            }
        } else if (mType == 1) {
            if (mMaterialDetailBean != null) {
                mBundle.putString("type", "资料");
                mBundle.putString("id", id);
                mBundle.putString("imgPath", mMaterialDetailBean.imgPath);
                mBundle.putString("price", mMaterialDetailBean.price);
                mBundle.putInt("OrderType", 2);
            }
        }
        startActivityForResult(OrderPayActivity.class, mBundle, 1001);
        finish();
    }

    /**
     * Ignores requestCode and resultCode, so returning from login, playback or any other started
     * activity refetches the details. Because the pager already exists, the refresh path is taken.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        initDate();
    }

    /**
     * A course needs its bean loaded before anything happens, and it asks for login only at order
     * time inside the popup callback. A material asks for login before any action.
     */
    private void onSubmitClicked() {
        if (mType == 0) {
            if (mCourseDetailBean != null) {
                // A fully bought course starts playback at the first chapter and passes the whole
                // course along; without chapters it says so, as an unbought one does.
                if (isAllBuy && !mCourseDetailBean.chapterList.isEmpty()) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("ChapterBean", mCourseDetailBean.chapterList.get(0));
                    bundle.putParcelable("CourseDetailBean", mCourseDetailBean);
                    startActivityForResult(PlayActivity.class, bundle, 1001);
                } else {
                    if (mCourseDetailBean.chapterList.size() == 0) {
                        ToastUtil.showShort("暂无章节");
                    } else {
                        // The popup reports the order type, the course id and the chosen chapters.
                        // The chapters are stored in selectedList before the order is created,
                        // because goPay reads them once the order id comes back.
                        BuyCoursePopupView view = new BuyCoursePopupView(getContext(), mCourseDetailBean);
                        view.setCallBack(new BuyCoursePopupView.CallBack() {
                            @Override
                            public void onCallBack(String type, String course_id, List<ChapterBean> list) {
                                if (!App.isLogin()) {
                                    new LoginDialog((Activity) getContext()).show();
                                } else {
                                    selectedList = list;
                                    mPresenter.createCourseOrder(type, course_id);
                                }
                            }
                        });
                        new XPopup.Builder(getContext()).moveUpToKeyboard(false).asCustom(view).show();
                    }
                }
            }
        } else if (mType == 1) {
            if (!App.isLogin()) {
                new LoginDialog((Activity) getContext()).show();
            } else {
                // A bought material opens its local file if it exists and downloads it otherwise;
                // an unbought one creates an order, which leads to goPay.
                if (isBuy) {
                    if (OpenFileUtil.fileIsExists(mSavePath)) {
                        OpenFileUtil.openFiles(mSavePath, mContext);
                    } else {
                        downloadFiles();
                    }
                } else {
                    if (mMaterialDetailBean != null) {
                        mPresenter.createMaterialOrder(mMaterialDetailBean.materialId);
                    }
                }
            }
        }
    }

    /**
     * Serves pages straight from the activity's mFragments and mTitles, so those lists must be
     * filled before notifyDataSetChanged or setAdapter is called.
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
