/*
 * QCoin task card with an int status, a day-complete flag, display strings including diamond, a
 * countdown and a task_type.
 */
package com.pelvavik.community.bean;

public class QCoinTaskBean {


    public int status;
    public int is_day_complete;

    public String title;
    public String desc;
    public String btn;
    public String diamond;
    public String id;
    public String icon;

    public int countdown;

    public int task_type;
}
