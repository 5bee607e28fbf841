/*
 * Coupon details, in which money is a String like every other field.
 */
package com.pelvavik.community.bean;

public class CouponInfoBean {

    public String money;
    public String name;
    public String title;
    public String desc;
    public String url;

}
