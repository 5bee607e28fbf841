/*
 * Shows a full-width dimmed dialog with a pulsing confirm text and a close icon made visible two
 * seconds after setup. It follows the same flow as DialogExitIntercept1 but shows no bean text.
 * init runs from onCreate, binds the views and starts the animation. Confirm calls the listener,
 * cancels the animation and dismisses, while close cancels the animation and dismisses. The
 * listener must be set through setExitIntercept3Listener before confirm is tapped.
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
import com.pelvavik.community.util.AnimatorSetUtil;

public class DialogExitIntercept3 extends Dialog {
    @BindView(R.id.sureTv)
    TextView sureTv;
    @BindView(R.id.closeImg)
    ImageView closeImg;
    private Context context;
    ExitIntercept3Listener listener;

    public DialogExitIntercept3(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_exit_intercept3, null);
        setContentView(root);
        ButterKnife.bind(this, root);

        // The set is local, so each click handler cancels it before dismiss to stop the pulsing
        // when the dialog goes away.
        AnimatorSet animatorSet = new AnimatorSet();
        AnimatorSetUtil.setAnimatorView(animatorSet, sureTv,
                0.97f, 0.96f, 500);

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

        // Runs on a Handler tied to the calling thread's looper; the null check covers closeImg
        // having been cleared by unbind before the 2000 ms pass.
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

    public void setExitIntercept3Listener(ExitIntercept3Listener _listener) {
        this.listener = _listener;
    }

    public interface ExitIntercept3Listener {
        void sure();
    }
}
