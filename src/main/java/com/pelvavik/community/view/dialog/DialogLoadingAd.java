/*
 * Dialog that inflates a layout holding bannerLayout, sizes its window to 65% of the screen width
 * and dims the background at 0.75. init does this from onCreate. The class adds no listeners and
 * no content of its own, and bannerLayout is bound but not read anywhere in this class.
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
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;

/**
 *加载广告弹窗
 */
public class DialogLoadingAd extends Dialog {
    private Context context;
    @BindView(R.id.bannerLayout)
    LinearLayout bannerLayout;

    public DialogLoadingAd(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading_ad, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // For example, a 1080 px wide screen gives 1080 * 0.65 = 702 px for the dialog.
        lp.width = (int) (displayMetrics.widthPixels * 0.65);
        dialogWindow.setAttributes(lp);

        lp.dimAmount = 0.75f;
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
