/*
 * Shows a full-width, dimmed dialog that presents one of two layouts with a single action button,
 * chosen by the type passed in, and loads a banner ad into it. onCreate calls init, which inflates
 * and binds the layout, fills the texts from the constructor values, wires both click handlers and
 * starts the ad load. The action button reports to the listener set through
 * setCdkeyLessOrActiveListener, which must be set before it is tapped. Both buttons then destroy
 * the ad and dismiss. The isShowBannerAd flag is shared between destroyBannerAd and the load
 * callback so that an ad arriving after the dialog closed is destroyed, not shown.
 */
package com.pelvavik.community.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;
import com.pelvavik.community.advert.Advert;
import com.pelvavik.community.advert.BannerAd;
import com.pelvavik.community.advert.BaseAd;
import com.pelvavik.community.helper.Banner;

public class DialogCdkeyLessOrActive extends Dialog {

    Context context;
    @BindView(R.id.closeImg)
    ImageView closeImg;
    @BindView(R.id.needNumTv)
    TextView needNumTv;
    @BindView(R.id.cdkeyNumTv)
    TextView cdkeyNumTv;
    @BindView(R.id.lessLayout)
    LinearLayout lessLayout;
    @BindView(R.id.activeLayout)
    LinearLayout activeLayout;
    @BindView(R.id.sureTv)
    TextView sureTv;
    @BindView(R.id.topImg)
    ImageView topImg;
    CdkeyLessOrActiveListener listener;
    int type;//1:荣耀点不足 其他:提升活跃度
    int needPoint;
    int myPoint;
    @BindView(R.id.bannerLayout)
    LinearLayout bannerLayout;
    BannerAd bannerAd;
    /**
     * Starts true and is cleared by destroyBannerAd, so the asynchronous load callback knows
     * whether the dialog is still open.
     */
    Boolean isShowBannerAd = true;

    public DialogCdkeyLessOrActive(@NonNull Context context, int type, int needPoint, int myPoint) {
        super(context);
        this.context = context;
        this.type = type;
        this.needPoint = needPoint;
        this.myPoint = myPoint;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cdkey_less_active, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        // Only a type of exactly 1 picks the first layout, label, image and getCdkey callback;
        // every other value, including 0 or negative, picks the second set.
        lessLayout.setVisibility(1 == type ? View.VISIBLE : View.GONE);
        activeLayout.setVisibility(1 == type ? View.GONE : View.VISIBLE);
        sureTv.setText(1 == type ? "获取荣耀点" : "提升活跃度");
        // The point values are concatenated as plain integers, so myPoint 120 yields a label
        // ending in ":120".
        needNumTv.setText("该皮肤需要" + needPoint + "荣耀点");
        cdkeyNumTv.setText("荣耀点:" + myPoint);
        if (1 == type) {
            topImg.setImageResource(R.mipmap.rewards_get_tv4);
        } else {
            topImg.setImageResource(R.mipmap.rewards_get_tv5);
        }

        // The listener runs first, then the ad is released and the dialog closed, so the callback
        // still sees an open dialog.
        sureTv.setOnClickListener(v -> {
            if (1 == type) {
                listener.getCdkey();
            } else {
                listener.addActive();
            }
            destroyBannerAd();
            dismiss();
        });
        closeImg.setOnClickListener(v -> {
            destroyBannerAd();
            dismiss();
        });

        Window window = this.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The window is made as wide as the screen in pixels, and the same width is handed to
        // loadBannerAd.
        attributes.width = context.getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(attributes);
        attributes.dimAmount = 0.75f;
        loadBannerAd(attributes.width);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//设置帘布透明度
    }

    //加载bannerAd
    public void loadBannerAd(int screenWidth) {
        // The context is cast to Activity, so this dialog must be constructed with an Activity. A
        // null or non-banner result is ignored; a banner is stored so destroyBannerAd can release
        // it, and shown only while the show flag is still true.
        Banner.getInstance().load((Activity) context, bannerLayout, new Advert.LoadAdvertDataCallback() {
            @Override
            public void onCompleted(BaseAd baseAd) {
                if (baseAd == null) {
                    return;
                }
                if (baseAd instanceof BannerAd) {
                    BannerAd mBannerAd = (BannerAd) baseAd;
                    DialogCdkeyLessOrActive.this.bannerAd = mBannerAd;
                    if (isShowBannerAd) {
                        mBannerAd.showBannerAd();
                        bannerLayout.setVisibility(View.VISIBLE);
                    } else {
                        destroyBannerAd();
                    }
                }
            }
        });
    }

    /**
     * Releases the stored ad at most once by nulling the reference, so repeated calls are
     * harmless. It always clears the show flag, even when no ad has arrived yet.
     */
    protected void destroyBannerAd() {
        if (bannerAd != null) {
            bannerAd.destroyAd();
            bannerAd = null;
        }
        this.isShowBannerAd = false;//之后返回的广告不再显示
    }

    public void setCdkeyLessOrActiveListener(CdkeyLessOrActiveListener listener) {
        this.listener = listener;
    }

    /**
     * getCdkey is called for type 1 and addActive for any other type.
     */
    public interface CdkeyLessOrActiveListener {
        void getCdkey();

        void addActive();
    }
}
