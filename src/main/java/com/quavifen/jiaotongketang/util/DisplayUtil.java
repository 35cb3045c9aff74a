/*
 * Converts dp to pixels and reports the screen width, both from the application's display metrics.
 */
package com.quavifen.jiaotongketang.util;

import com.quavifen.jiaotongketang.App;

public class DisplayUtil {

    /**
     * dp to whole pixels, rounded.
     */
    public static int dip2px(float dpValue) {
        float scale = App.getAppResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds: 10 dp at density 2.75 is 27.5, which gives 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth() {
        return App.getAppResources().getDisplayMetrics().widthPixels;
    }
}
