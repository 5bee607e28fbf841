/*
 * Shows the result of an audit as a full-width dialog: type selects one of two images, describe
 * fills the text, and both buttons only dismiss. All state arrives through the constructor, and
 * init, run from onCreate, applies it.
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

public class DialogQCoinsTaskAudit extends Dialog {
    private Context context;
    @BindView(R.id.describeTv)
    TextView describeTv;
    @BindView(R.id.sureTv)
    TextView sureTv;
    @BindView(R.id.exitTv)
    TextView exitTv;
    @BindView(R.id.img)
    ImageView img;
    //0  失败  1  成功
    int type;
    /**
     * Passed straight to setText, so a null describe leaves the text view empty.
     */
    String describe;


    public DialogQCoinsTaskAudit(Context context,String describe,int type) {
        super(context);
        this.context = context;
        this.describe = describe;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_qq_audit, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // Only 1 picks the second image; 0 and any other value, such as 2, show the first.
        if (1 == type) {
            //审核通过
            img.setImageResource(R.mipmap.qqcoins_dialog_img2);
        } else {
            //审核失败
            img.setImageResource(R.mipmap.qqcoins_dialog_img1);
        }
        describeTv.setText(describe);
        // sureTv and exitTv do the same thing, so there is no outcome to report back and no
        // listener.
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        exitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Width spans the full screen; the 0.75 dim behind applies once FLAG_DIM_BEHIND is added.
        lp.width = dm.widthPixels; // 指定宽度
        window.setAttributes(lp);
        lp.dimAmount = 0.75f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
