/*
 * Plain confirm-or-cancel dialog: init, called from onCreate, inflates dialog_debris_rewards1,
 * binds four views and wires two buttons, where confirm calls the listener's sure and then
 * dismisses and cancel only dismisses. The window is stretched to the display width with a dim
 * behind it, and no banner is loaded.
 */
package com.pelvavik.community.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;

public class DialogDebrisRewards1 extends Dialog {
    @BindView(R.id.describeTv)
    TextView describeTv;
    @BindView(R.id.sureTv)
    TextView sureTv;
    @BindView(R.id.cancleTv)
    TextView cancleTv;
    @BindView(R.id.bannerLayout)
    LinearLayout bannerLayout;


    private Context context;
    DebrisRewardsListener listener;

    public DialogDebrisRewards1(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_debris_rewards1, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        // Cancel does not notify the listener; callers see only the dialog closing.
        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setDebrisRewardsListener must have been called before this tap, since sure is
                // called directly.
                listener.sure();
                dismiss();
            }
        });

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Width in pixels of the current display, so the dialog spans the screen horizontally.
        lp.width = screenWidth;
        window.setAttributes(lp);
        lp.dimAmount = 0.8f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

    }

    public void setDebrisRewardsListener(DebrisRewardsListener debrisRewardsListener) {
        this.listener = debrisRewardsListener;
    }

    /**
     * Separate from DialogDebrisRewards.DebrisRewardsListener despite the shared name; this one
     * has only sure.
     */
    public interface DebrisRewardsListener {
        void sure();
    }

}
