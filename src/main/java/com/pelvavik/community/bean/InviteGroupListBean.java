/*
 * One invite image entry with url and download strings.
 */
package com.pelvavik.community.bean;

public class InviteGroupListBean {

    public String url;
    public String download;

}
