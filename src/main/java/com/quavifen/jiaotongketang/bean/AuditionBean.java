package com.quavifen.jiaotongketang.bean;

/**
 * Trial lesson on the home page: the same item as the trial lesson list.
 */
public class AuditionBean extends AuditionListBean {
}
