package com.quavifen.jiaotongketang.bean;

/**
 * Banner image of the news tab: the same item as the home banner.
 */
public class NewsBannerBean extends BannerBean {
}
