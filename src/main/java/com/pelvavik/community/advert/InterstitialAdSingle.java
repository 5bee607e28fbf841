/*
 * A process-wide holder, created once when the class loads, for the flag set through
 * InterstitialAd.setAutoShowAd. Every interstitial writes the same field, so the last call wins.
 */
package com.pelvavik.community.advert;

public class InterstitialAdSingle {
    private static InterstitialAdSingle interstitialSingle = new InterstitialAdSingle();
    public boolean autoShowAd;
    private InterstitialAdSingle() {

    }
    public static InterstitialAdSingle getInstance() {
        return interstitialSingle;
    }

    public  void setAutoShowAd(boolean autoShowAd){
        this.autoShowAd = autoShowAd;

    }
}
