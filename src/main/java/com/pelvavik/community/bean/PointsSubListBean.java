/*
 * Element of PointsTaskListBean.sign_list, in which integral is a String, unlike most beans here.
 */
package com.pelvavik.community.bean;

public class PointsSubListBean {
    public int is_sign;
    public String integral;
    public int status;
    public String text;
}
