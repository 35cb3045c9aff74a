/*
 * open() builds and sets up NewsDetailActivity with an "id" extra, and each test then waits for
 * the screen's asynchronous load. For a known id the test checks the title and time, the HTML body
 * rendered into a TextView, and its single image span. The span's drawable gains a width once the
 * image has loaded. For an unknown id the test checks that the server's message is toasted and
 * that no title is shown.
 */
package com.quavifen.jiaotongketang.ui.main.news;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.quavifen.jiaotongketang.AppTestCase;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.ui.main.news.activity.NewsDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * News detail: the title, time and HTML body with its images of the news named by the "id" extra.
 */
public class NewsDetailActivityTest extends AppTestCase {

    private static Activity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
    }

    @Test
    public void showsTitleTimeAndHtmlBodyWithItsImage() {
        Activity detail = open("1");
        TextView body = detail.findViewById(R.id.tv_body_news);
        // The body fills only after the request returns, so every read below waits for it.
        waitUntil("the news", () -> body.length() > 0);
        assertEquals("交通资讯：道路客运新规解读（1）", text(detail.findViewById(android.R.id.content), R.id.tv_title_news));
        assertEquals("2024-10-08 09:21:00", text(detail.findViewById(android.R.id.content), R.id.tv_time_news));
        assertTrue(body.getText().toString().startsWith("道路客运领域发布新的管理要求"));
        // The HTML body's images become ImageSpans in the text, and exactly one is expected.
        ImageSpan[] images = ((Spanned) body.getText()).getSpans(0, body.length(), ImageSpan.class);
        assertEquals(1, images.length);
        // The span's drawable has no width until its image arrives, so a positive width marks the
        // fetch as finished.
        waitUntil("the body's image from the media host", () -> images[0].getDrawable().getBounds().width() > 0);
    }

    @Test
    public void unknownNewsShowsTheServersMessage() {
        Activity detail = open("9999");
        waitUntil("the error", () -> "资讯不存在".equals(toast()));
        // With an unknown id the title stays empty.
        assertEquals("", text(detail.findViewById(android.R.id.content), R.id.tv_title_news));
    }
}
