/*
 * Second-step guide dialog that covers the whole display, shows one image and closes when its root
 * layout is tapped. init, run from onCreate, inflates pw_debris_guide_two, binds layout and img,
 * chooses the picture by packageTyep, attaches the tap handler and then makes the window
 * display-sized at the top with a dimmed background. The tap handler calls the listener and then
 * dismisses, so setDebrisGuideOneListener has to be called before the dialog can be tapped.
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

public class DialogDebrisGuideTwo extends Dialog {
     DebrisGuideOneListener listener;
    private Context context;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.img)
    ImageView img;

    public DialogDebrisGuideTwo(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.pw_debris_guide_two, null);
        setContentView(view);
        // Binding has to follow setContentView; layout and img are null until this runs.
        ButterKnife.bind(this, view);

        // Example: packageTyep 0 shows debris_guide_two1, while 1 or any other non-zero value
        // shows debris_guide_two.
        if (MyApplication.getInstance().packageTyep==0){
            img.setImageResource(R.mipmap.debris_guide_two1);
        }else {
            img.setImageResource(R.mipmap.debris_guide_two);
        }

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Notifying first lets the caller act, for example by opening the next guide step,
                // before this dialog goes away.
                listener.click();
                dismiss();
            }
        });

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        lp.width = dm.widthPixels;
        // Offsets the top-gravity window by 1 dp converted to pixels for this screen's density.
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
