/*
 * Serializable group of four icon config beans, icon1 to icon4, each in its own field.
 */
package com.pelvavik.community.bean;

import java.io.Serializable;

public class ShoworderBean  implements Serializable {
    public ConfigIcon1Bean icon1;
    public ConfigIcon2Bean icon2;
    public ConfigIcon3Bean icon3;
    public ConfigIcon4Bean icon4;

}
