/*
 * Shows a full-screen dialog with a three-column grid of blind box items and a line giving how
 * many opens remain today. onCreate runs init, which binds the views, starts the box image's
 * animation through AnimatorSetUtil, fills the grid and count from the bean, and wires the
 * buttons. Tapping the box shows a toast when there is no bean or no opens left; otherwise it asks
 * the listener to open one. setBlindBoxBean swaps in new data and redraws, so it works only after
 * the dialog has been created. A listener has to be set before the user taps the box.
 */
package com.pelvavik.community.view.dialog;

import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;
import com.pelvavik.community.adapter.BlindBoxAdapter;
import com.pelvavik.community.bean.BlindBoxBean;
import com.pelvavik.community.shopping.prize.MyPrizeActivity;
import com.pelvavik.community.util.AnimatorSetUtil;
import com.pelvavik.community.util.ToastUtil;

public class DialogBlindBox  extends Dialog {
    private Context context;
    /**
     * May be null; init then leaves the grid and count empty, and taps on the box show the limit
     * toast.
     */
    BlindBoxBean blindBoxBean;
    public DialogBlindBox(Context context, BlindBoxBean blindBoxBean) {
        super(context);
        this.context = context;
        this.blindBoxBean = blindBoxBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @BindView(R.id.closeImg)
    ImageView closeImg;
    @BindView(R.id.myPrize)
    TextView myPrize;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.blindBoxImg)
    ImageView blindBoxImg;
    @BindView(R.id.openBlindBoxLayout)
    FrameLayout openBlindBoxLayout;
    @BindView(R.id.surplusTv)
    TextView surplusTv;
    /**
     * Kept in a field so the close button can cancel the animation before the dialog goes away.
     */
    AnimatorSet animatorSet;
    public void init(){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_blind_box,null);
        setContentView(view);
        ButterKnife.bind(this,view);

        animatorSet = new AnimatorSet();
        // The animation must be set up after binding, because blindBoxImg is null until
        // ButterKnife.bind has run.
        AnimatorSetUtil.setAnimatorView(animatorSet,blindBoxImg,0.98f,0.96f,400);

        setBlindBoxUi(blindBoxBean);

        myPrize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the prize list on top of the dialog without dismissing it.
                context.startActivity(new Intent(context, MyPrizeActivity.class));
            }
        });
        openBlindBoxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the stored bean, so a refresh through setBlindBoxBean changes whether the
                // next tap reaches the listener.
                if(null == blindBoxBean || blindBoxBean.surplus_number <= 0){
                    ToastUtil.showToast(context,"今日次数已用完，明日继续哦");
                    return;
                }
                listener.openBlindBox();
            }
        });

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling stops the box image's animation; dismissing alone would not.
                if(null != animatorSet){
                    animatorSet.cancel();
                }
                dismiss();
            }
        });

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        lp.width = d.widthPixels; // 设置宽度
        lp.height = d.heightPixels; // 设置高度
        dialogWindow.setAttributes(lp);
        // This dim value is set on the parameters after setAttributes, just before the dim flag is
        // added.
        lp.dimAmount = 0.8f;
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    BlindBoxAdapter adapter;
    /**
     * Rebuilds the grid and count line from a bean; it uses the bound views, so calling it before
     * init has run fails.
     */
    public void setBlindBoxUi(BlindBoxBean blindBoxBean){
        // A null bean leaves whatever the views showed before unchanged.
        if(null == blindBoxBean)return;
        // A new adapter is built on every call, replacing the previous one and its list.
        adapter = new BlindBoxAdapter(context,blindBoxBean.list);
        GridLayoutManager layoutManager = new GridLayoutManager(context,3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
        //今日可开1次
        StringBuffer sb = new StringBuffer();
        sb.append("今日可开");
        sb.append(blindBoxBean.surplus_number);
        sb.append("次");
        SpannableString spannableString = new SpannableString(sb);
        // Colours only the number: the span starts after the four-character prefix and stops
        // before the one-character suffix. With 12 opens left the text has 7 characters and the
        // span covers indices 4 to 5, the digits 12.
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.FECA11)),
                4,sb.length()-1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        surplusTv.setText(spannableString);
    }
    public void setBlindBoxBean(BlindBoxBean blindBoxBean) {
        this.blindBoxBean = blindBoxBean;
        setBlindBoxUi(blindBoxBean);
    }
    BlindBoxListener listener;
    public void setBlindBoxListener(BlindBoxListener listener) {
        this.listener = listener;
    }
    public interface BlindBoxListener{
        void openBlindBox();
    }
}
