/*
 * Serializable lucky list entry that pairs an avatar and user_name with a good given by good_id
 * and good_name.
 */
package com.pelvavik.community.bean;

import java.io.Serializable;

public class LuckyListBean implements Serializable {

    /**
     * good_id : 0003f5f564712afa45aea100f883a579
     * good_name : 防水袜7938
     */

    public String avatar;
    public String good_id;
    public String good_name;
    public String user_name;

}
