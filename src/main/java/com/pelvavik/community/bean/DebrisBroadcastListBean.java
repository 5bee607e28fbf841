/*
 * Broadcast entry in which bolds is a list of integer lists, alongside avatar, desc and an int
 * type.
 */
package com.pelvavik.community.bean;

import java.util.List;

public class DebrisBroadcastListBean {
    public String avatar;
    public List<List<Integer>> bolds;
    public String desc;
    public int type;
}
