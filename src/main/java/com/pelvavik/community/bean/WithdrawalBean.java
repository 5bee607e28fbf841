/*
 * Wraps a single int type code and has no behavior.
 */
package com.pelvavik.community.bean;

public class WithdrawalBean {
    public int type;//0微信、1支付宝
}
