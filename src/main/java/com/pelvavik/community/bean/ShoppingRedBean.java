/*
 * Holds number and availability counters, a completion flag and a list of ShoppingRedListBean
 * entries.
 */
package com.pelvavik.community.bean;

import java.util.List;

public class ShoppingRedBean {
    public int number;
    public int is_complete;
    public int nextSurpluNumber;
    public List<ShoppingRedListBean> list;
    public int availableNumber;
}
