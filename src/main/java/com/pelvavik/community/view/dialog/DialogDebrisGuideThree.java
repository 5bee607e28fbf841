/*
 * Shows a full-screen guide image and closes on a tap anywhere on its root layout, after first
 * notifying the registered listener. onCreate calls init, which inflates pw_debris_guide_three,
 * binds the views with ButterKnife, picks the image from the application's packageTyep, wires the
 * tap, and then sizes the window to the whole display from the top with a dim behind it. The
 * listener must be set through setDebrisGuideOneListener before the user taps, because the tap
 * handler calls it directly.
 */
package com.pelvavik.community.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;
import com.pelvavik.community.application.MyApplication;
import com.pelvavik.community.util.DisplayUtil;

public class DialogDebrisGuideThree extends Dialog {
     DebrisGuideOneListener listener;
    private Context context;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.img)
    ImageView img;

    public DialogDebrisGuideThree(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.pw_debris_guide_three, null);
        setContentView(view);
        // ButterKnife fills layout and img from the inflated view, so this must come after
        // inflation and before either field is used.
        ButterKnife.bind(this, view);

        // packageTyep 0 picks debris_guide_three1; any other value, such as 1, picks
        // debris_guide_three.
        if (MyApplication.getInstance().packageTyep==0){
            img.setImageResource(R.mipmap.debris_guide_three1);
        }else {
            img.setImageResource(R.mipmap.debris_guide_three);
        }

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, while the dialog is still on screen.
                listener.click();
                dismiss();
            }
        });

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        lp.width = dm.widthPixels;
        // With top gravity, y moves the window 1 dp down from the top edge.
        lp.y = DisplayUtil.dp2px(context, 1);
        lp.height = dm.heightPixels;
        window.setAttributes(lp);
        window.setGravity(Gravity.TOP);
        lp.dimAmount = 0.8f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public void setDebrisGuideOneListener(DebrisGuideOneListener preferentialListener) {
        this.listener = preferentialListener;
    }


    /**
     * 接口回调
     */
    public interface DebrisGuideOneListener {
        void click();
    }

}
