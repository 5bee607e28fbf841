/*
 * Offers diamonds for watching a video: shows alert_text and pulses openImg. openImg and toVideoTv
 * both call toVideo, and closeImg calls toClose, each also cancelling the animation. None of the
 * handlers dismisses the dialog, so closing it is up to the listener.
 */
package com.pelvavik.community.view.dialog;

import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;
import com.pelvavik.community.util.AnimatorSetUtil;

/**
 * 看视频领取钻石弹窗
 */
public class DialogVideoForDiamond extends Dialog {
    private Context context;
    @BindView(R.id.diamondTv)
    TextView diamondTv;
    @BindView(R.id.openImg)
    ImageView openImg;
    @BindView(R.id.toVideoTv)
    TextView toVideoTv;
    @BindView(R.id.closeImg)
    ImageView closeImg;

    VideoForDiamondListener listener;
    AnimatorSet animatorSet;

    /**
     * Shown as-is in diamondTv.
     */
    String alert_text;

    public DialogVideoForDiamond(Context context, String alert_text) {
        super(context);
        this.context = context;
        this.alert_text = alert_text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_video_for_diamond, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);

        diamondTv.setText(alert_text);

        // openImg and toVideoTv behave identically; the listener must be set before either is
        // tapped, since it is called without a check.
        openImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.toVideo();
                // Clicks only arrive after init has finished, by which point animatorSet has been
                // created below.
                if (animatorSet != null) {
                    animatorSet.cancel();
                }
            }
        });
        toVideoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.toVideo();
                if (animatorSet != null) {
                    animatorSet.cancel();
                }
            }
        });
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open after this; the listener decides whether to dismiss.
                listener.toClose();
                if (animatorSet != null) {
                    animatorSet.cancel();
                }
            }
        });

        animatorSet = new AnimatorSet();
        // The pulse is applied to openImg, the same image that starts the video flow.
        AnimatorSetUtil.setAnimatorView(animatorSet, openImg, 0.97f, 0.97f, 400);

        //获得window窗口的属性
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置窗口宽度为全屏无边距
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Full screen width; a 1080 px screen gives a 1080 px dialog.
        lp.width = dm.widthPixels;
        window.setAttributes(lp);
        lp.dimAmount = 0.8f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public void setVideoForDiamondListener(VideoForDiamondListener videoForDiamondListener) {
        this.listener = videoForDiamondListener;
    }

    public interface VideoForDiamondListener {
        void toVideo();

        void toClose();
    }
}
