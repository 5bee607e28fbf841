/*
 * Dialog that shows a diamond amount and loads a banner ad into bannerLayout while init runs from
 * onCreate. The confirm button calls the listener's toClose, destroys the ad and dismisses.
 * isShowBannerAd is shared between that click and the asynchronous ad callback: once
 * destroyBannerAd has run, a banner that arrives later is destroyed instead of shown.
 */
package com.pelvavik.community.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;
import com.pelvavik.community.advert.Advert;
import com.pelvavik.community.advert.BannerAd;
import com.pelvavik.community.advert.BaseAd;
import com.pelvavik.community.helper.Banner;

/**
 *获得钻石弹窗
 */
public class DialogGetDiamond extends Dialog {
    private Context context;
    @BindView(R.id.diamondTv)
    TextView diamondTv;
    @BindView(R.id.sureTv)
    TextView sureTv;
    @BindView(R.id.bannerLayout)
    LinearLayout bannerLayout;
    GetDiamondListener listener;
    int diamond;

    BannerAd bannerAd;//广告banner
    /**
     * Starts true and is only ever set to false, by destroyBannerAd.
     */
    Boolean isShowBannerAd = true;//是否展示广告banner

    public DialogGetDiamond(Context context, int diamond) {
        super(context);
        this.context = context;
        this.diamond = diamond;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_get_diamond, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        // The int is converted to a String first, because setText with a bare int would look it up
        // as a string resource id.
        diamondTv.setText(String.valueOf(diamond));

        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setGetDiamondListener must run
                // before the user can tap.
                listener.toClose();
                destroyBannerAd();
                dismiss();
            }
        });

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        lp.width = displayMetrics.widthPixels;
        dialogWindow.setAttributes(lp);

        loadBannerAd();
        lp.dimAmount = 0.8f;
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }


    /**
     * 加载广告
     */
    public void loadBannerAd() {
        // Casts context to Activity, so the dialog must be built with an Activity context.
        Banner.getInstance().load((Activity) context, bannerLayout, new Advert.LoadAdvertDataCallback() {
            @Override
            public void onCompleted(BaseAd advert) {
                // A null result leaves bannerLayout as it is and keeps no reference.
                if (advert == null) {
                    return;
                }
                // Only BannerAd results are kept; any other BaseAd subtype is ignored.
                if (advert instanceof BannerAd) {
                    bannerAd = (BannerAd) advert;
                    // The flag decides the outcome when the load finishes after the dialog was
                    // closed: the late ad is destroyed right away instead of being shown.
                    if (isShowBannerAd) {
                        bannerAd.showBannerAd();
                        bannerLayout.setVisibility(View.VISIBLE);
                    } else {
                        destroyBannerAd();
                    }
                }
            }
        });
    }

    /**
     * 取消广告
     */
    protected void destroyBannerAd() {
        // The null check and clearing bannerAd let this run more than once; later calls only reset
        // the flag.
        if (bannerAd != null) {
            bannerAd.destroyAd();
            bannerAd = null;
        }
        isShowBannerAd = false;
    }

    public void setGetDiamondListener(GetDiamondListener listener) {
        this.listener = listener;
    }

    public interface GetDiamondListener {//关闭回调
        void toClose();
    }
}
