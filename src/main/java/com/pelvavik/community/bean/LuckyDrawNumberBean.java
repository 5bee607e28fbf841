/*
 * Holds a single int luckydraw_number, which is zero when never set.
 */
package com.pelvavik.community.bean;

public class LuckyDrawNumberBean {
    public int luckydraw_number;
}
