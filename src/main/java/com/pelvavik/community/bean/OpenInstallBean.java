/*
 * Holds one h5pvid string, which stays null until it is assigned.
 */
package com.pelvavik.community.bean;

public class OpenInstallBean {

    public String h5pvid;

}
