/*
 * Serializable icon entry with name, image and url strings, all null by default.
 */
package com.pelvavik.community.bean;

import java.io.Serializable;

public class ConfigIcon1Bean implements Serializable {


    /**
     * name : 2_1
     * url : 46
     */

    public String name;
    public String image;
    public String url;

}
