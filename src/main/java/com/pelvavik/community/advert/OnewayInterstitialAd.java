/*
 * Loads an interstitial through AdNetwork, keyed by advertBean.advert_unique, and forwards each
 * network callback to listener using the interstitial's own loaded and close events. Auto-show is
 * read from the shared InterstitialAdSingle instance, not from this object as in the banner and
 * splash wrappers. The ad is shown over activity instead of inside a view group.
 */
package com.pelvavik.community.advert;

import android.view.ViewGroup;

import adnetwork.AdNetwork;

/**
 * An interstitial of the Oneway network (advert_adsense ADSENSE_ONEWAY), loaded by its
 * advert_unique; once loaded it shows itself while the process-wide auto-show flag is on.
 */
public class OnewayInterstitialAd extends InterstitialAd {

    protected AdNetwork.Ad ad;

    @Override
    public void load(ViewGroup viewGroup) {
        // The viewGroup argument is not used, because interstitials are shown over activity.
        ad = AdNetwork.load(AdNetwork.Format.INTERSTITIAL, advertBean.advert_unique, new AdNetwork.Listener() {
            @Override
            public void onLoaded(AdNetwork.Ad a) {
                listener.onInterstitialAdLoaded(OnewayInterstitialAd.this);
                if (InterstitialAdSingle.getInstance().autoShowAd) {
                    showInterstitialAd();
                }
            }

            @Override
            public void onError(AdNetwork.Ad a, int code, String message) {
                listener.onError(OnewayInterstitialAd.this, code, message);
            }

            @Override
            public void onShow(AdNetwork.Ad a) {
                listener.onAdShow(OnewayInterstitialAd.this);
            }

            @Override
            public void onClick(AdNetwork.Ad a) {
                listener.onAdClicked(OnewayInterstitialAd.this);
            }

            @Override
            public void onClose(AdNetwork.Ad a) {
                listener.onInterstitialAdClose(OnewayInterstitialAd.this);
            }
        });
    }

    @Override
    public void showInterstitialAd() {
        // ad is set when AdNetwork.load returns, so this can pass before onLoaded; activity must
        // be set too, and isAllowShow() has the final say.
        if (ad != null && activity != null && isAllowShow()) {
            ad.show(activity);
        }
    }

    @Override
    protected void onDestroyAd() {
        if (ad != null) {
            ad.destroy();
        }
    }
}
