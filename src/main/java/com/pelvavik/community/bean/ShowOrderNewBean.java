/*
 * Pairs an int cpage with a list of ShowOrderNewList entries.
 */
package com.pelvavik.community.bean;

import java.util.List;

public class ShowOrderNewBean {
    public int cpage;
    public List<ShowOrderNewList> list;
}
