/*
 * Wraps a diamond amount that is stored as a String, not a number.
 */
package com.pelvavik.community.bean;

public class TaskCompleteBean {
    public String diamond;
}
