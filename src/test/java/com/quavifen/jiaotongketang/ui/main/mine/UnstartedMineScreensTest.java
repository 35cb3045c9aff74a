/*
 * Logs in and opens the paid and pending order lists, checking that both fill and that a paid row
 * leads to order detail. Then, with nothing starting it, the e-mail fragment is hosted inside the
 * account editor to check that it resumes and is shown.
 */
package com.quavifen.jiaotongketang.ui.main.mine;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.ui.main.mine.activity.AccountContractActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.OrderDetailActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.PaidOrderActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.PendingOrderActivity;
import com.quavifen.jiaotongketang.ui.main.mine.fragment.ModifyEmailFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The screens nothing starts still open when started: the two placeholder order lists and the e-mail editor. */
public class UnstartedMineScreensTest extends MineAccountTestCase {

    @Test
    public void paidPendingOrdersAndModifyEmailOpen() {
        login();
        PaidOrderActivity paid = start(PaidOrderActivity.class);
        // Each list is expected to show ten rows.
        rows(paid, R.id.recycler_view, 10).getChildAt(0).performClick();
        Intent detail = next(paid);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        rows(start(PendingOrderActivity.class), R.id.recycler_view, 10);

        AccountContractActivity host = start(AccountContractActivity.class);
        Fragment email = ModifyEmailFragment.newInstance();
        // The fragment is loaded by hand as the root of the editor's content container.
        host.loadRootFragment(R.id.mContent, email);
        // Lets the fragment transaction run before its state is checked.
        idle();
        assertTrue(email.isResumed());
        assertTrue(email.getView().isShown());
    }
}
