/*
 * Serializable good attached to PhotoViewBean, in which market_price is a String.
 */
package com.pelvavik.community.bean;

import java.io.Serializable;

public class PhotoViewGoodBean implements Serializable {
    public String good_id;
    public String picture;
    public String name;
    public String market_price;
}
