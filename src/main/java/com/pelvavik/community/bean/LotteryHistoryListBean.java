/*
 * Wraps a list of RewardHistoryBean entries, which stays null until it is assigned.
 */
package com.pelvavik.community.bean;

import java.util.List;

public class LotteryHistoryListBean {

    public List<RewardHistoryBean> list;

}
