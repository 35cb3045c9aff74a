/*
 * Runs the exam screen for paper 1 under Robolectric with a logged-in user. The first test answers
 * all eight questions across every type. It moves with next and previous, jumps through the
 * answer-card dialog, checks the running timer, and hands the paper in, which finishes the screen
 * and starts the result, scored from the answers given. The second test seeds answers through the
 * API and opens review mode. There the answer and analysis show, the timer does not move, the card
 * jumps to the last question, and its button closes the screen with no toast. Timing relies on
 * later(), which lets the main looper's clock run on.
 */
package com.quavifen.jiaotongketang.ui.main.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.bean.ExamSubjectBean;
import com.quavifen.jiaotongketang.ui.main.home.activity.TestResultActivity;
import com.quavifen.jiaotongketang.ui.main.home.activity.TheTestActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class TheTestActivityTest extends StudyTestCase {

    /** Waits until the screen shows the question headed e.g. "3.(多选题)". */
    static void shows(Activity a, String head) {
        // Lays out before each read so the header reflects the question the last tap moved to.
        waitUntil(head, () -> {
            layout(a);
            return text(a.getWindow().getDecorView(), R.id.tv_SubjectType).equals(head);
        });
    }

    /**
     * Clicks option row pos of the current question's option list and runs what the click posted.
     */
    static void option(Activity a, int pos) {
        clickRow(a.findViewById(R.id.rv_question), pos);
    }

    /**
     * Turns an "mm:ss" timer text into seconds, e.g. "01:05" gives 1 × 60 + 5 = 65.
     */
    static int seconds(String mmss) {
        String[] p = mmss.split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    /** Saves answers to paper 1 through the API (the last one hands the paper in); returns the card ids. */
    static ExamSubjectBean seedPaper1(String token, String... answers) {
        HashMap<String, String> q = new HashMap<>();
        q.put("paperId", "1");
        q.put("token", token);
        // The paper's cards give the ids the answers are saved under, in card order.
        ExamSubjectBean s = api().getExamSubject(q).blockingFirst().data;
        for (int i = 0; i < answers.length; i++) {
            HashMap<String, String> m = new HashMap<>();
            m.put("id", String.valueOf(s.getCardList().get(i).getId()));
            m.put("answer", answers[i]);
            m.put("token", token);
            // Only the last answer is saved with finish "1", so the paper is handed in once all
            // the given answers are stored.
            m.put("finish", i == answers.length - 1 ? "1" : "0");
            assertEquals("0", api().getExamSaveAnswer(m).blockingFirst().code);
        }
        return s;
    }

    /** An exam with every question type, next and previous, the answer card, the timer; handing in opens the result. */
    @Test
    public void examAllTypesCardTimerAndHandIn() throws Exception {
        login();
        TheTestActivity a = start(TheTestActivity.class, "paperId", "1", "isLianxi", false);
        View root = a.getWindow().getDecorView();
        shows(a, "1.(单选题)");
        waitUntil("the exam's header", () -> !text(root, R.id.tv_Title).isEmpty());
        assertEquals("道路客运模拟试卷（1）", text(root, R.id.tv_Title));
        assertEquals("总分70分，共8道试题", text(root, R.id.tv_num));
        assertEquals("驾驶员连续驾驶不得超过多少小时？", text(root, R.id.tv_SubjectTitle));
        assertEquals("B.4小时", rowText(a.findViewById(R.id.rv_question), 1, R.id.tv_question_item));
        assertEquals(View.GONE, a.findViewById(R.id.ll_result).getVisibility());
        // Each tick posts the next one a second later, and each redraw moves Robolectric's clock on by a frame, so
        // three ticks take a little over three seconds: start counting at a tick and allow half a second more.
        String shown = text(root, R.id.tv_time);
        // Moves the clock on in 10 ms steps, up to 150 × 10 = 1500 ms, until the shown time
        // changes, so counting starts just after a tick.
        for (int i = 0; i < 150 && text(root, R.id.tv_time).equals(shown); i++) {
            later(10);
        }
        int t = seconds(text(root, R.id.tv_time));
        later(3500);
        // From just after a tick, 3500 ms covers three ticks of a second each plus the frame
        // delays, but not a fourth.
        assertEquals(t + 3, seconds(text(root, R.id.tv_time)));

        option(a, 1);
        tap(a, R.id.tv_next_question);
        shows(a, "2.(单选题)");
        option(a, 0);
        tap(a, R.id.tv_next_question);
        shows(a, "3.(多选题)");
        // Question 3 takes several options, so three taps in any order select three rows.
        option(a, 2);
        option(a, 0);
        option(a, 1);
        tap(a, R.id.tv_next_question);
        shows(a, "4.(多选题)");
        option(a, 0);
        tap(a, R.id.tv_next_question);
        shows(a, "5.(判断题)");
        option(a, 1);
        tap(a, R.id.tv_next_question);
        shows(a, "6.(判断题)");
        tap(a, R.id.tv_on_the_topic);
        shows(a, "5.(判断题)");
        // Five questions were answered before stepping back, so the count reads five.
        assertEquals("已完成5题", text(root, R.id.tv_result));

        tap(a, R.id.ll_pop_sheet);
        Dialog card = ShadowDialog.getLatestDialog();
        assertTrue(card.isShowing());
        RecyclerView cells = card.findViewById(R.id.rv_card);
        layout(card.getWindow().getDecorView());
        assertEquals(8, cells.getAdapter().getItemCount());
        // Card cells are zero-based, so cell 6 opens question 7, and the tap also dismisses the
        // card.
        clickRow(cells, 6);
        shows(a, "7.(简答题)");
        assertFalse(card.isShowing());
        ((EditText) a.findViewById(R.id.et_subjective)).setText("停车熄火，疏散人员，报警，用灭火器扑救初起火灾");
        tap(a, R.id.tv_next_question);
        shows(a, "8.(论述题)");
        // On the last question the next button turns into the hand-in button, and the tap below
        // submits the paper.
        assertEquals("交卷", text(root, R.id.tv_next_question));
        ((EditText) a.findViewById(R.id.et_subjective)).setText("多看多想");
        tap(a, R.id.tv_next_question);

        waitUntil("result opened", a::isFinishing);
        Intent next = next(a, TestResultActivity.class);
        assertEquals("1", next.getStringExtra("paperId"));
        TestResultActivity r = follow(next);
        View rr = r.getWindow().getDecorView();
        // The score is waited for, since the result screen loads it after it opens.
        waitUntil("score", () -> text(rr, R.id.tv_exam_result).equals("30"));
        assertEquals("答题情况：对4题/错3题", text(rr, R.id.tv_about));
    }

    /** Review mode: the answers and their analysis show, nothing is saved, the clock stands still, 结束 closes. */
    @Test
    public void reviewModeShowsAnswersAndEnds() {
        // Seeds answers B and A for questions 1 and 2, handing the paper in so that review has
        // saved answers to show.
        seedPaper1(login(), "B", "A");
        TheTestActivity a = start(TheTestActivity.class, "paperId", "1", "isLook", true);
        View root = a.getWindow().getDecorView();
        shows(a, "1.(单选题)");
        waitUntil("the exam's header", () -> !text(root, R.id.tv_Title).isEmpty());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_result).getVisibility());
        assertEquals("B", text(root, R.id.tv_SubjectAnswer));
        assertEquals("答案解析：连续驾驶4小时应停车休息不少于20分钟。", text(root, R.id.tv_SubjectBody));
        String time = text(root, R.id.tv_time);
        // Two seconds of clock time pass, but the timer text must not change in review.
        later(2000);
        assertEquals(time, text(root, R.id.tv_time));

        tap(a, R.id.tv_next_question);
        shows(a, "2.(单选题)");
        tap(a, R.id.ll_pop_sheet);
        Dialog card = ShadowDialog.getLatestDialog();
        layout(card.getWindow().getDecorView());
        // Cell 7 jumps to the last question, question 8.
        clickRow(card.findViewById(R.id.rv_card), 7);
        shows(a, "8.(论述题)");
        assertEquals("结束", text(root, R.id.tv_next_question));
        tap(a, R.id.tv_next_question);
        assertTrue(a.isFinishing());
        // Closing review raises no toast.
        assertNull(toast());
    }
}
