/*
 * Tests the wrong-question flow. Each test begins with seedWrongSet(), which logs in and hands in
 * an exam with three wrong answers; the tests then reach that as wrong set 1. The list opens a
 * redo (WrongTestActivity), and handing the redo in opens WrongResultActivity. From the result,
 * the user can review the redo's answers or start a new redo. next() advances one question and
 * waits for its heading, because the heading changes after the tap rather than at once.
 */
package com.quavifen.jiaotongketang.ui.main.mine;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.ui.main.mine.activity.MyWrongActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.WrongResultActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.WrongTestActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import apistub.ApiStubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MyWrongActivityTest extends MineListTestCase {
    /**
     * The title both the redo and the result screens show for set 1.
     */
    static final String SET = "道路客运模拟试卷（1） 错题";
    /**
     * Answer typed for the short-answer question in the redo; the review must show it again.
     */
    static final String SHORT = "停车熄火，疏散人员，报警，用灭火器扑救初起火灾";
    /**
     * Answer typed for the essay question; the review reaches it through the answer card.
     */
    static final String ESSAY = "预判风险，保持安全距离，控制车速，减少事故";

    /** An exam of paper 1 handed in with questions 1 (single choice), 7 (short answer) and 8 (essay) wrong: set 1. */
    private static String seedWrongSet() {
        String t = login();
        // A finish of "0" saves the answer without handing in. Only the third call, with "1",
        // hands the exam in, so all three answers must be saved before it.
        ok(api().getExamSaveAnswer(map("token", t, "id", "1001", "answer", "A", "finish", "0")));
        ok(api().getExamSaveAnswer(map("token", t, "id", "1007", "answer", "不知道", "finish", "0")));
        ok(api().getExamSaveAnswer(map("token", t, "id", "1008", "answer", "不知道", "finish", "1")));
        return t;
    }

    /** The list, a redo (a choice, then two typed answers), its result, and the review of the answers (through the answer card too). */
    @Test
    public void listRedoResultReview() {
        seedWrongSet();
        MyWrongActivity list = start(MyWrongActivity.class);
        RecyclerView rv = rows(list, R.id.recycler_view, 1);
        // The three wrong answers make up the set's count.
        assertEquals("3题", rowText(rv, 0, R.id.tv_TotalNum));
        in(rv, 0, R.id.tv_look_detail).performClick();
        // The redo opens on the single-choice question, numbered 1 again.
        WrongTestActivity redo = opened(list, WrongTestActivity.class, R.id.tv_SubjectType, "1.(单选题)");
        // The title can still be empty when the first question shows, so it is awaited on its own.
        waitUntil("the set's title", () -> !text(redo.getWindow().getDecorView(), R.id.tv_Title).isEmpty());
        assertEquals(SET, text(redo.getWindow().getDecorView(), R.id.tv_Title));
        // Picks the second of the four choice rows.
        rows(redo, R.id.rv_question, 4).getChildAt(1).performClick();
        // The same EditText serves both typed questions, so this one reference is also the essay
        // field after two steps.
        EditText typed = redo.findViewById(R.id.et_subjective);
        next(redo, "2.(简答题)").setText(SHORT);
        // The essay field starts empty, so the short answer typed for question 2 does not carry
        // over.
        assertEquals("", next(redo, "3.(论述题)").getText().toString());
        assertEquals(View.VISIBLE, typed.getVisibility());
        typed.setText(ESSAY);
        // On the last question the next button reads as hand-in.
        assertEquals("交卷", text(redo.getWindow().getDecorView(), R.id.tv_next_question));
        redo.findViewById(R.id.tv_next_question).performClick();

        // Handing in finishes the redo and starts the result screen, which is matched by its count
        // of three.
        waitUntil("hand-in", redo::isFinishing);
        WrongResultActivity result = opened(redo, WrongResultActivity.class, R.id.tv_num, "3题");
        assertEquals(SET, text(result.getWindow().getDecorView(), R.id.tv_Title));
        result.findViewById(R.id.tv_see_content).performClick();
        // The review is matched by its completed-count banner, not by a question heading.
        WrongTestActivity look = opened(result, WrongTestActivity.class, R.id.tv_result, "已完成3题");
        assertEquals(View.VISIBLE, look.findViewById(R.id.ll_result).getVisibility());
        // In review the answer row is visible and shows the choice answer.
        assertEquals("B", text(look.getWindow().getDecorView(), R.id.tv_SubjectAnswer));
        assertEquals(SHORT, next(look, "2.(简答题)").getText().toString());
        // Opens the answer card dialog. Its card list is laid out first so that its third child
        // exists to be tapped.
        look.findViewById(R.id.ll_pop_sheet).performClick();
        Dialog card = ShadowDialog.getLatestDialog();
        layout(card.getWindow().getDecorView());
        ((RecyclerView) card.findViewById(R.id.rv_card)).getChildAt(2).performClick();
        // Card entry 2 is the third question, the essay.
        waitUntil("card 3", () -> "3.(论述题)".equals(text(look.getWindow().getDecorView(), R.id.tv_SubjectType)));
        assertEquals(ESSAY, text(look.getWindow().getDecorView(), R.id.et_subjective));
        // On the last reviewed question the button reads as end, and tapping it closes the review
        // instead of handing anything in.
        assertEquals("结束", text(look.getWindow().getDecorView(), R.id.tv_next_question));
        look.findViewById(R.id.tv_next_question).performClick();
        assertTrue(look.isFinishing());
    }

    /** With the server away, the redo and the result screens say so instead of waiting silently. */
    @Test
    public void redoAndResultSayTheServerIsAway() throws Exception {
        seedWrongSet();
        // Once the stub server stops, the requests these screens send on start can't connect.
        ApiStubServer.stop();
        // The "wrongId" extra names the set seeded above; each screen loads it when it starts.
        start(WrongTestActivity.class, "wrongId", "1");
        waitForAnswers();
        assertEquals("网络连接失败，请检查网络", toast());
        // Clears the recorded toasts so the second check can't pass on the first screen's message.
        ShadowToast.reset();
        start(WrongResultActivity.class, "wrongId", "1");
        waitForAnswers();
        assertEquals("网络连接失败，请检查网络", toast());
    }

    /** Taps the next button and waits for the question headed type; returns the answer field. */
    private static EditText next(WrongTestActivity a, String type) {
        a.findViewById(R.id.tv_next_question).performClick();
        // Without this wait the caller would read the field before the next question is shown.
        waitUntil(type, () -> type.equals(text(a.getWindow().getDecorView(), R.id.tv_SubjectType)));
        return a.findViewById(R.id.et_subjective);
    }

    /** A redo started after one that answered every question right finds no wrong question: WrongDialog, then closed. */
    @Test
    public void masteredSetRedoShowsWrongDialog() {
        String t = seedWrongSet();
        // Starts a redo of set 1 on the server, then answers its three questions with the expected
        // answers and hands in with the last one, so no wrong question remains.
        ok(api().getWrong(map("token", t, "wrongId", "1", "type", "1")));
        ok(api().getWrongSaveAnswer(map("token", t, "id", "1001", "answer", "B", "finish", "0")));
        ok(api().getWrongSaveAnswer(map("token", t, "id", "1002", "answer", SHORT, "finish", "0")));
        ok(api().getWrongSaveAnswer(map("token", t, "id", "1003", "answer", ESSAY, "finish", "1")));
        WrongResultActivity result = start(WrongResultActivity.class, "wrongId", "1");
        waitUntil("result", () -> "3题".equals(text(result.getWindow().getDecorView(), R.id.tv_num)));
        // Asks the result screen for another redo; it finishes itself and starts
        // WrongTestActivity.
        result.findViewById(R.id.tv_make).performClick();
        waitUntil("redo", result::isFinishing);
        // Clears recorded dialogs so the wait below only sees one the new redo shows.
        ShadowDialog.reset();
        // The redo's count view stays empty because there is no wrong question left to load.
        WrongTestActivity redo = opened(result, WrongTestActivity.class, R.id.tv_num, "");
        waitUntil("WrongDialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.tv_ok).performClick();
        // Confirming the dialog closes the redo.
        assertTrue(redo.isFinishing());
    }
}
