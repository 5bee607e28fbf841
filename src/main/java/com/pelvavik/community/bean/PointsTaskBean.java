/*
 * Wraps the list of PointsTaskListBean task entries.
 */
package com.pelvavik.community.bean;

import java.util.List;

public class PointsTaskBean {

    public List<PointsTaskListBean> list;
}
