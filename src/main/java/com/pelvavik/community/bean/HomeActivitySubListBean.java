/*
 * Sub-item of a home activity in which amount is a String although the sample shows a number, and
 * the flags are ints.
 */
package com.pelvavik.community.bean;

public class HomeActivitySubListBean {

    /**
     * title : 不足
     * amount : 0
     * is_complete : 0
     * day : 0
     * is_can : 1
     */

    public String title;
    public String amount;
    public int is_complete;
    public int day;
    public int is_can;
    public String key;

}
