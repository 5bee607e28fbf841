/*
 * Shows how many lottery draws remain, from a GoodLotteryBean, with a pulsing confirm image, a
 * cancel text and a slot for a banner ad. Confirm and cancel each notify the
 * SurplusQuantityListener, tear down the banner ad and dismiss. loadBannerAd fetches the ad
 * separately. Its callback either shows the ad in bannerLayout or destroys it, depending on
 * isShowBannerAd, which the close path clears. Views are bound in init, which runs from onCreate,
 * so bannerLayout is only usable once the dialog has been created.
 */
package com.pelvavik.community.view.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;
import com.pelvavik.community.advert.Advert;
import com.pelvavik.community.advert.BannerAd;
import com.pelvavik.community.advert.BaseAd;
import com.pelvavik.community.bean.GoodLotteryBean;
import com.pelvavik.community.helper.Banner;

public class DialogSurplusQuantity extends Dialog {

    private Context context;
    @BindView(R.id.surplusQuantityTv)
    TextView surplusQuantityTv;
    @BindView(R.id.sureImg)
    ImageView sureImg;
    SurplusQuantityListener listener;
    @BindView(R.id.cancleTv)
    TextView cancleTv;

    GoodLotteryBean goodLotteryBean;

    @BindView(R.id.bannerLayout)
    LinearLayout bannerLayout;
    /**
     * Cleared by destroyBannerAd when the dialog closes; an ad that arrives after that is
     * destroyed instead of shown.
     */
    Boolean isShowBannerAd = true;//是否显示BannerAd
    /**
     * Null until the load callback delivers a BannerAd, and reset to null once destroyed.
     */
    BannerAd bannerAd;

    /**
     * The bean is only read in init, so it must be non-null by the time the dialog is first shown.
     */
    public DialogSurplusQuantity(Context context, GoodLotteryBean goodLotteryBean) {
        super(context);
        this.context = context;
        this.goodLotteryBean = goodLotteryBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_surplus_quantity, null);
        setContentView(contentView);
        // Fills the @BindView fields from contentView; every view access below depends on this
        // running after setContentView.
        ButterKnife.bind(this, contentView);

        // Read once at creation, so later changes to the bean do not update the text.
        surplusQuantityTv.setText(String.valueOf(goodLotteryBean.curr_surplus_lottery_quantity));

        sureImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a check, so setSurplusQuantityListener must be
                // called before the user can tap; the ad is destroyed before dismiss so a late
                // load callback finds isShowBannerAd false.
                listener.sure();
                destroyBannerAd();
                dismiss();
            }
        });

        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.colse();
                destroyBannerAd();
                dismiss();
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        // Each cycle goes 1.0 → 0.98 → 1.0 horizontally and 1.0 → 0.95 → 1.0 vertically, repeating
        // indefinitely.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(sureImg, "scaleX", 1.0f, 0.98f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(sureImg, "scaleY", 1.0f, 0.95f, 1.0f);
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);

        // The set's duration overrides each child's, so both axes stay in step at 500 ms per
        // cycle.
        animatorSet.setDuration(500);
        animatorSet.play(scaleX).with(scaleY);
        animatorSet.start();

        //获得window窗口的属性
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置窗口宽度为全屏的0.85倍
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Worked example: a 1080 px wide screen gives 1080 × 0.85 = 918 px; the cast truncates any
        // fraction.
        lp.width = (int) (dm.widthPixels * 0.85);
        window.setAttributes(lp);
        lp.dimAmount = 0.75f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public void setSurplusQuantityListener(SurplusQuantityListener surplusQuantityListener) {
        this.listener = surplusQuantityListener;
    }

    /**
     * 销毁BannerAd
     */
    protected void destroyBannerAd() {
        // Calling it twice does no harm: the null check skips the second destroyAd. The flag is
        // cleared even when no ad has loaded yet, so an ad still loading is destroyed when it
        // arrives.
        if (bannerAd != null) {
            bannerAd.destroyAd();
            bannerAd = null;
        }
        isShowBannerAd = false;
    }

    public void loadBannerAd(int id) {
        // The context is cast to Activity, so the dialog must be built with an Activity context;
        // the callback also touches bannerLayout, which is bound only after onCreate.
        Banner.getInstance().load((Activity) context, bannerLayout, new Advert.LoadAdvertDataCallback() {
            @Override
            public void onCompleted(BaseAd ad) {
                // With no ad, nothing is shown and bannerLayout keeps its current visibility.
                if (ad == null) {
                    return;
                }
                // Ads of any other BaseAd type are ignored and not kept.
                if (ad instanceof BannerAd) {
                    bannerAd = (BannerAd) ad;
                    if (isShowBannerAd) {
                        bannerAd.showBannerAd();
                        bannerLayout.setVisibility(View.VISIBLE);
                    } else {//页面无法显示时销毁广告
                        destroyBannerAd();
                    }
                }
            }
        });
    }

    /**
     * sure fires from the confirm image and colse from the cancel text; both are followed by ad
     * teardown and dismiss.
     */
    public interface SurplusQuantityListener {
        void sure();

        void colse();
    }
}
