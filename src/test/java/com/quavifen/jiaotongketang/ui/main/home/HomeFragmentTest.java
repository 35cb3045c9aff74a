/*
 * Runs MainActivity as a repeat launch and checks the home list: a header row plus one row per
 * profession from the server. Pulling down shows the ACache copy at once and then the server
 * answer. The test also checks the banner, news and listen lists, the target of each channel
 * button, the profession chips and course rows, and the news 更多 link switching tabs. Each tap is
 * followed by next(...) with the class it must start, so every start is consumed in order.
 */
package com.quavifen.jiaotongketang.ui.main.home;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.MainActivity;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.ui.main.classs.SearchActivity;
import com.quavifen.jiaotongketang.ui.main.home.activity.CourseCenterActivity;
import com.quavifen.jiaotongketang.ui.main.home.activity.CourseDetailActivity;
import com.quavifen.jiaotongketang.ui.main.home.activity.ExamActivity;
import com.quavifen.jiaotongketang.ui.main.home.activity.SceneTeachActivity;
import com.quavifen.jiaotongketang.ui.main.home.activity.TestListenActivity;
import com.quavifen.jiaotongketang.ui.main.news.NewsFragment;
import com.quavifen.jiaotongketang.util.ACache;
import com.quavifen.jiaotongketang.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Home tab. */
public class HomeFragmentTest extends ShopTestCase {

    @Test
    public void floorsChannelsAndPullToRefreshShowingTheCacheBeforeTheAnswer() {
        // IsFirst is set false before the activity is built, so the activity starts as a repeat
        // launch.
        SPUtils.saveBooleanData("IsFirst", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView home = main.findViewById(R.id.recycler_view);
        // Row 0 is the header; one row per profession follows.
        waitUntil("server floors", () -> {
            layout(main);
            // 4 items: the header and three profession rows.
            return home.getAdapter() != null && home.getAdapter().getItemCount() == 4;
        });
        assertEquals("道路运输", rowText(home, 1, R.id.tv_title));

        // Pulling down shows the cached home at once, then the server's answer.
        ACache.get(App.getInstance()).put("HOME_DATA",
                "{\"Banner\":[],\"Floor\":[{\"ProfessionName\":\"缓存楼层\",\"ProfessionItem\":[],\"CourseList\":[]}]}");
        // The cached home written just above has one floor named 缓存楼层. It must appear right after
        // the pull, before the server's answer replaces it.
        pullDown(main.findViewById(R.id.refreshLayout), false);
        assertEquals("缓存楼层", rowText(home, 1, R.id.tv_title));
        // Both the count and the first floor's title must match the server again, not merely the
        // count.
        waitUntil("server floors again", () -> {
            layout(main);
            return home.getAdapter().getItemCount() == 4 && rowText(home, 1, R.id.tv_title).equals("道路运输");
        });
        // The banner's ViewPager is the first child of convenientBanner, and 3 pages are expected.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.convenientBanner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        assertEquals(5, ((RecyclerView) main.findViewById(R.id.news_recyclerview)).getAdapter().getItemCount());
        // The first listen row shows its view count, 29人观看.
        assertEquals("29人观看", rowText(main.findViewById(R.id.listen_recyclerview), 0, R.id.tv_NumView));

        main.findViewById(R.id.tv_channel_course).performClick();
        // The course and data channels open the same CourseCenterActivity, told apart by mType 0
        // and 1.
        assertEquals(0, next(main, CourseCenterActivity.class).getIntExtra("mType", -1));
        main.findViewById(R.id.tv_channel_data).performClick();
        assertEquals(1, next(main, CourseCenterActivity.class).getIntExtra("mType", -1));
        // buttons and opens are paired by index, so each button must start the class at the same
        // position.
        int[] buttons = {R.id.tv_channel_the_test, R.id.tv_channel_teaching, R.id.tv_listen_more, R.id.search};
        Class<?>[] opens = {ExamActivity.class, SceneTeachActivity.class, TestListenActivity.class, SearchActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            next(main, opens[i]);
        }
        // Chips and courses are nested lists inside home row 1, the 道路运输 floor.
        RecyclerView chips = (RecyclerView) in(home, 1, R.id.rv_class);
        assertEquals("道路客运", rowText(chips, 0, R.id.tv_name));
        clickRow(chips, 0);
        // A chip opens the course centre filtered by professid, here 11 for 道路客运.
        assertEquals("11", next(main, CourseCenterActivity.class).getStringExtra("professid"));
        RecyclerView courses = (RecyclerView) in(home, 1, R.id.rv_course);
        assertEquals("道路客运：安全驾驶课程", rowText(courses, 0, R.id.tv_title));
        clickRow(courses, 0);
        assertEquals("1", next(main, CourseDetailActivity.class).getStringExtra("id"));

        // 更多 under the news switches to the news tab.
        main.findViewById(R.id.tv_news_more).performClick();
        // Idles so the tab switch completes before the fragment's visibility is read.
        idle();
        // findFirst().get() throws if no NewsFragment has been added.
        Fragment news = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewsFragment).findFirst().get();
        assertTrue(news.isVisible());
    }
}
