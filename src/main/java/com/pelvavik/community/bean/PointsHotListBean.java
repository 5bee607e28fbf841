/*
 * Hot points good with picture, name, an int integral and id.
 */
package com.pelvavik.community.bean;

public class PointsHotListBean {
    public String picture;
    public String name;
    public int integral;
    public String id;
}
