/*
 * Groups hot strings, banners and recommended items, and reuses RecommendListBean for the last.
 */
package com.pelvavik.community.bean;

import java.util.List;

public class SearchIndexBean {
    public List<String> hots;
    public List<BannerBean> banners;
    public List<RecommendListBean> recommends;
}
