/*
 * Simple name and value pair of strings with no behavior.
 */
package com.pelvavik.community.bean;

public class RewardAreasBean {

    public String name;
    public String value;

}
