/*
 * Shows the summary of one wrong-question set and lets the user either review it or redo it. The
 * set id comes from the launch extras, where the result is requested at once.
 * getWrongResultSuccess fills the title and question count. The redo button asks the presenter for
 * the set again, and showWrong then opens the test screen in place of this one. The review button
 * opens the test screen directly in look mode. Callbacks of the shared view interface that this
 * screen does not need are left empty.
 */
package com.quavifen.jiaotongketang.ui.main.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.BaseActivity;
import com.quavifen.jiaotongketang.bean.ExamSubjectBean;
import com.quavifen.jiaotongketang.bean.MyWrongListBean;
import com.quavifen.jiaotongketang.bean.WrongBean;
import com.quavifen.jiaotongketang.bean.WrongResultBean;
import com.quavifen.jiaotongketang.ui.main.mine.mvp.mywrong.MyWrongPresenter;
import com.quavifen.jiaotongketang.ui.main.mine.mvp.mywrong.MyWrongView;
import com.quavifen.jiaotongketang.widget.TitleBar;

import java.util.List;

public class WrongResultActivity extends BaseActivity<MyWrongPresenter> implements MyWrongView {

    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_see_content)
    TextView tvSeeContent;
    @BindView(R.id.tv_make)
    TextView tvMake;
    private String wrongId;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Defaults to an empty string when the extra is absent. The same id is reused by both
        // buttons and by showWrong.
        wrongId = extras.getString("wrongId", "");
        mPresenter.getWrongResult(wrongId, App.getToken());
    }

    @Override
    protected void bindView() {
        toolbar.setLeftOnClickListener(v -> finish());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wrong_testresult;
    }

    @Override
    protected MyWrongPresenter createPresenter() {
        return new MyWrongPresenter(this);
    }

    @Override
    public void closeRefresh(boolean isSuccess) {

    }

    @Override
    public void closeLoadMore(boolean isSuccess) {

    }

    @OnClick({R.id.tv_make, R.id.tv_see_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_make:
                // Nothing is opened here. Navigation happens only when showWrong is called back.
                mPresenter.getWrong(wrongId, App.getToken(),"1");
                break;
            case R.id.tv_see_content:
                Bundle bundle = new Bundle();
                bundle.putBoolean("isLook", true);
                bundle.putString("wrongId", wrongId);
                // Review passes isLook true and type "0", while the redo path in showWrong passes
                // only the id.
                bundle.putString("type", "0");
                startActivity(WrongTestActivity.class, bundle);
                break;
        }
    }

    @Override
    public void showWrong(WrongBean bean) {
        // Finishing first keeps this result screen off the back stack, so leaving the test does
        // not return here.
        finish();
        Bundle bundle = new Bundle();
        bundle.putString("wrongId", wrongId);
        startActivity(WrongTestActivity.class, bundle);
    }

    @Override
    public void showMyWrongList(List<MyWrongListBean> bean) {

    }

    @Override
    public void showWrongSubject(ExamSubjectBean bean) {
    }

    @Override
    public void getWrongSaveAnswerSuccess() {
    }

    @Override
    public void getWrongResultSuccess(WrongResultBean bean) {
        tvTitle.setText(bean.getTitle());
        // Integer.decode also accepts hex and octal forms and throws NumberFormatException on
        // empty or non-numeric text.
        Integer none_num = Integer.decode(bean.getNoneNum());
        Integer wrong_num = Integer.decode(bean.getWrongNum());
        Integer right_num = Integer.decode(bean.getRightNum());
        // Unanswered, wrong and right counts are summed, so "3", "5" and "12" display as "20题".
        int total = none_num + wrong_num + right_num;
        tvNum.setText(String.format("%d题", total));
    }
}
