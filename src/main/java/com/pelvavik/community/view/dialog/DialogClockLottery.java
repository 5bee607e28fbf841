/*
 * Shows a full-width check-in task dialog built from a QqcoinsIndexBean: an image, rotating
 * broadcast lines, a three-day marker, progress text and a horizontal progress list. onCreate
 * calls init, which binds views, prepares a pulse animation on the action image and renders
 * through setUi. setBean re-renders with new data after creation. The animation is started with
 * startA and cancelled by setUi in finished states and by both buttons. The main button's outcome
 * depends on the bean's completion flags and is reported to the listener set with
 * setDialogClockListener.
 */
package com.pelvavik.community.view.dialog;

import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvavik.community.R;
import com.pelvavik.community.adapter.ClockLotteryProgressAdapter;
import com.pelvavik.community.bean.DebrisBroadcastListBean;
import com.pelvavik.community.bean.QqcoinsIndexBean;
import com.pelvavik.community.util.AnimatorSetUtil;
import com.pelvavik.community.view.RadiuImageView;

import java.util.List;

public class DialogClockLottery extends Dialog {

    /**
     * The click handler reads this field, so new data must go through setBean; calling setUi alone
     * changes the display but not what the button does.
     */
    QqcoinsIndexBean qqcoinsIndexBean;
    @BindView(R.id.pic)
    RadiuImageView pic;
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.clockLotteryLayout)
    FrameLayout clockLotteryLayout;
    @BindView(R.id.clockLotteryTv)
    TextView clockLotteryTv;
    @BindView(R.id.clockLotteryImg)
    ImageView clockLotteryImg;
    @BindView(R.id.totalTv)
    TextView totalTv;
    @BindView(R.id.day1Tv)
    TextView day1Tv;
    @BindView(R.id.day2Tv)
    TextView day2Tv;
    @BindView(R.id.day3Tv)
    TextView day3Tv;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.describe1Tv)
    TextView describe1Tv;
    @BindView(R.id.describe2Tv)
    TextView describe2Tv;
    @BindView(R.id.describe3Tv)
    TextView describe3Tv;
    @BindView(R.id.backImg)
    ImageView backImg;
    private Context context;
    DialogClockListener listener;
    /**
     * Null until init runs, which is why every use checks it first.
     */
    AnimatorSet animatorSet;

    public DialogClockLottery(@NonNull Context context, QqcoinsIndexBean qqcoinsIndexBean) {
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
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_clock_lottery, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        animatorSet = new AnimatorSet();
        // Must run before setUi, because setUi may cancel this set.
        AnimatorSetUtil.setAnimatorView(animatorSet, clockLotteryImg, 0.99f, 0.98f, 500);
        setUi(qqcoinsIndexBean);

        // Cases are checked in order: is_complete of 1 sends receive_uri to toReward; otherwise a
        // day_is_complete of 1 only closes; anything else calls sure with task_id and number.
        // Every case cancels the animation and dismisses.
        clockLotteryLayout.setOnClickListener(v -> {
            if (1 == qqcoinsIndexBean.is_complete) {//已完成
                listener.toReward(qqcoinsIndexBean.receive_uri);
            } else if (1 == qqcoinsIndexBean.day_is_complete) {//明日再=当日任务已完成

            } else {
                listener.sure(qqcoinsIndexBean.task_id,qqcoinsIndexBean.number);
            }
            if (animatorSet != null) {
                animatorSet.cancel();
            }
            dismiss();
        });
        backImg.setOnClickListener(v -> {
            if (animatorSet != null) {
                animatorSet.cancel();
            }
            dismiss();
        });
        Window window = this.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = context.getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(attributes);
        attributes.dimAmount = 0.75f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//设置帘布透明度
    }

    /**
     * Only valid after onCreate, since setUi writes to views that stay null until init binds them.
     */
    public void setBean(QqcoinsIndexBean qqcoinsIndexBean) {
        this.qqcoinsIndexBean = qqcoinsIndexBean;
        setUi(qqcoinsIndexBean);
    }

    public void setDialogClockListener(DialogClockListener listener) {
        this.listener = listener;
    }

    /**
     * Rebuilds every part of the dialog from the given bean, including a new layout manager and
     * adapter, so repeated calls replace the previous state rather than add to it.
     */
    public void setUi(QqcoinsIndexBean qqcoinsIndexBean) {
        //图片
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.default_banner_img)
                .placeholder(R.mipmap.default_banner_img);
        Glide.with(context).load(qqcoinsIndexBean.picPath).apply(options).into(pic);
        setViewFlipperUi(qqcoinsIndexBean.broadcasts);
        // The label follows the same priority as the click handler; in both finished states the
        // pulse animation is cancelled.
        if (1 == qqcoinsIndexBean.is_complete) {
            clockLotteryTv.setText("去领奖");
            if (animatorSet != null) {
                animatorSet.cancel();
            }
        } else if (1 == qqcoinsIndexBean.day_is_complete) {
            clockLotteryTv.setText("明日继续");
            if (animatorSet != null) {
                animatorSet.cancel();
            }
        } else {
            clockLotteryTv.setText("打卡");
        }
        totalTv.setText("完成" + qqcoinsIndexBean.total_day + "日打卡任务立领皮肤大礼包");
        // All three markers are reset first, then one is highlighted: day 1 or 2 picks its own
        // marker, and any other value, including 0 or above 3, highlights the third.
        day1Tv.setBackgroundResource(R.mipmap.clock_lottery_2);
        day2Tv.setBackgroundResource(R.mipmap.clock_lottery_2);
        day3Tv.setBackgroundResource(R.mipmap.clock_lottery_2);
        if (1 == qqcoinsIndexBean.day) {
            day1Tv.setBackgroundResource(R.mipmap.clock_lottery_1);
        } else if (2 == qqcoinsIndexBean.day) {
            day2Tv.setBackgroundResource(R.mipmap.clock_lottery_1);
        } else {
            day3Tv.setBackgroundResource(R.mipmap.clock_lottery_1);
        }

        // The progress text is split over three views, e.g. curr_number 2 and total_number 5 put
        // "2" in the middle view and "/5）" in the last.
        describe1Tv.setText("今日看" + qqcoinsIndexBean.total_number + "次创意视频完成打卡（");
        describe2Tv.setText(String.valueOf(qqcoinsIndexBean.curr_number));
        describe3Tv.setText("/" + qqcoinsIndexBean.total_number+"）");

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.setLayoutManager(manager);
        ClockLotteryProgressAdapter adapter = new ClockLotteryProgressAdapter(context, qqcoinsIndexBean.total_number, qqcoinsIndexBean.curr_number);
        recycler.setAdapter(adapter);
    }

    /**
     * Clears the flipper, then adds one inflated item per broadcast with the marked ranges of its
     * description coloured.
     */
    public void setViewFlipperUi(List<DebrisBroadcastListBean> list) {
        viewFlipper.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            View itemViewFlipper = LayoutInflater.from(context).inflate(R.layout.item_clock_lottery_view_flipper, null);
            TextView describeTv = itemViewFlipper.findViewById(R.id.describeTv);

            String content = list.get(i).desc;
            SpannableString spannableString = new SpannableString(content);
            if (list.get(i).bolds != null && list.get(i).bolds.size() > 0) {
                for (int j = 0; j < list.get(i).bolds.size(); j++) {
                    // Each pair holds a start index and an inclusive end index, so [2, 4] colours
                    // characters 2 to 4 by spanning 2 to 5.
                    List<Integer> bolds = list.get(i).bolds.get(j);
                    if (bolds != null) {
                        int start = bolds.get(0);
                        int end = bolds.get(1) + 1;
                        // Ranges running past the text are left uncoloured; for a 4-character
                        // text, [1, 4] gives end 5 and is skipped.
                        if (content.length() >= end) {
                            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.FF3F37)), start, end,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            }

            describeTv.setText(spannableString);
            viewFlipper.addView(itemViewFlipper);
        }
        // Flipping starts only with two or more items; with one the item just stays, and with none
        // the flipper is empty.
        if (2 <= list.size()) {
            viewFlipper.startFlipping();
            viewFlipper.setAutoStart(true);//是否自动开启自动播放
            viewFlipper.isAutoStart();//是否自动开启
        }
    }

    /**
     * toReward gets the bean's receive_uri; sure gets task_id and number for a task not yet done
     * today.
     */
    public interface DialogClockListener {
        void toReward(String url);

        void sure(String taskId, int number);
    }

    /**
     * Does nothing before onCreate has created the set.
     */
    public void startA() {
        if (animatorSet != null) {
            animatorSet.start();
        }
    }
}
