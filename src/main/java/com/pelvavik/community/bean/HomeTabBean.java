/*
 * One page of HomeTabListBean entries with an int cpage.
 */
package com.pelvavik.community.bean;

import java.util.List;

public class HomeTabBean {

    public int cpage;

    public List<HomeTabListBean> list;

}
