/*
 * Shows a reward dialog that spins an image and shows the diamond amount, then closes itself after
 * two seconds. init starts the rotation, sets the text and posts dismissTask on a Handler; the
 * task cancels the animation and dismisses. onDetachedFromWindow removes the pending task through
 * the shared handler and dismissTask fields.
 */
package com.pelvavik.community.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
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

//奖励的对话框
public class DialogQQTaskSucceed extends Dialog {
    private Context context;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.diamondTv)
    TextView diamondTv;
    String diamond;
    /**
     * Created in init on the thread running onCreate, and shared with onDetachedFromWindow to
     * cancel the timer.
     */
    private Handler handler;
    private Runnable dismissTask;


    public DialogQQTaskSucceed(Context context,String diamond) {
        super(context);
        this.context = context;
        this.diamond=diamond;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_qq_task_succeed, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        final Animation rotateAnimation= AnimationUtils.loadAnimation(context,R.anim.rotate_anim);
        LinearInterpolator interpolator=new LinearInterpolator();
        // A linear interpolator keeps the rotation at constant speed, replacing the interpolator
        // the animation resource set.
        rotateAnimation.setInterpolator(interpolator);

        img1.startAnimation(rotateAnimation);
        diamondTv.setText(diamond+"钻石");
        handler = new Handler();
        // dismissTask is assigned inside the call so the same Runnable object is kept for
        // removeCallbacks; 2000 ms is the delay before the dialog closes itself.
        handler.postDelayed(dismissTask = new Runnable() {
            @Override
            public void run() {
                if (rotateAnimation!=null){
                    rotateAnimation.cancel();

                }
                // Removed once the dialog leaves its window, so it does not run after that.
                dismiss();
            }
        },2000);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        lp.width = dm.widthPixels; // 指定宽度
        window.setAttributes(lp);
        lp.dimAmount = 0.75f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // handler is null if the dialog detaches without init having run.
        if (handler != null) {
            handler.removeCallbacks(dismissTask);
        }
    }
}
