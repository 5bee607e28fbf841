/*
 * Wraps a list of RewardRecordBean entries, which stays null until it is assigned.
 */
package com.pelvavik.community.bean;

import java.util.List;

public class LotteryMyListBean {


    public List<RewardRecordBean> list;

}
