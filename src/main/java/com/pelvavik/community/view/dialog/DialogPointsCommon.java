/*
 * Shows a notice dialog with a title, an optional "+N张" count and a button label, and switches
 * between two looks depending on type. The constructor only stores the values. onCreate calls
 * init, which inflates the layout, binds the views with ButterKnife, fills them and wires every
 * tappable view to dismiss. It then sizes the window to 85% of the screen width and dims what lies
 * behind it. The bound view fields stay null until onCreate has run.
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
 * 提示弹窗
 */
public class DialogPointsCommon extends Dialog {

    /**
     * Used both to inflate the layout and to read the screen width in init.
     */
    private Context context;
    /**
     * Only the value 1 picks the variant with the description and the bottom close text; any other
     * value picks the variant with the close icon.
     */
    int type;
    String title;
    /**
     * Controls whether the count is shown: zero or negative hides it.
     */
    int num;
    String text;

    @BindView(R.id.closeImg)
    ImageView closeImg;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.numImg)
    ImageView numImg;
    @BindView(R.id.numTv)
    TextView numTv;
    @BindView(R.id.describeTv)
    TextView describeTv;
    @BindView(R.id.sureTv)
    TextView sureTv;
    @BindView(R.id.closeTv)
    TextView closeTv;

    public DialogPointsCommon(Context context, int type, String title, int num, String text) {
        super(context);
        this.context = context;
        this.type = type;
        this.title = title;
        this.num = num;
        this.text = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }


    public void init() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_points_common, null);
        setContentView(rootView);
        // Binding has to follow inflation and come before any use of the view fields, which are
        // null until this call fills them.
        ButterKnife.bind(this, rootView);
        titleTv.setText(title);
        sureTv.setText(text);
        // For example, num 3 shows "+3张", while num 0 hides the view; the text is still set either
        // way.
        numTv.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        numTv.setText("+" + num + "张");
        // The two branches mirror each other, so the close icon and the close text are never
        // visible together, and the description only shows in type 1.
        if (1 == type) {
            closeImg.setVisibility(View.INVISIBLE);
            describeTv.setVisibility(View.VISIBLE);
            numImg.setImageResource(R.mipmap.points_common_num_2);
            closeTv.setVisibility(View.VISIBLE);
        } else {
            closeImg.setVisibility(View.VISIBLE);
            describeTv.setVisibility(View.INVISIBLE);
            numImg.setImageResource(R.mipmap.points_common_num_1);
            closeTv.setVisibility(View.INVISIBLE);
        }
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The close icon, the close text and the confirm button all do the same thing, so no
        // button reports which one was tapped.
        closeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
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
        // For example, a screen 1080 pixels wide gives a dialog width of (int) 918.0 = 918 pixels.
        layoutParams.width = (int) (width * 0.85);
        dialogWindow.setAttributes(layoutParams);
        // 背景变暗
        layoutParams.dimAmount = 0.75f;
        // dimAmount is written into the same attributes object that the window holds, and adding
        // FLAG_DIM_BEHIND here makes the window apply it, so the backdrop dims at 0.75.
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

}
