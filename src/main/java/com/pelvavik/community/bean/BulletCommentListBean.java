/*
 * One bullet comment entry holding avatar, desc and uri strings.
 */
package com.pelvavik.community.bean;

public class BulletCommentListBean {

    public String avatar;
    public String desc;
    public String uri;

}
