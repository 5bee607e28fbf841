/*
 * Serializable exchange-activity entry that combines display text and pictures, award fields and
 * fragment type and number. It also has int status and is_ad flags.
 */
package com.pelvavik.community.bean;

import java.io.Serializable;
import java.util.List;

public class ExchangeActivityListBean implements Serializable {

    /**
     * id : e63f603d4a4994333c13fbfd16da5972
     * name : 碎片兑换现金
     * marking_text : 抽一次
     */

    public String id;
    public String name;
    public String marking_text;
    public String picture;

    public int award_status;

    public List<String> max_picture;


    /**
     * award_id, award_way, award_pictureList and award_uri, together with award_status above,
     * match ExchangeBean field for field, so the same award data fits both classes.
     */
    public String award_id;
    public int award_way;
    public List<String> award_pictureList;
    public String award_uri;

    public int fragment_type;
    public int fragment_number;


    public int status;
    public int is_ad;


}
