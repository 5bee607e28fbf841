/*
 * Page of LotteryTabBean entries held in items, with an int cpage.
 */
package com.pelvavik.community.bean;

import java.util.List;

public class LotteryHistoryBean {

    public int cpage;
    public List<LotteryTabBean> items;
}
