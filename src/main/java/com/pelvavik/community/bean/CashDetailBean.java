/*
 * One cash detail row, with the amount kept as a String rather than a number.
 */
package com.pelvavik.community.bean;

public class CashDetailBean {
    public String title;
    public String amount;
    public String time;
}
