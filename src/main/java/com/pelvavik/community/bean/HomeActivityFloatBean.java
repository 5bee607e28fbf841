/*
 * Pairs two HomeActivityItemBean values, menu_item and float_item.
 */
package com.pelvavik.community.bean;

public class HomeActivityFloatBean {

    public HomeActivityItemBean menu_item;
    public HomeActivityItemBean float_item;
}
