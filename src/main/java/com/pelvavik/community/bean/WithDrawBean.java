/*
 * Holds an amount string, the default withdrawal type, and two lists of WithDrawMoneyBean options.
 */
package com.pelvavik.community.bean;

import java.util.List;

public class WithDrawBean {
    public String amount;//金额
    public WithdrawalBean withdrawal;//默认类型：0微信、1支付宝
    public List<WithDrawMoneyBean> routine;//普通提现
    public List<WithDrawMoneyBean> new_user;//新手提现
}
