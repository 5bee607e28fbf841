/*
 * Hour award reply with an int is_allow plus event and msg strings.
 */
package com.pelvavik.community.bean;

public class HourAwardBean {
    public int is_allow;
    public String event;
    public String msg;
}
