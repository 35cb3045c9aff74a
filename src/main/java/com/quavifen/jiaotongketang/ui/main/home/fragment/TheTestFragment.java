/*
 * Fills a vertical RecyclerView with four fixed answer labels through TheTestAdapter. The tag
 * given to newInstance is stored in the arguments under position. Every TheTestView callback has
 * an empty body, including the loading hooks and onErrorCode, so presenter results change nothing
 * on this screen.
 */
package com.quavifen.jiaotongketang.ui.main.home.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.BaseFragment;
import com.quavifen.jiaotongketang.bean.BaseResponse;
import com.quavifen.jiaotongketang.bean.ExamBean;
import com.quavifen.jiaotongketang.bean.ExamSubjectBean;
import com.quavifen.jiaotongketang.ui.main.home.adapter.TheTestAdapter;
import com.quavifen.jiaotongketang.ui.main.home.mvp.test.TheTestPresenter;
import com.quavifen.jiaotongketang.ui.main.home.mvp.test.TheTestView;

import java.util.ArrayList;
import java.util.List;

public class TheTestFragment extends BaseFragment<TheTestPresenter> implements TheTestView {

    private static final String KEY = "position";

    @BindView(R.id.rv_question)
    RecyclerView rvQuestion;
    private TheTestAdapter mAdapter;
    /**
     * Created with the fragment and only ever appended to, so each initView run on the same
     * instance adds four more rows; a second run shows eight.
     */
    List<String> data = new ArrayList<>();

    public static TheTestFragment newInstance(String tag) {
        TheTestFragment fragment = new TheTestFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_the_test;
    }

    @Override
    protected TheTestPresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void setExamResetSuccess() {

    }

    @Override
    public void setExercisesSuccess() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void initView() {
        getArguments().getString(KEY);
        // Vertical list with the default add and remove animations.
        rvQuestion.setLayoutManager(new LinearLayoutManager(getContext()));
        rvQuestion.setItemAnimator(new DefaultItemAnimator());
        // i runs from 0 to 3, which gives labels numbered 1 to 4.
        for (int i = 0; i < 4; i++) {
            data.add("答案：" + (i + 1));
        }

        //设置Adapter
        mAdapter = new TheTestAdapter(data);

        //最后加入RecyclerView
        rvQuestion.setAdapter(mAdapter);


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
    public void onErrorCode(BaseResponse model) {

    }

    @Override
    public void showExam(ExamBean examing) {

    }
}
