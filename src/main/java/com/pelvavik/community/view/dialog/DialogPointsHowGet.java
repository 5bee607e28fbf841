/*
 * Shows a dialog explaining how to earn exchange vouchers: a title, a description and a button
 * label, all passed to the constructor. onCreate calls init, which inflates and binds the layout,
 * sets the three texts and makes both the close icon and the button dismiss. It then sets the
 * window to 85% of the screen width and dims the backdrop.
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
 * 怎样获得兑换券
 */
public class DialogPointsHowGet extends Dialog {

    private Context context;
    /**
     * Written into titleTv once init runs.
     */
    String title;
    /**
     * Body text for describeTv.
     */
    String describe;
    /**
     * Label of the confirm button, which only dismisses.
     */
    String text;


    @BindView(R.id.closeImg)
    ImageView closeImg;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.describeTv)
    TextView describeTv;
    @BindView(R.id.sureTv)
    TextView sureTv;

    public DialogPointsHowGet(Context context, String title, String describe, String text ) {
        super(context);
        this.context = context;
        this.title = title;
        this.describe = describe;
        this.text = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }


    public void init() {
            View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_points_how_get, null);
        setContentView(rootView);
        // The bound fields are null until this line, so the setText calls below must come after
        // it.
        ButterKnife.bind(this,rootView);
        titleTv.setText(title);
        describeTv.setText(describe);
        sureTv.setText(text);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The button has the same effect as the close icon; neither reports a result to the
        // caller.
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        // For example, 1440 pixels across gives 1224 pixels.
        layoutParams.width = (int) (width * 0.85);
        dialogWindow.setAttributes(layoutParams);
        // 背景变暗
        layoutParams.dimAmount = 0.75f;
        // Turns on dimming, using the dim amount just written to the window's attributes object.
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

}
