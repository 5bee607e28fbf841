/*
 * Current integral and change_integral, both plain ints that default to zero.
 */
package com.pelvavik.community.bean;

public class PointsMyinfoBean {
    public int change_integral;
    public int integral;
}
