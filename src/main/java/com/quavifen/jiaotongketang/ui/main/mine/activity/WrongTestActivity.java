/*
 * Shows one question at a time from a wrong-question set, either for re-answering or, when the
 * isLook extra is set, read-only with the result panel visible. Two presenter requests start it:
 * one returns the set's title and total count and starts the elapsed-time handler, and the other
 * returns the current question with the full answer card. In answer mode each move to the previous
 * or next question first saves the current answer; the save callback then shifts subjectPosition
 * and loads the next question, or opens the result page after the last one. In look mode
 * navigation loads questions directly, and "next" on the last question closes the page. Question
 * identity is kept in two forms: cardId for requests and the 1-based subjectPosition as an index
 * into cardList.
 */
package com.quavifen.jiaotongketang.ui.main.mine.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.BaseActivity;
import com.quavifen.jiaotongketang.bean.ExamSubjectBean;
import com.quavifen.jiaotongketang.bean.MyWrongListBean;
import com.quavifen.jiaotongketang.bean.WrongBean;
import com.quavifen.jiaotongketang.bean.WrongResultBean;
import com.quavifen.jiaotongketang.ui.main.home.adapter.CardAdapter;
import com.quavifen.jiaotongketang.ui.main.home.adapter.GridDividerItemDecoration;
import com.quavifen.jiaotongketang.ui.main.home.adapter.QuestionChoiceAdapter;
import com.quavifen.jiaotongketang.ui.main.mine.mvp.mywrong.MyWrongPresenter;
import com.quavifen.jiaotongketang.ui.main.mine.mvp.mywrong.MyWrongView;
import com.quavifen.jiaotongketang.util.MyImageGetter;
import com.quavifen.jiaotongketang.util.aspect.SingleClick;
import com.quavifen.jiaotongketang.widget.TitleBar;
import com.quavifen.jiaotongketang.widget.dialog.WrongDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 *  我的错题试题详情页面(包括查看错题)
 */
public class WrongTestActivity extends BaseActivity<MyWrongPresenter> implements MyWrongView  {

    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.rv_question)
    RecyclerView rvQuestion;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.sv_test)
    NestedScrollView svTest;
    @BindView(R.id.et_subjective)
    EditText etSubjective;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_count_question)
    TextView tvCountQuestion;
    @BindView(R.id.tv_on_the_topic)
    TextView tvOnTheTopic;
    @BindView(R.id.tv_next_question)
    TextView tvNextQuestion;
    @BindView(R.id.ll_pop_sheet)
    LinearLayout llPopSheet;
    @BindView(R.id.tv_SubjectType)
    TextView tv_SubjectType;
    @BindView(R.id.tv_SubjectTitle)
    HtmlTextView tv_SubjectTitle;
    @BindView(R.id.tv_SubjectAnswer)
    TextView tv_SubjectAnswer;
    @BindView(R.id.tv_SubjectBody)
    HtmlTextView tv_SubjectBody;
    @BindView(R.id.v)
    View v;
    private QuestionChoiceAdapter questionChoiceAdapter;
    private int cardId = -1;//条目id
    private int subjectPosition = 1;//当前条目序号
    /**
     * Options of the question on screen; the adapter shows this list, so its indexes match ischeck
     * and click positions.
     */
    private List<ExamSubjectBean.Nochar> examSubjectBeanList;
    private BottomSheetDialog bottomSheetDialog;
    private View cardView;
    private CardAdapter cardAdapter;
    /**
     * Answer-card entries from the latest question response; entry subjectPosition - 1 is the
     * question shown.
     */
    private List<ExamSubjectBean.CardList> cardList;
    private String wrongId;
    /**
     * Both are set once, from the first and last card entries in the first question response, and
     * are then compared against cardId to detect the ends.
     */
    private int cardIdfirst, cardIdend;//试卷第一道题id 最后一道题id
    private boolean isUP;//是否为上一题
    private boolean isLook;//是否为查看错题
    /**
     * Holds the option row index, -1 meaning nothing chosen; it is also used to find the previous
     * row so its icon can be cleared.
     */
    private int ischeck = -1;//题目答案 单选判断
    /**
     * "1" single choice, "2" multiple choice, "3" true/false, "4" and "5" free text, as the switch
     * in showWrongSubject labels them; it decides how an answer is read back when saving.
     */
    private String qtype = "";
    /**
     * When true, a successful save opens the result page instead of loading another question.
     */
    private boolean isFinish = false;
    /**
     * Chosen option letters, kept unsorted until they are sorted just before saving.
     */
    private ArrayList<String> isChecks = new ArrayList<>();//多选题目答案

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.what carries the elapsed seconds, and each message schedules the next with what
            // + 1 after one second, so the clock counts up from the 0 sent by showWrong. In look
            // mode the chain stops after the first tick and the time bar is hidden.
            int time = msg.what;
            String formatTime = secToTime(time);
            tvTime.setText(formatTime);
            Message message = Message.obtain();
            message.what = time + 1;
            if (!isLook){
                mHandler.sendMessageDelayed(message, 1000);
            }else {
                llTime.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Both requests go out with cardId still -1, which is how showWrongSubject knows the first
        // response must record the first and last card ids.
        isLook = extras.getBoolean("isLook", false);
        wrongId = extras.getString("wrongId", "");
        String type = extras.getString("type", "1");
        mPresenter.getWrong(wrongId,  App.getToken(),  type);
        mPresenter.getWrongSubject(wrongId,  cardId, App.getToken());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_the_wrong_test;
    }

    @Override
    protected void bindView() {
        if (isLook) {//查看错题
            llResult.setVisibility(View.VISIBLE);
            rvQuestion.setClickable(false);
        } else {
            llResult.setVisibility(View.GONE);
        }
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initRv();
        // The card layout is inflated once here and kept, so the same view and adapter are reused
        // each time the dialog is shown.
        cardView = LayoutInflater.from(this).inflate(R.layout.bottom_card_dialog, null);
        cardView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
        setCardData(cardView);//设置答题卡数据
    }
    /**
     * 答题卡
     */
    private void setCardData(View view) {
        RecyclerView rvCard = view.findViewById(R.id.rv_card);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
        gridLayoutManager.setOrientation(gridLayoutManager.VERTICAL);
        rvCard.addItemDecoration(new GridDividerItemDecoration(this, 17, 0, true));
        rvCard.setLayoutManager(gridLayoutManager);
        // cardList has not been loaded yet at this point; showWrongSubject hands each response's
        // list to this adapter with setNewData.
        cardAdapter = new CardAdapter(cardList, isLook);
        cardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position is 0-based while subjectPosition is 1-based, so tapping the
                // third cell sets position 3 and requests that cell's id.
                cardId = cardList.get(position).getId();
                subjectPosition = position + 1;
                mPresenter.getWrongSubject(wrongId, cardId, App.getToken());
                bottomSheetDialog.dismiss();
            }
        });
        rvCard.setAdapter(cardAdapter);
    }
    /**
     * 初始化单选/多选列表
     */
    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvQuestion.setLayoutManager(manager);
        //选择题列表适配器
        questionChoiceAdapter = new QuestionChoiceAdapter(new ArrayList<>());
        questionChoiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            private ImageView iv_question_item;
            private ImageView iv_question_last;

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Answers are fixed in look mode, so taps change nothing.
                if (isLook) return;
                iv_question_item = view.findViewById(R.id.iv_question_item);
                // Looks up the icon of the previously chosen row, so that only one row shows as
                // selected; when ischeck is -1 this value is not used.
                iv_question_last = (ImageView) adapter.getViewByPosition(rvQuestion, ischeck, R.id.iv_question_item);
                if (qtype.equals("1") || qtype.equals("3")) {
                    // Single choice and true/false: tapping the row already chosen does nothing,
                    // and any other tap moves the selected icon from the old row to the new one.
                    if (ischeck == position) return;
                    iv_question_item.setBackground(getResources().getDrawable(R.drawable.ico_pay_ok));
                    if (ischeck != -1) {
                        iv_question_last.setBackground(getResources().getDrawable(R.drawable.ico_pay_no));
                    }
                    ischeck = position;
                } else {//多选
                    // Multiple choice toggles the option letter in isChecks and swaps the square
                    // icon to match; options without a letter are ignored.
                    String no = examSubjectBeanList.get(position).getNochar();
                    if (no == null || no.isEmpty()) {
                        return;
                    }
                    if (isChecks.contains(no)) {
                        iv_question_item.setBackground(getResources().getDrawable(R.drawable.ico_pay_no_fang));
                        isChecks.remove(no);
                    } else {
                        iv_question_item.setBackground(getResources().getDrawable(R.drawable.ico_pay_yes_fang));
                        isChecks.add(no);
                    }
                }
            }
        });
        rvQuestion.setAdapter(questionChoiceAdapter);
    }

    @SingleClick
    @OnClick({R.id.ll_pop_sheet, R.id.tv_on_the_topic, R.id.tv_next_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_pop_sheet://弹出答题卡
                showCardDialog();
                break;
            case R.id.tv_on_the_topic://上一题
                isUP = true;
                // The test is on card ids, not positions: with a first id of 100 and cardId 100,
                // 99 < 100 so the tap is ignored. isUP is still set before this return.
                if (cardId - 1 < cardIdfirst) {//第一道
                    return;
                }
                isFinish = false;
                // In look mode nothing is saved, so the position moves back at once; in answer
                // mode the move happens in getWrongSaveAnswerSuccess after the save.
                if (isLook) {
                    subjectPosition--;
                    cardId = cardList.get(subjectPosition - 1).getId();
                    mPresenter.getWrongSubject(wrongId, cardId, App.getToken());
                } else {
                    String aws = "";
                    // The saved answer is the chosen option's letter for single choice and
                    // true/false, the sorted letters joined for multiple choice (chosen C then A
                    // gives "AC"), and the trimmed text for types 4 and 5; with nothing chosen an
                    // empty string is sent.
                    if (qtype.equals("1")|| qtype.equals("3")) {
                        if (ischeck != -1) {
                            aws = examSubjectBeanList.get(ischeck).getNochar();
                        }
                    } else if (qtype.equals("2")) {
                        if (!isChecks.isEmpty()) {
                            Collections.sort(isChecks);
                            StringBuilder strCheck = new StringBuilder();
                            for (String num : isChecks) {
                                strCheck.append(num).append("");
                            }
                            aws = strCheck.toString();
                        }
                    } else if (qtype.equals("4")||qtype.equals("5")) {
                        aws = etSubjective.getText().toString().trim();
                    }
                    mPresenter.getWrongSaveAnswer(String.valueOf(cardId), aws,isFinish, App.getToken());
                }
                break;
            case R.id.tv_next_question://下一题
                isUP = false;
                // Moving past the last card id marks the set as finished: with cardIdend 120 and
                // cardId 120, 121 > 120 sets isFinish.
                if (cardId+1 > cardIdend) {
                    isFinish = true;
                } else {
                    isFinish = false;
                }
                if (isLook) {
                    // On the last question in look mode there is nothing to save or submit, so the
                    // page just closes.
                    if (isFinish) {//下一题 当前为最后一题 结束
                        finish();
                    } else {
                        subjectPosition++;
                        cardId = cardList.get(subjectPosition - 1).getId();
                        mPresenter.getWrongSubject(wrongId, cardId, App.getToken());
                    }
                } else {
                    String aws = "";
                    if (qtype.equals("1")|| qtype.equals("3")) {
                        if (ischeck != -1) {
                            aws = examSubjectBeanList.get(ischeck).getNochar();
                        }
                    } else if (qtype.equals("2")) {
                        if (!isChecks.isEmpty()) {
                            Collections.sort(isChecks);
                            StringBuilder strCheck = new StringBuilder();
                            for (String num : isChecks) {
                                strCheck.append(num).append("");
                            }
                            aws = strCheck.toString();
                        }
                    } else if (qtype.equals("4") ||qtype.equals("5")) {
                        aws = etSubjective.getText().toString().trim();
                    }
                    // isFinish goes with the save, so on the last question this request also
                    // submits the set before the success callback opens the result page.
                    mPresenter.getWrongSaveAnswer(String.valueOf(cardId), aws,isFinish, App.getToken());
                }
                break;
            default:
                break;
        }
    }

    private void showCardDialog() {
        // The dialog is built on the first tap and kept; later taps only show it again with the
        // same card view.
        if (bottomSheetDialog != null) {
            bottomSheetDialog.show();
        } else {
            bottomSheetDialog = new BottomSheetDialog(this);
            bottomSheetDialog.setCancelable(true);
            bottomSheetDialog.setCanceledOnTouchOutside(true);
            bottomSheetDialog.setContentView(cardView);
            bottomSheetDialog.show();
        }
    }

    @Override
    public void showWrong(WrongBean listData) {
        // A total of "0" means there are no questions to show, so a dialog is shown that cannot be
        // dismissed by tapping outside, and its confirm button closes the page.
        if (listData.getTotalNum().equals("0")) {
            WrongDialog wrongDialog = new WrongDialog((Activity) getContext());
            wrongDialog.setOnCallBack(new WrongDialog.OnCallBack() {
                @Override
                public void onConfirm() {
                    finish();
                }

                @Override
                public void onCancel() {
                }
            });
            wrongDialog.setCanceledOnTouchOutside(false);
            wrongDialog.show();
        } else {
            tvNum.setText("共"+listData.getTotalNum()+"道试题");
            tvCountQuestion.setText("/"+listData.getTotalNum()+"题");
            tvTitle.setText(listData.getTitle());
            Message message = Message.obtain();
            message.what = 0;
            // Starts the elapsed-time handler at zero seconds.
            mHandler.sendMessage(message);
        }
    }

    /**
     * Formats seconds as mm:ss below one hour and hh:mm:ss from one hour on. For 75: minute 1,
     * second 15, giving "01:15". For 3725: minute 62 is not below 60, so hour 1, minute 2, second
     * 3725 - 3600 - 120 = 5, giving "01:02:05". Zero and negative values give "00:00".
     */
    public static String secToTime(int time) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (time <= 0) {
            return "00:00";
        } else {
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
     * Pads only 0 to 9 to two digits (7 gives "07"); larger and negative values are returned as
     * plain numbers.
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

    @Override
    public void showWrongSubject(ExamSubjectBean dataBean) {
        tvResult.setText( "已完成"+dataBean.getDoneNum()+"题");
        examSubjectBeanList = dataBean.getItemList();
        questionChoiceAdapter.setNewData(examSubjectBeanList);
        cardList = dataBean.getCardList();
        // Each question response also carries the whole answer card, so the card dialog shows the
        // latest state.
        cardAdapter.setNewData(cardList);
        // Only the first response sees cardId -1; it records the end ids and sets cardId to the
        // first card, so later responses keep the user's position.
        if (cardId == -1) {
            //记录第一道题的id最后一道题的id
            cardIdfirst = cardList.get(0).getId();
            cardIdend = cardList.get(cardList.size() - 1).getId();
            cardId = cardIdfirst;
        }
        // On the last question the next button reads "结束" (end) in look mode and "交卷" (submit) in
        // answer mode; otherwise it reads "下一题" (next question).
        if (cardId+1 > cardIdend) {
            if (isLook){
                tvNextQuestion.setText("结束");
            }else {
                tvNextQuestion.setText("交卷");
            }
        } else {
            tvNextQuestion.setText("下一题");
        }
        qtype = dataBean.getSubjectType();
        tv_SubjectTitle.setHtml(dataBean.getTitle(), new MyImageGetter(this, tv_SubjectTitle));
        tv_SubjectAnswer.setText(dataBean.getAnswer());
        if (dataBean.getBody().isEmpty()) {
            tv_SubjectBody.setHtml("答案解析：暂无");
        } else {
            tv_SubjectBody.setHtml("答案解析："+dataBean.getBody());
        }
        String yourAnswer = dataBean.getYourAnswer();
        // The previous question's choices are cleared before the saved answer is restored, so taps
        // and saving start from this question's own answer.
        isChecks.clear();//清空当前多选的答案数组
        ischeck = -1 ;//题目答案重置默认
        switch (dataBean.getSubjectType()) {
            case "1"://单选题
                tv_SubjectType.setText(String.format("%d.(单选题)", subjectPosition));
                rvQuestion.setVisibility(View.VISIBLE);
                etSubjective.setVisibility(View.GONE);
                // The saved letter is turned into a row index, A to D giving 0 to 3, so a later
                // tap can clear the right row; any other value leaves ischeck at -1.
                switch (yourAnswer) {
                    case "A":
                        ischeck = 0;
                        break;
                    case "B":
                        ischeck = 1;
                        break;
                    case "C":
                        ischeck = 2;
                        break;
                    case "D":
                        ischeck = 3;
                        break;
                    default:
                        break;
                }
                questionChoiceAdapter.setQtype(qtype);
                questionChoiceAdapter.setIsCheck(yourAnswer);
                break;
            case "2"://多选题
                tv_SubjectType.setText(String.format("%d.(多选题)", subjectPosition));
                rvQuestion.setVisibility(View.VISIBLE);
                etSubjective.setVisibility(View.GONE);
                // The saved answer is split into single characters, so "ABD" becomes ["A", "B",
                // "D"], and the list is passed to the adapter to mark those options.
                String[] aws = yourAnswer.split("");
                if (aws.length > 0) {
                    isChecks = new ArrayList<>(Arrays.asList(aws));
                }
                questionChoiceAdapter.setQtype(qtype);
                questionChoiceAdapter.setIsChecks(isChecks);
                break;
            case "3"://判断题
                tv_SubjectType.setText(String.format("%d.(判断题)", subjectPosition));
                rvQuestion.setVisibility(View.VISIBLE);
                etSubjective.setVisibility(View.GONE);
                switch (yourAnswer) {
                    case "A":
                        ischeck = 0;
                        break;
                    case "B":
                        ischeck = 1;
                        break;
                    case "C":
                        ischeck = 2;
                        break;
                    case "D":
                        ischeck = 3;
                        break;
                    default:
                        break;
                }
                questionChoiceAdapter.setQtype(qtype);
                questionChoiceAdapter.setIsCheck(yourAnswer);
                break;
            case "4"://简答题
                tv_SubjectType.setText(String.format("%d.(简答题)", subjectPosition));
                rvQuestion.setVisibility(View.GONE);
                etSubjective.setVisibility(View.VISIBLE);
                // Free-text questions hide the option list and put the saved answer back into the
                // text box.
                etSubjective.setText(yourAnswer);
                break;
            case "5"://论述题
                tv_SubjectType.setText(subjectPosition + ".(论述题)");
                rvQuestion.setVisibility(View.GONE);
                etSubjective.setVisibility(View.VISIBLE);
                etSubjective.setText(yourAnswer);
                break;
            default:
                break;
        }
    }
    @Override
    public void getWrongSaveAnswerSuccess() {
        // After the final save the page closes itself and opens the result page with the same
        // wrongId.
        if (isFinish) {
            finish();
            Bundle bundle = new Bundle();
            bundle.putString("wrongId",wrongId);
            startActivity(WrongResultActivity.class,bundle);
        } else {
            // The save has finished, so the position now moves in the direction that was tapped
            // and the question at that position in cardList is requested.
            if (isUP) {
                subjectPosition--;
            } else {
                subjectPosition++;
            }
            cardId = cardList.get(subjectPosition - 1).getId();
            mPresenter.getWrongSubject(wrongId, cardId, App.getToken());
        }
    }
    @Override
    public void getWrongResultSuccess(WrongResultBean dataBean) {

    }

    @Override
    public void showMyWrongList(List<MyWrongListBean> Bean) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending timer message so the handler does not keep rescheduling itself or
        // update views after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void closeRefresh(boolean isLast) {
    }

    @Override
    public void closeLoadMore(boolean isLast) {
    }

    @Override
    protected MyWrongPresenter createPresenter() {
        return new MyWrongPresenter(this);
    }

}
