/*
 * Wraps a list of BulletCommentListBean entries, which stays null until it is assigned.
 */
package com.pelvavik.community.bean;

import java.util.List;

public class BulletCommentBean {

    public List<BulletCommentListBean> list;

}
