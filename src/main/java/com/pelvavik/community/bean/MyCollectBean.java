/*
 * One page of MyCollectListBean entries with an int cpage.
 */
package com.pelvavik.community.bean;

import java.util.List;

public class MyCollectBean {

    public int cpage;
    public List<MyCollectListBean> list;

}
