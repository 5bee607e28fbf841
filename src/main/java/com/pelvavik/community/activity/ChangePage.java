package com.pelvavik.community.activity;

/**
 * 晒单页切换子页面的事件，由 MainActivity 发出、ShowOrderFragment 接收。
 * dstPage 是子页面下标：0 热门，1 最新，2 碎片之家。
 */
public class ChangePage {
    /**
     * Public and mutable; set dstPage before the event is posted.
     */
    public int dstPage;
}
