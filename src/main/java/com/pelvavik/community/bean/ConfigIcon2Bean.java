/*
 * Has the same three String fields as ConfigIcon1Bean, in a separate Serializable class.
 */
package com.pelvavik.community.bean;

import java.io.Serializable;

public class ConfigIcon2Bean implements Serializable {

    /**
     * name : 2_1
     * url : 46
     */

    public String name;
    public String image;
    public String url;

}
