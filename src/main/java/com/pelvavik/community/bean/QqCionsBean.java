/*
 * Plain data holder for an is_allow int flag, msg, image and event strings, and a number.
 */
package com.pelvavik.community.bean;

public class QqCionsBean {
    public int is_allow;
    public String msg;
    public String image;
    public String event;
    public int number;
}
