package com.pelvavik.community.bean;

/**
 * mark is display text such as 69.3元, not a number.
 */
public class OnlineRewardListBean {

    /**
     * title : 奖励待领取
     * type : 1
     * online_duration : 1
     * is_allow : 1
     * mark : 69.3元
     * unique : 6924f519f28b8634ae21fafd34572c11
     */

    public String title;
    public int type;
    public int online_duration;
    public int is_allow;
    /**
     * is_complete is not in the sample and defaults to 0.
     */
    public int is_complete;
    public String mark;
    public String unique;

}
