/*
 * Alert content made of int content_property and alert_style, an image and an avatar, and up to
 * three text strings. It also holds integer-list bolds and an event_key string.
 */
package com.pelvavik.community.bean;

import java.util.List;

public class FragmentAlertSubBean {

    public int content_property;
    /**
     * text : 30
     * text2 : 倍
     * text3 : 做任务可享
     * bolds : [[0,2],[3,4]]
     */

    public String image;
    public String text;
    public String text2;
    public String text3;
    public List<List<Integer>> bolds;

    public String avatar;

    public int alert_style;
    public String event_key;
}
