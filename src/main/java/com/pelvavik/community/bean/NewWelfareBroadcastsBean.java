/*
 * Broadcast line with avatar and text, used as the element type of GiftabIndexBean.broadcasts.
 */
package com.pelvavik.community.bean;

public class NewWelfareBroadcastsBean {


    public String avatar;
    public String text;
}
