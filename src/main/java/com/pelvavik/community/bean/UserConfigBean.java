/*
 * Serializable user config: a nested ShoworderBean, the shuaya and no_show_ad ints, and four icon
 * beans of the same types ShoworderBean holds.
 */
package com.pelvavik.community.bean;

import java.io.Serializable;

public class UserConfigBean  implements Serializable {
    public ShoworderBean showorder;//晒单
    public int shuaya;
    public ConfigIcon1Bean icon1;
    public ConfigIcon2Bean icon2;
    public ConfigIcon3Bean icon3;
    public ConfigIcon4Bean icon4;
    public int no_show_ad;
}
