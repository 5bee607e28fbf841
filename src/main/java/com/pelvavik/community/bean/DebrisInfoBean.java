/*
 * Holds int counts for gold, silver and bronze debris, draws and free exchanges. It also carries
 * lucky-value fields with a description, integral display fields, and no_show_ad.
 */
package com.pelvavik.community.bean;

public class DebrisInfoBean {
    public int gold;
    public int silver;
    public int bronze;
    public int luckydraw_number;
    public int free_exchange_number;

    public int is_luckyvalue;
    public int use_luckyvalue;
    public int luckyvalue;
    public String luckyvalue_desc;

    public int show_integral;

    public int no_show_ad;

    public String show_integral_text;
}
