/*
 * Seeds a chapter practice through the API with two answers, the second one marking it finished.
 * The test then checks the result screen's counts and that no score block is shown. Review starts
 * the test screen read-only for the chapter. Redo closes the result and starts the practice over,
 * and the server then reports the practice as not finished.
 */
package com.quavifen.jiaotongketang.ui.main.home;

import android.content.Intent;
import android.view.View;

import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.bean.ExamSubjectBean;
import com.quavifen.jiaotongketang.ui.main.home.activity.TestResultActivity;
import com.quavifen.jiaotongketang.ui.main.home.activity.TheTestActivity;

import org.junit.Test;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class TestResultActivityTest extends StudyTestCase {

    /** A chapter practice's result (counts, no score); review opens the questions read-only, redo starts over. */
    @Test
    public void practiceCountsReviewAndRedo() {
        String token = login();
        HashMap<String, String> q = new HashMap<>();
        q.put("chapterId", "101");
        q.put("token", token);
        // The practice's question cards are fetched first, so the answers go to the ids of cards 0
        // and 1.
        ExamSubjectBean s = api().getExercisesSubject(q).blockingFirst().data;
        String[] answers = {"B", "A"};
        for (int i = 0; i < answers.length; i++) {
            HashMap<String, String> m = new HashMap<>();
            m.put("id", String.valueOf(s.getCardList().get(i).getId()));
            m.put("answer", answers[i]);
            m.put("token", token);
            // Only the second save sends finish as "1", closing the practice.
            m.put("finish", i == 1 ? "1" : "0");
            assertEquals("0", api().getExercisesSaveAnswer(m).blockingFirst().code);
        }

        TestResultActivity r = start(TestResultActivity.class, "chapterId", "101", "isLianxi", true);
        View root = r.getWindow().getDecorView();
        waitUntil("result", () -> text(root, R.id.tv_Title).equals("道路客运：安全驾驶课程 第1章 安全驾驶基础"));
        assertEquals("题量：8题", text(root, R.id.tv_num));
        // Two answered out of 8: one correct and one wrong leaves 8 − 2 = 6 undone.
        assertEquals("答题情况：对1题/错1题/未做6题", text(root, R.id.tv_about));
        // The score block is hidden for a practice, which shows counts only.
        assertEquals(View.GONE, r.findViewById(R.id.ll_fen).getVisibility());

        r.findViewById(R.id.tv_see_content).performClick();
        Intent look = next(r, TheTestActivity.class);
        assertTrue(look.getBooleanExtra("isLook", false));
        assertEquals("101", look.getStringExtra("chapterId"));

        TestResultActivity again = start(TestResultActivity.class, "chapterId", "101", "isLianxi", true);
        waitUntil("result", () -> text(again.getWindow().getDecorView(), R.id.tv_num).equals("题量：8题"));
        again.findViewById(R.id.tv_make).performClick();
        waitUntil("redo", again::isFinishing);
        Intent redo = next(again, TheTestActivity.class);
        assertEquals("101", redo.getStringExtra("chapterId"));
        assertTrue(redo.getBooleanExtra("isLianxi", false));
        // Redo resets the practice on the server, so its finish flag reads false again.
        assertFalse(api().getExercises("101", token).blockingFirst().data.isFinish());
    }
}
