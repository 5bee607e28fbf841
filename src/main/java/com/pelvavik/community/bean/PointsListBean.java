/*
 * An integral total, PointsListSubBean entries and an int surplus.
 */
package com.pelvavik.community.bean;

import java.util.List;

public class PointsListBean {

    public int integral;
    public List<PointsListSubBean> list;

    public int surplus;
}
