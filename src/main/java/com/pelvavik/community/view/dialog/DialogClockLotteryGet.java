/*
 * Shows a full-width, dimmed reward dialog with an image and text taken from a QqcoinsIndexBean.
 * onCreate calls init, which inflates and binds the layout, loads award_image with Glide and wires
 * the single button. The button hands the bean's receive_uri to the listener from
 * setDialogClockGetListener, which must be set before the tap, and then closes the dialog.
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
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvavik.community.R;
import com.pelvavik.community.bean.QqcoinsIndexBean;

public class DialogClockLotteryGet extends Dialog {

    Context context;
    @BindView(R.id.iconImg)
    ImageView iconImg;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.sureTv)
    TextView sureTv;
    QqcoinsIndexBean qqcoinsIndexBean;
    DialogClockGetListener listener;

    public DialogClockLotteryGet(@NonNull Context context, QqcoinsIndexBean qqcoinsIndexBean) {
        super(context);
        this.context = context;
        this.qqcoinsIndexBean = qqcoinsIndexBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_clock_lottery_get, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        // The same image serves as placeholder while loading and as fallback when award_image
        // fails to load.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.debris_rewards_gold)
                .placeholder(R.mipmap.debris_rewards_gold);
        Glide.with(context).load(qqcoinsIndexBean.award_image).apply(options).into(iconImg);

        nameTv.setText(qqcoinsIndexBean.award_text);
        // The listener runs before dismiss and receives the receive_uri of the bean passed to the
        // constructor.
        sureTv.setOnClickListener(v -> {
            listener.toReward(qqcoinsIndexBean.receive_uri);
            dismiss();
        });
        // Widens the window to the screen width in pixels and dims what lies behind it.
        Window window = this.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = context.getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(attributes);
        attributes.dimAmount = 0.75f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//设置帘布透明度
    }

    public void setDialogClockGetListener(DialogClockGetListener listener) {
        this.listener = listener;
    }

    public interface DialogClockGetListener {
        void toReward(String receiveUri);
    }
}
