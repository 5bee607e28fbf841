/*
 * Holds advert placement settings as public mutable fields with no methods. is_cache is a boxed
 * Boolean, so it stays null rather than false until it is set. cache_number starts at 5, while
 * every other int starts at zero.
 */
package com.pelvavik.community.bean;

public class AdvertBean {
    public String advert_adsense;
    public int advert_type;

    public String unique;
    public String advert_unique;


    /**
     * 是否走缓存
     */
    public Boolean is_cache;
    /**
     * 缓存前缀
     */
    public String cache_prefix;
    /**
     * 缓存数量
     */
    public int cache_number = 5;

    public int sub_advert_adsense_id;
    public String sub_advert_unique;

    /**
     * 跳转对应的 id
     */
    public int join_type_id;
    /**
     * 跳转类型
     */
    public int join_type;
    public String request_id;
    /**
     * 投放信息
     */
    public String fields;

    /**
     * 扩展字段
     */
    public String extra;
}
