/*
 * Shows one on-site teaching scene, identified by the SceneId extra, and lets the user collect it
 * or open the booking form. bindView asks SceneTeachPresenter for the detail. showSceneDetail then
 * fills the views, seeds the isCollection flag and keeps the bean for a later payment hand-off.
 * Collecting and booking need a login; without one the user gets a login dialog, and its confirm
 * button starts LoginActivity with request code 1001. Every activity result, whether from login,
 * booking or payment, starts a fresh detail load, so the collected and purchased state is redrawn
 * from the server's data.
 */
package com.quavifen.jiaotongketang.ui.main.home.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.BaseActivity;
import com.quavifen.jiaotongketang.bean.BaseResponse;
import com.quavifen.jiaotongketang.bean.OrderIdBean;
import com.quavifen.jiaotongketang.bean.ProfessionListBean;
import com.quavifen.jiaotongketang.bean.SceneDetailBean;
import com.quavifen.jiaotongketang.bean.SceneListBean;
import com.quavifen.jiaotongketang.ui.main.home.mvp.SceneTeachPresenter;
import com.quavifen.jiaotongketang.ui.main.home.mvp.SceneTeachView;
import com.quavifen.jiaotongketang.ui.main.mine.activity.LoginActivity;
import com.quavifen.jiaotongketang.util.ImageLoaderUtils;
import com.quavifen.jiaotongketang.util.ToastUtil;
import com.quavifen.jiaotongketang.util.UrlFactory;
import com.quavifen.jiaotongketang.util.aspect.SingleClick;
import com.quavifen.jiaotongketang.widget.TitleBar;
import com.quavifen.jiaotongketang.widget.dialog.LoginDialog;

import java.util.ArrayList;
import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Implements all of SceneTeachView but reacts only to the detail, collection, error and payment
 * callbacks; the list, refresh, load-more, profession and order callbacks are left empty here.
 */
public class SceneDetailActivity extends BaseActivity<SceneTeachPresenter> implements SceneTeachView {
    @BindView(R.id.mTitle)
    TitleBar mTitle;
    @BindView(R.id.btn_submit)
    SuperButton btnSubmit;
    @BindView(R.id.tvExpert)
    TextView tvExpert;
    @BindView(R.id.tvDirection)
    TextView tvDirection;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSuitCrowd)
    TextView tvSuitCrowd;
    @BindView(R.id.tvDescribe)
    HtmlTextView tvDescribe;
    @BindView(R.id.btnCollection)
    LinearLayout btnCollection;
    @BindView(R.id.ivIsCollection)
    ImageView ivIsCollection;
    @BindView(R.id.tvCollection)
    TextView tvCollection;
    @BindView(R.id.btnSend)
    SuperButton btnSend;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.relQuestion)
    RelativeLayout relQuestion;
    private String id;
    /**
     * Local copy of the collected state. It is set from each loaded detail and flipped on every
     * collect tap, so it decides which icon and label the next tap switches to.
     */
    private boolean isCollection;
    /**
     * Last loaded detail, null until the first showSceneDetail; goPay reads its image path and
     * price.
     */
    private SceneDetailBean sceneDetailBean;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Falls back to an empty id when the extra is absent, so the presenter still receives a
        // non-null string.
        id = extras.getString("SceneId", "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scene_teach_detail;
    }

    @Override
    protected void bindView() {
        mTitle.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The first load runs as soon as the views are bound; later loads come from
        // onActivityResult.
        mPresenter.getSceneDetail(id);
    }

    @Override
    protected SceneTeachPresenter createPresenter() {
        return new SceneTeachPresenter(this);
    }

    @OnClick({R.id.btnCollection, R.id.btn_submit})
    @SingleClick
    public void onViewClicked(View view) {
        // Both bound views share this handler and branch on the clicked view's id.
        switch (view.getId()) {
            case R.id.btnCollection://收藏
                if (!App.isLogin()) {
                    new LoginDialog((Activity) getContext()).show();
                } else {
                    // The view switches before the request is sent, based on the current flag:
                    // collected goes back to the empty star and its label, and not collected gets
                    // the filled star. The flag then flips, and the presenter receives the token,
                    // the scene id and the type code "3".
                    if (isCollection) {
                        ivIsCollection.setImageResource(R.drawable.ic_star);
                        tvCollection.setText("我要收藏");
                    } else {
                        ivIsCollection.setImageResource(R.drawable.ic_star_select);
                        tvCollection.setText("已收藏");
                    }
                    isCollection = !isCollection;
                    mPresenter.collection(App.getToken(), id, "3");
                }
                break;
            case R.id.btn_submit:
                if (!App.isLogin()) {
                    // Not logged in: a custom two-button dialog is built here instead of
                    // LoginDialog. Cancel only closes it; confirm opens LoginActivity for a result
                    // and then closes it.
                    AlertDialog dialog = new AlertDialog.Builder(this).create();
                    View loginView = View.inflate(this, R.layout.view_login, null);
                    loginView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    loginView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivityForResult(LoginActivity.class, 1001);
                            dialog.dismiss();
                        }
                    });
                    dialog.setView(loginView);
                    dialog.show();
                } else {//现场预约
                    // Logged in: SceneSubmitActivity gets the scene id under the key "id", the key
                    // its getBundleExtras reads.
                    Intent intent = new Intent(this, SceneSubmitActivity.class);
                    intent.putExtra("id", id);
                    startActivityForResult(intent, 1001);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Runs for any request and result code, including a cancelled login, so the page always
        // reloads from the server after returning here.
        mPresenter.getSceneDetail(id);
    }

    @Override
    public void showSceneList(ArrayList<SceneListBean> mList) {

    }

    @Override
    public void showSceneDetail(SceneDetailBean bean) {
        sceneDetailBean = bean;
        ImageLoaderUtils.display(mContext, ivImage, UrlFactory.getImageUrl(bean.getImgPath()));
        tvTitle.setText(bean.getTitle());

        tvSuitCrowd.setText(String.format(getString(R.string.suitCrowd), bean.getSuitCrowd()));
        // The flag is reset from the server on every load, which replaces whatever state earlier
        // taps left behind.
        isCollection = bean.isCollection();
        if (bean.isCollection()) {
            ivIsCollection.setImageResource(R.drawable.ic_star_select);
            tvCollection.setText("已收藏");
        } else {
            ivIsCollection.setImageResource(R.drawable.ic_star);
            tvCollection.setText("我要收藏");
        }
        // A scene already bought hides the booking button. Otherwise the button is shown again,
        // because a button hidden by an earlier load stays hidden until set visible.
        if (bean.isBuy()) {//不显示
            btnSubmit.setVisibility(View.GONE);
        } else {
            btnSubmit.setVisibility(View.VISIBLE);
        }
        tvExpert.setText(String.format(getString(R.string.export), bean.getExpert()));
        tvDirection.setText(String.format(getString(R.string.direction), bean.getDirection()));
        // An empty body shows a fixed placeholder text instead of blank HTML.
        if(bean.getBody().isEmpty()){
            tvDescribe.setHtml("暂无介绍");
        }else{
            tvDescribe.setHtml(bean.getBody());
        }
    }

    @Override
    public void closeRefresh(boolean success) {

    }

    @Override
    public void closeLoadMore(boolean success) {

    }

    @Override
    public void collectionSuccess(String message) {
        ToastUtil.showShort(message);
    }

    @Override
    public void showError(String message) {
        // Only errors whose message contains this substring are handled: the stored login is
        // cleared and a single-button dialog sends the user to LoginActivity with request code
        // 1001. All other errors are ignored here.
        if (message.contains("尚未")) {
            App.logOut();
            AlertDialog loseDialog = new AlertDialog.Builder(this).create();
            View view = View.inflate(this, R.layout.view_login_lose, null);
            view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(LoginActivity.class, 1001);
                    loseDialog.dismiss();
                }
            });
            loseDialog.setView(view);
            loseDialog.show();
        }
    }

    @Override
    public void setProfessionData(List<ProfessionListBean> professionListBean) {

    }


    @Override
    public void onsuccess(BaseResponse<OrderIdBean> base) {

    }

    @Override
    public void goPay(String orderId) {
        // Builds the payment extras. The order id, scene id, a type label and OrderType 3 are
        // always set; the image path and price are added only once a detail has loaded, so a
        // payment started before that carries neither.
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        if (sceneDetailBean != null) {
            bundle.putString("imgPath", sceneDetailBean.getImgPath());
            bundle.putString("price", sceneDetailBean.getPrice());
        }
        bundle.putString("id", id);
        bundle.putString("type", "现场教学");
        bundle.putInt("OrderType", 3);
        startActivityForResult(OrderPayActivity.class, bundle, 1001);

    }
}
