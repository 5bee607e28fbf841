/*
 * Points good details with two picture fields, name, id, a price String, int prize_number and
 * is_exchange, and an image list.
 */
package com.pelvavik.community.bean;

import java.util.List;

public class PointsGoodInfoGoodBean {

    public String picture;
    public String name;
    public String id;
    public String price;
    public String picture_small;
    public int prize_number;
    public List<String> images;
    public int is_exchange;
}
