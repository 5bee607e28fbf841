/*
 * Home tab good with id, name, pictures, a price String, an attendance count, and attend and
 * complete flags.
 */
package com.pelvavik.community.bean;

public class HomeTabListBean {

    public String id;
    public String picture;

    public String name;
    public int attend_number;
    public int is_attend;

    public int is_complete;

    public String price;

    public String banner_uri;
    public String banner_picture;
}
