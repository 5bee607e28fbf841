/*
 * Holds name, title and value strings and has no behavior.
 */
package com.pelvavik.community.bean;

public class SignLastLogBean {
    public String name;
    public String title;
    public String value;
}
