/*
 * Points home data made of BannerBean banners and broadcast text strings.
 */
package com.pelvavik.community.bean;

import java.util.List;

public class PointsHomeBean {

    public List<BannerBean> banners;
    public List<String> broadcast;
}
