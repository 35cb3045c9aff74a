/*
 * Drives MainActivity's news tab in Robolectric against the API stub server, reading the results
 * from the list's BaseQuickAdapter and the banner's ViewPager. openNewsTab has to run first in
 * each MainActivity test, because it sets main, news and list, which pick and swipe then read.
 * Gestures are raw MotionEvents sent to the refresh layout, and the expected counts (20 and 22
 * rows, 7 and 3 after filtering, 2 banner pages) are what the test expects the stub server to
 * give. The last test hosts NewsPagerFragment alone in a plain FragmentActivity, with no
 * MainActivity around it.
 */
package com.quavifen.jiaotongketang.ui.main.news;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.jiaotongketang.AppTestCase;
import com.quavifen.jiaotongketang.MainActivity;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.bean.NewsListBean;
import com.quavifen.jiaotongketang.ui.main.news.activity.NewsDetailActivity;
import com.quavifen.jiaotongketang.util.SPUtils;
import com.quavifen.jiaotongketang.widget.TitleBar;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import apistub.ApiStubServer;

import static com.quavifen.jiaotongketang.MainActivityTest.findText;
import static com.quavifen.jiaotongketang.MainActivityTest.findTextStarting;
import static com.quavifen.jiaotongketang.MainActivityTest.nextStarted;
import static com.quavifen.jiaotongketang.MainActivityTest.shownFragment;
import static com.quavifen.jiaotongketang.MainActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The news tab: banner over a list paged by 20 with pull-to-refresh and load-more, the profession drawer, and a
 * row opening the news detail.
 */
public class NewsFragmentTest extends AppTestCase {
    private MainActivity main;
    private View news;
    private RecyclerView list;

    private BaseQuickAdapter<NewsListBean, ?> openNewsTab() {
        // Stored before the activity is built, because setup() runs MainActivity's whole start-up
        // at once and it reads the flag then.
        SPUtils.saveBooleanData("IsFirst", false);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(findText(main, "全部资讯"));
        news = shownFragment(main).getView();
        list = news.findViewById(R.id.mRecycler);
        // The list fills after a server answer, so the adapter read below holds data only after a
        // row starting with 交通资讯 appears.
        waitUntil("news from the server", () -> findTextStarting(main, "交通资讯") != null);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<NewsListBean, ?> adapter = (BaseQuickAdapter<NewsListBean, ?>) list.getAdapter();
        return adapter;
    }

    @Test
    public void bannerPagedListRefreshAndRowOpensDetail() throws Exception {
        BaseQuickAdapter<NewsListBean, ?> rows = openNewsTab();
        // The banner's pages are read from its first child, taken as the ViewPager.
        ViewPager banner = (ViewPager) ((ViewGroup) news.findViewById(R.id.convenientBanner)).getChildAt(0);
        waitUntil("the banner", () -> banner.getAdapter() != null);
        assertEquals(2, banner.getAdapter().getCount());
        assertEquals(20, rows.getData().size());

        // Pushing up at the list's end asks for page two, which adds 2 rows (20 + 2 = 22). The
        // second push adds nothing, so the short page ends the paging.
        list.scrollToPosition(rows.getItemCount() - 1);
        idle();
        swipe(-400);
        waitUntil("the second page", () -> rows.getData().size() == 22);
        swipe(-400);
        idle();
        assertEquals(22, rows.getData().size());

        list.scrollToPosition(0);
        idle();
        // With the stub server stopped the pull-to-refresh fails. The server is started again
        // before the next push, so that load-more can reach it, and the count shows whether the
        // failed refresh reset the paging.
        ApiStubServer.stop();
        swipe(400);
        waitForAnswers();
        ApiStubServer.start();
        list.scrollToPosition(rows.getItemCount() - 1);
        idle();
        swipe(-400);
        waitForAnswers();
        assertEquals("a failed refresh keeps the pages and loads on after them", 22, rows.getData().size());

        list.scrollToPosition(0);
        idle();
        swipe(400);
        // A successful refresh replaces the two pages with the first page alone, so the count
        // drops from 22 back to 20.
        waitUntil("the refreshed first page", () -> rows.getData().size() == 20);

        // The id is read before the tap so it can be matched against the extra of the intent the
        // tap starts.
        String first = rows.getData().get(0).getNewsId();
        tap(findText(main, rows.getData().get(0).getTitle()));
        Intent detail = nextStarted();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(first, detail.getStringExtra("id"));
    }

    @Test
    public void drawerFiltersByProfessionAndClearingRestoresAll() {
        BaseQuickAdapter<NewsListBean, ?> rows = openNewsTab();
        TitleBar title = news.findViewById(R.id.tb_titlebar);
        View banner = news.findViewById(R.id.convenientBanner);
        // The right-hand text colour before any filter is chosen, compared again once the filter
        // is cleared.
        int grey = title.getRightTextVeiw().getCurrentTextColor();

        pick("城市交通");
        waitUntil("the 城市交通 news", () -> rows.getData().size() == 7);
        for (NewsListBean row : rows.getData()) {
            // Each row of the 城市交通 filter must name one of its three sub-professions in its title.
            assertTrue(row.getTitle(), row.getTitle().matches(".*(出租汽车|公交驾驶|轨道交通).*"));
        }
        assertFalse(banner.isShown());
        assertEquals(main.getResources().getColor(R.color.color_home_text_true), title.getRightTextVeiw().getCurrentTextColor());

        // Choosing 道路客运 replaces 城市交通 (3 rows), and choosing it a second time clears the filter,
        // which brings back the full first page and the banner.
        pick("道路客运");
        waitUntil("the 道路客运 news", () -> rows.getData().size() == 3);
        pick("道路客运");
        waitUntil("all news again", () -> rows.getData().size() == 20);
        assertTrue(banner.isShown());
        assertEquals(grey, title.getRightTextVeiw().getCurrentTextColor());
    }

    @Test
    public void newsPagerFragmentOpensWhenStarted() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow builds the fragment's views at once, so findViewById below finds the list
        // without idling the looper.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, NewsPagerFragment.newInstance()).commitNow();
        RecyclerView pager = host.findViewById(R.id.mRecycler);
        assertTrue(pager.isShown());
        assertTrue(pager.getLayoutManager() instanceof LinearLayoutManager);
    }

    /** Opens the drawer once its professions have arrived, taps the profession (again to unselect it) and confirms. */
    private void pick(String profession) {
        waitForAnswers();
        tap(findText(main, "专业分类"));
        tap(findText(main, profession));
        tap(findText(main, "确定"));
        // Advances the main looper by 100 ms so delayed work posted by the confirm tap runs before
        // the caller starts waiting for rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** A finger drag over the list: positive pulls down (refresh), negative pushes up (load more). */
    private void swipe(int dy) {
        View layout = news.findViewById(R.id.refreshLayout);
        float x = layout.getWidth() / 2f;
        // The drag starts 100 px inside the edge it moves away from, so it stays over the layout.
        // For example, dy = -400 on a layout of height h runs from h - 100 up to h - 500.
        float y = dy > 0 ? 100 : layout.getHeight() - 100;
        // Every event of the gesture shares this down time, as one continuous touch needs.
        long down = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 10 ms apart, each adding a tenth of dy: for -400 the finger steps 40 px at a
        // time.
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        // Lets the refresh or load-more work started by the release run before the caller checks
        // the list.
        idle();
    }
}
