/*
 * Holds a draw amount as a String, such as the sample 18.
 */
package com.pelvavik.community.bean;

public class LuckyDrawsBean {

    /**
     * amount : 18
     */

    public String amount;

}
