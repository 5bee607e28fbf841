/*
 * Plain data holder for one task's progress: day and number counters with their totals, completion
 * flags, a receive uri, and award text and image.
 */
package com.pelvavik.community.bean;

import java.util.List;

public class QqcoinsIndexBean {
    public String task_id;
    public int day;
    public int total_day;
    public int number;
    public int total_number;
    public int curr_number;
    public int is_complete;
    public int day_is_complete;
    public String receive_uri;
    public String award_text;
    public String award_image;
    /**
     * Stays null until assigned, so code that iterates it must check first.
     */
    public List<DebrisBroadcastListBean> broadcasts;
    public String picPath;
}
