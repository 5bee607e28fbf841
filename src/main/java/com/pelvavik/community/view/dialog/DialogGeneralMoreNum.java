/*
 * Shows a progress popup for a task at currNum out of totalNum. Type 1 selects one set of texts,
 * badge image, button background and progress drawable, and shows the remaining percentage. Any
 * other type shows the unlocked count, and mType picks the wording inside each branch. init runs
 * from onCreate: it binds views, fills texts, sets the progress bar and shifts the tv3 badge to
 * sit over the progress point. It also starts a pulse on tvBg and wires two buttons, each of which
 * calls the listener, stops the pulse and dismisses. The window takes 83 percent of the screen
 * width with dimming behind it.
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;
import com.pelvavik.community.util.AnimatorSetUtil;
import com.pelvavik.community.util.DisplayUtil;
import com.pelvavik.community.util.NumberUtils;

/**
 * 通用任务-多个抽奖码
 */
public class DialogGeneralMoreNum extends Dialog {

    //1： 抽奖进度弹窗，其他： 解锁进度弹窗
    int type;


    //0  是单品任务
    //1  是抽奖任务
    int mType;

    private Context context;
    //当前数量
    int currNum;

    //总数量
    int totalNum;

    /**
     * Held as a field so both button handlers can stop the pulse. It is created in init.
     */
    AnimatorSet animatorSet;

    GeneralMoreNumListener listener;

    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tvBg)
    TextView tvBg;
    @BindView(R.id.sureLayout)
    FrameLayout sureLayout;
    @BindView(R.id.cancleTv)
    TextView cancleTv;

    /**
     * Stores values only. Everything shown is computed in init when the dialog is created.
     */
    public DialogGeneralMoreNum(Context context, int type, int mType, int currNum, int totalNum) {
        super(context);
        this.context = context;
        this.type = type;
        this.mType = mType;
        this.currNum = currNum;
        this.totalNum = totalNum;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_genneral_more_num, null);
        this.setContentView(view);
        ButterKnife.bind(this, view);

        // The fraction done, as NumberUtils.divisionOfDaouble returns it. The percentages below
        // only make sense for values between 0 and 1.
        double progress = NumberUtils.divisionOfDaouble(currNum, totalNum);

        // Remaining percentage, truncated toward zero. For example, progress 0.25 gives (1 - 0.25)
        // * 100 = 75.
        int discount = (int) ((1 - progress) * 100);

        // Count still needed. It is not clamped, so currNum above totalNum gives a negative count.
        int other = totalNum - currNum;
        if (1 == type) {
            if (1 == mType) {
                tv1.setText("恭喜！已成功抽奖");
                tv2.setText("连抽必中商品即将发货");
            } else {
                tv1.setText("商品已下单！");
                tv2.setText("继续抽奖即可领取");
            }
            tv3.setBackground(context.getResources().getDrawable(R.mipmap.generral_more_num_pro_tv1));
            tv3.setText("还剩" + discount + "%");
            tv5.setText("继续抽奖");
            tvBg.setBackground(context.getResources().getDrawable(R.drawable.corners_52px_f96f03));
            progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.new_welfare_progress_bar1));

            String scoreMoney = "仅需获得" + other + "个抽奖码，即可完成今日连抽任务";
            SpannableString spannableString = new SpannableString(scoreMoney);
            ForegroundColorSpan redSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.FF3E37));
            // The span starts after the 4-character prefix and ends 11 characters before the end
            // of a 15-character suffix. It therefore colors the number plus the four characters
            // after it: with other 5 the text has 20 characters and the span is [4, 9).
            spannableString.setSpan(redSpan, 4, scoreMoney.length() - 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv4.setText(spannableString);

        } else {
            if (1 == mType) {
                tv1.setText("恭喜！");
                tv2.setText("任务解锁成功");
            } else {
                tv1.setText("商品已下单！");
                tv2.setText("继续解锁即可领取");
            }
            tv3.setBackground(context.getResources().getDrawable(R.mipmap.generral_more_num_pro_tv));
            // Shows the raw counts, for example 3/10.
            tv3.setText("已解锁" + currNum + "/" + totalNum);
            tv5.setText("继续解锁");
            tvBg.setBackground(context.getResources().getDrawable(R.drawable.corners_52px_ff3e37));
            progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.new_welfare_progress_bar));


            String scoreMoney = "预估再解锁" + other + "次，即可获得人新大礼包";
            SpannableString spannableString = new SpannableString(scoreMoney);
            ForegroundColorSpan redSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.FF3E37));
            // The prefix here has 5 characters and the suffix exactly 11, so only the number is
            // colored. With other 5 the text has 17 characters and the span is [5, 6).
            spannableString.setSpan(redSpan, 5, scoreMoney.length() - 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv4.setText(spannableString);

        }
        //进度条
        int pro = (int) (progress * 100);
        // The fraction as a truncated percentage. For example, 0.25 becomes 25.
        progressBar.setProgress(pro);
        //写进度数字的控件X坐标 = 进度条控件X坐标 + (进度条进度 * 进度条长度)
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The left margin puts tv3 at the progress point along a 250 dp span, shifted 8 dp left
        // (plus 24 dp, minus 32 dp), converted to pixels by DisplayUtil.dp2px and truncated. For
        // example, progress 0.5 gives 125 + 24 - 32 = 117 dp.
        int left = (int) (DisplayUtil.dp2px(context, 250) * progress + DisplayUtil.dp2px(context, 24) - DisplayUtil.dp2px(context, 32));
        lp.setMargins(left, 0, 0, 0);
        tv3.setLayoutParams(lp);
        //领奖呼吸效果
        animatorSet = new AnimatorSet();
        // The pulse runs on tvBg, the confirm button's background, and either button stops it.
        AnimatorSetUtil.setAnimatorView(animatorSet, tvBg, 0.98f, 0.96f, 400);

        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before the pulse stops and the dialog closes, and it
                // receives mType. It must be set before a tap, since there is no null check.
                listener.cancel(mType);
                if (animatorSet != null) {
                    animatorSet.cancel();
                }
                DialogGeneralMoreNum.this.dismiss();
            }
        });
        sureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.sure();
                if (animatorSet != null) {
                    animatorSet.cancel();
                }
                DialogGeneralMoreNum.this.dismiss();
            }
        });

        Window window = this.getWindow();

        WindowManager.LayoutParams lp1 = window.getAttributes();

        int width = this.context.getResources().getDisplayMetrics().widthPixels;

        // 83 percent of the screen width, truncated to whole pixels.
        lp1.width = (int) (width * 0.83);

        window.setAttributes(lp1);

        lp1.dimAmount = 0.8f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

    }

    /**
     * 抽奖任务
     */
    public interface GeneralMoreNumListener {
        void sure();

        /**
         * @param mType 1 抽奖类型
         *              0 单品类型
         */
        void cancel(int mType);
    }

    public void setGeneralMoreNumListener(GeneralMoreNumListener listener) {
        this.listener = listener;
    }
}
