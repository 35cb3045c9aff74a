/*
 * Profile tab that mirrors the login state and routes taps to the account screens. initView
 * registers the fragment with RxBus, then initLoginState either shows the cached user JSON and
 * asks the presenter for fresh data, or shows a prompt to log in. RefreshEvent posts later re-run
 * that logic. Every tap goes through a login gate that substitutes LoginActivity for the target
 * while logged out. An error whose text contains 尚未 logs the user out and leaves a dialog that
 * leads to LoginActivity. onDestroy unregisters the fragment from RxBus, pairing with the
 * registration in initView.
 */
package com.quavifen.jiaotongketang.ui.main.mine;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.BaseFragment;
import com.quavifen.jiaotongketang.bean.RefreshEvent;
import com.quavifen.jiaotongketang.bean.UserBean;
import com.quavifen.jiaotongketang.ui.main.mine.activity.AnswerQuestionsActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.FAQActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.FeedbackActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.LoginActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.MyCollectionActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.MyCourseListActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.MyInvoiceActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.MyOrderActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.PaidOrderActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.PendingOrderActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.MyPracticeAndTestActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.MyReservationActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.MyWrongActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.SettingActivity;
import com.quavifen.jiaotongketang.ui.main.mine.mvp.LoginPresenter;
import com.quavifen.jiaotongketang.ui.main.mine.mvp.LoginView;
import com.quavifen.jiaotongketang.util.JsonUtils;
import com.quavifen.jiaotongketang.util.UrlFactory;
import com.quavifen.jiaotongketang.util.aspect.SingleClick;
import com.quavifen.jiaotongketang.util.rxbus.RxBus;
import com.quavifen.jiaotongketang.util.rxbus.Subscribe;
import com.quavifen.jiaotongketang.util.rxbus.ThreadMode;
import com.quavifen.jiaotongketang.util.statusBar.StatusBarUtils;
import com.quavifen.jiaotongketang.widget.MineItemView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * mPresenter is the LoginPresenter built in createPresenter. Of the LoginView callbacks, only
 * showError and showUserInfo do anything here.
 */
public class MineFragment extends BaseFragment<LoginPresenter> implements LoginView {

    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.tv_to_login)
    TextView tvToLogin;
    @BindView(R.id.civ_icon)
    CircleImageView civIcon;
    @BindView(R.id.miv_my_course)
    LinearLayout mivMyCourse;
    @BindView(R.id.miv_my_test)
    LinearLayout mivMyTest;
    @BindView(R.id.miv_my_practice)
    LinearLayout mivMyPractice;
    @BindView(R.id.miv_paid_order)
    MineItemView mivPaidOrder;
    @BindView(R.id.miv_pending_order)
    MineItemView mivPendingOrder;
    @BindView(R.id.miv_my_question)
    MineItemView mivMyQuestion;
    @BindView(R.id.miv_my_faq)
    MineItemView mivMyFaq;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Gets status-bar padding in initView.
     */
    @BindView(R.id.profile)
    RelativeLayout profile;
    @BindView(R.id.ll_answer_question)
    LinearLayout llAnswerQuestion;
    @BindView(R.id.ll_my_class)
    LinearLayout llMyClass;
    @BindView(R.id.ll_wrong_topic)
    LinearLayout llWrongTopic;
    @BindView(R.id.miv_my_collection)
    LinearLayout mivMyCollection;
    @BindView(R.id.miv_my_data)
    LinearLayout mivMyData;
    @BindView(R.id.miv_my_reservation)
    LinearLayout mivMyReservation;
    @BindView(R.id.miv_invoice)
    MineItemView mivInvoice;


    /**
     * Arguments are an empty Bundle, and getBundleExtras below reads nothing from it.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void initView() {
        StatusBarUtils.setPaddingSmart(getContext(),profile);
        // The isRegistered check keeps a repeated initView from registering the same fragment
        // twice.
        if (!RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().register(this);
        }
        initLoginState();

    }

    private void initLoginState() {
        if (App.isLogin()) {
            // show the cached profile first, then refresh it from the server
            String userInfo = App.getUserInfo(App.getLoginPhone());
            if (!TextUtils.isEmpty(userInfo)) {
                // The cached JSON goes to showUserInfos, which shows nickName as is. showUserInfo
                // instead falls back to the phone number when the nickname is empty.
                showUserInfos(JsonUtils.json2Bean(userInfo, UserBean.class));
            }
            mPresenter.getUserInfo();
        } else {
            // Re-enabling matters after logout, because showing a user disables this text. While
            // logged out, a tap on it reaches LoginActivity through startTargetActivity.
            tvToLogin.setText("未登录，去登录？");
            tvToLogin.setEnabled(true);
        }
    }

    @Override
    public void showError(String errorMsg) {
        // Only errors matching this text get handled; any other error is dropped without feedback.
        if(errorMsg.contains("尚未")){
            App.logOut();
            final AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
            // Not cancelable, so the only way out is the ok button, which always leads to login.
            alertDialog.setCancelable(false);
            View dialogView = View.inflate(getContext(), R.layout.view_login_lose, null);
            dialogView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // RefreshEvent.GOTO is posted for other subscribers; eventBus here ignores it.
                    RxBus.getDefault().post(new RefreshEvent(RefreshEvent.GOTO));
                    // Request code 1001 is not checked anywhere, since onActivityResult only calls
                    // super.
                    startActivityForResult(LoginActivity.class, 1001);
                    alertDialog.dismiss();
                }
            });
            alertDialog.setView(dialogView);
            alertDialog.show();
        }
    }

    @OnClick({R.id.iv_setting, R.id.tv_to_login, R.id.miv_my_course, R.id.miv_my_test,
            R.id.miv_my_practice, R.id.miv_paid_order, R.id.miv_pending_order,
            R.id.miv_my_question, R.id.miv_my_faq
            , R.id.ll_answer_question, R.id.ll_my_class, R.id.ll_wrong_topic, R.id.miv_my_collection, R.id.miv_invoice, R.id.miv_my_data, R.id.miv_my_reservation})
    @SingleClick
    public void onViewClicked(View view) {
        // A fresh Bundle is made per tap, and only some cases fill in a "title".
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_setting:
                startTargetActivityforResult(SettingActivity.class, null);
                break;
            // The gate in startTargetActivity decides the target: LoginActivity while logged out,
            // SettingActivity once logged in.
            case R.id.tv_to_login:
                startTargetActivity(SettingActivity.class, null);
                break;
            case R.id.miv_my_course:        //我的课程
                bundle.putString("title", "我的课程");
                startTargetActivity(MyCourseListActivity.class, bundle);
                break;
            // The test and practice tiles open the same activity and differ only in the title they
            // pass.
            case R.id.miv_my_test:          //我的考试
                bundle.putString("title", "我的考试");
                startTargetActivity(MyPracticeAndTestActivity.class, bundle);
                break;
            case R.id.miv_my_practice:      //我的练习
                bundle.putString("title", "我的练习");
                startTargetActivity(MyPracticeAndTestActivity.class, bundle);
                break;
            case R.id.miv_my_question:
                startTargetActivity(FeedbackActivity.class, null);
                break;
            case R.id.miv_my_faq:
                startTargetActivity(FAQActivity.class, null);
                break;
            case R.id.ll_answer_question:
                startTargetActivity(AnswerQuestionsActivity.class, null);
                break;
            case R.id.ll_my_class:
                startTargetActivity(MyOrderActivity.class, null);
                break;
            case R.id.ll_wrong_topic:
                startTargetActivity(MyWrongActivity.class, null);
                break;
            case R.id.miv_my_collection:
                startTargetActivity(MyCollectionActivity.class, null);
                break;
            case R.id.miv_invoice:
                startTargetActivity(MyInvoiceActivity.class, null);
                break;
            // Reuses MyCourseListActivity, so the title is the only thing that separates this from
            // the course tile.
            case R.id.miv_my_data:
                bundle.putString("title", "我的资料");
                startTargetActivity(MyCourseListActivity.class, bundle);
                break;
            case R.id.miv_my_reservation:
                startTargetActivity(MyReservationActivity.class, null);
                break;
            case R.id.miv_paid_order:
                startTargetActivity(PaidOrderActivity.class, null);
                break;
            case R.id.miv_pending_order:
                startTargetActivity(PendingOrderActivity.class, null);
                break;
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * When logged out, the caller's bundle is passed on to LoginActivity instead of the requested
     * screen.
     */
    public void startTargetActivity(Class<?> cls, Bundle tag) {
        if (App.isLogin()) {
            startActivity(cls, tag);
        } else {
            startActivity(LoginActivity.class, tag);
        }
    }

    /**
     * Both branches use request code 1000, and onActivityResult does not handle it beyond super.
     */
    public void startTargetActivityforResult(Class<?> cls, Bundle tag) {
        if (App.isLogin()) {
            startActivityForResult(cls, tag, 1000);
        } else {
            startActivityForResult(LoginActivity.class, tag, 1000);
        }
    }

    /**
     * This and the other empty LoginView callbacks are required by the interface but do nothing on
     * this screen.
     */
    @Override
    public void sendCodeSuccess() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because the handlers touch views. LOGIN and LOGOUT rebuild the
     * whole login state, REFRESH_USER_INFO only refetches the profile, and other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(RefreshEvent event) {
        if (event.what==RefreshEvent.LOGIN) {
            initLoginState();
        } else if (event.what==RefreshEvent.LOGOUT) {
            initLoginState();
        } else if (event.what == RefreshEvent.REFRESH_USER_INFO) {
            mPresenter.getUserInfo();
        }

    }

    @Override
    public void editAvatarSuccess() {

    }

    @Override
    public void loginSuccess() {

    }

    @Override
    public void showUserInfo(UserBean bean) {
        // A null bean leaves the current avatar and text untouched.
        if (bean != null) {
            String url = UrlFactory.getImageUrl(bean.avatar);
            RequestOptions mRequestOptions = new RequestOptions()
                    .placeholder(R.mipmap.ic_default_icon)
                    .error(R.mipmap.ic_default_icon)
                    .priority(Priority.HIGH);
            // The default icon stands in both while loading and when the image fails.
            Glide.with(getContext()).load(url).apply(mRequestOptions).into(civIcon);
            // For example, an empty nickName with phone set shows the phone number instead.
            if(!bean.nickName.isEmpty()){
                tvToLogin.setText(bean.nickName);
            }else{
                tvToLogin.setText(bean.phone);
            }
            // A disabled view does not fire its click, so tapping the name does nothing while a
            // user is shown.
            tvToLogin.setEnabled(false);
        }
    }
    /**
     * Used only for the cached profile in initLoginState. It sets nickName directly, with no phone
     * fallback.
     */
    public void showUserInfos(UserBean bean) {
        if (bean != null) {
            String url = UrlFactory.getImageUrl(bean.avatar);
            RequestOptions mRequestOptions = new RequestOptions()
                    .placeholder(R.mipmap.ic_default_icon)
                    .error(R.mipmap.ic_default_icon)
                    .priority(Priority.HIGH);
            Glide.with(getContext()).load(url).apply(mRequestOptions).into(civIcon);
            tvToLogin.setText(bean.nickName);
            tvToLogin.setEnabled(false);
        }
    }
}
