/*
 * Blind-box product entry in which price and add_progress are display Strings. Progress is kept
 * both as an int and as progress_text. As the sample shows, date may be empty.
 */
package com.pelvavik.community.bean;

public class GetBlindBoxListBean {

    /**
     * price : ¥38
     * title : oppo手机壳保护套硅胶防摔全包简约oppo手机oppo手机
     * progress : 0
     * progress_text : 0/1000
     * url : 6
     * add_progress : +20%
     * date :
     */

    public String price;
    public String picture;
    public String title;
    public int progress;
    public String progress_text;
    public String url;
    public String add_progress;
    public String date;

}
