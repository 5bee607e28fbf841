/*
 * Extra video info with alert and description text, integer-list bolds, a diamond count with its
 * text, and an int time.
 */
package com.pelvavik.community.bean;

import java.util.List;

public class ExtraVideoInfoBean {
    public String alert_text;
    public List<List<Integer>> bolds;
    public String desc;

    public int diamond;
    public String diamond_text;
    public int time;
}
