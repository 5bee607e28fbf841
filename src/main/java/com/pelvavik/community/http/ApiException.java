/*
 * Runtime exception that carries a message and an integer code, which stays 0 until setCode is
 * called.
 */
package com.pelvavik.community.http;

public class ApiException extends RuntimeException {

    private int Code = 0;

    public ApiException(String message) {
        super(message);
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }
}
