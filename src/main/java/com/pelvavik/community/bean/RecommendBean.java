/*
 * Pairs an int cpage with a list of RecommendListBean entries and has no logic.
 */
package com.pelvavik.community.bean;

import java.util.List;

public class RecommendBean {

    public int cpage;
    public List<RecommendListBean> list;

}
