/*
 * Shows a full-width tip dialog with a title and description passed in by the caller and a single
 * confirm button. When type is "QqSet" the button label is replaced; otherwise it keeps the
 * layout's text. Confirm calls QcoinsAccountListener.sure and then closes.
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

//提示 Tip设置Qq账号
public class DialogQcoinsAccount extends Dialog {

    private Context context;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.describeTv)
    TextView describeTv;
    @BindView(R.id.sureTv)
    TextView sureTv;

    /**
     * All three are set only by the constructor and read in init.
     */
    String title,describe,type;

    public DialogQcoinsAccount(Context context, String title, String describe,String type) {
        super(context);
        this.context = context;
        this.title=title;
        this.describe=describe;
        this.type=type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Must be set before the button is tapped; the click calls sure() with no null check.
     */
    QcoinsAccountListener listener;

    public interface QcoinsAccountListener{
        void sure();

    }

    public void setQcoinsAccountListener(QcoinsAccountListener listener){
        this.listener=listener;
    }
    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_qcoins_account, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        titleTv.setText(title);
        describeTv.setText(describe);
        // equals is called on type, so type must be non-null; a null type throws here while the
        // dialog is being created.
        if (type.equals("QqSet")){
            sureTv.setText("立即设置");
        }
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sure() runs before dismiss, so the callback sees the dialog still showing.
                listener.sure();
                dismiss();
            }
        });

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        lp.width = dm.widthPixels; // 指定宽度
        window.setAttributes(lp);
        lp.dimAmount = 0.75f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
