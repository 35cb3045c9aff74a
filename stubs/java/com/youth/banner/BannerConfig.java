// Stand-in for Banner 1.x's com.youth.banner.BannerConfig: the banner styles the app picks from.
package com.youth.banner;

public class BannerConfig {
    /** No page indicator. */
    public static final int NOT_INDICATOR = 0;
    /** Dots under the pages, the default. */
    static final int CIRCLE_INDICATOR = 1;
}
