/*
 * Shows the outcome of a finished exam paper or chapter exercise, and lets the user redo it or
 * review the answers. The bundle decides the mode: a non-empty paperId loads exam data, otherwise
 * chapterId loads exercise data. The presenter answers through showExam or showExercises. Those
 * callbacks store paperId and chapterId in fields, which the redo and review buttons later use to
 * pick the same mode again. Redo goes through the presenter's reset call; when the reset succeeds,
 * this screen closes and TheTestActivity opens again. Review opens TheTestActivity in look-only
 * mode.
 */
package com.quavifen.jiaotongketang.ui.main.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.BaseActivity;
import com.quavifen.jiaotongketang.bean.ExamBean;
import com.quavifen.jiaotongketang.bean.ExamSubjectBean;
import com.quavifen.jiaotongketang.ui.main.home.mvp.test.TheTestPresenter;
import com.quavifen.jiaotongketang.ui.main.home.mvp.test.TheTestView;
import com.quavifen.jiaotongketang.widget.TitleBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TestResultActivity extends BaseActivity<TheTestPresenter> implements TheTestView {

    @BindView(R.id.mTitle)
    TitleBar mTitle;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_PaperType)
    TextView tvPaperType;
    @BindView(R.id.ll_fen)
    LinearLayout llFen;
    @BindView(R.id.tv_exam_result)
    TextView tvExamResult;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.tv_make)
    TextView tvMake;
    @BindView(R.id.tv_see_content)
    TextView tvSeeContent;

    //记录试卷id
    private String paperId;
    //记录章节id
    private String chapterId;
    //使用时间 格式化后
    private String useTime;
    /**
     * True for chapter practice. It adds an unanswered count to the summary and is passed on to
     * TheTestActivity.
     */
    private boolean isLianxi;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // These locals shadow the fields; the fields are filled only when showExam or
        // showExercises receives the bean.
        String paperId = extras.getString("paperId", "");
        String chapterId = extras.getString("chapterId", "");
        isLianxi = extras.getBoolean("isLianxi", false);
        // An empty paperId selects exercise mode, even when chapterId is also empty.
        if (!TextUtils.isEmpty(paperId)) {
            mPresenter.getExam(paperId, App.getToken());
        } else {
            mPresenter.getExercises(chapterId, App.getToken());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_testresult;
    }

    @Override
    protected void bindView() {
        mTitle.setLeftOnClickListener(view -> finish());

    }


    @Override
    protected TheTestPresenter createPresenter() {
        return new TheTestPresenter(this);
    }

    @Override
    public void getExamSaveAnswerSuccess() {

    }


    @Override
    public void showExamSubject(ExamSubjectBean examSubjectBean) {

    }


    @Override
    public void showExam(ExamBean bean) {
        paperId = bean.getPaperId();
        chapterId = bean.getChapterId();
        tvTitle.setText(bean.getTitle());
        tvPaperType.setText(bean.getPaperType());
        // Total score and question count fill a fixed Chinese template; the score earned goes into
        // its own view.
        tvNum.setText(String.format("总分%s分，共%s道试题", bean.getTotalScore(), bean.getTotalNum()));
        tvExamResult.setText(bean.getGetScore());
        //使用时间
        String subTime = bean.getSubTime();
        String startTime = bean.getStartTime();
        // Both timestamps must match yyyy-MM-dd HH:mm:ss. Their difference becomes whole seconds:
        // for example, 330000 ms becomes 330, and secToTime turns that into "05:30".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date startDate = sdf.parse(startTime);
            Date endDate = sdf.parse(subTime);
            long start = startDate.getTime();
            long end = endDate.getTime();
            useTime = secToTime((int) (end - start) / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        tvUseTime.setText(String.format("考试用时：%s", useTime));
        if (isLianxi) {
            // The unanswered count is whatever is neither right nor wrong. For example, 20 total,
            // 12 right and 5 wrong gives 3.
            int num = bean.getTotalNum() - bean.getRightNum() - bean.getWrongNum();
            tvAbout.setText(String.format("答题情况：对%d题/错%d题/未做%d题",
                    bean.getRightNum(),
                    bean.getWrongNum(),
                    num
            ));
        } else {
            tvAbout.setText(String.format("答题情况：对%d题/错%d题",
                    bean.getRightNum(),
                    bean.getWrongNum()
            ));
        }
    }

    @Override
    public void showExercises(ExamBean bean) {
        paperId = bean.getPaperId();
        chapterId = bean.getChapterId();
        // Exercises have no paper type or score, so the score views are hidden and only the
        // question count is shown.
        tvType.setVisibility(View.GONE);
        tvPaperType.setVisibility(View.GONE);
        tvExamResult.setVisibility(View.GONE);
        llFen.setVisibility(View.GONE);
        tvTitle.setText(bean.getTitle());
        tvNum.setText("题量：" + bean.getTotalNum() + "题");
        //使用时间
        String subTime = bean.getSubTime();
        String startTime = bean.getStartTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date startDate = sdf.parse(startTime);
            Date endDate = sdf.parse(subTime);
            long start = startDate.getTime();
            long end = endDate.getTime();
            // Same duration rule as in showExam.
            useTime = secToTime((int) (end - start) / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        tvUseTime.setText(String.format("考试用时：%s", useTime));
        if (isLianxi) {
            int num = bean.getTotalNum() - bean.getRightNum() - bean.getWrongNum();
            tvAbout.setText(String.format("答题情况：对%d题/错%d题/未做%d题",
                    bean.getRightNum(),
                    bean.getWrongNum(),
                    num
            ));
        } else {
            tvAbout.setText(String.format("答题情况：对%d题/错%d题",
                    bean.getRightNum(),
                    bean.getWrongNum()
            ));
        }
    }

    @OnClick({R.id.tv_make, R.id.tv_see_content})
    public void onViewClicked(View view) {
        // The redo and review buttons are told apart by view id.
        switch (view.getId()) {
            case R.id.tv_make://重做
                // The mode is chosen as in getBundleExtras, paperId first and chapterId otherwise.
                // The screen changes only when the reset-success callback arrives.
                if (!TextUtils.isEmpty(paperId)) {
                    mPresenter.setExamReset(paperId, App.getToken());
                } else {
                    mPresenter.setExercisesReset(chapterId, App.getToken());
                }
                break;
            case R.id.tv_see_content://查看解析
                // isLook opens TheTestActivity for reviewing answers. This screen then finishes,
                // so Back does not return to it.
                Bundle bundle = new Bundle();
                bundle.putBoolean("isLook", true);
                if (!TextUtils.isEmpty(paperId)) {
                    bundle.putString("paperId", paperId);
                } else {
                    bundle.putString("chapterId", chapterId);
                }
                bundle.putBoolean("isLianxi", isLianxi);
                startActivity(TheTestActivity.class, bundle);
                finish();
                break;
        }
    }

    /**
     * Formats seconds as mm:ss below one hour and as hh:mm:ss from one hour on; zero or negative
     * input gives "00:00". For example, 3725 gives 62 minutes, which becomes hour 1, minute 2 and
     * second 3725 - 3600 - 120 = 5, so the result is "01:02:05".
     */
    public static String secToTime(int time) {
        String timeStr;
        int hour;
        int minute;
        int second;
        if (time <= 0)
            return "00:00";
        else {
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                minute = minute % 60;
                second = time - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }

    /**
     * Pads 0 to 9 with a leading zero; negative values and values of 10 or more are printed as
     * they are.
     */
    public static String unitFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }

    /**
     * Runs after the exam reset succeeds and reopens the test with paperId only, without the
     * isLianxi flag.
     */
    @Override
    public void setExamResetSuccess() {//考试重做
        TestResultActivity.this.finish();
        Bundle bundle = new Bundle();
        bundle.putString("paperId", paperId);
        startActivity(TheTestActivity.class, bundle);
    }

    /**
     * Runs after the exercise reset succeeds and reopens the test with chapterId and the same
     * isLianxi flag.
     */
    @Override
    public void setExercisesSuccess() {//章节练习重做
        TestResultActivity.this.finish();
        Bundle bundle = new Bundle();
        bundle.putString("chapterId", chapterId);
        bundle.putBoolean("isLianxi", isLianxi);
        startActivity(TheTestActivity.class, bundle);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views after the
        // base onCreate has run.
        ButterKnife.bind(this);
    }


}
