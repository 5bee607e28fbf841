/*
 * Plain data holder for one rank entry: id, name, an orderby integer and two type codes.
 */
package com.pelvavik.community.bean;

public class RankRanksBean {
    public String id;
    public String name;
    public int orderby;
    public int module_type;
    public int show_type;
}
