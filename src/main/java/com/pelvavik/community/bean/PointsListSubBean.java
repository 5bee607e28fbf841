/*
 * Points option with String type and name, an exchange flag and an integral.
 */
package com.pelvavik.community.bean;

public class PointsListSubBean {
    public String type;
    public String name;
    public int is_can_exchange;
    public int integral;
}
