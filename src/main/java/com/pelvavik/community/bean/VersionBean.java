/*
 * Holds the update and force_update flags, version text with version_url and version_des, a splash
 * AdvertBean, no_show_ad and a DiscoverBean.
 */
package com.pelvavik.community.bean;

public class VersionBean {
    public int update;
    public int force_update;
    public String version;
    public String version_url;
    public String version_des;
    public AdvertBean splash;
    public int no_show_ad;
    public DiscoverBean  discover;
}
