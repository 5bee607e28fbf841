/*
 * Login reply carrying one token string, which stays null until it is assigned.
 */
package com.pelvavik.community.bean;

public class LoginBean {

    public String token;

}
