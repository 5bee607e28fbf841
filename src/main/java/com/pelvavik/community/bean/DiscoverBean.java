/*
 * Discover settings made of names and orderby String arrays and an array of HashMap<String,String>
 * items. It also has an id, a channel, and access key and token strings.
 */
package com.pelvavik.community.bean;

import java.util.HashMap;

public class DiscoverBean {
    public String baiduOuterId;
    public int baiduCpuChannel;
    public String[] names;
    public String[] orderby;
    public HashMap<String, String>[] items;

    public String yilanTvAccessKey;
    public String yilanTvAccessToken;
}
