/*
 * Holds TabClassBean categories alongside BannerBean banners.
 */
package com.pelvavik.community.bean;

import java.util.List;

public class PointsCategorysBean {

    public List<TabClassBean> categorys;
    public List<BannerBean> banners;
}
