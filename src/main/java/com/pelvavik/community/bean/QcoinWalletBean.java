/*
 * Plain data holder for wallet counts, a qq string, two int flags and an optional AlertBean.
 */
package com.pelvavik.community.bean;

public class QcoinWalletBean {
    public int diamond;
    public int qcoin;
    public int rate;
    public String qq;
    public int is_qq;
    public int is_change_qq;
    public AlertBean alert;
}
