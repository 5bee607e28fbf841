/*
 * One dialog in two variants, picked by the type given to the constructor: type 1 uses one set of
 * title, button text, colors, icons and progress drawable, and any other value uses the second
 * set. The views are inflated and bound in init, which onCreate calls, so the bound fields stay
 * null until the dialog is first created. init then starts a staged entrance. The progress bar
 * climbs to 80, tv1 changes color at once, tv2 changes after 500 ms and tv3 after 1000 ms. Confirm
 * and cancel each call the listener, cancel animatorSet and dismiss. Neither handler checks the
 * listener for null.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvavik.community.R;
import com.pelvavik.community.util.AnimatorSetUtil;
import com.pelvavik.community.view.RadiuImageView;

/**
 * 一般 没解锁 的弹窗
 */
public class DialogGeneralNoUnlock extends Dialog {
    private Context context;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.goodsImg)
    RadiuImageView goodsImg;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.sureTv)
    TextView sureTv;
    @BindView(R.id.sureBg)
    TextView sureBg;
    @BindView(R.id.sureLayout)
    FrameLayout sureLayout;
    @BindView(R.id.cancleTv)
    TextView cancleTv;
    GeneralNoUnlockListener listener;
    int type;//弹窗类型 1 连抽必中弹窗  其他 新人大礼包弹窗
    String goodsImgPath;
    /**
     * Created fresh in each init and handed to AnimatorSetUtil with sureBg; both click handlers
     * cancel it before dismissing.
     */
    AnimatorSet animatorSet;

    public DialogGeneralNoUnlock(Context context, int type, String goodsImgPath) {
        super(context);
        this.context = context;
        this.type = type;
        this.goodsImgPath = goodsImgPath;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        // Inflated with no parent, so the root's own layout width is not applied; the window width
        // is set explicitly further down instead.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_genneral_no_unlock, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        animatorSet = new AnimatorSet();

        // Only the exact value 1 selects the first variant; 0, negatives and every other number
        // fall through to the else branch.
        if (1 == type) {
            titleTv.setText("连抽必中商品已为您准备好");
            sureBg.setBackground(context.getResources().getDrawable(R.drawable.corners_52px_f96f03));
            sureTv.setText("抽奖领取");
            img1.setImageResource(R.mipmap.general_no_unlock_3);
            img2.setImageResource(R.mipmap.general_no_unlock_3);
            progress.setProgressDrawable(context.getResources().getDrawable(R.drawable.vertical_progress));
            tv1.setText("连抽必中商品已准备到位");
            tv2.setText("参与连抽活动必得免单商品");
            tv3.setText("去抽奖即可完成连抽活动");
        } else {
            titleTv.setText("新人大礼包已为您准备好");
            sureBg.setBackground(context.getResources().getDrawable(R.drawable.corners_52px_ff3e37));
            sureTv.setText("立即获取");
            img1.setImageResource(R.mipmap.general_no_unlock_2);
            img2.setImageResource(R.mipmap.general_no_unlock_2);
            progress.setProgressDrawable(context.getResources().getDrawable(R.drawable.vertical_progress1));
            tv1.setText("新人大礼包已准备到位");
            tv2.setText("参与解锁立即获取皮肤大礼包");
            tv3.setText("点击立即解锁即可领取大礼包");
        }

        AnimatorSetUtil.setAnimatorView(animatorSet, sureBg, 0.98f, 0.96f, 400);

        RequestOptions options = new RequestOptions()
                .error(R.mipmap.default_goos_pic_rectangle)
                .placeholder(R.mipmap.default_goos_pic_rectangle);
        // The rectangle default picture shows while the request is pending and replaces the image
        // if the load fails.
        Glide.with(context).load(goodsImgPath).apply(options).into(goodsImg);

        // Starts together with the tv1 color change below, so the bar and the first line begin
        // moving at the same moment.
        setAnimation(progress, 80);

        //逐行文字变色
        gradient(tv1, ContextCompat.getColor(context, R.color.transparency), ContextCompat.getColor(context, R.color.FF7531));
        // timing takes color resource ids and resolves them only when it fires, unlike gradient
        // above, which takes resolved color ints. tv2 starts at 500 ms and tv3 at 1000 ms, and
        // each change lasts 500 ms, so the three lines change one after another.
        timing(tv2, R.color.transparency, R.color.FF7531, 500);
        timing(tv3, R.color.transparency, R.color.FF8C8C8C, 1000);

        sureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before the animation is cancelled and the dialog
                // dismissed, so setGeneralNoUnlockListener must have been called before the user
                // can tap.
                listener.sure();
                if (animatorSet != null) {
                    animatorSet.cancel();
                }
                dismiss();
            }
        });

        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.cancel();
                if (animatorSet != null) {
                    animatorSet.cancel();
                }
                dismiss();
            }
        });

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // The window is 83% of the screen width; on a 1080 px wide screen, 1080 * 0.83 = 896.4,
        // which the cast truncates to 896.
        lp.width = (int) (displayMetrics.widthPixels * 0.83);
        dialogWindow.setAttributes(lp);

        lp.dimAmount = 0.8f;
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Posts to a Handler bound to the calling thread's looper. When the delay ends, it casts
     * context to Activity and skips everything if that activity is destroyed, so the dialog must
     * be built with an Activity context or the cast throws. The delay value also acts as a switch:
     * only a call with exactly 500 makes img2 visible. Here that is the tv2 call; the tv3 call
     * uses 1000 and does not.
     */
    public void timing(final TextView text, final int color1, final int color2, long time) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (!((Activity) context).isDestroyed()) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        public void run() {
                            if (text != null) {
                                gradient(text, ContextCompat.getColor(context, color1), ContextCompat.getColor(context, color2));
                            }
                            if (500 == time && img2 != null) {
                                img2.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            }
        }, time);
    }


    /**
     * ObjectAnimator drives the textColor property by calling setTextColor with each frame's
     * value. ArgbEvaluator blends alpha, red, green and blue separately, so the text moves
     * smoothly between the two colors instead of stepping through unrelated raw integer values.
     * Each change lasts 500 ms.
     */
    public void gradient(final TextView view, int color1, int color2) {
        ValueAnimator colorAnim = ObjectAnimator.ofInt(view, "textColor", color1, color2);
        colorAnim.setDuration(500);
        colorAnim.setEvaluator(new ArgbEvaluator());
        colorAnim.start();
    }

    /**
     * progress is the end value; the bar animates from 0 to it over 800 ms.
     */
    private void setAnimation(final ProgressBar progressBar, final int progress) {
        ValueAnimator animator = ValueAnimator.ofInt(0, progress).setDuration(800);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame passes the current integer between 0 and the end value to
                // setProgress; the ProgressBar clamps anything beyond its own max.
                progressBar.setProgress((int) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /**
     * Must be called before show, because both click handlers call the listener without a null
     * check.
     */
    public void setGeneralNoUnlockListener(GeneralNoUnlockListener listener) {
        this.listener = listener;
    }

    public interface GeneralNoUnlockListener {//确认、取消回调
        void sure();

        void cancel();
    }
}
