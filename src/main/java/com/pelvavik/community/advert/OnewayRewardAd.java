/*
 * Loads a reward video through AdNetwork, keyed by advertBean.advert_unique, and maps the
 * network's callbacks onto listener's reward events, including completion, reward and skip. There
 * is no auto-show: onLoaded only reports the load, and the caller decides when to call show. show
 * plays the video over activity when isAllowShow() permits.
 */
package com.pelvavik.community.advert;

import android.view.ViewGroup;

import adnetwork.AdNetwork;

/**
 * A reward video of the Oneway network (advert_adsense ADSENSE_ONEWAY), loaded by its
 * advert_unique; the network's reports go to the listener as reward-ad events.
 */
public class OnewayRewardAd extends RewardAd {

    protected AdNetwork.Ad ad;

    @Override
    public void load(ViewGroup viewGroup) {
        // The viewGroup argument is not used; the video is shown over activity, not inside a view.
        ad = AdNetwork.load(AdNetwork.Format.REWARD_VIDEO, advertBean.advert_unique, new AdNetwork.Listener() {
            @Override
            public void onLoaded(AdNetwork.Ad a) {
                listener.onRewardAdLoaded(OnewayRewardAd.this);
            }

            @Override
            public void onError(AdNetwork.Ad a, int code, String message) {
                listener.onError(OnewayRewardAd.this, code, message);
            }

            @Override
            public void onShow(AdNetwork.Ad a) {
                listener.onAdShow(OnewayRewardAd.this);
            }

            @Override
            public void onClick(AdNetwork.Ad a) {
                listener.onAdClicked(OnewayRewardAd.this);
            }

            @Override
            public void onClose(AdNetwork.Ad a) {
                listener.onRewardAdClose(OnewayRewardAd.this);
            }

            @Override
            public void onVideoComplete(AdNetwork.Ad a) {
                listener.onRewardAdVideoComplete(OnewayRewardAd.this);
            }

            // The network's reward event reaches listener as onRewardAdSdkVerify, which is a
            // separate event from onRewardAdVideoComplete above.
            @Override
            public void onReward(AdNetwork.Ad a) {
                listener.onRewardAdSdkVerify(OnewayRewardAd.this);
            }

            @Override
            public void onSkipped(AdNetwork.Ad a) {
                listener.onRewardAdSkippedVideo(OnewayRewardAd.this);
            }
        });
    }

    @Override
    public void show() {
        if (ad != null && isAllowShow()) {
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
