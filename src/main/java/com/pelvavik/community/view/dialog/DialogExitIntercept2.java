/*
 * Shows a full-width dimmed dialog with three parts: a description from bean.text with chosen
 * character ranges colored, a pulsing confirm image, and a cancel text made visible after two
 * seconds. init runs from onCreate and needs a non-null bean. Tapping sureLayout calls the
 * listener, cancels the animation and dismisses; cancel only cancels the animation and dismisses.
 * The listener must be set through setDebrisAlertListener before confirm is tapped.
 */
package com.pelvavik.community.view.dialog;

import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;
import com.pelvavik.community.bean.FragmentAlertSubBean;
import com.pelvavik.community.util.AnimatorSetUtil;

import java.util.List;

public class DialogExitIntercept2 extends Dialog {
    @BindView(R.id.describeTv)
    TextView describeTv;
    @BindView(R.id.sureLayout)
    FrameLayout sureLayout;
    @BindView(R.id.cancleTv)
    TextView cancleTv;
    @BindView(R.id.sureImg)
    ImageView sureImg;
    private Context context;
    DebrisAlertListener listener;
    FragmentAlertSubBean bean;

    public DialogExitIntercept2(Context context, FragmentAlertSubBean _bean) {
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
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_exit_intercept2, null);
        setContentView(root);
        ButterKnife.bind(this, root);

        // A null bean.text shows as empty text.
        String describe = bean.text == null ? "" : bean.text;
        SpannableString msp = new SpannableString(describe);
        // Each entry of bean.bolds is an inclusive pair of character indices, and its end gets 1
        // added because the setSpan end is exclusive. Example: for text of length 10, the pair [2,
        // 4] becomes span 2 to 5 and colors characters 2 to 4. The pair [8, 10] gives end 11,
        // which is past the text, so it is skipped. Null entries are skipped, and an entry with
        // fewer than two items throws.
        if (bean.bolds != null && bean.bolds.size() > 0) {
            for (int i = 0; i < bean.bolds.size(); i++) {
                List<Integer> intRange = bean.bolds.get(i);
                if (intRange != null) {
                    int start = intRange.get(0);
                    int end = intRange.get(1) + 1;

                    if (describe.length() >= end) {
                        msp.setSpan(new ForegroundColorSpan(
                                        context.getResources().getColor(R.color.F5B02F)),
                                start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            describeTv.setText(msp);
        } else {
            // With no ranges, msp carries no spans and the text shows uncolored.
            describeTv.setText(msp);
        }


        // The animation targets sureImg, while the click listener sits on its container,
        // sureLayout.
        AnimatorSet animatorSet = new AnimatorSet();
        AnimatorSetUtil.setAnimatorView(animatorSet, sureImg,
                0.99f, 0.98f, 500);

        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animatorSet.cancel();
                dismiss();
            }
        });

        sureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.sure();
                animatorSet.cancel();
                dismiss();
            }
        });

        // cancleTv is made visible 2000 ms after init; the null check covers the field being
        // cleared by unbind before then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (cancleTv != null) {
                    cancleTv.setVisibility(View.VISIBLE);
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

    public void setDebrisAlertListener(DebrisAlertListener _listener) {
        this.listener = _listener;
    }

    public interface DebrisAlertListener {
        void sure();
    }
}
