/*
 * Plain data holder for one shared post: fragment fields, the poster's name, sex, avatar and city,
 * time and date strings, text content, image and label lists, and an is_ad flag.
 */
package com.pelvavik.community.bean;

import java.util.List;

public class ShareordersDebrisList {
    public int fragment_number;
    public String fragment_picture;
    public String fragment_name;
    public int fragment_type;
    public String fragment_type_text;
    public String nick_name;
    public String sex;
    public String avatar;
    public String city_name;
    public String time;
    public String content;
    public String date;
    public int attend_number;
    public List<String> images;
    public List<String> labels;
    /**
     * Kept apart from images, and nothing here makes the two lists the same length.
     */
    public List<String> max_images;
    public int is_ad;
}
