/*
 * Groups four typed lists, one per section. Each getter returns the stored list object itself, and
 * each setter keeps the given reference, so changes made through either side show up in the bean.
 */
package com.quavifen.jiaotongketang.bean;

import java.util.List;

public class HomeBean {

    /**
     * Each list is null until set, so callers should check before iterating.
     */
    private List<BannerBean> Banner;
    private List<NewsBean> News;
    private List<AuditionBean> Audition;
    private List<FloorBean> Floor;

    public List<BannerBean> getBanner() {
        return Banner;
    }

    public void setBanner(List<BannerBean> Banner) {
        this.Banner = Banner;
    }

    public List<NewsBean> getNews() {
        return News;
    }

    public void setNews(List<NewsBean> News) {
        this.News = News;
    }

    public List<AuditionBean> getAudition() {
        return Audition;
    }

    public void setAudition(List<AuditionBean> Audition) {
        this.Audition = Audition;
    }

    public List<FloorBean> getFloor() {
        return Floor;
    }

    public void setFloor(List<FloorBean> Floor) {
        this.Floor = Floor;
    }
}
