/*
 * Confirmation dialog whose prompt depends on the type given to the constructor and which may show
 * a banner ad under its buttons. init, run from onCreate, inflates and binds the views, wires both
 * buttons, widens the window to the display width with a dim behind it, and then starts loading
 * the banner. The ad arrives asynchronously, so the isShowBannerAd flag links closing to loading:
 * once either button has closed the dialog, an ad that arrives later is destroyed instead of
 * shown.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;
import com.pelvavik.community.advert.Advert;
import com.pelvavik.community.advert.BannerAd;
import com.pelvavik.community.advert.BaseAd;
import com.pelvavik.community.helper.Banner;

public class DialogDebrisInsufficient extends Dialog {
    /**
     * Picks the prompt: 1 and 2 each ask whether to get more now (remaining count, badges); any
     * other value asks to confirm an exchange.
     */
    int type;
    @BindView(R.id.describeTv)
    TextView describeTv;
    @BindView(R.id.cancelTv)
    TextView cancelTv;
    @BindView(R.id.sureTv)
    TextView sureTv;
    @BindView(R.id.bannerLayout)
    LinearLayout bannerLayout;
    BannerAd bannerAd;//横幅广告

    private Context context;
    Boolean isShowBannerAd = true;//是否显示banner广告


    /**
     * Only the confirm button calls this listener; cancel closes with no callback.
     */
    DebrisInsufficientListener debrisInsufficientListener;

    public DialogDebrisInsufficient(Context context, int type) {
        super(context);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_debris_insufficient, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        // Example: type 2 shows the badge text, and type 0 or 3 falls through to the exchange
        // question.
        if (1 == type) {
            describeTv.setText("您的剩余次数不够，是否立即获取?");
        } else if (2 == type) {
            describeTv.setText("您的徽章数量不够，是否立即获取?");
        } else {
            describeTv.setText("是否确认兑换?");
        }


        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before this tap, since it is called directly.
                debrisInsufficientListener.sure();
                // Releasing the banner before dismiss also clears isShowBannerAd, so an ad still
                // loading is thrown away when it arrives.
                destroyBannerAd();
                dismiss();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                destroyBannerAd();
                dismiss();
            }
        });

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        lp.width = screenWidth;
        // lp.width is the full display width in pixels, and that value is handed to loadBannerAd
        // below.
        window.setAttributes(lp);
        lp.dimAmount = 0.8f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        loadBannerAd(lp.width);
    }

    public void setDebrisInsufficientListener(DebrisInsufficientListener debrisInsufficientListener) {
        this.debrisInsufficientListener = debrisInsufficientListener;
    }


    /**
     * 销毁横幅广告
     */
    protected void destroyBannerAd() {
        // A second call only resets the flag, because bannerAd is already null after the first.
        if (bannerAd != null) {
            bannerAd.destroyAd();
            bannerAd = null;
        }
        isShowBannerAd = false;
    }

    public interface DebrisInsufficientListener {
        void sure();
    }

    /**
     * 加载横幅广告
     */
    public void loadBannerAd(int width) {
        // context is cast to Activity, so the dialog must be built with an Activity context or
        // this throws ClassCastException.
        Banner.getInstance().load((Activity) context, bannerLayout, new Advert.LoadAdvertDataCallback() {
            @Override
            public void onCompleted(BaseAd advertData) {
                // A null or non-BannerAd result is ignored and leaves bannerLayout as it was.
                if (advertData == null) return;
                if (advertData instanceof BannerAd) {
                    BannerAd bannerAd = (BannerAd) advertData;
                    // Stored before the flag check so the destroyBannerAd call in the else branch
                    // can find and destroy it.
                    DialogDebrisInsufficient.this.bannerAd = bannerAd;
                    // False once a button has closed the dialog, and in that case the ad is
                    // destroyed at once.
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
}
