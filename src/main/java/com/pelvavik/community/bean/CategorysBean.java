/*
 * Bundles two TabClassBean lists, a QqCionsBean, an HourAwardBean and an int no_show_ad.
 */
package com.pelvavik.community.bean;

import java.util.List;

public class CategorysBean {


    public List<TabClassBean> categorys;
    public List<TabClassBean> typeList;

    public QqCionsBean qqcions;
    public HourAwardBean houraward;

    public int no_show_ad;
}
