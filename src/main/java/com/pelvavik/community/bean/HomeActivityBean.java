/*
 * Wraps the list of HomeActivityListBean home activity entries.
 */
package com.pelvavik.community.bean;

import java.util.List;

public class HomeActivityBean {

    public List<HomeActivityListBean> list;
}
