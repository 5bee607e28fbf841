/*
 * Plain data holder for one ranked item: picture URLs, price and tag as text, a title, show_type,
 * uri and an int color.
 */
package com.pelvavik.community.bean;

public class RankListBean {
    public String picture;
    public String price;
    public String tag;
    public String title;
    public int show_type;
    public String uri;
    public int color;
    public String max_picture;
}
