/*
 * Shows a rule text in a dimmed dialog that either the confirm text or the close icon dismisses.
 * The constructor keeps the text, and onCreate runs init, which inflates the layout, binds it,
 * puts the text in place and sizes the window.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;

/**
 * 碎片活动规则弹框，展示传入的规则文本(SnsConstants.DEBRIS_RULE)。
 */
public class DialogDebrisActivityRule extends Dialog {
    private Context context;
    String debrisRule;

    @BindView(R.id.describeTv)
    TextView describeTv;
    @BindView(R.id.knowTv)
    TextView knowTv;
    @BindView(R.id.closeImg)
    ImageView closeImg;

    public DialogDebrisActivityRule(Context context, String debrisRule) {
        super(context);
        this.context = context;
        this.debrisRule = debrisRule;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_debris_activity_rule, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        // The text is shown exactly as passed and is read only once here, so changing debrisRule
        // after creation does not update the dialog.
        describeTv.setText(debrisRule);
        // One listener serves both controls, so they behave the same way.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        knowTv.setOnClickListener(close);
        closeImg.setOnClickListener(close);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Width is 85% of the screen width; a 1080 px screen gives 918 px.
        lp.width = (int) (dm.widthPixels * 0.85); // 设置宽度
        window.setAttributes(lp);
        lp.dimAmount = 0.75f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
