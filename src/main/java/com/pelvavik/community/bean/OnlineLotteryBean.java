/*
 * Holds a single title string, which stays null until it is assigned.
 */
package com.pelvavik.community.bean;

public class OnlineLotteryBean {


    /**
     * title : 在线抽奖
     */

    public String title;

}
