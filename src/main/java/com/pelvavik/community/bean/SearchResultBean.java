/*
 * Has the same shape as RecommendBean: an int cpage plus a list of RecommendListBean entries.
 */
package com.pelvavik.community.bean;

import java.util.List;

public class SearchResultBean {
    public int cpage;
    public List<RecommendListBean> list;
}
