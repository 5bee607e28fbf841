/*
 * Pairs an int cpage with a list of WelfareListBean items.
 */
package com.pelvavik.community.bean;

import java.util.List;

public class WelfareLogBean {

    public int cpage;
    public List<WelfareListBean> items;
}
