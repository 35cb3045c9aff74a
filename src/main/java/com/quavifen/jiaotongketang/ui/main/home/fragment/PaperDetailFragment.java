/*
 * Shows one detail page for a paper, picked by the integer type from the arguments: type 0 shows
 * the bean's HTML description, and type 1 shows a practice card with the title, total score and
 * question count. initPager builds the page into mView. initView or setDate then puts it in
 * mContent, so the bean can come with the arguments or later. Tapping the card asks a signed-out
 * user to log in. For a signed-in user with a bought paper, it asks the presenter to reset the
 * exam, and setExamResetSuccess then opens the test screen with the saved paperId.
 */
package com.quavifen.jiaotongketang.ui.main.home.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.BaseFragment;
import com.quavifen.jiaotongketang.bean.ExamBean;
import com.quavifen.jiaotongketang.bean.ExamSubjectBean;
import com.quavifen.jiaotongketang.bean.PaperDetailBean;
import com.quavifen.jiaotongketang.ui.main.home.activity.TheTestActivity;
import com.quavifen.jiaotongketang.ui.main.home.mvp.test.TheTestPresenter;
import com.quavifen.jiaotongketang.ui.main.home.mvp.test.TheTestView;
import com.quavifen.jiaotongketang.ui.main.mine.activity.LoginActivity;
import com.quavifen.jiaotongketang.util.ToastUtil;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class PaperDetailFragment extends BaseFragment<TheTestPresenter> implements TheTestView {

    @BindView(R.id.mContent)
    FrameLayout mContent;
    /**
     * Page built by the latest initPager call; it stays null when no PaperDetailBean was given or
     * type is neither 0 nor 1.
     */
    View mView = null;
    Parcelable mParcelable;
    /**
     * Page selector read from the arguments; only 0 and 1 build a page.
     */
    int type;

    public static PaperDetailFragment newInstance(int type, Parcelable mParcelable) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        // The key is left out when the bean is null, so getBundleExtras reads null and initView
        // builds nothing until setDate supplies data.
        if (mParcelable != null) {
            bundle.putParcelable("mParcelable", mParcelable);
        }
        PaperDetailFragment fragment = new PaperDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected TheTestPresenter createPresenter() {
        return new TheTestPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_paper_detail;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        // A missing type falls back to 0, the description page.
        type = bundle.getInt("type", 0);
        mParcelable = bundle.getParcelable("mParcelable");
    }

    @Override
    protected void initView() {
        // Only a PaperDetailBean builds a page; any other parcelable leaves mView unchanged.
        if (mParcelable != null && mParcelable instanceof PaperDetailBean) {
            initPager((PaperDetailBean) mParcelable);
        }
        // Clearing first keeps at most one page view inside the container; without one the page
        // stays blank.
        mContent.removeAllViews();
        if (mView != null) {
            mContent.addView(mView);
        }
    }

    private void initPager(final PaperDetailBean paperDetail) {
        // Each call inflates a fresh view and replaces mView, so the caller must swap the old page
        // out of mContent.
        switch (type) {
            case 0:
                mView = getLayoutInflater().inflate(R.layout.layout_course_describe, null);
                HtmlTextView tvDescribe = mView.findViewById(R.id.tvDescribe);
                // body must be non-null here; an empty body shows the placeholder text instead of
                // blank HTML.
                if (paperDetail.body.isEmpty()) {
                    tvDescribe.setHtml("暂无介绍");
                } else {
                    tvDescribe.setHtml(paperDetail.body);
                }
                break;
            case 1:
                mView = getLayoutInflater().inflate(R.layout.item_detail_practice_paper, null);
                TextView tvTitle = mView.findViewById(R.id.tv_title);
                View item = mView.findViewById(R.id.item);
                TextView tvContent = mView.findViewById(R.id.tv_content);
                tvTitle.setText(paperDetail.title);
                // For totalScore 100 and totalNum 50 this reads 总共100分，共50道试题.
                tvContent.setText("总共" + paperDetail.totalScore + "分，共" + paperDetail.totalNum + "道试题");
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When signed out, a dialog offers login, which starts LoginActivity with
                        // request code 1001; cancel only closes the dialog.
                        if (!App.isLogin()) {
                            final AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
                            View view = View.inflate(getContext(), R.layout.view_login, null);
                            view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismiss();
                                }
                            });
                            view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivityForResult(LoginActivity.class, 1001);
                                    alertDialog.dismiss();
                                }
                            });
                            alertDialog.setView(view);
                            alertDialog.show();
                        } else {
                            // On both the initView and setDate paths, mParcelable is the same bean
                            // that was passed to initPager, so this reads the shown paper's
                            // purchase flag.
                            if (((PaperDetailBean) mParcelable).isBuy) {
                                // Stored before the request because setExamResetSuccess gets the
                                // id only from this field.
                                paperId = paperDetail.paperId;
                                mPresenter.setExamReset(paperId, App.getToken());
                            } else {
                                ToastUtil.showShort("购买后即可参加考试哦");
                            }
                        }
                    }
                });
                break;
        }
    }

    private String paperId;

    @Override
    public void showError(String msg) {
        // Only messages containing this text end the session: the user is logged out and a dialog
        // leads to LoginActivity with request 1001; other messages show nothing.
        if (msg.contains("尚未")) {
            App.logOut();
            final AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
            View view = View.inflate(getContext(), R.layout.view_login_lose, null);
            view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(LoginActivity.class, 1001);
                    alertDialog.dismiss();
                }
            });
            alertDialog.setView(view);
            alertDialog.show();
        }
    }

    @Override
    public void setExamResetSuccess() {
        // Runs after the presenter's reset succeeds and passes the paperId saved by the card click
        // under the key paperId.
        Bundle bundle = new Bundle();
        bundle.putString("paperId", paperId);
        startActivity(TheTestActivity.class, bundle);
    }

    /**
     * This page uses only the reset request, so the other TheTestView callbacks are left empty.
     */
    @Override
    public void setExercisesSuccess() {

    }

    @Override
    public void showExercises(ExamBean exercise) {

    }

    @Override
    public void showExamSubject(ExamSubjectBean examSubject) {

    }

    @Override
    public void getExamSaveAnswerSuccess() {

    }

    @Override
    public void showExam(ExamBean examing) {

    }

    /**
     * Replaces the data, rebuilds mView and puts it into mContent.
     */
    public void setDate(PaperDetailBean paperDetailBean) {
        mParcelable = paperDetailBean;
        initPager(paperDetailBean);
        // Before the views are bound mContent is null, so only the data and mView change; initView
        // later rebuilds from mParcelable and attaches the page.
        if (mContent != null) {
            mContent.removeAllViews();
            mContent.addView(mView);
        }
    }
}
