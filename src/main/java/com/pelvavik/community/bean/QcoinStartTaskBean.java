/*
 * Task start reply with id, user_id, apkid, url, an int number and time, and oaid.
 */
package com.pelvavik.community.bean;

public class QcoinStartTaskBean {

    public String id;
    public String user_id;

    public String apkid;
    public String url;
    public int number;
    public int time;

    public String oaid;
}
