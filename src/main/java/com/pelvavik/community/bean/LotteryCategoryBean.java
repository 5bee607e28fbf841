/*
 * Lottery category with title, time, an int status with its text, a countdown and a highlight
 * flag.
 */
package com.pelvavik.community.bean;

public class LotteryCategoryBean {

    public String title;
    public String time;
    public int status;
    public String status_text;
    public int countdown;
    public int is_highlight;
}
