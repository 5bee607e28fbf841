/*
 * Pairs an int cpage with a list of ShowOrderHotListBean entries.
 */
package com.pelvavik.community.bean;

import java.util.List;

public class ShowOrderHotBean {
    public int cpage;
    public List<ShowOrderHotListBean> list;
}
