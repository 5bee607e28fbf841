/*
 * Loads a splash through AdNetwork, keyed by advertBean.advert_unique, keeps the container passed
 * to load, and forwards callbacks to listener. onLoaded reports the load, then shows the splash in
 * that container when autoShowAd is set. A skip becomes onSplashAdSkip and a network close becomes
 * onSplashAdAdTimeOver, so listener sees a close as the splash's time running out.
 */
package com.pelvavik.community.advert;

import android.view.ViewGroup;

import adnetwork.AdNetwork;

/**
 * A splash of the Oneway network (advert_adsense ADSENSE_ONEWAY), loaded by its advert_unique and
 * shown inside the view group given to load; its skip and its time over each close it.
 */
public class OnewaySplashAd extends SplashAd {

    protected AdNetwork.Ad ad;
    /**
     * This class's own container, replaced on every load call, even by null.
     */
    protected ViewGroup viewGroup;

    @Override
    public void load(ViewGroup viewGroup) {
        // Stored before AdNetwork.load is called, so that onLoaded finds the container when it
        // runs showSplashAd.
        this.viewGroup = viewGroup;
        ad = AdNetwork.load(AdNetwork.Format.SPLASH, advertBean.advert_unique, new AdNetwork.Listener() {
            @Override
            public void onLoaded(AdNetwork.Ad a) {
                listener.onSplashAdLoaded(OnewaySplashAd.this);
                if (autoShowAd) {
                    showSplashAd();
                }
            }

            @Override
            public void onError(AdNetwork.Ad a, int code, String message) {
                listener.onError(OnewaySplashAd.this, code, message);
            }

            @Override
            public void onShow(AdNetwork.Ad a) {
                listener.onAdShow(OnewaySplashAd.this);
            }

            @Override
            public void onClick(AdNetwork.Ad a) {
                listener.onAdClicked(OnewaySplashAd.this);
            }

            @Override
            public void onSkipped(AdNetwork.Ad a) {
                listener.onSplashAdSkip(OnewaySplashAd.this);
            }

            @Override
            public void onClose(AdNetwork.Ad a) {
                listener.onSplashAdAdTimeOver(OnewaySplashAd.this);
            }
        });
    }

    @Override
    public void showSplashAd() {
        if (ad != null && viewGroup != null && isAllowShow()) {
            ad.show(viewGroup);
        }
    }

    @Override
    protected void onDestroyAd() {
        if (ad != null) {
            ad.destroy();
        }
    }
}
