/*
 * Builds a completion popup whose texts depend on type. Type 1 shows the daily-progress message
 * with the remaining day count highlighted, and any other type shows the all-complete message with
 * the max_day and day_total_number rule. init runs from onCreate: it inflates and binds the
 * layout, fills the texts, wires three buttons and sizes the window to 83 percent of screen width
 * with a dim behind it. Both action buttons call the listener and then dismiss, while the close
 * icon only dismisses. A listener must be set before either action button is tapped.
 */
package com.pelvavik.community.view.dialog;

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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;

/**
 * 通用任务-完成弹窗
 * type  1： 第一种弹窗（完成一天）
 * type  2： 第二中弹窗（全部完成）
 */
public class DialogGeneralFinish extends Dialog {
    //1： 第一种弹窗（完成一天）
    //2： 第二中弹窗（全部完成）
    int type;

    //判断任务是否完成
    int isComplete;

    private Context context;
    //当前天数
    int currDay;

    //最大天数
    int totalDay;

    GeneralFinishListener listener;

    //抽奖码任务 每天的次数
    int day_total_number;

    //最大抽奖累计天数
    int max_day;

    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv22)
    TextView tv22;
    @BindView(R.id.tv33)
    TextView tv33;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tipTv)
    TextView tipTv;
    @BindView(R.id.toNewWelfare)
    TextView toNewWelfare;
    @BindView(R.id.toDebris)
    TextView toDebris;
    @BindView(R.id.closeImg)
    ImageView closeImg;
    @BindView(R.id.layout1)
    RelativeLayout layout1;

    /**
     * Only stores the values. Nothing is rendered until onCreate runs init.
     */
    public DialogGeneralFinish(Context context, int type, int currDay, int totalDay, int isComplete, int day_total_number, int max_day) {
        super(context);
        this.context = context;
        this.currDay = currDay;
        this.totalDay = totalDay;
        this.type = type;
        this.isComplete = isComplete;
        this.day_total_number = day_total_number;
        this.max_day = max_day;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_genneral_finish, null);
        this.setContentView(view);
        ButterKnife.bind(this, view);
        // layout1 shows only when isComplete is exactly 1. In the type 1 branch this is overridden
        // below, which hides it.
        layout1.setVisibility(isComplete == 1 ? View.VISIBLE : View.GONE);
        if (1 == type) {
            tv.setText("今日连抽已完成！");
            StringBuffer sb = new StringBuffer();
            sb.append("今日连抽已完成，再继续完成");
            // The remaining count is totalDay minus currDay and is not clamped, so a currDay above
            // totalDay prints a negative number.
            sb.append(totalDay - currDay);
            sb.append("天100%中奖");
            SpannableString spannableString = new SpannableString(sb.toString());
            ForegroundColorSpan redSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.normal_color));
            // The span starts after the fixed 13-character prefix and ends before the fixed
            // 7-character suffix, so only the number is colored. With totalDay 7 and currDay 3 the
            // number is 4 and the span is [13, 14); a two-digit count widens the span to [13, 15).
            spannableString.setSpan(redSpan, 13, sb.toString().length() - 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tipTv.setText(spannableString);
            tv22.setText("新人专享英雄皮肤礼包");
            tv33.setText("每人限领一次");
            // Hides layout1 in this branch whatever isComplete is.
            layout1.setVisibility(View.GONE);

        } else {
            tv.setText("恭喜完成！");
            tipTv.setText("新人福利任务已完成，更多活动大奖等你来拿~");

            tv22.setText("十连抽必中免单商品");
            // Values are concatenated as given. For example, max_day 10 and day_total_number 3 put
            // 10 and 3 into the rule text.
            tv33.setText("连续" + max_day + "天每天抽奖" + day_total_number + "次，100%中奖");
        }
        toNewWelfare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogGeneralFinish.this.listener.toNewWelfare();
                DialogGeneralFinish.this.dismiss();
            }
        });
        toDebris.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogGeneralFinish.this.listener.toDebris();
                DialogGeneralFinish.this.dismiss();
            }
        });
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogGeneralFinish.this.dismiss();
            }
        });
        Window window = this.getWindow();

        WindowManager.LayoutParams lp = window.getAttributes();

        int width = this.context.getResources().getDisplayMetrics().widthPixels;

        // The dialog takes 83 percent of the screen width, truncated to whole pixels. For example,
        // 1080 px gives 896.
        lp.width = (int) (width * 0.83);

        window.setAttributes(lp);

        lp.dimAmount = 0.8f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

    }

    /**
     * Callbacks for the two action buttons. Each runs before the dialog dismisses.
     */
    public interface GeneralFinishListener {
        void toNewWelfare();

        void toDebris();
    }

    public void setGeneralFinishListener(GeneralFinishListener listener) {
        this.listener = listener;
    }
}
