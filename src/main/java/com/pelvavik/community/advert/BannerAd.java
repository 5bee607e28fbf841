/*
 * Base for banner ads that adds a container ViewGroup and an autoShowAd flag, true by default, to
 * BaseAd, along with abstract showBannerAd and refreshAd.
 */
package com.pelvavik.community.advert;

import android.view.ViewGroup;

public abstract class BannerAd extends BaseAd{

    protected boolean autoShowAd = true;

    public void setAutoShowAd(boolean autoShowAd){
        this.autoShowAd = autoShowAd;
    }

    protected ViewGroup viewGroup;

    public void setViewGroup(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

    public abstract void showBannerAd();
    public abstract void refreshAd();

}
