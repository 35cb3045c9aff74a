/*
 * Checks that FAQActivity shows the six entries fetched from the stub server. Tapping the fourth
 * row's title starts FaqDetailActivity, which is then built from that intent so its title bar and
 * body can be read.
 */
package com.quavifen.jiaotongketang.ui.main.mine;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.ui.main.mine.activity.FAQActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.FaqDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class FAQActivityTest extends MineListTestCase {
    /** The FAQ list from the server; a tap opens the detail with its title and body. */
    @Test
    public void listAndDetail() {
        FAQActivity a = start(FAQActivity.class);
        RecyclerView rv = rows(a, R.id.recycler_view, 6);
        assertEquals("考试可以重做吗？", rowText(rv, 3, R.id.tv_subtitle));
        // The tap goes on the miv_faq_title view inside the row, not on the row itself.
        in(rv, 3, R.id.miv_faq_title).performClick();
        Intent i = next(a);
        assertEquals(FaqDetailActivity.class.getName(), i.getComponent().getClassName());
        // Robolectric only records the started intent, so the detail screen is built by hand from
        // it.
        FaqDetailActivity d = Robolectric.buildActivity(FaqDetailActivity.class, i).setup().get();
        assertEquals("考试可以重做吗？", ((com.quavifen.jiaotongketang.widget.TitleBar) d.findViewById(R.id.toolbar)).getTitle());
        assertEquals("交卷后在成绩页点击重做即可重新作答。", text(d.getWindow().getDecorView(), R.id.tvDescribe));
    }
}
