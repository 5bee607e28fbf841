/*
 * Shows the ten-draw lottery offer: a horizontal list of reward goods, text for draws per day and
 * consecutive days, and a pulsing image. Confirm and cancel each notify TenLotteryOpenListener,
 * cancel the animation and dismiss. All setup happens in init, called from onCreate, so the
 * constructor values are read when the dialog is first shown.
 */
package com.pelvavik.community.view.dialog;

import android.animation.AnimatorSet;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;
import com.pelvavik.community.adapter.TenLotteryOpenAdapter;
import com.pelvavik.community.bean.TenRewardGoodsListBean;
import com.pelvavik.community.util.AnimatorSetUtil;

import java.util.List;

/**
 * 十连抽开启弹窗
 */
public class DialogTenLotteryOpen extends Dialog {

    private Context context;
    @BindView(R.id.sureTv)
    TextView sureTv;
    @BindView(R.id.cancelTv)
    TextView cancelTv;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;

    TenLotteryOpenListener listener;
    /**
     * Passed to TenLotteryOpenAdapter in init and not read anywhere else here.
     */
    List<TenRewardGoodsListBean> good_list;
    int day_total_number;
    int max_day;
    /**
     * Kept as a field so both click handlers can stop the pulse before dismissing.
     */
    AnimatorSet animatorSet;

    public DialogTenLotteryOpen(Context context, List<TenRewardGoodsListBean> good_list, int day_total_number, int max_day) {
        super(context);
        this.context = context;
        this.good_list = good_list;
        this.day_total_number = day_total_number;
        this.max_day = max_day;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_ten_lottery_first, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);

        animatorSet = new AnimatorSet();
        AnimatorSetUtil.setAnimatorView(animatorSet, img, 0.98f, 0.96f, 400);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        // Horizontal orientation lays the reward goods out in one sideways-scrolling row.
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recycler.setLayoutManager(manager);

        TenLotteryOpenAdapter tenLotteryOpenAdapter=new TenLotteryOpenAdapter(context,good_list);
        recycler.setAdapter(tenLotteryOpenAdapter);

        // Worked example: day_total_number 3 and max_day 7 give "每天抽3次" and "连续7天".
        tv1.setText("每天抽"+day_total_number+"次");
        tv2.setText("连续"+max_day+"天");
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setTenLotteryOpenListener must
                // be called before the user can tap.
                listener.cancel();
                if (animatorSet != null) {
                    animatorSet.cancel();
                }
                dismiss();
            }
        });

        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.sure();
                if (animatorSet != null) {
                    animatorSet.cancel();
                }
                dismiss();
            }
        });

        //获得window窗口的属性
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置窗口宽度为充满全屏
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Full width with no fraction applied; for example, 1080 px stays 1080 px.
        lp.width = dm.widthPixels;
        window.setAttributes(lp);
        lp.dimAmount = 0.8f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public void setTenLotteryOpenListener(TenLotteryOpenListener tenLotteryOpenListener) {
        this.listener = tenLotteryOpenListener;
    }

    /**
     * sure comes from sureTv and cancel from cancelTv; each is followed by cancelling the
     * animation and dismiss.
     */
    public interface TenLotteryOpenListener {
        void sure();

        void cancel();
    }
}
