/*
 * Online reward state holding a total online_duration and per-step OnlineRewardListBean entries.
 * It also has a day_is_complete flag, a unique string and a countdown, each null or zero until
 * assigned.
 */
package com.pelvavik.community.bean;

import java.util.List;

public class OnlineRewardBean {

    /**
     * online_duration : 40
     * list : [{"title":"奖励待领取","type":1,"online_duration":1,"is_allow":1,"mark":"69.3元","unique":"6924f519f28b8634ae21fafd34572c11"},{"title":"奖励待领取","type":1,"online_duration":3,"is_allow":1,"mark":"58.3元","unique":"9bc4115c5a effe4855da3c81e36ea871"},{"title":"奖励待领取","type":1,"online_duration":5,"is_allow":0,"mark":"50.2元","unique":"dc3eb4cd20db5da023407e8eea992e91"}]
     */

    public int online_duration;
    /**
     * In the sample, each entry carries its own online_duration, is_allow flag and mark text, kept
     * apart from the total above.
     */
    public List<OnlineRewardListBean> list;
    /**
     * day_is_complete : 0
     */

    public int day_is_complete;

    public String unique;

    public int countdown;
}
