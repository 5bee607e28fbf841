/*
 * Points bubble with int status and integral, plus text and id strings.
 */
package com.pelvavik.community.bean;

public class PointsBubbleBean {
    public int status;
    public String text;
    public String id;
    public int integral;
}
