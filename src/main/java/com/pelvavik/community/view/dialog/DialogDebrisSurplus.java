/*
 * Shows a full-width dimmed dialog in one of two modes chosen by type: a notice that the user
 * lacks badges, or a prompt to confirm an exchange that states its badge cost. init runs from
 * onCreate. It inflates and binds the layout, switches view visibility for the chosen mode, wires
 * the four buttons and starts loading a banner ad into bannerLayout. Both confirm buttons call the
 * listener, then destroyBannerAd, then dismiss, while close and cancel only destroy and dismiss.
 * destroyBannerAd and the ad callback share bannerAd and isShowBannerAd, so an ad that arrives
 * after the dialog closed is destroyed instead of shown.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;
import com.pelvavik.community.advert.Advert;
import com.pelvavik.community.advert.BannerAd;
import com.pelvavik.community.advert.BaseAd;
import com.pelvavik.community.helper.Banner;

public class DialogDebrisSurplus extends Dialog {
    private Context context;
    @BindView(R.id.sureTv)
    TextView sureTv;
    @BindView(R.id.closeImg)
    ImageView closeImg;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.hintTv1)
    TextView hintTv1;
    @BindView(R.id.hintTv2)
    TextView hintTv2;
    @BindView(R.id.cancleTv)
    TextView cancleTv;
    @BindView(R.id.sureTv1)
    TextView sureTv1;
    @BindView(R.id.exchangeLayout)
    LinearLayout exchangeLayout;
    @BindView(R.id.bannerLayout)
    LinearLayout bannerLayout;
    /**
     * Must be set through setDebrisInsufficientListener before either confirm button is tapped,
     * because both handlers call sure() on it with no null check.
     */
    DialogDebrisSurplusListener debrisInsufficientListener;
    BannerAd bannerAd;
    /**
     * Starts true and is cleared by destroyBannerAd; the load callback reads it to decide whether
     * a late ad is shown or destroyed.
     */
    Boolean isShowBannerAd = true;
    /**
     * 0 selects the insufficient-badges mode; any other value selects the exchange mode.
     */
    int type;
    /**
     * Read only in exchange mode: 1 selects diamond badges, 2 selects gold, and every other value
     * falls through to silver.
     */
    int fragment_type;
    int fragment_number;

    public interface DialogDebrisSurplusListener {
        void sure();
    }

    public DialogDebrisSurplus(Context context, int type,int fragment_type,int fragment_number) {
        super(context);
        this.context = context;
        this.type = type;
        this.fragment_type = fragment_type;
        this.fragment_number = fragment_number;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Every step that touches a bound field must come after ButterKnife.bind, because the fields
     * stay null until then.
     */
    public void init() {
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_debris_surplus, null);
        setContentView(root);
        ButterKnife.bind(this, root);

        // Example: type 0 shows hintTv1 and the single sureTv1 button and hides exchangeLayout.
        // Type 3 with fragment_type 2 and fragment_number 5 instead shows hintTv2 with a cost of 5
        // gold badges, plus exchangeLayout and cancleTv.
        if (type == 0) {
            //徽章不足
            titleTv.setText("您的徽章不足");
            hintTv1.setVisibility(View.VISIBLE);
            hintTv2.setVisibility(View.GONE);

            exchangeLayout.setVisibility(View.GONE);
            sureTv1.setVisibility(View.VISIBLE);
        } else {
            //兑换
            titleTv.setText("您确定要兑换吗？");
            hintTv1.setVisibility(View.GONE);
            hintTv2.setVisibility(View.VISIBLE);

            exchangeLayout.setVisibility(View.VISIBLE);
            sureTv1.setVisibility(View.GONE);

            if (1 == fragment_type){
                hintTv2.setText("兑换该皮肤会消耗您"+fragment_number+"钻石徽章");
            }else if (2 == fragment_type){
                hintTv2.setText("兑换该皮肤会消耗您"+fragment_number+"黄金徽章");
            }else {
                hintTv2.setText("兑换该皮肤会消耗您"+fragment_number+"白银徽章");
            }

            cancleTv.setVisibility(View.VISIBLE);
        }

        // sureTv1 and sureTv run the same steps; the mode above decides which one is visible, so
        // both are wired in every mode.
        sureTv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                debrisInsufficientListener.sure();
                // destroyBannerAd also clears isShowBannerAd, so a banner that is still loading
                // gets discarded when its callback fires.
                destroyBannerAd();
                dismiss();
            }
        });


        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                debrisInsufficientListener.sure();
                destroyBannerAd();
                dismiss();
            }
        });

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                destroyBannerAd();
                dismiss();
            }
        });

        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                destroyBannerAd();
                dismiss();
            }
        });

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog takes the full screen width in pixels; the same number is passed to
        // loadBannerAd, whose body does not read it.
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        lp.width = screenWidth;
        window.setAttributes(lp);

        loadBannerAd(screenWidth);

        lp.dimAmount = 0.8f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * context must be an Activity because it is cast for Banner.load; the callback can fire after
     * the dialog has already been closed.
     */
    public void loadBannerAd(int screenWidth) {
        Banner.getInstance().load((Activity) context, bannerLayout, new Advert.LoadAdvertDataCallback() {
            @Override
            public void onCompleted(BaseAd ad) {
                // With no ad, bannerLayout keeps the visibility it has in the layout.
                if (ad == null) {
                    return;
                }
                // Other BaseAd types are ignored. The ad is stored on the field first, so
                // destroyBannerAd can release it whether it is shown now or discarded at once.
                if (ad instanceof BannerAd) {
                    BannerAd bannerAd = (BannerAd) ad;
                    DialogDebrisSurplus.this.bannerAd = bannerAd;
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
     * Can run more than once: after the first call bannerAd is null, so a later call only clears
     * the flag again.
     */
    protected void destroyBannerAd() {
        if (bannerAd != null) {
            bannerAd.destroyAd();
            bannerAd = null;
        }
        isShowBannerAd = false;
    }

    public void setDebrisInsufficientListener(DialogDebrisSurplusListener debrisInsufficientListener) {
        this.debrisInsufficientListener = debrisInsufficientListener;
    }
}
