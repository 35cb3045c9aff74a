/*
 * Covers the on-site teaching list, its detail, and the booking form. The list pages from 20 to 22
 * rows, keeps those rows through a failed refresh, and narrows to 9 through the profession drawer.
 * The detail loads logged in and is collected. The booking form reports one empty field at a time,
 * in field order, sets its date through a dialog picker, and rejects a bad phone number. A
 * successful booking closes the form and shows up in the user's scene list fetched straight from
 * the API. Logged out, the booking button raises a login prompt instead.
 */
package com.quavifen.jiaotongketang.ui.main.home;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.ui.main.home.activity.SceneDetailActivity;
import com.quavifen.jiaotongketang.ui.main.home.activity.SceneSubmitActivity;
import com.quavifen.jiaotongketang.ui.main.home.activity.SceneTeachActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.LoginActivity;
import com.quavifen.jiaotongketang.widget.TitleBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SceneTeachActivityTest extends StudyTestCase {

    /**
     * Waits until the detail's title view shows the given title, then hands back the same screen
     * so a call can wrap start() or follow().
     */
    static SceneDetailActivity detail(SceneDetailActivity d, String title) {
        waitUntil(title, () -> text(d.getWindow().getDecorView(), R.id.tvTitle).equals(title));
        return d;
    }

    /**
     * tap() clicks and runs the posted work, so the toast read afterwards is the one this submit
     * raised.
     */
    static void submitSays(SceneSubmitActivity s, String message) {
        tap(s, R.id.btn_submit);
        assertEquals(message, toast());
    }

    /** The list with the profession drawer, the detail with collect, the booking form's date picker and checks. */
    @Test
    public void listDetailCollectAndBooking() throws Exception {
        SceneTeachActivity a = start(SceneTeachActivity.class);
        // The first page holds 20 rows; one pull-up loads the next page, for 22 rows in all.
        RecyclerView rv = rows(a, a.findViewById(R.id.mRecycler), 20);
        pullUp(a.findViewById(R.id.refreshLayout));
        rows(a, rv, 22);
        failedRefreshKeepsPaging(a, rv, 22);
        waitForAnswers(); // the profession drawer's list
        ((TitleBar) a.findViewById(R.id.mTitle)).getRightViewContainer().performClick();
        choose(a, 0); // the group 道路运输
        rows(a, rv, 9);
        in(rv, 1, R.id.btnStart).performClick();
        Intent i = next(a, SceneDetailActivity.class);
        // Row 1's start button opens the scene whose id is "2", the one whose detail is checked
        // below.
        assertEquals("2", i.getStringExtra("SceneId"));

        // The login happens before following the intent so that the detail loads for a logged-in
        // user; the token is kept for the API check at the end.
        String token = login();
        SceneDetailActivity d = detail(follow(i), "现场教学：道路货运职业道德");
        View root = d.getWindow().getDecorView();
        assertEquals("专家：交通安全专家组", text(root, R.id.tvExpert));
        assertEquals("方向：职业道德", text(root, R.id.tvDirection));
        tap(d, R.id.btnCollection);
        assertEquals("已收藏", text(root, R.id.tvCollection));
        waitUntil("collected", () -> "收藏成功".equals(toast()));

        tap(d, R.id.btn_submit);
        SceneSubmitActivity s = follow(next(d, SceneSubmitActivity.class));
        submitSays(s, "预约单位不能为空");
        ((EditText) s.findViewById(R.id.et_company)).setText("市公交集团");
        submitSays(s, "联系人不能为空");
        ((EditText) s.findViewById(R.id.et_contact)).setText("李明");
        submitSays(s, "联系电话不能为空");
        ((EditText) s.findViewById(R.id.et_tel)).setText("12345678901");
        submitSays(s, "预约时间不能为空");
        tap(s, R.id.tv_date);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.pickerview_date)).updateDate(2025, 5, 18);
        picker.findViewById(R.id.pickerview_submit).performClick();
        assertEquals("2025-06-18", text(s.getWindow().getDecorView(), R.id.tv_date));
        // This number passed the empty check but fails the format check, which comes after the
        // date check and so is reached only once every field is filled.
        submitSays(s, "手机号格式不正确");
        ((EditText) s.findViewById(R.id.et_tel)).setText("19912345678");
        s.findViewById(R.id.btn_submit).performClick();
        waitUntil("booked", s::isFinishing);
        HashMap<String, String> q = new HashMap<>();
        q.put("token", token);
        // The booking is read back through a separate Retrofit client with the same token; exactly
        // one booked scene is expected.
        assertEquals(1, api().getMySceneList(q).blockingFirst().data.size());
    }

    /** Logged out, the booking button asks to log in; the ask is closed once the login screen opens. */
    @Test
    public void loggedOutBookingAsksToLogin() {
        // No login is done, so the booking button only raises the ask dialog.
        SceneDetailActivity d = detail(start(SceneDetailActivity.class, "SceneId", "1"), "现场教学：道路客运服务礼仪");
        tap(d, R.id.btn_submit);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.tv_ok).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        assertFalse(ask.isShowing());
    }
}
