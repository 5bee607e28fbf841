/*
 * Shows a dimmed dialog at 80% of the screen width, filled with the title, description and confirm
 * text the caller passes in. init runs from onCreate, binds the views, sets the three texts and
 * wires the clicks. Confirm calls the listener and then dismisses, while closeImg and the layout
 * container only dismiss. The listener must be set through setDialogExitRedListener before confirm
 * is tapped.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;

public class DialogExitRed extends Dialog {
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.describeTv)
    TextView describeTv;
    @BindView(R.id.sureTv)
    TextView sureTv;
    @BindView(R.id.closeImg)
    ImageView closeImg;
    @BindView(R.id.layout)
    LinearLayout layout;
    private Context context;
    String title;
    String describe;
    String sure;
    DialogExitRedListener listener;

    public DialogExitRed(Context context, String title, String describe, String sure) {
        super(context);
        this.context = context;
        this.title = title;
        this.describe = describe;
        this.sure = sure;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_exit_red, null);
        setContentView(root);
        ButterKnife.bind(this, root);

        titleTv.setText(title);
        sureTv.setText(sure);
        describeTv.setText(describe);

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

            }
        });

        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.sure();
                dismiss();
            }
        });

        // A tap on any part of the container that no child handles itself dismisses the dialog
        // without calling the listener.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Example: a screen 1080 pixels wide gives (int)(1080 * 0.8) = 864; the cast drops any
        // fraction.
        int dialogWidth = (int) (screenWidth * 0.8);
        lp.width = dialogWidth;
        window.setAttributes(lp);

        lp.dimAmount = 0.75f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public void setDialogExitRedListener(DialogExitRedListener _listener) {
        this.listener = _listener;
    }

    public interface DialogExitRedListener {
        void sure();
    }
}
