/*
 * Wraps a list of DebrisBroadcastListBean entries, which stays null until it is assigned.
 */
package com.pelvavik.community.bean;

import java.util.List;

public class DebrisBroadcastBean {
    public List<DebrisBroadcastListBean> list;

}
