/*
 * Holds a nested PointsGoodInfoGoodBean good next to a separate int integral.
 */
package com.pelvavik.community.bean;

public class PointsGoodInfoBean {

    public PointsGoodInfoGoodBean good;
    public int integral;
}
