/*
 * Plain data holder for one recommended item; price is a float while attend_number is a String, so
 * it must be parsed before any arithmetic.
 */
package com.pelvavik.community.bean;

import java.util.List;

public class RecommendListBean {
    public String id;
    public String name;
    public String picture;
    public String max_picture;
    public float price;
    public String attend_number;
    public int is_attend;// 1已参与 0未参与
    public int is_complete;
    public List<String> tags;
}
