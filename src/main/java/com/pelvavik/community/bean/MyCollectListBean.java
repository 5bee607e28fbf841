/*
 * Collected good with picture, name, id, price, an attend count and int flags.
 */
package com.pelvavik.community.bean;

public class MyCollectListBean {

    /**
     * name : 【好物】美的豆浆机
     * attend_number : 123
     * is_complete : 0
     */

    public String picture;
    public String name;
    public int attend_number;
    /**
     * checked and editable are booleans, unlike the int flags in this class.
     */
    public boolean checked;
    public int is_complete;
    public boolean editable;

    public String id;
    public String price;

    public int is_attend;

}
