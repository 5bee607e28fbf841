/*
 * Shows a full-width, dimmed popup that displays a bean's text with its tail recolored, pulses the
 * receive button, and reveals the close icon two seconds after setup. All setup runs in init,
 * which onCreate calls when the dialog is first created. Views are bound from the inflated layout
 * there, so the bound fields are null before that. Tapping receive calls the listener's sure
 * callback, then stops the pulse and dismisses; the close icon only stops the pulse and dismisses.
 * The listener must be set before receive is tapped, since it is called without a null check.
 */
package com.pelvavik.community.view.dialog;

import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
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
import com.pelvavik.community.util.StringUtil;

public class DialogFirstEnter extends Dialog {
    private Context context;

    @BindView(R.id.exchangeTv)
    TextView exchangeTv;
    @BindView(R.id.receiveTv)
    TextView receiveTv;

    /**
     * Source of the displayed text. Its text field may be null, which shows an empty label.
     */
    FragmentAlertSubBean bean;

    FirstEnterListener listener;

    @BindView(R.id.closeImg)
    ImageView closeImg;

    public DialogFirstEnter(Context context, FragmentAlertSubBean bean) {
        super(context);
        this.context = context;
        this.bean = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_first_enter, null);
        this.setContentView(view);
        ButterKnife.bind(this, view);

        String money = bean.text;
        // A null text becomes an empty builder, so setText never receives null.
        SpannableStringBuilder builder = new SpannableStringBuilder(money == null ? "" : money);
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        if (!StringUtil.isEmpty(money) && money.length()>4){
            // Only text longer than four characters is recolored. The color covers index 4 to the
            // end, so a 7-character text colors its last 3 characters and the first four keep the
            // layout's color.
            ForegroundColorSpan redSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.FFDA3C));
            builder.setSpan(redSpan, 4, money.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        exchangeTv.setText(builder);
        //领取按钮呼吸效果
        AnimatorSet animatorSet = new AnimatorSet();
        // The set is local but captured by both click handlers, so either handler can stop the
        // pulse on receiveTv.
        AnimatorSetUtil.setAnimatorView(animatorSet,receiveTv,0.98f,0.96f,500);

        receiveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.sure();
                animatorSet.cancel();
                DialogFirstEnter.this.dismiss();
            }
        });
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animatorSet.cancel();
                DialogFirstEnter.this.dismiss();
            }
        });
        // The no-argument Handler uses the current thread's Looper, here the UI thread via
        // onCreate. The null check skips the reveal if closeImg has been cleared by an unbind
        // before the 2000 ms pass.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (closeImg != null){
                    closeImg.setVisibility(View.VISIBLE);
                }
            }
        },2000);
        Window window = this.getWindow();

        WindowManager.LayoutParams lp = window.getAttributes();

        int width = this.context.getResources().getDisplayMetrics().widthPixels;

        // The dialog spans the full screen width in pixels.
        lp.width = width;

        window.setAttributes(lp);

        lp.dimAmount = 0.75f;
        // The dim amount 0.75 is written to the same params object, and this flag turns dimming on
        // behind the dialog.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

    }

    /**
     * Callback for the receive button. sure runs before the pulse stops and the dialog dismisses.
     */
    public interface FirstEnterListener {
        void sure();
    }

    /**
     * Must be called before the user can tap receive.
     */
    public void setFirstEnterListener(FirstEnterListener listener){
        this.listener = listener;
    }
}
