/*
 * Plain data holder for account and token data: user id, token, expiresTime as a long and
 * expiresIn as an int, openid, unionid, refresh_token, and profile fields.
 */
package com.pelvavik.community.bean;

public class WeChatBean {
    public String userID;
    public String token;
    public long expiresTime;
    public int expiresIn;
    public String openid;
    public String unionid;
    public String refresh_token;
    public String nickname;
    public String gender;
    public String icon;
    public String city;
    public String country;
    public String province;
}
