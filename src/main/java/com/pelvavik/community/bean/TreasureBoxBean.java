/*
 * Holds name, value and title strings and has no behavior.
 */
package com.pelvavik.community.bean;

public class TreasureBoxBean {
    public String name;
    public String value;
    public String title;
}
