/*
 * Points task with display text, a task id, and open and complete flags. It also holds a sign list
 * with today and index markers, and an integral with integer-list bolds.
 */
package com.pelvavik.community.bean;

import java.util.List;

public class PointsTaskListBean {
    public String type;
    public String title;
    public String desc;
    public String integral_text;
    public String marker;

    public String task_id;
    public int is_open;

    public String btn_text;
    public int is_complete;
    public int number;

    /**
     * sign_list holds PointsSubListBean entries, while today_is_sign and sign_index are separate
     * ints that this class does not check against the list.
     */
    public List<PointsSubListBean> sign_list;
    public int today_is_sign;
    public int sign_index;

    public int integral;
    public List<List<Integer>> integral_bolds;

    public String rule_description;
}
