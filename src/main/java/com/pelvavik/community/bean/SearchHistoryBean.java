/*
 * Wraps a single content string and has no behavior.
 */
package com.pelvavik.community.bean;

public class SearchHistoryBean {
    public String content;
}
