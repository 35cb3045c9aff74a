/*
 * Checks the chapter player: it is reached from a course detail's chapter list, and it opens on
 * the tapped chapter with its video URL and its note list. A free note plays, while a locked note
 * only toasts and keeps the selection. The test also checks buying the chapter from the player and
 * that a bought chapter lets every note be selected. The selected note is told apart from the
 * others only by the text colour of its name.
 */
package com.quavifen.jiaotongketang.ui.main.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.ui.main.home.activity.CourseDetailActivity;
import com.quavifen.jiaotongketang.ui.main.home.activity.PlayActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.jzvd.JzvdStd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Playing a chapter's notes. */
public class PlayActivityTest extends ShopTestCase {

    /** Opens the course's detail and taps chapter row pos: the player opens on that chapter. */
    static PlayActivity play(String courseId, int pos) throws Exception {
        // Page type 1 of the detail pager is the first child of that CourseDetailPagerFragment's
        // content, cast here to the chapter list.
        CourseDetailActivity detail = CourseDetailActivityTest.open(courseId);
        clickRow((RecyclerView) page(detail, 1), pos);
        return follow(next(detail, PlayActivity.class));
    }

    /**
     * The text colour of a note row's name view, which the tests compare against the selected and
     * plain colour resources.
     */
    static int color(RecyclerView notes, int pos) {
        return ((TextView) in(notes, pos, R.id.tvName)).getCurrentTextColor();
    }

    @Test
    public void freeNotePlaysPaidNeedsPurchaseAndBuyingFromPlayer() throws Exception {
        login();
        PlayActivity a = play("3", 0);
        assertEquals("危险品运输：应急处置课程-第1章 应急处置基础", text(a, R.id.tvTitle));
        JzvdStd video = a.findViewById(R.id.mVideo);
        assertEquals("http://media.example/files/lesson.mp4", video.jzDataSource.getCurrentUrl());
        // rows() waits until the adapter holds exactly two notes and leaves the window laid out,
        // so both rows are bound.
        RecyclerView notes = rows(a, a.findViewById(R.id.mRecycler), 2);
        int selected = a.getResources().getColor(R.color.color_13c496);
        assertEquals(selected, color(notes, 0));
        assertEquals(View.VISIBLE, in(notes, 0, R.id.tvFree).getVisibility());
        assertEquals(View.VISIBLE, in(notes, 1, R.id.ivLock).getVisibility());
        clickRow(notes, 1);
        assertEquals("请先购买！", toast());
        // The locked row's tap changes nothing: row 0 keeps the selected colour.
        assertEquals(selected, color(notes, 0));
        // Clears earlier toasts so that the assertNull below sees only what the start button's
        // click produced.
        ShadowToast.reset();
        video.startButton.performClick();
        assertNull("the playing free note is the player's to pause", toast());

        // Buying the chapter from the player: an order, then the pay screen; the player closes on return.
        Intent pay = CourseDetailActivityTest.buyChapter(a, 0, "选购价格 ¥55.00");
        assertEquals("3", pay.getStringExtra("id"));
        assertEquals("课程", pay.getStringExtra("type"));
        assertEquals(1, pay.getParcelableArrayListExtra("selectedList").size());
        // A cancelled result is passed back to show that the player finishes whatever the pay
        // screen answers.
        shadowOf(a).receiveResult(pay, Activity.RESULT_CANCELED, null);
        assertTrue(a.isFinishing());
    }

    @Test
    public void boughtChapterPlaysEveryNote() throws Exception {
        login();
        PlayActivity a = play("2", 0);
        assertEquals(View.GONE, a.findViewById(R.id.btn_submit).getVisibility());
        RecyclerView notes = rows(a, a.findViewById(R.id.mRecycler), 2);
        int selected = a.getResources().getColor(R.color.color_13c496);
        assertEquals(selected, color(notes, 0));
        assertEquals(View.GONE, in(notes, 1, R.id.ivLock).getVisibility());
        // The colour of a note that is not selected; after the tap it moves to row 0 while row 1
        // takes the selected colour.
        int plain = a.getResources().getColor(R.color.color_888888);
        clickRow(notes, 1);
        assertEquals(selected, color(notes, 1));
        assertEquals(plain, color(notes, 0));
        // The player's start button leaves the playing note to the player, to pause or go on with.
        ((JzvdStd) a.findViewById(R.id.mVideo)).startButton.performClick();
        assertEquals(selected, color(notes, 1));
        assertEquals(plain, color(notes, 0));
    }
}
