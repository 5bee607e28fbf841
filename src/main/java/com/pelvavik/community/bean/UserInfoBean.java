/*
 * Plain data holder for a user profile: a float balance, rule text, banners, nick name and avatar,
 * status flags and four exchange URLs. balance is a float here, whereas WithDrawBean.amount is a
 * String.
 */
package com.pelvavik.community.bean;

import java.util.List;

public class UserInfoBean {

    public float balance;
    public String desc;// 提现规则
    public List<BannerBean> banners;
    public String nick_name;
    public String avatar;
    public int is_activate;//审核中：0，参与：1
    public int no_show_ad;//是否不显示广告 1不显示但要做任务 0 显示并且要做广告任务
    public String exchange_address_url;//收货地址
    public String exchange_order_url;//领奖列表
    public String exchange_helper_url;//领奖说明
    public String exchange_list_url;//交易明细
}
