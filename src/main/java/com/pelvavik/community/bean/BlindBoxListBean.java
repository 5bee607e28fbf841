/*
 * One blind-box list entry with status, title and picture, progress as an int with a text form,
 * and images.
 */
package com.pelvavik.community.bean;

import java.util.List;

public class BlindBoxListBean {

    public int status;
    public String title;
    public String picture;
    public int progress;
    public String progress_text;

    public List<String> images;

}
