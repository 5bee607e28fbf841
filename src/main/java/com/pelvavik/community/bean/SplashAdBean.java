/*
 * Wraps a single AdvertBean in its splash field.
 */
package com.pelvavik.community.bean;

public class SplashAdBean {
    public AdvertBean splash;
}
