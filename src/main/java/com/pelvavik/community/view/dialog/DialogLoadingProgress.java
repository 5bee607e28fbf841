/*
 * Shows a dimmed loading dialog whose image plays a frame animation. init, which onCreate calls on
 * the first show, inflates the layout, binds the views, starts the animation and sizes the window.
 */
package com.pelvavik.community.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;

public class DialogLoadingProgress extends Dialog  {
    private Context context;
    @BindView(R.id.loadingImg)
    ImageView loadingImg;


    public DialogLoadingProgress(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading_progress, null);
        setContentView(view);
        ButterKnife.bind(this, view);



        // The loadingImg background in the layout must be an AnimationDrawable, or this cast
        // throws ClassCastException.
        AnimationDrawable anim =  (AnimationDrawable)loadingImg.getBackground();
        anim.start();

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // For example, a screen 1080 pixels wide gives a dialog width of 810 pixels.
        double widths = displayMetrics.widthPixels * 0.75;  // 设置宽度为屏幕的0.75
        lp.width = (int) widths;
        window.setAttributes(lp);
        lp.dimAmount = 0.75f;

        // FLAG_DIM_BEHIND makes the window darken whatever lies behind the dialog.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

    }

}
