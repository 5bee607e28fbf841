/*
 * Holds a task id, number and usage counters, two completion flags and a list of SignInfoListBean
 * entries.
 */
package com.pelvavik.community.bean;

import java.util.List;

public class SignInfoBean {
    public String task_id;
    public int number;
    public int is_complete;
    public List<SignInfoListBean> list;
    public int day_is_complete;
    public int luckydraw_number_used;
}
