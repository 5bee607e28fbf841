/*
 * Shows a dimmed dialog with a product picture and name, a progress bar that fills, text lines
 * that change colour one after another, a pulsing confirm image and an optional banner ad. init,
 * run from onCreate, loads the picture, starts the progress and colour animations, builds the
 * pulse and wires the buttons. loadBannerAd requests an ad and reveals cancleTv after 2.5 seconds.
 * isShowBannerAd and destroyBannerAd make an ad that arrives after the dialog closed get destroyed
 * rather than shown. The context must be an Activity, because timing and loadBannerAd cast it.
 */
package com.pelvavik.community.view.dialog;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvavik.community.R;
import com.pelvavik.community.advert.Advert;
import com.pelvavik.community.advert.BannerAd;
import com.pelvavik.community.advert.BaseAd;
import com.pelvavik.community.helper.Banner;

public class DialogNoReward extends Dialog {
    private Context context;
    @BindView(R.id.cancleTv)
    TextView cancleTv;
    @BindView(R.id.picImg)
    ImageView picImg;
    @BindView(R.id.goodsNameTv)
    TextView goodsNameTv;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.sureImg)
    ImageView sureImg;
    /**
     * The pulse on sureImg. It is started in init, cancelled by onStop and by both buttons, and
     * restarted by onStart.
     */
    AnimatorSet animator;
    String pic;
    String goodsName;
    DialogNoRewardListener listener;

    // 免广告相关
    BannerAd bannerAd;
    @BindView(R.id.bannerLayout)
    LinearLayout bannerLayout;
    /**
     * Starts true and is cleared by destroyBannerAd, so an ad that loads after a button was tapped
     * is destroyed in the callback instead of shown.
     */
    Boolean isShowBannerAd = true;

    public DialogNoReward(Context context, String pic, String goosName) {
        super(context);
        this.context = context;
        this.pic = pic;
        this.goodsName = goosName;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On the first show, init has already started the animator, so isStarted is true and
        // nothing happens. After onStop cancels it, a later onStart restarts it.
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (animator != null) {
            animator.cancel();
        }
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_no_reward, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        RequestOptions options = new RequestOptions()
                .error(R.mipmap.default_goos_pic)
                .placeholder(R.mipmap.default_goos_pic);
        // The default picture serves both as the placeholder while loading and as the image when
        // pic fails to load.
        Glide.with(context).load(pic).apply(options).into(picImg);
        goodsNameTv.setText(goodsName);

        setAnimation(progress, 85);
        // The colour changes are staggered. tv1 changes at once, tv2 after 500 ms (which also
        // reveals img2) and tv3 after 1000 ms, each over 500 ms.
        gradient(tv1, ContextCompat.getColor(context, R.color.transparency), ContextCompat.getColor(context, R.color.F96F03));
        timing(tv2, R.color.transparency, R.color.F96F03, 500);
        timing(tv3, R.color.transparency, R.color.FF8C8C8C, 1000);

        animator = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(sureImg, "scaleX", 1.0f, 0.99f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(sureImg, "scaleY", 1.0f, 0.95f, 1.0f);
        // Each scale dips slightly and returns within one 500 ms cycle and repeats without end, so
        // only a cancel stops it.
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(500);
        animator.play(scaleX).with(scaleY);
        animator.start();

        sureImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only this button notifies the listener, so setDialogNoRewardListener must be
                // called first. cancleTv closes the dialog without any callback.
                listener.sure();
                destroyBannerAd();
                if (animator != null) {
                    animator.cancel();
                }
                dismiss();
            }
        });

        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                destroyBannerAd();
                if (animator != null) {
                    animator.cancel();
                }
                dismiss();
            }
        });

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // For example, a screen 1080 pixels wide gives 918 pixels.
        double widths = displayMetrics.widthPixels * 0.85;  // 设置宽度为屏幕的0.85
        lp.width = (int) widths;
        window.setAttributes(lp);
        lp.dimAmount = 0.75f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

    }

    public void setDialogNoRewardListener(DialogNoRewardListener listener) {
        this.listener = listener;
    }

    public interface DialogNoRewardListener {
        //确定打开
        void sure();
    }

    public void gradient(TextView textView, int colorFrom, int colorTo) {
        // ArgbEvaluator blends each colour channel separately. Interpolating the packed int
        // directly would pass through unrelated colours.
        ValueAnimator colorAnim = ObjectAnimator.ofInt(textView, "textColor", colorFrom, colorTo);
        colorAnim.setDuration(500);
        colorAnim.setEvaluator(new ArgbEvaluator());
        colorAnim.start();
    }


    /**
     * @param color1  初始颜色
     * @param color2  变色之后的颜色
     * @param time    变色时间 单位（毫秒）
     */
    public void timing(TextView textView, final int color1, final int color2, final long time) {
        //设置一个定时任务
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The Handler runs on the thread that calls timing, which is the UI thread during
                // init. The isDestroyed check skips the colour change once the Activity is gone.
                if(!((Activity) context).isDestroyed()) {
                    // 在主线程执行
                    ((Activity) context).runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            if (textView != null) {
                                gradient(textView, ContextCompat.getColor(context, color1), ContextCompat.getColor(context, color2));
                            }

                            // Only the call with time 500, which is tv2's, makes img2 visible.
                            // tv3's call with 1000 does not.
                            if(500 == time) {
                                if(img2 != null) {
                                    img2.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                    });
                }
            }
        }, time);
    }

    /**
     * 动画线性效果
     */
    private void setAnimation(final ProgressBar view, int max) {
        // Moves the bar's progress from 0 to max over 850 ms. With max 85 from init, the bar ends
        // at 85.
        ValueAnimator progressAnimator = ValueAnimator.ofInt(0, max).setDuration(850);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override

            public void onAnimationUpdate(ValueAnimator animation) {
                int progress = (int) animation.getAnimatedValue();
                view.setProgress(progress);

            }
        });
        progressAnimator.start();

    }


    // 免广告
    protected void destroyBannerAd() {
        // Can be called repeatedly. After the first call bannerAd is null, and later calls only
        // clear the flag again.
        if (bannerAd != null) {
            bannerAd.destroyAd();
            bannerAd = null;
        }
        this.isShowBannerAd = false;
    }

    protected void showBtns() {
        if (cancleTv.getVisibility() != View.VISIBLE){
            cancleTv.setVisibility(View.VISIBLE);
        }
    }

    public void loadBannerAd(int pos) {
        Banner.getInstance().load((Activity)context, bannerLayout, new Advert.LoadAdvertDataCallback() {
            @Override
            public void onCompleted(BaseAd ad) {
                // A null ad leaves nothing to show, and ads that are not a BannerAd are ignored.
                if (ad == null) {
                    return;
                }

                if (ad instanceof BannerAd) {
                    bannerAd = (BannerAd) ad;
                    // If a button already closed the dialog, isShowBannerAd is false and the new
                    // ad is destroyed at once.
                    if(isShowBannerAd) {
                        bannerAd.showBannerAd();
                        bannerLayout.setVisibility(View.VISIBLE);
                    }else {
                        destroyBannerAd();
                    }
                }
            }
        });
        // This timer does not depend on the ad callback, so cancleTv appears after 2500 ms whether
        // or not an ad loaded.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showBtns();
            }
        }, 2500L);

    }

}
