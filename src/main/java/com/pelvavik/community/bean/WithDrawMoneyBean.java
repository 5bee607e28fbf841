/*
 * Plain data holder for one withdrawal option; isClick and isNew are booleans, unlike the int
 * flags used in the other beans.
 */
package com.pelvavik.community.bean;

public class WithDrawMoneyBean {
    public String money;//金额
    public int today_number;
    public int count;
    public int goods_number;
    public boolean isClick;
    public boolean isNew;
    public String remark;
    public int id;
}
