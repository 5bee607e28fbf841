/*
 * Page of PointsGoodItemBean items that carries both page and cpage ints.
 */
package com.pelvavik.community.bean;

import java.util.List;

public class PointsGoodListBean {

    public int page;
    public List<PointsGoodItemBean> items;
    public int cpage;
}
