/*
 * Drives MyPracticeAndTestActivity in the two modes picked by the "title" extra. In exam mode, a
 * handed-in exam shows its score and opens its result, while one not yet started opens the test.
 * In practice mode, rows hide the score and open the test for their course chapter.
 */
package com.quavifen.jiaotongketang.ui.main.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.ui.main.home.activity.TestResultActivity;
import com.quavifen.jiaotongketang.ui.main.home.activity.TheTestActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.MyPracticeAndTestActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MyPracticeAndTestActivityTest extends MineListTestCase {
    /** A handed-in exam opens its result, one not started opens the test; practice opens its chapter. */
    @Test
    public void examsAndPracticeOpenTestOrResult() {
        String t = login();
        // Question 1001 is answered with finish "1", which hands in the exam before the list
        // loads. Its row then shows one right answer and none wrong.
        ok(api().getExamSaveAnswer(map("token", t, "id", "1001", "answer", "B", "finish", "1")));
        MyPracticeAndTestActivity a = start(MyPracticeAndTestActivity.class, "title", "我的考试");
        RecyclerView rv = rows(a, R.id.recycler_view, 2);
        assertEquals("对1题/错0题", rowText(rv, 0, R.id.tv_answer));
        // The handed-in exam offers to view its result. The next row, not yet started, offers to
        // begin.
        assertEquals("查看内容", rowText(rv, 0, R.id.tv_look_detail));
        assertEquals("开始做题", rowText(rv, 1, R.id.tv_look_detail));
        in(rv, 0, R.id.tv_look_detail).performClick();
        opened(a, TestResultActivity.class, R.id.tv_Title, "道路客运模拟试卷（1）");
        in(rv, 1, R.id.tv_look_detail).performClick();
        opened(a, TheTestActivity.class, R.id.tv_Title, "道路货运历年真题（2）");

        MyPracticeAndTestActivity p = start(MyPracticeAndTestActivity.class, "title", "我的练习");
        rv = rows(p, R.id.recycler_view, 2);
        // Practice rows hide the total-score view that exam rows use.
        assertEquals(View.GONE, in(rv, 0, R.id.tv_TotalFen).getVisibility());
        in(rv, 1, R.id.tv_look_detail).performClick();
        opened(p, TheTestActivity.class, R.id.tv_Title, "道路货运：法规解读课程 第1章 法规解读基础");
    }
}
