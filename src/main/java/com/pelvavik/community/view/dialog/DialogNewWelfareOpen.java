/*
 * Shows a full-width dialog with an image carousel, a pulsing confirm image and a rotating image,
 * then reports the user's choice through NewWelfareOpenListener. init, run from onCreate, binds
 * the views, feeds the images list to the Banner through a NewWelfareImagesAdapter, starts both
 * animations and wires the two buttons. Each button first calls its listener method, then cancels
 * both animations and dismisses the dialog. setNewWelfareOpenListener must be called before either
 * button is tapped, because the click handlers call the listener without a null check.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;
import com.pelvavik.community.adapter.NewWelfareImagesAdapter;
import com.pelvavik.community.util.AnimatorSetUtil;
import com.youth.banner.Banner;

import java.util.List;

public class DialogNewWelfareOpen extends Dialog {
    private Context context;
    @BindView(R.id.sureImg)
    ImageView sureImg;
    @BindView(R.id.cancleTv)
    TextView cancleTv;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.img1)
    ImageView img1;
    /**
     * Shared by the pulse set up in init and by the two click handlers, which cancel it.
     */
    AnimatorSet animatorSet;
    NewWelfareOpenListener listener;
    List<String> images;


    public DialogNewWelfareOpen(Context context, List<String> images) {
        super(context);
        this.context = context;
        this.images = images;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_new_welfare_first, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        animatorSet = new AnimatorSet();

        //轮播图
        banner.setAdapter(new NewWelfareImagesAdapter(context, images))
                .setBannerGalleryEffect(20, 20, 0, 0.7f);
        banner.setDatas(images);

        // 按钮动画
        AnimatorSetUtil.setAnimatorView(animatorSet, sureImg, 0.98f, 0.96f, 400);

        // 旋转动画
        Animation rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_anim);
        // The LinearInterpolator keeps the rotation speed constant through each turn.
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
        img1.startAnimation(rotateAnimation);


        sureImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.sure();
                if(animatorSet != null) {
                    // Both animations are stopped before dismiss, so neither keeps running after
                    // the dialog closes.
                    animatorSet.cancel();
                }
                if(rotateAnimation != null) {
                    rotateAnimation.cancel();
                }
                dismiss();
            }
        });

        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.cancel();
                if(animatorSet != null) {
                    animatorSet.cancel();
                }
                if(rotateAnimation != null) {
                    rotateAnimation.cancel();
                }

                dismiss();
            }
        });

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // The width is the full screen width with no scale factor, and the dim is 0.8 rather than
        // the 0.75 the other dialogs use.
        lp.width = displayMetrics.widthPixels;
        window.setAttributes(lp);
        lp.dimAmount = 0.8f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public void setNewWelfareOpenListener(NewWelfareOpenListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the user's choice. sure comes from sureImg and cancel from cancleTv, and each is
     * called before the dialog dismisses.
     */
    public interface NewWelfareOpenListener {
        //确定打开
        void sure();
        void cancel();
    }

}
