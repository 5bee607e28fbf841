/*
 * Plain data holder for type, status and number ints with a float amount.
 */
package com.pelvavik.community.bean;

public class ShoppingRedListBean {
    public int type;
    public float amount;
    public int status;
    public int number;
}
