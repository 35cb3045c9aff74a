/*
 * Books on-site teaching item 2 through the API, then checks that the bookings list shows that one
 * booking with its company and contact formatted into labels, and that its start button opens the
 * booked item's detail.
 */
package com.quavifen.jiaotongketang.ui.main.mine;

import androidx.recyclerview.widget.RecyclerView;

import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.ui.main.home.activity.SceneDetailActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.MyReservationActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MyReservationActivityTest extends MineListTestCase {
    /** A booking lists its company, date and contact, and opens the booked on-site teaching. */
    @Test
    public void bookingOpensTheBookedItem() {
        String t = login();
        // The booking is stored before the screen starts, so the list's first load already
        // includes it.
        ok(api().sceneContact(map("token", t, "id", "2", "Company", "运输公司", "ContactName", "李四",
                "ContactTel", "13900000000", "ContactDate", "2025-03-01")));
        MyReservationActivity a = start(MyReservationActivity.class);
        RecyclerView rv = rows(a, R.id.recycler_view, 1);
        assertEquals("预约单位：运输公司", rowText(rv, 0, R.id.tv_Company));
        // The contact label joins the name with the phone in brackets.
        assertEquals("联系人：李四(13900000000)", rowText(rv, 0, R.id.tv_contact));
        in(rv, 0, R.id.btnStart).performClick();
        opened(a, SceneDetailActivity.class, R.id.tvTitle, "现场教学：道路货运职业道德");
    }
}
