/*
 * Shows code-collection progress in a dimmed dialog, one row per task, and forwards row taps to a
 * listener. The bean can arrive before or after the dialog is created: setUi stores it and draws
 * only once the views are bound, and init draws whatever was stored. The click check reads the
 * universalIndexBean field at tap time, so setUniversalIndexBean changes which taps pass without
 * redrawing, while setUi both stores and redraws.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;
import com.pelvavik.community.bean.UniversalIndexBean;
import com.pelvavik.community.bean.UniversalListBean;

/**
 * 万能码(助力码)收集弹框：展示每个喜码任务的进度，点击任务交给 AlmightyCodeListener 处理
 * (开启喜码或去做任务；全部集齐后去抽奖)。
 */
public class DialogAlmightyCode extends Dialog {
    private Context context;
    /**
     * Holds the latest progress data. It is written by the constructor, setUi and
     * setUniversalIndexBean, and read by every row's click handler.
     */
    UniversalIndexBean universalIndexBean;

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.describeTv)
    TextView describeTv;
    @BindView(R.id.surplusTv)
    TextView surplusTv;
    @BindView(R.id.listLayout)
    LinearLayout listLayout;
    @BindView(R.id.ruleTv)
    TextView ruleTv;
    @BindView(R.id.closeImg)
    ImageView closeImg;

    public DialogAlmightyCode(Context context, UniversalIndexBean universalIndexBean) {
        super(context);
        this.context = context;
        this.universalIndexBean = universalIndexBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_almighty_code, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        setUi(universalIndexBean);

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        lp.width = (int) (dm.widthPixels * 0.85f); // 设置宽度
        window.setAttributes(lp);
        lp.dimAmount = 0.75f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * 只更新数据(点击时判断用)，不刷新界面
     */
    public void setUniversalIndexBean(UniversalIndexBean universalIndexBean) {
        this.universalIndexBean = universalIndexBean;
    }

    /**
     * 按最新进度刷新界面；弹框还未创建时只保存数据，onCreate 时再展示。
     */
    public void setUi(UniversalIndexBean bean) {
        if (bean == null) {
            return;
        }
        this.universalIndexBean = bean;
        // listLayout stays null until ButterKnife binds the views in init, so a null value shows
        // that the dialog has not been created yet.
        if (listLayout == null) {
            return;
        }
        titleTv.setText(bean.title);
        nameTv.setText(bean.name);
        describeTv.setText(bean.desc);
        ruleTv.setText(bean.top_desc);
        surplusTv.setText("已完成" + bean.completed_task_number + "次，剩余" + bean.surplus_number + "次机会");

        // Removes the rows from an earlier call so each refresh rebuilds the list instead of
        // appending; a null list leaves it empty.
        listLayout.removeAllViews();
        if (bean.list == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        for (final UniversalListBean item : bean.list) {
            // Inflating with the parent but without attaching keeps the row's layout params, which
            // addView uses later.
            View row = inflater.inflate(R.layout.item_almighty_code, listLayout, false);
            TextView taskNameTv = row.findViewById(R.id.taskNameTv);
            ProgressBar progressBar = row.findViewById(R.id.progressBar);
            TextView progressTv = row.findViewById(R.id.progressTv);
            TextView stateTv = row.findViewById(R.id.stateTv);

            taskNameTv.setText(item.task_name);
            // progress_total 为 0 时进度条保持为空
            progressBar.setMax(Math.max(item.progress_total, 1));
            progressBar.setProgress(item.progress_total > 0 ? item.progress_curr : 0);
            progressTv.setText(item.completed_number + "/" + item.total_number);
            // The whole-set flag takes precedence over each row's own state. Once
            // bean.is_completed is 1, every row reads 去抽奖. Otherwise a finished task reads 已完成,
            // and an is_open value of 0 picks 开启 over 去完成.
            if (1 == bean.is_completed) {
                stateTv.setText("去抽奖");
            } else if (1 == item.is_completed) {
                stateTv.setText("已完成");
            } else {
                stateTv.setText(0 == item.is_open ? "开启" : "去完成");
            }
            stateTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 已完成的喜码在未全部集齐前不再响应
                    if (1 != universalIndexBean.is_completed && 1 == item.is_completed) {
                        return;
                    }
                    // listener must be set through setAlmightyCodeListener before a row can be
                    // tapped; it receives the item that was captured when this row was built.
                    listener.getAlmightyCode(item);
                }
            });
            listLayout.addView(row);
        }
    }

    AlmightyCodeListener listener;

    public void setAlmightyCodeListener(AlmightyCodeListener listener) {
        this.listener = listener;
    }

    public interface AlmightyCodeListener {
        void getAlmightyCode(UniversalListBean bean);
    }
}
