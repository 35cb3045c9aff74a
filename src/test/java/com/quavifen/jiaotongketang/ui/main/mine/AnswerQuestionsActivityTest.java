/*
 * Sends one course question under a fresh login, then checks that AnswerQuestionsActivity lists it
 * above an older question that has a reply, with the reply view hidden only on the unanswered row.
 */
package com.quavifen.jiaotongketang.ui.main.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.ui.main.mine.activity.AnswerQuestionsActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class AnswerQuestionsActivityTest extends MineListTestCase {
    /** My questions, newest first, each under its course; a reply shows only where there is one. */
    @Test
    public void myQuestionsWithReplies() {
        String t = login();
        ok(api().sendCourseAsk("1", "第3章什么时候上线？", t));
        AnswerQuestionsActivity a = start(AnswerQuestionsActivity.class);
        // Exactly two rows are expected: the question just sent and one already held on the server
        // for this user.
        RecyclerView rv = rows(a, R.id.recycler_view, 2);
        assertEquals("道路客运：安全驾驶课程", rowText(rv, 0, R.id.tv_Title));
        assertEquals("第3章什么时候上线？", rowText(rv, 0, R.id.tv_Body));
        assertEquals(View.GONE, in(rv, 0, R.id.tv_reply).getVisibility());
        assertEquals("道路货运：法规解读课程", rowText(rv, 1, R.id.tv_Title));
        assertEquals(View.VISIBLE, in(rv, 1, R.id.tv_reply).getVisibility());
        assertEquals("老师回复：超载会被依法处罚。", rowText(rv, 1, R.id.tv_reply));
    }
}
