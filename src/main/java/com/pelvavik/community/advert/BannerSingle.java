/*
 * Process-wide singleton, created eagerly, that holds one nativeShow flag, true until
 * setNativeShow changes it; getInstance returns the same object every time.
 */
package com.pelvavik.community.advert;

public class BannerSingle {

    private static BannerSingle interstitialSingle = new BannerSingle();
    private boolean nativeShow = true;

    private BannerSingle(){}

    public static BannerSingle getInstance(){
        return interstitialSingle;
    }

    public void setNativeShow(boolean s){
        this.nativeShow = s;
    }

    public boolean getNativeShow(){
        return this.nativeShow;
    }

}
