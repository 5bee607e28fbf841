/*
 * Plain data holder for a good's id, picture, market_price string and name.
 */
package com.pelvavik.community.bean;

public class ShowOrderGoodBean {
    public String good_id;
    public String picture;
    public String market_price;
    public String name;
}
