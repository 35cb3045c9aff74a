/*
 * Shows and edits the logged-in user's account settings: avatar, nickname, real-name details,
 * phone, agreements, password reset, account cancellation and logout. On start, the cached user
 * JSON is shown first. LoginPresenter.getUserInfo then fetches fresh data, which arrives through
 * showUserInfo and replaces mUserBean. Edits happen in AccountContractActivity and come back to
 * onActivityResult by request code (1001 nickname, 1002 real name, 1003 phone), which updates both
 * the rows and mUserBean. The avatar is picked from the gallery under code 1000 and uploaded as a
 * base64 data URI, and logout and avatar upload notify other screens through RxBus RefreshEvent
 * posts.
 */
package com.quavifen.jiaotongketang.ui.main.mine.activity;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.BaseActivity;
import com.quavifen.jiaotongketang.base.http.BaseUrl;
import com.quavifen.jiaotongketang.bean.RefreshEvent;
import com.quavifen.jiaotongketang.bean.UserBean;
import com.quavifen.jiaotongketang.ui.main.mine.mvp.LoginPresenter;
import com.quavifen.jiaotongketang.ui.main.mine.mvp.LoginView;
import com.quavifen.jiaotongketang.util.ImageLoaderUtils;
import com.quavifen.jiaotongketang.util.JsonUtils;
import com.quavifen.jiaotongketang.util.ToastUtil;
import com.quavifen.jiaotongketang.util.UrlFactory;
import com.quavifen.jiaotongketang.util.aspect.SingleClick;
import com.quavifen.jiaotongketang.util.rxbus.RxBus;
import com.quavifen.jiaotongketang.widget.ImageToBase64;
import com.quavifen.jiaotongketang.widget.MineItemView;
import com.quavifen.jiaotongketang.widget.PermissionPopupView;
import com.quavifen.jiaotongketang.widget.TitleBar;
import com.quavifen.jiaotongketang.widget.dialog.CommonDialog;
import com.quavifen.jiaotongketang.widget.dialog.LoginLoseDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.permissionx.guolindev.PermissionX;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

public class SettingActivity extends BaseActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.miv_phone)
    MineItemView mivPhone;
    @BindView(R.id.miv_version)
    MineItemView mivVersion;
    @BindView(R.id.miv_service_phone)
    MineItemView minServicePhone;
    @BindView(R.id.miv_user_agreement)
    MineItemView mivUserAgreement;
    @BindView(R.id.miv_privacy_agreement)
    MineItemView mivPrivacyAgreement;
    @BindView(R.id.btnExit)
    TextView btnExit;
    @BindView(R.id.civ_icon)
    CircleImageView civIcon;
    @BindView(R.id.ll_icon)
    LinearLayout llIcon;
    @BindView(R.id.miv_accountNo)
    MineItemView mivAccountNo;
    @BindView(R.id.miv_certification)
    MineItemView mivCertification;
    @BindView(R.id.miv_forgetPwd)
    MineItemView mivForgetPwd;
    @BindView(R.id.miv_email)
    MineItemView mivEmail;

    /**
     * Latest known user data, null until showUserInfo receives a non-null bean. Click handlers
     * fall back to empty strings while it is null. onActivityResult patches it so that edit
     * screens opened later start from the new values.
     */
    UserBean mUserBean;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }


    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void loginSuccess() {

    }

    @Override
    public void sendCodeSuccess() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void bindView() {
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mivVersion.setHintText("1.1.8_release");
        minServicePhone.setHintText("4001234567");
        // The cached copy fills the rows before the network request returns. The fresh result from
        // getUserInfo then overwrites them through showUserInfo.
        initLoginState();
        mPresenter.getUserInfo();
    }
    /**
     * Only an error whose message contains the checked text triggers a local logout and the
     * login-expired dialog. super is not called, so every other error gets no handling here.
     */
    @Override
    public void showError(String error) {
        if (error.contains("尚未")) {
            App.logOut();
            new LoginLoseDialog(this, true).show();
        }
    }

    @SingleClick
    @OnClick({R.id.miv_phone, R.id.miv_version, R.id.miv_user_agreement, R.id.miv_privacy_agreement,
            R.id.btnExit, R.id.ll_icon, R.id.miv_accountNo, R.id.miv_certification, R.id.miv_forgetPwd, R.id.miv_cancel_account,
            R.id.miv_email})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.miv_phone://更换手机号
                // Passes the current number so the edit screen can prefill it; the new number
                // returns under request code 1003.
                bundle.putString("phone", mUserBean != null ? mUserBean.phone : "");
                bundle.putInt(AccountContractActivity.TARGET, AccountContractActivity.MODIFY_PHONE);
                startActivityForResult(AccountContractActivity.class, bundle, 1003);
                break;
            case R.id.btnExit://退出登录
                // A new dialog is built on each tap. Cancel only dismisses it, while confirm runs
                // the logout sequence below.
                CommonDialog dialog = new CommonDialog(this);
                dialog.content("确定退出账号？");
                dialog.show();
                dialog.setOnCallBack(new CommonDialog.OnCallBack() {
                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        dialog.dismiss();
                        // RefreshEvent.LOGOUT is posted before App.logOut(). Then LoginActivity opens
                        // and this screen finishes.
                        RxBus.getDefault().post(new RefreshEvent(RefreshEvent.LOGOUT));
                        App.logOut();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                });
                break;
            case R.id.ll_icon://修改头像
                setImage();
                break;
            case R.id.miv_accountNo://修改昵称
                // Each edit launch sends the current values from mUserBean. The request code picks
                // the matching branch in onActivityResult.
                bundle.putString("nickName", mUserBean != null ? mUserBean.nickName : "");
                bundle.putInt(AccountContractActivity.TARGET, AccountContractActivity.MODIFY_NAME);
                startActivityForResult(AccountContractActivity.class, bundle, 1001);
                break;
            case R.id.miv_certification://修改实名认证
                bundle.putString("realName", mUserBean != null ? mUserBean.realName : "");
                bundle.putString("idCard", mUserBean != null ? mUserBean.idCard : "");
                bundle.putInt(AccountContractActivity.TARGET, AccountContractActivity.REAL_NAME);
                startActivityForResult(AccountContractActivity.class, bundle, 1002);
                break;
            case R.id.miv_user_agreement://服务协议
                bundle.putString("url", BaseUrl.service_agreement);
                startActivity(XieyiActivity.class, bundle);
                break;
            case R.id.miv_privacy_agreement://隐私协议
                bundle.putString("url", BaseUrl.privacy_policy);
                startActivity(XieyiActivity.class, bundle);
                break;
            case R.id.miv_forgetPwd://忘记密码
                bundle.putString("phone", mUserBean != null ? mUserBean.phone : "");
                startActivity(ForgetPwdActivity.class, bundle);
                break;
            case R.id.miv_cancel_account:
                startActivity(CancelAccountActivity.class);
                break;
        }
    }

    /**
     * Without storage-write permission, a custom popup explains the need first, and its confirm
     * action starts the PermissionX request. PermissionX shows a reason dialog after a denial and
     * offers the settings page when asking again is blocked. photo() runs only when every
     * requested permission is granted; if the permission is already held it runs at once.
     */
    private void setImage() {
        if (ContextCompat.checkSelfPermission(mContext, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            new XPopup.Builder(this)
                    .moveUpToKeyboard(false)
                    .asCustom(new PermissionPopupView(this, getString(R.string.str_permission_photo), () -> {
                        PermissionX.init(this)
                                .permissions(WRITE_EXTERNAL_STORAGE)
                                .onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                                    //全部拒绝后再次提醒用户开启权限
                                    scope.showRequestReasonDialog(deniedList, "即将申请的权限是程序必须依赖的权限", "我已明白");
                                })//当用户勾选"禁止后不在询问"时进入设置页面
                                .onForwardToSettings((scope, deniedList) -> {
                                    scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限", "我已明白", "稍后再说");
                                })
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        photo();
                                    } else {
                                        ToastUtil.show("请开启获取相册权限！", Toast.LENGTH_LONG);
                                    }
                                });
                    })).show();
        } else {
            photo();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled returns are ignored, so data is read only when the result is RESULT_OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1000://头像返回
                    // Only the first picked item is used, matching the single selection mode set
                    // in photo(). Its compressed file is shown locally at once, so the new avatar
                    // appears before the upload finishes.
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    File file = new File(result.get(0).getCompressPath());
                    Glide.with(this)
                            .load(file)
                            .into(civIcon);
                    String headBase64 = ImageToBase64.imageToBase64(result.get(0).getCompressPath());
                    // Example: base64 text "XYZ" becomes "data:image/jpeg;base64,XYZ". The JPEG
                    // type in the prefix is fixed, whatever format was picked.
                    String icon = "data:image/jpeg;base64," + headBase64;

                    mPresenter.editAvatar(App.getToken(), icon);
                    break;
                case 1001://昵称返回
                    // Updates both the row and the cached bean, so reopening the nickname editor
                    // prefills the new name.
                    String nickName = data.getStringExtra("nickName");
                    mivAccountNo.setHintText(nickName);
                    if (mUserBean != null) {
                        mUserBean.nickName = nickName;
                    }
                    break;
                case 1002://实名认证返回
                    // The row shows only the real name; the ID card number is kept in mUserBean
                    // for the next certification edit.
                    String realName = data.getStringExtra("realName");
                    String idCard = data.getStringExtra("idCard");
                    mivCertification.setHintText(realName);
                    if (mUserBean != null) {
                        mUserBean.realName = realName;
                        mUserBean.idCard = idCard;
                    }
                    break;
                case 1003://手机号返回
                    String phone = data.getStringExtra("phone");
                    mivPhone.setHintText(phone);
                    if (mUserBean != null) {
                        mUserBean.phone = phone;
                    }
                    break;
            }
        }
    }

    /**
     * A null bean is ignored, leaving the rows and mUserBean as they were. The avatar path goes
     * through UrlFactory.getImageUrl before loading, with the default icon passed along as the
     * fallback image.
     */
    @Override
    public void showUserInfo(UserBean userBean) {
        if (userBean != null) {
            mUserBean = userBean;
            String avatar = UrlFactory.getImageUrl(userBean.avatar);
            Log.i("imgggg", avatar);
            ImageLoaderUtils.display(this, R.mipmap.ic_default_icon, civIcon, avatar);
            mivAccountNo.setHintText(userBean.nickName);
            mivCertification.setHintText(userBean.realName);
            mivPhone.setHintText(userBean.phone);
        }
    }

    @Override
    public void editAvatarSuccess() {
        ToastUtil.showShort("上传成功");
        // RefreshEvent.REFRESH_USER_INFO tells subscribers the avatar changed.
        RxBus.getDefault().post(new RefreshEvent(RefreshEvent.REFRESH_USER_INFO));
    }

    /**
     * Reads the cached user JSON stored under the login phone. Nothing is shown when the user is
     * not logged in or the cache is empty.
     */
    private void initLoginState() {
        String json;
        if (App.getInstance().isLogin()) {
            json = App.getInstance().getUserInfo(App.getInstance().getLoginPhone());
            if (!TextUtils.isEmpty(json)) {
                UserBean userBean = JsonUtils.json2Bean(json, UserBean.class);
                showUserInfo(userBean);
            }

        }
    }

    /**
     * Opens the gallery for a single image, with a camera entry and compression on. Per the
     * option's own note, images under 50 KB are not compressed. forResult(1000) routes the pick to
     * the avatar branch of onActivityResult.
     */
    private void photo() {
        PictureSelector.create(SettingActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(3)// 每行显示个数
                .hideBottomControls(true)
                .selectionMode(PictureConfig.SINGLE)// 单选or多选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 显示拍照按钮
                .isZoomAnim(true)// 图片列表点击缩放效果
                .sizeMultiplier(0.5f)
                .enableCrop(false)// 是否裁剪
                .showCropFrame(true)//显示裁剪框
                .withAspectRatio(1, 1)
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                // 是否压缩
                .compress(true)
                .cropCompressQuality(90)// 裁剪压缩质量
                .minimumCompressSize(50)// 小于50kb的图片不压缩
                .synOrAsy(true)
                .cropWH(400, 400)
                .scaleEnabled(true)//裁剪时是否支持缩放
               .forResult(1000);//结果回调onActivityResult code
    }

}
