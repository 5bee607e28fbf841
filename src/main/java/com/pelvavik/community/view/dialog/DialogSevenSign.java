/*
 * Shows a full-width dimmed dialog that lists sign-in rewards from a SignInfoBean in a
 * three-column grid, with an optional row of online rewards and a one-second countdown. onCreate
 * calls init, which binds the views and connects the close, sign and online buttons to a
 * SevenSignListener, so setSevenSignListener must be called before any click. setOnlineUi reads
 * onlineRewardBean and uses bound views, so it must run after setOnlineRewardBean and after
 * onCreate has bound the views. The countdown field, handler and runnable are shared by
 * setOnlineUi, the runnable itself and onStop, which drops any pending tick.
 */
package com.pelvavik.community.view.dialog;

import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;
import com.pelvavik.community.adapter.OnlineAdapter;
import com.pelvavik.community.adapter.SevenSignAdapter;
import com.pelvavik.community.bean.OnlineRewardBean;
import com.pelvavik.community.bean.SignInfoBean;
import com.pelvavik.community.util.AnimatorSetUtil;
import com.pelvavik.community.util.CountDownUtils;
import com.pelvavik.community.util.StringUtil;

public class DialogSevenSign extends Dialog {

    Context context;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.closeImg)
    ImageView closeImg;
    @BindView(R.id.sureTv)
    TextView sureTv;
    @BindView(R.id.sureImg)
    ImageView sureImg;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.sureLayout)
    FrameLayout sureLayout;
    @BindView(R.id.onlineLayout)
    LinearLayout onlineLayout;
    @BindView(R.id.onlineRecycler)
    RecyclerView onlineRecycler;
    @BindView(R.id.onlineSureTv)
    TextView onlineSureTv;
    /**
     * Sign data read once in init and again by the sign button's click handler.
     */
    SignInfoBean bean;
    /**
     * Online-reward data; when null or its list is empty, setOnlineUi hides the online section.
     */
    OnlineRewardBean onlineRewardBean;
    /**
     * Pulse animation on the sign button, cancelled before each button-driven dismiss.
     */
    AnimatorSet animatorSet;
    SevenSignListener listener;

    /**
     * Only stores its arguments; views are built later in onCreate through init.
     */
    public DialogSevenSign(Context context, SignInfoBean bean) {
        super(context);
        this.context = context;
        this.bean = bean;
    }

    public void setOnlineRewardBean(OnlineRewardBean onlineRewardBean) {
        this.onlineRewardBean = onlineRewardBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removing the queued tick stops the countdown from re-posting itself and calling the
        // listener after the dialog has stopped.
        handler.removeCallbacks(runnable);
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_seven_sign, null);
        setContentView(view);
        // ButterKnife.bind fills every @BindView field from the inflated view via
        // DialogSevenSign_ViewBinding; those fields are null before this call.
        ButterKnife.bind(this, view);

        animatorSet = new AnimatorSet();
        // A value of 1 means today's sign-in is done, so the button gets a static label and no
        // pulse; otherwise sureImg, 0.99f, 0.98f and 500 are passed to AnimatorSetUtil.
        if (1 == bean.day_is_complete) {
            if (animatorSet != null) {
                animatorSet.cancel();
            }
            sureTv.setText("今日已签");
        } else {
            AnimatorSetUtil.setAnimatorView(animatorSet, sureImg, 0.99f, 0.98f, 500);
            sureTv.setText("签到领奖");
        }
        SevenSignAdapter adapter = new SevenSignAdapter(context, bean.list);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3, LinearLayoutManager.VERTICAL, false);

        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 4 takes two of the three spans. With seven items: positions 0-2 fill
                // row one, 3 (one span) plus 4 (two spans) fill row two, and 5-6 fill row three,
                // leaving one span empty.
                if (4 == position) {
                    return 2;
                } else {
                    return 1;
                }

            }
        });
        recycler.setLayoutManager(gridLayoutManager);
        recycler.setAdapter(adapter);

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told about the close before the pulse is stopped and the dialog
                // dismissed.
                listener.cancle();
                if (animatorSet != null) {
                    animatorSet.cancel();
                }
                dismiss();
            }
        });

        sureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three values are passed on unchanged, so the listener decides what to do
                // when today is already signed; the dialog is dismissed in both cases.
                listener.sure(bean.day_is_complete, bean.task_id, bean.number);
                if (animatorSet != null) {
                    animatorSet.cancel();
                }
                dismiss();
            }
        });

        onlineSureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When completed, the click only dismisses. Otherwise it calls toGet only if the
                // bean's countdown is 0 and unique is non-empty, and the dialog stays open; the
                // check reads onlineRewardBean.countdown, not the ticking countdown field.
                if (1 == onlineRewardBean.day_is_complete) {
                    if (animatorSet != null) {
                        animatorSet.cancel();
                    }
                    dismiss();
                } else {
                    if (onlineRewardBean.countdown == 0) {
                        if (!StringUtil.isEmpty(onlineRewardBean.unique)) {
                            listener.toGet(onlineRewardBean.unique);
                        }
                    }
                }
            }
        });

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // The window is stretched to the full screen width, and the content behind it is dimmed.
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        params.width = d.widthPixels;    //宽度铺满全屏
        dialogWindow.setAttributes(params);
        params.dimAmount = 0.75f; //设置昏暗度
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

    }

    /**
     * new Handler() uses the looper of the thread that creates the dialog, so ticks run on that
     * thread.
     */
    Handler handler = new Handler();
    /**
     * Remaining time, copied from onlineRewardBean in setOnlineUi and reduced by one on each 1000
     * ms tick.
     */
    int countdown;

    /**
     * Each tick decrements, shows the formatted value and re-posts while it is above 0. At exactly
     * 0 it calls cuntdown once and stops. Example: a start of 3 shows 3, then 2, 1 and 0 one
     * second apart, then calls cuntdown. A negative start goes lower on the first tick and stops
     * without a callback.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            countdown--;
            String time = CountDownUtils.formatLongToTimeStr(countdown);
            // The null check covers a tick that arrives after the bound views have been cleared.
            if (onlineSureTv != null) {
                onlineSureTv.setText(time);
            }
            if (countdown > 0) {
                handler.postDelayed(this, 1000);
            } else if (countdown == 0) {
                listener.cuntdown();
            }

        }
    };

    public void setOnlineUi() {
        // Without online data the whole online section is hidden and the layout switches to the
        // alternate background.
        if (onlineRewardBean == null || onlineRewardBean.list == null || onlineRewardBean.list.size() == 0) {
            onlineLayout.setVisibility(View.GONE);
            layout.setBackgroundResource(R.mipmap.debris_seven_sign_bg1);
        } else {
            countdown = onlineRewardBean.countdown;
            layout.setBackgroundResource(R.mipmap.debris_seven_sign_bg);
            onlineLayout.setVisibility(View.VISIBLE);
            OnlineAdapter adapter = new OnlineAdapter(context, onlineRewardBean.list);
            // The span count equals the list size, so all online rewards sit in one row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, onlineRewardBean.list.size(), LinearLayoutManager.VERTICAL, false);
            onlineRecycler.setLayoutManager(gridLayoutManager);
            onlineRecycler.setAdapter(adapter);
            // Any queued tick is removed first, so calling this again does not run two countdowns
            // at once.
            handler.removeCallbacks(runnable);
            //0 没有完成 1完成
            if (1 == onlineRewardBean.day_is_complete) {
                onlineSureTv.setBackgroundResource(R.mipmap.debris_online_sure);
                onlineSureTv.setText("已完成");
            } else {
                // Three states: completed shows a done label, a zero countdown shows a claim
                // label, and anything else shows the formatted time on the debris_online_sure1
                // background and starts ticking.
                if (onlineRewardBean.countdown == 0) {
                    onlineSureTv.setBackgroundResource(R.mipmap.debris_online_sure);
                    onlineSureTv.setText("立即领取");
                } else {
                    String time = CountDownUtils.formatLongToTimeStr(countdown);
                    if (onlineSureTv != null) {
                        onlineSureTv.setText(time);
                    }
                    onlineSureTv.setBackgroundResource(R.mipmap.debris_online_sure1);
                    handler.postDelayed(runnable, 1000);
                }
            }
        }
    }

    public void setSevenSignListener(SevenSignListener listener) {
        this.listener = listener;
    }

    /**
     * cancle comes from the close icon, sure from the sign button, toGet from the online button,
     * and cuntdown from the runnable when the ticking countdown reaches 0.
     */
    public interface SevenSignListener {
        void cancle();

        void sure(int day_is_complete, String task_id, int number);

        void toGet(String unique);

        void cuntdown();
    }
}
