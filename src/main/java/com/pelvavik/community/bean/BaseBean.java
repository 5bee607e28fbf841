/*
 * Generic envelope that pairs an int status and a message with a payload of type T.
 */
package com.pelvavik.community.bean;

public class BaseBean<T> {
    public int status;

    public String message;

    public T data;
}
