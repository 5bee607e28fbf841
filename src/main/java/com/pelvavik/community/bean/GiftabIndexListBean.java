/*
 * One giftab task with type, id, name, open and completion flags, and progress both as one int and
 * as current and total values.
 */
package com.pelvavik.community.bean;

public class GiftabIndexListBean {

    public int task_type;
    public String task_name;
    public int is_completed;
    public int sub_type;
    public int progress;

    public String task_id;
    public int is_open;

    public int is_bigger;
    public int progress_total;
    public int progress_curr;
}
