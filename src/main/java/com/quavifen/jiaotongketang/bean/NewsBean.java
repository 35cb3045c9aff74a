package com.quavifen.jiaotongketang.bean;

/**
 * Latest-news entry on the home page: the same item as the news list.
 */
public class NewsBean extends NewsListBean {
}
