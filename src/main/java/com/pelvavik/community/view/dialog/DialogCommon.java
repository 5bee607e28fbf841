/*
 * Shows a modal dialog whose layout is picked from a resource id, fills in the title, description
 * and confirm text, and reports confirm or cancel to a DialogCommonListener. onCreate calls init,
 * which inflates and binds the views, wires the click and back-key handlers, sizes the window to
 * 70% of screen width and starts loadBannerAd. loadBannerAd asks the shared Banner for an ad and,
 * 2.5 seconds later, reveals the buttons through showBtns. For one cancel label, the cancel button
 * first counts down 3 seconds before it accepts a tap. isShowBannerAd is shared between these
 * paths, so an ad that arrives after the dialog was closed is destroyed instead of shown.
 */
package com.pelvavik.community.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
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
import com.pelvavik.community.util.StringUtil;

public class DialogCommon extends Dialog {


    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.describeTv)
    TextView describeTv;
    @BindView(R.id.sureTv)
    TextView sureTv;
    @BindView(R.id.cancelTv)
    TextView cancelTv;
    @BindView(R.id.bannerLayout)
    LinearLayout bannerLayout;
    BannerAd bannerAd;
    /**
     * Cleared by destroyBannerAd and checked when the ad load completes, so a late ad is not shown
     * after close.
     */
    Boolean isShowBannerAd = true;

    int resource;

    DialogCommonListener listener;
    Handler handler = new Handler();
    /**
     * Seconds left on the cancel countdown; each tick of runnable shows 2s, then 1s, then the
     * cancel label once it reaches 0.
     */
    int countdown = 3;
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each tick decrements first, then reposts itself one second later while above zero;
            // at zero it restores the cancel label, which unlocks the cancel click handler.
            countdown--;
            cancelTv.setText(countdown + "s");
            if (countdown > 0) {
                handler.postDelayed(this, 1000);
            } else if (countdown == 0) {
                cancelTv.setText(cancel);
            }
        }
    };
    String title;
    String describe;
    String sure;
    String cancel;
    private Context context;

    /**
     * resource selects the layout in init; sure and cancel are button labels, and an empty cancel
     * keeps the cancel button hidden.
     */
    public DialogCommon(Context context, int resource, String title, String describe, String sure, String cancel) {
        super(context);
        this.context = context;
        this.title = title;
        this.describe = describe;
        this.sure = sure;
        this.cancel = cancel;
        this.resource = resource;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(resource);
    }

    public void init(int resource) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = null;
        // Zero selects the default layout; each listed mipmap id selects its matching themed
        // layout.
        if (resource == 0) {
            view = inflater.inflate(R.layout.dialog_common, null);
        } else if (resource == R.mipmap.dialog_open_reward) {
            view = inflater.inflate(R.layout.dialog_open_reward, null);
        } else if (resource == R.mipmap.dialog_top_calendar) {
            view = inflater.inflate(R.layout.dialog_calendar, null);
        } else if (resource == R.mipmap.dialog_top_red) {
            view = inflater.inflate(R.layout.dialog_red, null);
        } else if (resource == R.mipmap.dialog_top_zan) {
            view = inflater.inflate(R.layout.dialog_zan, null);
        } else if (resource == R.mipmap.dialog_top_clock) {
            view = inflater.inflate(R.layout.dialog_clock, null);
        }

        setContentView(view);
        // Binding must follow setContentView so the view fields used below are set.
        ButterKnife.bind(this, view);

        titleTv.setText(title);
        describeTv.setText(describe);
        sureTv.setText(sure);
        cancelTv.setVisibility(View.GONE);

        // The listener must be set through setDialogCommonListener before a tap, since it is
        // called without a null check.
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.sure();
                destroyBannerAd();
                dismiss();
            }
        });

        // Returning false lets the dialog still handle back and close itself; this only releases
        // the ad first.
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    destroyBannerAd();
                }
                return false;
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while the text shows countdown seconds, so cancel acts only
                // once the label equals cancel.
                if (cancelTv.getText().toString().equals(cancel)) {
                    listener.cancel();
                    destroyBannerAd();
                    dismiss();
                }
            }
        });

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // Example: a 1080-pixel-wide screen gives a 756-pixel dialog, and that width is passed to
        // loadBannerAd.
        lp.width = (int) (d.widthPixels * 0.7);
        dialogWindow.setAttributes(lp);
        loadBannerAd(lp.width);

        lp.dimAmount = 0.75f;
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public void setDialogCommonListener(DialogCommonListener listener) {
        this.listener = listener;
    }

    protected void destroyBannerAd() {

        if (bannerAd != null) {
            bannerAd.destroyAd();
            bannerAd = null;
        }
        // Marks the dialog closed even when no ad has loaded yet, so a later onCompleted destroys
        // whatever ad it receives.
        isShowBannerAd = false;
    }

    protected void showBtns() {
        // Skipped when cancel is already visible or cancel is empty, so the countdown starts at
        // most once per reveal.
        if (cancelTv.getVisibility() != View.VISIBLE && !StringUtil.isEmpty(cancel)) {
            cancelTv.setVisibility(View.VISIBLE);
            if (cancel.equals("放弃")) {
                cancelTv.setText(countdown + "s");
                // Removing any pending tick first keeps a repeat call from running two countdown
                // chains.
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 1000);
            } else {
                cancelTv.setText(cancel);
            }

        }
        if (sureTv.getVisibility() != View.VISIBLE) {
            sureTv.setVisibility(View.VISIBLE);
        }
    }

    public void loadBannerAd(int width) {
        Banner banner = Banner.getInstance();
        banner.load((Activity) context, bannerLayout, new Advert.LoadAdvertDataCallback() {
            @Override
            public void onCompleted(BaseAd baseAd) {
                // A null or non-banner result leaves bannerLayout as it was and keeps no ad.
                if (baseAd == null) {
                    return;
                }
                if (baseAd instanceof BannerAd) {
                    bannerAd = (BannerAd) baseAd;
                    if (isShowBannerAd) {
                        bannerAd.showBannerAd();
                        bannerLayout.setVisibility(View.VISIBLE);
                    } else {
                        destroyBannerAd();
                    }
                }
            }
        });
        // The buttons appear 2500 ms after the load starts, whether or not an ad arrived.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showBtns();
            }
        }, 2500);
    }

    public interface DialogCommonListener {

        void cancel();

        void sure();
    }

}
