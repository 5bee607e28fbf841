/*
 * Shows a full-width dimmed dialog that displays bean.text3, pulses the confirm text with an
 * AnimatorSet, and makes the close icon visible two seconds after setup. init runs from onCreate
 * and needs a non-null bean. Confirm calls the listener, cancels the animation and dismisses;
 * close cancels the animation and dismisses. The listener must be set through
 * setExitIntercept1Listener before confirm is tapped.
 */
package com.pelvavik.community.view.dialog;

import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;
import com.pelvavik.community.bean.FragmentAlertSubBean;
import com.pelvavik.community.util.AnimatorSetUtil;

public class DialogExitIntercept1 extends Dialog {
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.sureTv)
    TextView sureTv;
    @BindView(R.id.closeImg)
    ImageView closeImg;
    private Context context;
    ExitIntercept1Listener listener;
    FragmentAlertSubBean bean;

    public DialogExitIntercept1(Context context, FragmentAlertSubBean _bean) {
        super(context);
        this.context = context;
        this.bean = _bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_exit_intercept1, null);
        setContentView(root);
        ButterKnife.bind(this, root);

        text3.setText(bean.text3);

        // AnimatorSetUtil drives sureTv with 0.97, 0.95 and 500. The set is local, so the two
        // click handlers are the only code that cancels it.
        AnimatorSet animatorSet = new AnimatorSet();
        AnimatorSetUtil.setAnimatorView(animatorSet, sureTv,
                0.97f, 0.95f, 500);

        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.sure();
                animatorSet.cancel();
                dismiss();
            }
        });

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animatorSet.cancel();
                dismiss();
            }
        });

        // Runs 2000 ms after init on a Handler tied to the calling thread's looper. The null check
        // covers closeImg having been cleared by unbind before the delay ends.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (closeImg != null) {
                    closeImg.setVisibility(View.VISIBLE);
                }
            }
        }, 2000);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        lp.width = screenWidth;
        window.setAttributes(lp);

        lp.dimAmount = 0.75f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public void setExitIntercept1Listener(ExitIntercept1Listener _listener) {
        this.listener = _listener;
    }

    public interface ExitIntercept1Listener {
        void sure();
    }
}
