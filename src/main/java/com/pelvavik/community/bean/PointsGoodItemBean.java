/*
 * Points good list item with id, an int integral, picture, name and exchange fields.
 */
package com.pelvavik.community.bean;

public class PointsGoodItemBean {

    public String id;
    public int integral;
    public String picture;
    public String name;
    public int is_exchange;
    public int exchange_number;
}
