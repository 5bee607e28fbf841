/*
 * Shows a one-button prompt over a dimmed background, 80% of the screen wide. Tapping the button
 * calls the registered DebrisActivityTipListener and then dismisses the dialog. The layout is
 * inflated and bound in onCreate, so sureTv exists only after the dialog is first shown. The
 * listener must be set before the user can tap.
 */
package com.pelvavik.community.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;

/**
 * 首次进入碎片活动的加入提示；确认后由调用方开始入场引导(DialogDebrisGuideOne..Four)。
 */
public class DialogDebrisActivityTip extends Dialog {
    /**
     * The click handler calls this without a null check, so setDebrisActivityTipListener must run
     * before the dialog can be tapped.
     */
    DebrisActivityTipListener listener;
    private Context context;
    @BindView(R.id.sureTv)
    TextView sureTv;

    public DialogDebrisActivityTip(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_debris_activity_tip, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it still sees the dialog showing. A null
                // listener throws here and the dialog stays open.
                listener.click();
                dismiss();
            }
        });

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Example: a 1080 px wide display gives (int)(1080 × 0.8) = 864 px. The height is left as
        // the window already had it.
        lp.width = (int) (dm.widthPixels * 0.8); // 设置宽度
        window.setAttributes(lp);
        lp.dimAmount = 0.8f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public void setDebrisActivityTipListener(DebrisActivityTipListener listener) {
        this.listener = listener;
    }

    /**
     * 接口回调
     */
    public interface DebrisActivityTipListener {
        void click();
    }
}
