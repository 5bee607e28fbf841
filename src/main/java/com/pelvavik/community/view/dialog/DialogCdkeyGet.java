/*
 * Shows a dialog with a label and the number of honour points gained, with a banner ad loaded
 * underneath. onCreate runs init, which binds the views, sets the text, wires the buttons, sizes
 * the window and starts the ad load. Confirm calls the listener, then destroys the ad and
 * dismisses; close only destroys and dismisses. isShowBannerAd is shared with the ad callback:
 * once the dialog is closed it is false, so an ad that arrives late is destroyed instead of shown.
 * The context must be an Activity because the ad loader receives it cast to one.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;
import com.pelvavik.community.advert.Advert;
import com.pelvavik.community.advert.BannerAd;
import com.pelvavik.community.advert.BaseAd;
import com.pelvavik.community.helper.Banner;

public class DialogCdkeyGet extends Dialog {
    Context context;
    /**
     * Shown as given after the label, for example 50 appears as the label followed by 50.
     */
    int add_honor_point;
    public DialogCdkeyGet(Context context, int add_honor_point) {
        super(context);
        this.context = context;
        this.add_honor_point = add_honor_point;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @BindView(R.id.iconImg)
    ImageView iconImg;
    @BindView(R.id.cdkeyNumTv)
    TextView cdkeyNumTv;
    @BindView(R.id.sureTv)
    TextView sureTv;
    @BindView(R.id.closeImg)
    ImageView closeImg;
    @BindView(R.id.bannerLayout)
    LinearLayout bannerLayout;
    public void init(){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cdkey_get,null);
        setContentView(view);
        ButterKnife.bind(this,view);
        cdkeyNumTv.setText("荣耀点*"+add_honor_point);
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before the ad is torn down, so it must be set before the
                // user can confirm.
                listener.toGet();
                destroyBannerAd();
                dismiss();
            }
        });
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                destroyBannerAd();
                dismiss();
            }
        });
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Width is three quarters of the screen, for example 720 px becomes 540 px.
        lp.width = (int) (metrics.widthPixels * 0.75f); // 设置宽度
        window.setAttributes(lp);
        lp.dimAmount = 0.75f;
        loadBannerAd(lp.width);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    BannerAd bannerAd;
    /**
     * Starts true and only ever turns false; it tells the ad callback whether the dialog is still
     * open.
     */
    Boolean isShowBannerAd = true;
    public void loadBannerAd(int flexibleWidth) {
        // The cast throws ClassCastException if the dialog was built with a context that is not an
        // Activity.
        Banner.getInstance().load((Activity) context, bannerLayout, new Advert.LoadAdvertDataCallback() {
            @Override
            public void onCompleted(BaseAd baseAd) {
                if(null == baseAd){
                    return;
                }
                // Results that are not BannerAd are ignored, and the banner area keeps its layout
                // visibility.
                if (baseAd instanceof BannerAd) {
                    bannerAd = (BannerAd) baseAd;
                    if(isShowBannerAd) {
                        bannerAd.showBannerAd();
                        bannerLayout.setVisibility(View.VISIBLE);
                    } else {
                        // The dialog closed before the ad arrived, so the ad is destroyed straight
                        // away and never shown.
                        destroyBannerAd();
                    }
                }
            }
        });
    }
    /**
     * 广告销毁
     */
    protected void destroyBannerAd() {
        // Guarded because the ad may not have arrived yet or may already have been destroyed by an
        // earlier call.
        if (null != bannerAd) {
            bannerAd.destroyAd();
            bannerAd = null;
        }
        // Set even when no ad exists yet, so a load that finishes later is caught by the
        // callback's check.
        isShowBannerAd = false;
    }
    DialogCdkeyGetListener listener;
    public void setDialogCdkeyGetListener(DialogCdkeyGetListener listener) {
        this.listener = listener;
    }

    public interface DialogCdkeyGetListener{
        void toGet();
    }
}
