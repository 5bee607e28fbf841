/*
 * Banner record in which url_type is an int and every other field is a String.
 */
package com.pelvavik.community.bean;

public class BannerBean {

    public String id;
    public String name;
    public String picture;
    public String url;
    public int url_type;

}
