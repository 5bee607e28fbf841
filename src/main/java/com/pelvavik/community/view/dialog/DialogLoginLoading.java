/*
 * Shows a loading dialog with a rotating image over a dimmed background, tied to an Activity.
 * init, run from onCreate, inflates the layout, attaches the rotation and sets the window to 70%
 * of the screen width. showDialog and disMiss wrap show and dismiss, and each first checks that
 * the Activity is still alive.
 */
package com.pelvavik.community.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.pelvavik.community.R;

public class DialogLoginLoading  extends Dialog {

    /**
     * Kept as an Activity so that isDestroyed can be checked before the dialog is shown or
     * dismissed.
     */
    private Activity context;
    Animation rotate;
    ImageView imgView;

    public DialogLoginLoading(Activity context) {
        super(context);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_login_loading, null);
        setContentView(view);

        // 获取组件
        imgView = view.findViewById(R.id.imgView);

        rotate = AnimationUtils.loadAnimation(context, R.drawable.login_loading_anim);
        imgView.setAnimation(rotate);



        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        double widths = displayMetrics.widthPixels * 0.7;  // 设置宽度为屏幕的0.7
        lp.width = (int) widths;
        window.setAttributes(lp);
        lp.dimAmount = 0.75f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public void showDialog(){
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        // imgView stays null until onCreate has run, and that happens inside the first show(). On
        // that first call, the rotation comes from the animation attached in init.
        if(imgView != null){
            imgView.startAnimation(rotate);
        }
        // A window cannot be shown for a destroyed Activity, so show runs only while the Activity
        // lives.
        if(context!= null && !context.isDestroyed()) {
            show();
        }
    }

    public void disMiss() {
        if(context!= null && !context.isDestroyed()) {
            dismiss();
        }
    }


}
