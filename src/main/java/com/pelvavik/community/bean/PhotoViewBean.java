/*
 * Serializable photo view record with avatar, nick_name, city_name, and prize and lottery numbers
 * as Strings. It also has time, content, a nested PhotoViewGoodBean and images.
 */
package com.pelvavik.community.bean;

import java.io.Serializable;
import java.util.List;

public class PhotoViewBean implements Serializable {


    public String avatar;
    public String nick_name;
    public String city_name;
    public String prize_number;
    public String time;
    public String content;
    public String lottery_number;



    public PhotoViewGoodBean good;
    public List<String> images;
}
