/*
 * Home activity item in which url and type are Strings, although the sample shows url holding a
 * number.
 */
package com.pelvavik.community.bean;

public class HomeActivityItemBean {

    /**
     * title : 10连抽
     * is_complete : 0
     * is_open : 0
     * url : 111
     */

    public String title;
    public int is_complete;
    public int is_open;
    public String url;
    public String type;
}
