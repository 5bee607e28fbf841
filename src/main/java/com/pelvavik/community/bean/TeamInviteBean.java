/*
 * Plain data holder for one team: the good's id, name and picture, a String array of users, a date
 * and a type code.
 */
package com.pelvavik.community.bean;

public class TeamInviteBean {

    public String good_id;
    public String good_name;
    public String good_picture;
    public String[] users;
    public int is_complete;// 1是，0否是否组团成功
    public int surplus_number;// 剩余多少人组团成功
    public String date;
    public int type;
}
