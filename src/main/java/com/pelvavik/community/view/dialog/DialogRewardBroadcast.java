/*
 * Shows a notice dialog with a number and one action button whose label and effect depend on
 * isStrategy. onCreate inflates the layout, binds the views, fills in the number, wires the
 * buttons and sizes the window. The sure button calls back through RewardBroadcastListener only in
 * strategy mode and closes the dialog in both modes; the back image only closes it.
 */
package com.pelvavik.community.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;

/**
 * 抽奖通知广播
 */
public class DialogRewardBroadcast extends Dialog {


    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.numberTv)
    TextView numberTv;
    @BindView(R.id.sureTv)
    TextView sureTv;
    private Context context;
    /**
     * Set through setRewardBroadcastListener; when isStrategy is true it must be set before the
     * sure button is tapped, because it is called with no null check.
     */
    RewardBroadcastListener listener;
    int number;
    boolean isStrategy;

    public DialogRewardBroadcast(Context context, int number, boolean isStrategy) {
        super(context);
        this.context = context;
        this.number = number;
        this.isStrategy = isStrategy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_reward_broadcast, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // String.valueOf is needed because passing the int directly would be read as a string
        // resource id.
        numberTv.setText(String.valueOf(number));
        if (isStrategy) {
            sureTv.setText("抽奖攻略");
        } else {
            sureTv.setText("去抽奖");
        }
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Outside strategy mode the button only closes the dialog.
                if (isStrategy) {
                    listener.sure();
                }
                dismiss();
            }
        });
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is 75 percent of the screen, so 1080 pixels gives 810.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.75);
        dialogWindow.setAttributes(lp);
        //设置背景暗色
        lp.dimAmount = 0.75f;
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

    }

    /**
     * Callback for the sure button in strategy mode; it runs before the dialog is dismissed.
     */
    public interface RewardBroadcastListener {
        void sure();
    }

    public void setRewardBroadcastListener(RewardBroadcastListener listener) {
        this.listener = listener;
    }
}
