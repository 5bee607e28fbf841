/*
 * Giftab task row with text, ordering, int open and completion flags, and progress both as one int
 * and as current and total values.
 */
package com.pelvavik.community.bean;

public class GiftabListBean {

    public String task_name;
    public int number;
    public int is_completed;
    public int sub_type;
    public String marker;

    public int progress;

    public String task_id;
    public int is_open;

    public int orderby;
    /**
     * changeColor is the only boolean in this class, and every other flag is an int.
     */
    public boolean changeColor;

    public String describe;

    public int task_type;
    public int progress_total;
    public int progress_curr;
}
