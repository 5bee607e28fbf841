/*
 * Holds an avatar and nick_name pair and has no behavior.
 */
package com.pelvavik.community.bean;

public class ShowOrderNewUserBean {
    public String avatar;
    public String nick_name;
}
