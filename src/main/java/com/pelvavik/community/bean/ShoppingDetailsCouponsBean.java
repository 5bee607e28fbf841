/*
 * Serializable holder for one coupon's lottery_number string and int status.
 */
package com.pelvavik.community.bean;

import java.io.Serializable;

public class ShoppingDetailsCouponsBean implements Serializable {
     public String lottery_number;
     public int status;

}
