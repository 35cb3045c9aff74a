/*
 * Logs in and checks that FeedbackActivity lists one earlier feedback with its reply. It then
 * submits a new one and checks that the list reloads to two rows, with the new, unreplied entry
 * first.
 */
package com.quavifen.jiaotongketang.ui.main.mine;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.ui.main.mine.activity.FeedbackActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class FeedbackActivityTest extends MineListTestCase {
    /** The list shows earlier feedback with its reply; a sent one is confirmed and listed first, unreplied. */
    @Test
    public void sendAndListWithReplies() {
        login();
        FeedbackActivity a = start(FeedbackActivity.class);
        RecyclerView rv = rows(a, R.id.recycler_view, 1);
        assertEquals("已优化视频线路，请再试。", rowText(rv, 0, R.id.tv_reply));
        ((EditText) a.findViewById(R.id.et_title)).setText("无法下载");
        ((EditText) a.findViewById(R.id.et_content)).setText("资料下载失败");
        a.findViewById(R.id.tv_commit).performClick();
        // Waits on the same RecyclerView until it holds two rows, so the reload after the submit
        // has finished before the toast and the rows are read.
        rows(a, rv, 2);
        assertEquals("反馈已提交", toast());
        assertEquals("无法下载", rowText(rv, 0, R.id.tv_Title));
        assertEquals(View.GONE, in(rv, 0, R.id.tv_reply).getVisibility());
        assertEquals(View.VISIBLE, in(rv, 1, R.id.tv_reply).getVisibility());
    }
}
