/*
 * Shows a cash reward dialog with an amount and a confirm button that pulses. init, called from
 * onCreate, fills in the amount with a yuan suffix, makes the button close the dialog, starts the
 * endless pulsing animation and sizes the window to the full screen width.
 */
package com.pelvavik.community.view.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;

public class DialogRewardCash extends Dialog {


    @BindView(R.id.moneyTv)
    TextView moneyTv;
    @BindView(R.id.sureTv)
    TextView sureTv;
    private Context context;
 String money;

    /**
     * money is shown as given, followed by 元; it is not parsed or formatted.
     */
    public DialogRewardCash(Context context,String money) {
        super(context);
        this.context = context;
        this.money=money;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_reward_cash, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        moneyTv.setText(money+"元");
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        AnimatorSet animatorSet = new AnimatorSet ();  //组合动画
        // The button's width swells to 102 percent and its height to 110 percent, and each then
        // returns to full size.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(sureTv, "scaleX", 1f, 1.02f,1f);
        ObjectAnimator sclaeY = ObjectAnimator.ofFloat(sureTv, "scaleY", 1f, 1.1f,1f);
        scaleX.setRepeatCount(ObjectAnimator.INFINITE);//设置动画重复次数：这里-1代表无限次
        sclaeY.setRepeatCount(ObjectAnimator.INFINITE);//这里无限执行
        // The 500 ms duration is applied to both child animators, so each grows and shrinks back
        // once every half second.
        animatorSet.setDuration(500);
        animatorSet.play(scaleX).with(sclaeY); //两个动画同时开始
        animatorSet.start();

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window takes the full screen width, with no scaling factor.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels );
        dialogWindow.setAttributes(lp);
        //设置背景暗色
        lp.dimAmount = 0.8f;
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
