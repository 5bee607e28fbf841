/*
 * Plain data holder for the diamond and add_diamond counts plus their diamond_text string.
 */
package com.pelvavik.community.bean;

public class QqCionsExtraVideoBean {
    public int diamond;
    public int add_diamond;
    public String diamond_text;
}
