/*
 * Plain data holder for one tab: id, name, banner picture and uri, and a describe string.
 */
package com.pelvavik.community.bean;

public class TabClassBean {
    public String id;
    public String name;
    public String banner_picture;
    public String banner_uri;
    public String describe;
}
