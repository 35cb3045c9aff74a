/*
 * Runs one test or practice session screen. If a paperId is passed it loads that paper as an exam,
 * and otherwise it loads a chapter's exercises. It shows one question at a time, records the
 * user's choice and saves it through the presenter before moving on. The next and previous
 * buttons, the answer-card bottom sheet and the presenter callbacks all share the navigation
 * state: cardId holds the current question id and subjectPosition its 1-based display number, and
 * the two are shifted together. In review mode (isLook) nothing is saved and the buttons only
 * move; otherwise each move is a save call whose success callback advances the position or, past
 * the last question, opens the result screen.
 */
package com.quavifen.jiaotongketang.ui.main.home.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.BaseActivity;
import com.quavifen.jiaotongketang.bean.ExamBean;
import com.quavifen.jiaotongketang.bean.ExamSubjectBean;
import com.quavifen.jiaotongketang.ui.main.home.adapter.CardAdapter;
import com.quavifen.jiaotongketang.ui.main.home.adapter.GridDividerItemDecoration;
import com.quavifen.jiaotongketang.ui.main.home.adapter.QuestionChoiceAdapter;
import com.quavifen.jiaotongketang.ui.main.home.mvp.test.TheTestPresenter;
import com.quavifen.jiaotongketang.ui.main.home.mvp.test.TheTestView;
import com.quavifen.jiaotongketang.util.MyImageGetter;
import com.quavifen.jiaotongketang.util.aspect.SingleClick;
import com.quavifen.jiaotongketang.widget.TitleBar;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lxj.xpopup.core.BasePopupView;

import java.io.InputStream;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * 开始做题
 */
public class TheTestActivity extends BaseActivity<TheTestPresenter> implements TheTestView {
    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.rv_question)
    RecyclerView rvQuestion;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_pop_sheet)
    LinearLayout llPopSheet;
    @BindView(R.id.tv_count_question)
    TextView tvCountQuestion;
    @BindView(R.id.tv_SubjectType)
    TextView tv_SubjectType;
    @BindView(R.id.tv_SubjectTitle)
    HtmlTextView tv_SubjectTitle;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.tv_SubjectBody)
    HtmlTextView tv_SubjectBody;
    @BindView(R.id.tv_SubjectAnswer)
    TextView tv_SubjectAnswer;
    @BindView(R.id.tv_next_question)
    TextView tvNextQuestion;
    @BindView(R.id.tv_on_the_topic)
    TextView tvOnTheTopic;
    @BindView(R.id.tv_PaperType)
    TextView tvPaperType;
    @BindView(R.id.et_subjective)
    EditText etSubjective;
    @BindView(R.id.sv_test)
    NestedScrollView svTest;
    @BindView(R.id.v)
    View v;
    /**
     * Created by showCardDialog on first open and reused afterwards; the close icon and a card tap
     * both dismiss it.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Answer-card content, inflated once in bindView and later handed to the dialog as its content
     * view.
     */
    private View cardView;
    private BasePopupView basePopupView;
    private QuestionChoiceAdapter questionChoiceAdapter;
    /**
     * -1 means no question has been loaded yet, and showExamSubject then replaces it with the
     * first card id. Moves step it by one, so the code relies on consecutive questions having card
     * ids that differ by one.
     */
    private int cardId = -1;//当前题ID
    /**
     * Set only on the first load, from the last entry of the card list; a next move beyond it
     * turns into a submit or finish.
     */
    private int cardIdend;//最后一题ID
    /**
     * Set only on the first load, from the first entry of the card list; a previous move below it
     * is ignored.
     */
    private int cardIdfirst;//第一题ID
    /**
     * Read by getExamSaveAnswerSuccess to decide which way to step once the save has succeeded.
     */
    private boolean isUp;//是否是向上一题
    /**
     * 1-based number shown in the question heading, kept in step with cardId by every move.
     */
    private int subjectPosition = 1;
    /**
     * Adapter position of the chosen option for single-choice and true/false questions, -1 when
     * nothing is chosen; reset on each question load.
     */
    private int ischeck = -1;//是第几个选择题
    private CardAdapter cardAdapter;
    /**
     * Review mode: the result panel is visible, option taps are ignored and moves never save.
     */
    private boolean isLook;
    private String paperId;
    private String useTime;
    private String chapterId;
    /**
     * Type code of the current question: "1" single choice, "2" multiple choice, "3" true/false,
     * "4" short answer, "5" essay, per the labels set in showExamSubject.
     */
    private String qtype = "";
    /**
     * True when the next move would pass the last card; it tells the save call and its callback to
     * end the session.
     */
    private boolean isFinish = false;
    /**
     * Practice mode: the result panel appears as soon as an answer is given.
     */
    private boolean isLianxi;
    /**
     * Letters of the chosen options for a multiple-choice question; they are sorted and joined
     * when saved.
     */
    private ArrayList<String> isChecks = new ArrayList<>();
    /**
     * Entries of the answer sheet, replaced on each question load.
     */
    private List<ExamSubjectBean.CardList> cardList;
    /**
     * Options of the current question, indexed by adapter position, so ischeck and tap positions
     * map directly into it.
     */
    private List<ExamSubjectBean.Nochar> examSubjectBeanList;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_the_test;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        isLook = extras.getBoolean("isLook", false);
        paperId = extras.getString("paperId", "");
        chapterId = extras.getString("chapterId", "");
        isLianxi = extras.getBoolean("isLianxi", false);
        // A non-empty paperId selects exam mode, and otherwise chapterId drives the exercise
        // calls. The first subject request is made with cardId still at -1, which showExamSubject
        // treats as the first load.
        if (!TextUtils.isEmpty(paperId)) {
            mPresenter.getExam(paperId, App.getToken());
            mPresenter.getExamSubject(paperId, cardId, App.getToken());
        } else {
            mPresenter.getExercises(chapterId, App.getToken());
            mPresenter.getExercisesSubject(chapterId, cardId, App.getToken());
        }
    }

    @Override
    protected void bindView() {
        // In review mode the result panel is visible from the start; otherwise it stays hidden
        // until an answer exists.
        if (isLook) {
            llResult.setVisibility(View.VISIBLE);
        } else {
            llResult.setVisibility(View.GONE);
        }

        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initRv();

        // Inflated once with no parent because it becomes the content of the bottom sheet dialog.
        cardView = LayoutInflater.from(this).inflate(R.layout.bottom_card_dialog, null);
        cardView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        //设置卡片数据
        setCardData(cardView);

        // In practice mode, typing any text into the subjective answer reveals the result panel;
        // clearing the text does not hide it again.
        etSubjective.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isLianxi) {
                    if (etSubjective.getText().toString().length() > 0) {
                        llResult.setVisibility(View.VISIBLE);
                    }
                }
            }
        });


    }

    /**
     * Builds a six-column grid of question cards whose data is replaced by showExamSubject on
     * every load. A tap jumps straight to that question without saving the current answer.
     */
    private void setCardData(View cardView) {

        RecyclerView rv_card = cardView.findViewById(R.id.rv_card);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rv_card.addItemDecoration(new GridDividerItemDecoration(this, 17, 0, true));
        rv_card.setLayoutManager(gridLayoutManager);
        cardAdapter = new CardAdapter(cardList, isLook);
        cardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The jump is the distance from the current position. For example, at question 3,
                // tapping position 6 gives num = 6 + 1 - 3 = 4, so subjectPosition becomes 7 and
                // cardId grows by 4.
                int num = position + 1 - subjectPosition;
                subjectPosition = position + 1;
                cardId = cardId + num;
                if (!TextUtils.isEmpty(paperId)) {
                    mPresenter.getExamSubject(paperId, cardId, App.getToken());
                } else {
                    mPresenter.getExercisesSubject(chapterId, cardId, App.getToken());
                }
                bottomSheetDialog.dismiss();
            }
        });
        rv_card.setAdapter(cardAdapter);

    }

    /**
     * The option list starts empty and is filled by showExamSubject for each question.
     */
    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rvQuestion.setLayoutManager(layoutManager);
        questionChoiceAdapter = new QuestionChoiceAdapter(new ArrayList<ExamSubjectBean.Nochar>());

        questionChoiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            private ImageView iv_question_item;
            private ImageView iv_question_last;

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Review mode only displays stored answers, so taps are ignored.
                if (isLook) return;
                iv_question_item = view.findViewById(R.id.iv_question_item);
                // Icon of the previously chosen option, looked up through ischeck; it is only
                // touched when ischeck is not -1.
                iv_question_last = (ImageView) adapter.getViewByPosition(rvQuestion, ischeck, R.id.iv_question_item);
                // Single choice and true/false: tapping a new option marks it and unmarks the
                // previous one, while tapping the same option again changes nothing.
                if (qtype.equals("1") || qtype.equals("3")) {
                    if (ischeck == position) {
                        return;
                    }
                    iv_question_item.setBackground(getResources().getDrawable(R.drawable.ico_pay_ok));
                    if (ischeck != -1) {
                        iv_question_last.setBackground(getResources().getDrawable(R.drawable.ico_pay_no));
                    }
                    ischeck = position;
                    if (isLianxi) {
                        llResult.setVisibility(View.VISIBLE);
                    }

                } else {
                    // Multiple choice: each tap toggles the option's letter in isChecks along with
                    // its square icon; options without a letter are ignored.
                    String nochar = examSubjectBeanList.get(position).getNochar();
                    if (nochar == null || nochar.isEmpty()) {
                        return;
                    }
                    if (isChecks.contains(nochar)) {
                        iv_question_item.setBackground(getResources().getDrawable(R.drawable.ico_pay_no_fang));
                        isChecks.remove(nochar);
                    } else {
                        iv_question_item.setBackground(getResources().getDrawable(R.drawable.ico_pay_yes_fang));
                        isChecks.add(nochar);
                    }
                    if (isLianxi) {
                        llResult.setVisibility(View.VISIBLE);
                    }

                }
            }
        });
        rvQuestion.setAdapter(questionChoiceAdapter);


    }

    /**
     * Both move buttons build the current answer the same way. Outside review mode the actual move
     * happens later in getExamSaveAnswerSuccess, after the save succeeds.
     */
    @SingleClick
    @OnClick({R.id.tv_next_question, R.id.tv_on_the_topic, R.id.ll_pop_sheet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next_question:
                isUp = false;
                // At the last card, cardId + 1 exceeds cardIdend, so this move becomes the final
                // one.
                if (cardId + 1 > cardIdend) {
                    isFinish = true;
                } else {
                    isFinish = false;
                }
                // Review mode moves at once and closes the screen when stepping past the last
                // question.
                if (isLook) {
                    subjectPosition = subjectPosition + 1;
                    cardId = cardId + 1;
                    if (isFinish) {
                        finish();
                    } else {
                        if (!TextUtils.isEmpty(paperId)) {
                            mPresenter.getExamSubject(paperId, cardId, App.getToken());
                        } else {
                            mPresenter.getExercisesSubject(chapterId, cardId, App.getToken());
                        }
                    }
                } else {
                    // The answer string is the chosen option's letter, the sorted letters joined
                    // (for example, C and A give "AC"), or the trimmed text. An unanswered
                    // question is saved as an empty string.
                    String useAnswer = "";
                    if ((qtype.equals("1") || qtype.equals("3")) && ischeck != -1) {
                        useAnswer = examSubjectBeanList.get(ischeck).getNochar();
                    } else if (qtype.equals("2") && !isChecks.isEmpty()) {
                        Collections.sort(isChecks);
                        StringBuilder builder = new StringBuilder();
                        for (String str : isChecks) {
                            builder.append(str).append("");
                        }
                        useAnswer = builder.toString();
                    } else if (qtype.equals("4") || qtype.equals("5")) {
                        useAnswer = etSubjective.getText().toString().trim();
                    }
                    // Saves against the current cardId; the callback then uses isFinish and isUp
                    // to decide what comes next.
                    if (!TextUtils.isEmpty(paperId)) {
                        mPresenter.getExamSaveAnswer(String.valueOf(cardId), useAnswer, isFinish, App.getToken());
                    } else {
                        mPresenter.getExercisesSaveAnswer(String.valueOf(cardId), useAnswer, isFinish, App.getToken());
                    }
                }

                break;
            case R.id.tv_on_the_topic:
                // Nothing happens at the first card. Otherwise, outside review mode, going back
                // also saves the current answer first.
                isUp = true;
                if (cardId - 1 < cardIdfirst) {
                    return;
                }
                // A backward move can never end the session.
                isFinish = false;

                if (isLook) {
                    subjectPosition = subjectPosition - 1;
                    cardId = cardId - 1;
                    if (!TextUtils.isEmpty(paperId)) {
                        mPresenter.getExamSubject(paperId, cardId, App.getToken());
                    } else {
                        mPresenter.getExercisesSubject(chapterId, cardId, App.getToken());
                    }
                } else {
                    String useAnswer = "";
                    if ((qtype.equals("1") || qtype.equals("3")) && ischeck != -1) {
                        useAnswer = examSubjectBeanList.get(ischeck).getNochar();
                    } else if (qtype.equals("2") && !isChecks.isEmpty()) {
                        Collections.sort(isChecks);
                        StringBuilder builder = new StringBuilder();
                        for (String str : isChecks) {
                            builder.append(str).append("");
                        }
                        useAnswer = builder.toString();
                    } else if (qtype.equals("4") || qtype.equals("5")) {
                        useAnswer = etSubjective.getText().toString().trim();
                    }
                    if (!TextUtils.isEmpty(paperId)) {
                        mPresenter.getExamSaveAnswer(String.valueOf(cardId), useAnswer, isFinish, App.getToken());
                    } else {
                        mPresenter.getExercisesSaveAnswer(String.valueOf(cardId), useAnswer, isFinish, App.getToken());
                    }
                }

                break;
            case R.id.ll_pop_sheet:
                showCardDialog();
                break;

        }
    }

    /**
     * Builds the dialog around cardView only once and reuses it on later opens.
     */
    private void showCardDialog() {
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new BottomSheetDialog(this);
            bottomSheetDialog.setCancelable(true);
            bottomSheetDialog.setCanceledOnTouchOutside(true);
            bottomSheetDialog.setContentView(cardView);
            bottomSheetDialog.show();
        } else {
            bottomSheetDialog.show();
        }
    }

    @Override
    protected TheTestPresenter createPresenter() {
        return new TheTestPresenter(this);
    }

    /**
     * After a final save, the screen closes and the result screen opens with the same paperId or
     * chapterId plus the practice flag. Otherwise the position moves one step in the direction
     * recorded in isUp and the new question is requested.
     */
    @Override
    public void getExamSaveAnswerSuccess() {
        if (isFinish) {
            finish();
            Bundle bundle = new Bundle();
            if (!TextUtils.isEmpty(paperId)) {
                bundle.putString("paperId", paperId);
            } else {
                bundle.putString("chapterId", chapterId);
            }
            bundle.putBoolean("isLianxi", isLianxi);
            startActivity(TestResultActivity.class, bundle);
        } else {
            if (isUp) {
                subjectPosition = subjectPosition - 1;
                cardId = cardId - 1;
            } else {
                subjectPosition = subjectPosition + 1;
                cardId = cardId + 1;
            }
            if (!TextUtils.isEmpty(paperId)) {
                mPresenter.getExamSubject(paperId, cardId, App.getToken());
            } else {
                mPresenter.getExercisesSubject(chapterId, cardId, App.getToken());
            }
        }


    }

    @Override
    public void setExamResetSuccess() {

    }

    @Override
    public void setExercisesSuccess() {

    }

    /**
     * The exercise header hides the type views and shows only the question count and the title.
     */
    @Override
    public void showExercises(ExamBean examBean) {
        tvType.setVisibility(View.GONE);
        tvPaperType.setVisibility(View.GONE);
        tvNum.setText(String.format("共%s道试题", examBean.getTotalNum()));
        tvCountQuestion.setText(String.format("/%s题", examBean.getTotalNum()));
        tvTitle.setText(examBean.getTitle());
        initTime(examBean);

    }

    @SuppressLint("DefaultLocale")
    @Override
    public void showExam(ExamBean examBean) {
        tvCountQuestion.setText(String.format("/%s题", examBean.getTotalNum()));
        tvTitle.setText(examBean.getTitle());
        tvPaperType.setText(examBean.getPaperType());
        tvNum.setText(String.format("总分%s分，共%s道试题", examBean.getTotalScore(), examBean.getTotalNum()));
        initTime(examBean);
    }

    /**
     * Review mode shows the fixed time between start and submission; otherwise a clock starts from
     * the seconds already elapsed since the start time and keeps ticking.
     */
    private void initTime(ExamBean examBean) {
        if (isLook) {
            String subTime = examBean.getSubTime();
            String startTime = examBean.getStartTime();

            // Both times must use the yyyy-MM-dd HH:mm:ss format. For example, a start at 10:00:00
            // and a submission at 10:25:30 give 1530 seconds for secToTime. On a parse failure the
            // stack trace is printed and useTime keeps its previous value.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
            try {
                Date startDate = df.parse(startTime);
                Date subDate = df.parse(subTime);
                long startMillis = startDate.getTime();
                //获取时间差，转换成秒
                useTime = secToTime((int) (subDate.getTime() - startMillis) / 1000);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            tvTime.setText(useTime);
        } else {
            String startTime = examBean.getStartTime();
            Date now = new Date();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
            try {
                Date startDate = df.parse(startTime);
                long startMillis = startDate.getTime();
                // If parsing fails, elapsedMillis keeps its previous value (0 at first) and the
                // clock starts from there.
                elapsedMillis = now.getTime() - startMillis;

            } catch (ParseException e) {
                e.printStackTrace();
            }
            Message message = Message.obtain();
            message.what = (int) elapsedMillis / 1000;
            // Calling handleMessage directly shows the starting time at once and schedules the
            // first tick.
            mHandler.handleMessage(message);
        }


    }

    /**
     * Milliseconds since the recorded start time, used only to seed the running clock.
     */
    private long elapsedMillis;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending tick so the self-rescheduling handler stops with the activity.
        mHandler.removeCallbacksAndMessages(null);

    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int count = msg.what;
            String time = secToTime(count);
            tvTime.setText(time);
            Message message = Message.obtain();
            message.what = count + 1;
            mHandler.sendMessageDelayed(message, 1000);
        }
    };

    //秒到时间，转换成小时
    public static String secToTime(int time) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        // Zero or negative input gives "00:00"; under an hour gives minutes:seconds, and otherwise
        // hours:minutes:seconds. Example: 3725 gives minute 62, hence hour 1 and minute 2, and
        // second = 3725 - 3600 - 120 = 5.
        if (time <= 0)
            return "00:00";
        else {
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = TestResultActivity.unitFormat(minute) + ":" + TestResultActivity.unitFormat(second);
            } else {
                hour = minute / 60;
                minute = minute % 60;
                second = time - hour * 3600 - minute * 60;
                timeStr = TestResultActivity.unitFormat(hour) + ":" + TestResultActivity.unitFormat(minute) + ":"
                        + TestResultActivity.unitFormat(second);
            }
        }
        return timeStr;
    }


    /**
     * Renders a freshly loaded question and restores the user's saved answer, so moving back and
     * forth shows earlier choices.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void showExamSubject(ExamSubjectBean examSubjectBean) {
        tvResult.setText(String.format("已完成%s题", examSubjectBean.getDoneNum()));
        examSubjectBeanList = examSubjectBean.getItemList();
        questionChoiceAdapter.setNewData(examSubjectBeanList);

        cardList = examSubjectBean.getCardList();
        cardAdapter.setNewData(cardList);
        // First load only: the card list fixes the id range and the starting id.
        if (cardId == -1) {
            cardIdfirst = cardList.get(0).getId();
            cardIdend = cardList.get(cardList.size() - 1).getId();
            cardId = cardIdfirst;
        }
        // On the last card, the next button reads as finish in review mode and as submit
        // otherwise.
        if (cardId + 1 > cardIdend) {
            if (isLook) {
                tvNextQuestion.setText("结束");
            } else {
                tvNextQuestion.setText("交卷");
            }
        } else {
            tvNextQuestion.setText("下一题");

        }


        // qtype is updated here, before the selection state below is rebuilt; option taps and the
        // move buttons read it.
        qtype = examSubjectBean.getSubjectType();
        Html.ImageGetter imgGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String url) {
                Drawable drawable;
                try {
                    URL iconUrl = new URL(url);
                    InputStream in = iconUrl.openStream();
                    drawable = Drawable.createFromStream(in, "");
                } catch (Exception e) {
                    return null;
                }
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                return drawable;
            }
        };
        tv_SubjectTitle.setHtml(examSubjectBean.getTitle(), new MyImageGetter(this, tv_SubjectTitle));

        // In practice mode the result panel shows only when this question already has a saved
        // answer.
        if (isLianxi && !isLook) {
            if (TextUtils.isEmpty(examSubjectBean.getYourAnswer())) {
                llResult.setVisibility(View.GONE);
            } else {
                llResult.setVisibility(View.VISIBLE);
            }
        }

        tv_SubjectAnswer.setText(examSubjectBean.getAnswer());

        if (examSubjectBean.getBody().isEmpty()) {
            tv_SubjectBody.setHtml("答案解析：暂无");
        } else {
            tv_SubjectBody.setHtml("答案解析：" + examSubjectBean.getBody());
        }


        String yourAnswer = examSubjectBean.getYourAnswer();
        // Selection state is cleared before being restored from yourAnswer; a stored letter
        // outside A–D leaves ischeck at -1.
        isChecks.clear();
        ischeck = -1;
        switch (examSubjectBean.getSubjectType()) {
            case "1":
                //单选
                tv_SubjectType.setText(String.format("%d.(单选题)", subjectPosition));
                rvQuestion.setVisibility(View.VISIBLE);
                etSubjective.setVisibility(View.GONE);
                switch (yourAnswer) {
                    case "A": {
                        ischeck = 0;
                        break;
                    }
                    case "B": {
                        ischeck = 1;
                        break;
                    }
                    case "C": {
                        ischeck = 2;
                        break;
                    }
                    case "D": {
                        ischeck = 3;
                        break;
                    }
                }
                questionChoiceAdapter.setQtype(qtype);
                questionChoiceAdapter.setIsCheck(yourAnswer);
                break;
            case "2":
                //多选
                tv_SubjectType.setText(String.format("%d.(多选题)", subjectPosition));
                rvQuestion.setVisibility(View.VISIBLE);
                etSubjective.setVisibility(View.GONE);
                // The stored multiple-choice answer is split into characters that form the new
                // isChecks list, which the adapter receives as the current selection.
                String[] split = yourAnswer.split("");
                if (split.length > 0) {
                    isChecks = new ArrayList<>(Arrays.asList(split));
                }
                questionChoiceAdapter.setQtype(qtype);
                questionChoiceAdapter.setIsChecks(isChecks);
                break;
            case "3":
                //判断
                tv_SubjectType.setText(String.format("%d.(判断题)", subjectPosition));
                rvQuestion.setVisibility(View.VISIBLE);
                etSubjective.setVisibility(View.GONE);
                switch (yourAnswer) {
                    case "A": {
                        ischeck = 0;
                        break;
                    }
                    case "B": {
                        ischeck = 1;
                        break;
                    }
                    case "C": {
                        ischeck = 2;
                        break;
                    }
                    case "D": {
                        ischeck = 3;
                        break;
                    }
                }
                questionChoiceAdapter.setQtype(qtype);
                questionChoiceAdapter.setIsCheck(yourAnswer);
                break;
            // Short answer and essay hide the options and show the text field filled with the
            // saved answer.
            case "4":
                tv_SubjectType.setText(String.format("%d.(简答题)", subjectPosition));
                rvQuestion.setVisibility(View.GONE);
                etSubjective.setVisibility(View.VISIBLE);
                etSubjective.setText(yourAnswer);
                break;
            case "5":
                tv_SubjectType.setText(subjectPosition + ".(论述题)");
                rvQuestion.setVisibility(View.GONE);
                etSubjective.setVisibility(View.VISIBLE);
                etSubjective.setText(yourAnswer);

                break;
        }


    }
}
