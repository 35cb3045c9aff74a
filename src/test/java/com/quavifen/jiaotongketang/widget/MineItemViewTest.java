/*
 * Builds MineItemView on an xxhdpi screen, once with subTitleTextSize given as 20sp and once
 * without it, and checks the subtitle's pixel size. Both expected sizes are scaled by the screen's
 * scaledDensity a single time, so a size scaled twice fails.
 */
package com.quavifen.jiaotongketang.widget;

import android.app.Activity;
import android.widget.TextView;

import com.quavifen.jiaotongketang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** The Mine and settings rows: the subtitle takes the size the layout gives, in sp, on a dense screen too. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class MineItemViewTest {

    @Test
    public void subtitleSizeIsTakenOnceAsGiven() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // On xxhdpi with font scale 1 this is 3, so 20sp should give 60 px; scaling twice would
        // give 180 px.
        float sp = host.getResources().getDisplayMetrics().scaledDensity;
        MineItemView given = new MineItemView(host, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.subTitleTextSize, "20sp").build());
        MineItemView plain = new MineItemView(host, Robolectric.buildAttributeSet().build());
        // Text sizes are compared in pixels with half a pixel of tolerance.
        assertEquals(20 * sp, ((TextView) given.findViewById(R.id.tv_subtitle)).getTextSize(), 0.5f);
        // With no attribute given, the test expects a default subtitle size of 16sp (48 px here).
        assertEquals(16 * sp, ((TextView) plain.findViewById(R.id.tv_subtitle)).getTextSize(), 0.5f);
    }
}
