/*
 * Checks the order screen's four tabs. Each tab is a pager fragment whose "type" argument selects
 * the orders it lists, and tab() finds a list by that argument rather than by position. The test
 * opens bought items of three kinds from the type 2 list and opens the pay screen from the type 1
 * list. It then cancels that unpaid order, sees it move to the type 0 list, and opens an order's
 * detail from the type 3 list.
 */
package com.quavifen.jiaotongketang.ui.main.mine;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.ui.main.home.activity.CourseDetailActivity;
import com.quavifen.jiaotongketang.ui.main.home.activity.OrderPayActivity;
import com.quavifen.jiaotongketang.ui.main.home.activity.PaperDetailActivity;
import com.quavifen.jiaotongketang.ui.main.home.activity.SceneDetailActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.MyOrderActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** Orders. */
public class MyOrderActivityTest extends MineAccountTestCase {

    /** The list of the tab with that order status, once it shows n rows. */
    static RecyclerView tab(MyOrderActivity a, int type, int n) {
        // Each attached fragment must carry arguments, because getArguments() is read without a
        // null check.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("type") == type) {
                return rows(a, (RecyclerView) f.getView().findViewById(R.id.mRecycler), n);
            }
        }
        // Reached when no attached fragment has that type.
        throw new AssertionError("no tab of type " + type);
    }

    @Test
    public void fourTabsPayAgainCancelOpenBoughtAndDetail() {
        login();
        MyOrderActivity a = start(MyOrderActivity.class);
        TabLayout tabs = a.findViewById(R.id.mTabLayout);
        StringBuilder titles = new StringBuilder();
        // The titles are joined in tab order, so the assertion fixes both the labels and their
        // order.
        for (int i = 0; i < tabs.getTabCount(); i++) titles.append(tabs.getTabAt(i).getText());
        assertEquals("全部未完成已完成已取消", titles.toString());
        // Type 3 holds 8 orders of mixed status; row 1, for instance, is cancelled.
        RecyclerView all = tab(a, 3, 8);
        assertEquals("已取消", rowText(all, 1, R.id.tv_status));
        // Type 0 has one row here and two after the cancellation below, so it lists cancelled
        // orders.
        tab(a, 0, 1);

        RecyclerView paid = tab(a, 2, 6);
        assertEquals("查看内容", rowText(paid, 0, R.id.btn_invoice));
        // The same button opens a screen that fits the item's kind: on-site teaching for row 0, a
        // paper for row 1 and a course for row 5.
        in(paid, 0, R.id.btn_invoice).performClick();
        opened(a, SceneDetailActivity.class, R.id.tvTitle, "现场教学：出租汽车节能驾驶");
        in(paid, 1, R.id.btn_invoice).performClick();
        opened(a, PaperDetailActivity.class, R.id.tvTitle, "道路货运历年真题（2）");
        in(paid, 5, R.id.btn_invoice).performClick();
        opened(a, CourseDetailActivity.class, R.id.tvTitle, "道路客运：安全驾驶课程");

        RecyclerView unpaid = tab(a, 1, 1);
        assertEquals("¥20.00", rowText(unpaid, 0, R.id.tvPrice));
        in(unpaid, 0, R.id.btn_invoice).performClick();
        opened(a, OrderPayActivity.class, R.id.tvTitle, "道路货运节能驾驶手册");

        // Cancelling first shows a confirmation dialog, and the order is cancelled from its ok
        // button.
        in(unpaid, 0, R.id.btn_cancel).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_ok).performClick();
        // BaseQuickAdapter counts its empty view as one item, so the count stays 1 after the last
        // order leaves. An empty data list is what proves the order is gone.
        waitUntil("cancelled", () -> unpaid.getAdapter().getItemCount() == 1
                && ((com.chad.library.adapter.base.BaseQuickAdapter) unpaid.getAdapter()).getData().isEmpty());
        ((ViewPager) a.findViewById(R.id.mPager)).setCurrentItem(3);
        // With the pager moved to its last page, the cancelled list shows its earlier row plus the
        // order just cancelled.
        tab(a, 0, 2);

        // Row 0 of the type 3 list is the paid on-site teaching order, and its detail shows that
        // title, the status and the payment method.
        all.getChildAt(0).performClick();
        OrderDetailActivity d = opened(a, OrderDetailActivity.class, R.id.tv_Title, "现场教学：出租汽车节能驾驶");
        View root = d.getWindow().getDecorView();
        assertEquals("已支付", text(root, R.id.tv_Status));
        assertEquals("微信", text(root, R.id.tv_PayWay));
        assertEquals("2024-03-11 09:00:00", text(root, R.id.tv_CreateTime));
    }
}
