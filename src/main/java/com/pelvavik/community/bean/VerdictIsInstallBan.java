/*
 * Holds an isVerdict boolean with packgeName and id strings.
 */
package com.pelvavik.community.bean;

public class VerdictIsInstallBan {
     public boolean isVerdict;
     public String packgeName;
     public String id;
}
