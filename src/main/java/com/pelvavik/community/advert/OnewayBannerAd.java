/*
 * Loads a banner through AdNetwork, keyed by advertBean.advert_unique, and forwards each network
 * callback to listener with this wrapper as the source. Showing waits for the load: onLoaded calls
 * showBannerAd when autoShowAd is set. showBannerAd needs an ad, a container and isAllowShow().
 * refreshAd destroys the current ad and loads again into the container it already holds.
 */
package com.pelvavik.community.advert;

import android.view.ViewGroup;

import adnetwork.AdNetwork;

/**
 * A banner of the Oneway network (advert_adsense ADSENSE_ONEWAY), loaded by its advert_unique and
 * shown inside viewGroup.
 */
public class OnewayBannerAd extends BannerAd {

    protected AdNetwork.Ad ad;

    @Override
    public void load(ViewGroup viewGroup) {
        // A null argument keeps the container stored earlier, so a second load call without a view
        // still shows in the first one.
        if (viewGroup != null) {
            this.viewGroup = viewGroup;
        }
        ad = AdNetwork.load(AdNetwork.Format.BANNER, advertBean.advert_unique, new AdNetwork.Listener() {
            @Override
            public void onLoaded(AdNetwork.Ad a) {
                listener.onAdLoaded(OnewayBannerAd.this);
                if (autoShowAd) {
                    showBannerAd();
                }
            }

            @Override
            public void onError(AdNetwork.Ad a, int code, String message) {
                listener.onError(OnewayBannerAd.this, code, message);
            }

            @Override
            public void onShow(AdNetwork.Ad a) {
                listener.onAdShow(OnewayBannerAd.this);
            }

            @Override
            public void onClick(AdNetwork.Ad a) {
                listener.onAdClicked(OnewayBannerAd.this);
            }

            @Override
            public void onClose(AdNetwork.Ad a) {
                listener.onAdClose(OnewayBannerAd.this);
            }
        });
    }

    @Override
    public void showBannerAd() {
        // ad is set from the return value of AdNetwork.load, not in onLoaded, so a non-null ad
        // alone does not prove loading finished; without a container nothing is shown and a later
        // call must show it.
        if (ad != null && viewGroup != null && isAllowShow()) {
            ad.show(viewGroup);
        }
    }

    @Override
    public void refreshAd() {
        onDestroyAd();
        load(viewGroup);
    }

    @Override
    protected void onDestroyAd() {
        if (ad != null) {
            ad.destroy();
        }
    }
}
