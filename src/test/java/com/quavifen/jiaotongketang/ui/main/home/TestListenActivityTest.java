/*
 * Exercises the trial-lesson list. It checks paging from 20 to 22 rows, keeping the rows when a
 * refresh fails, and narrowing to 9 rows through the profession drawer. The test then opens row
 * 1's detail and checks that its video has the lesson URL and is preparing to play.
 */
package com.quavifen.jiaotongketang.ui.main.home;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.ui.main.home.activity.ListenDetailActivity;
import com.quavifen.jiaotongketang.ui.main.home.activity.TestListenActivity;
import com.quavifen.jiaotongketang.widget.TitleBar;

import org.junit.Test;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import static org.junit.Assert.assertEquals;

public class TestListenActivityTest extends StudyTestCase {

    /** The trial lessons, paged, filtered in the profession drawer; a lesson's detail plays its video. */
    @Test
    public void pagedListDrawerAndDetailVideo() throws Exception {
        TestListenActivity a = start(TestListenActivity.class);
        RecyclerView rv = rows(a, a.findViewById(R.id.mRecycler), 20);
        pullUp(a.findViewById(R.id.refreshLayout));
        rows(a, rv, 22);
        // The refresh fails with the server stopped, and the load-more that follows must leave
        // exactly the 22 rows.
        failedRefreshKeepsPaging(a, rv, 22);
        waitForAnswers(); // the profession drawer's list

        ((TitleBar) a.findViewById(R.id.mTitle)).getRightViewContainer().performClick();
        choose(a, 0); // the group 道路运输
        rows(a, rv, 9);
        assertEquals("道路客运", rowText(rv, 0, R.id.tv_ProfessionName));
        assertEquals("道路货运", rowText(rv, 1, R.id.tv_ProfessionName));

        clickRow(rv, 1);
        Intent next = next(a, ListenDetailActivity.class);
        assertEquals("2", next.getStringExtra("id"));
        ListenDetailActivity d = follow(next);
        waitUntil("detail", () -> text(d.getWindow().getDecorView(), R.id.tv_Title).equals("试听：1.1 法规解读概述"));
        JzvdStd video = d.findViewById(R.id.mVideo);
        assertEquals("http://media.example/files/lesson.mp4", video.jzDataSource.getCurrentUrl().toString());
        // STATE_PREPARING shows the detail started the video on its own, without a click.
        assertEquals(Jzvd.STATE_PREPARING, video.state);
    }
}
