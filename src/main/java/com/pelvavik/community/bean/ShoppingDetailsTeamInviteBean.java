/*
 * Serializable holder for an avatar and a nick_name string.
 */
package com.pelvavik.community.bean;

import java.io.Serializable;

public class ShoppingDetailsTeamInviteBean implements Serializable {
    public String avatar;
    public String nick_name;
}
