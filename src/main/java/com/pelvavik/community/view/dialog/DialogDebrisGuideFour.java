/*
 * Shows a full-screen, dimmed overlay whose whole layout is a single tap target. Any tap calls the
 * registered listener and then dismisses the overlay. The layout is inflated and bound in
 * onCreate. The window takes the display's full pixel size and is pinned to the top edge.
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
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;
import com.pelvavik.community.util.DisplayUtil;

/**
 * 入场引导最后一步：提示点击“获取碎片”；点击任意处结束引导。
 */
public class DialogDebrisGuideFour extends Dialog {
    /**
     * The tap handler calls this without a null check, so setDebrisGuideOneListener must run
     * before the overlay is shown.
     */
    DebrisGuideOneListener listener;
    private Context context;
    @BindView(R.id.layout)
    LinearLayout layout;

    public DialogDebrisGuideFour(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.pw_debris_guide_four, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before dismiss, so a caller that opens something else
                // from it does so while this overlay is still showing.
                listener.click();
                dismiss();
            }
        });

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Width and height copy the display's pixel size. lp.y shifts the window down by the pixel
        // value DisplayUtil.dp2px returns for 1 dp, measured from the top gravity set below.
        lp.width = dm.widthPixels;
        lp.y = DisplayUtil.dp2px(context, 1);
        lp.height = dm.heightPixels;
        window.setAttributes(lp);
        window.setGravity(Gravity.TOP);
        // The dim of 0.8 darkens whatever lies behind the overlay once FLAG_DIM_BEHIND is added.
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
