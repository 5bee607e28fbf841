/*
 * Shows a dialog in which a horizontal list, sized to the length of `lottery_number`, runs until
 * the user taps `shopTv` or a five-tick timer fires; then the dialog reveals the code, the
 * five-step progress row and one of two endings. If `is_complete` is 1, a 3-second countdown ends
 * in `recommend` and dismissal. Otherwise the user chooses between the look-ad layout and give-up.
 * `init` builds everything from `goodLotteryBean`, and the two `Runnable` fields drive the timers.
 * The listener must be set before the dialog is shown, because clicks and timers call it without
 * null checks. `destroyBannerAd` also turns off `isShowBannerAd`, so a banner that finishes
 * loading after dismissal is destroyed instead of shown.
 */
package com.pelvavik.community.view.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavik.community.R;
import com.pelvavik.community.adapter.CreateRewardCodeAdapter;
import com.pelvavik.community.advert.Advert;
import com.pelvavik.community.advert.BannerAd;
import com.pelvavik.community.advert.BaseAd;
import com.pelvavik.community.bean.GoodLotteryBean;
import com.pelvavik.community.helper.Banner;
import com.pelvavik.community.util.DisplayUtil;

/*
 * 生成抽奖码
 * */
public class DialogCreateRewardCode extends Dialog {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.rewardCodeTv)
    TextView rewardCodeTv;
    @BindView(R.id.rewardCodeTip)
    LinearLayout rewardCodeTip;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.proLayout)
    RelativeLayout proLayout;
    @BindView(R.id.finishLayout)
    LinearLayout finishLayout;
    @BindView(R.id.tipLayout)
    FrameLayout tipLayout;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.shopTv)
    TextView shopTv;
    @BindView(R.id.giveupTv)
    TextView giveupTv;
    @BindView(R.id.layout1)
    ImageView layout1;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.img5)
    ImageView img5;
    @BindView(R.id.imgLast)
    ImageView imgLast;
    @BindView(R.id.tipTv)
    TextView tipTv;
    @BindView(R.id.lookAdLayout)
    FrameLayout lookAdLayout;
    @BindView(R.id.countdownLayout)
    LinearLayout countdownLayout;
    @BindView(R.id.countdownTv)
    TextView countdownTv;

    @BindView(R.id.bannerLayout)
    LinearLayout bannerLayout;

    /**
     * Used for inflating and resources, and cast to `Activity` in `loadBannerAd`, so banner
     * loading needs an `Activity` context.
     */
    private Context context;
    GoodLotteryBean goodLotteryBean;
    CreateRewardCodeAdapter adapter;

    /**
     * Drives the post-reveal countdown; `runnable` lowers `countdown` by one each second, from 3
     * to 0.
     */
    Handler handler = new Handler();
    int countdown = 3;

    /**
     * `runnable1` is first posted one second after `init`, and each run lowers the counter. It
     * goes 5→4 at 1 s and reaches 0 at 5 s, when the reveal runs.
     */
    Handler autoStopHandler = new Handler();
    int autoStopCountdown = 5;  //5s的后自动停止

    BannerAd bannerAd;
    /**
     * Cleared only by `destroyBannerAd`; once false, any ad that arrives later is destroyed rather
     * than shown.
     */
    Boolean isShowBannerAd = true;

    /**
     * Called directly from clicks and timers with no null check, so it must be set before the
     * dialog is shown.
     */
    CreateRewardCodeListener listener;

    /**
     * Only stores the arguments; views are built in `onCreate` through `init`.
     */
    public DialogCreateRewardCode(Context context, GoodLotteryBean goodLotteryBean) {
        super(context);
        this.context = context;
        this.goodLotteryBean = goodLotteryBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Removes both pending timers so that no tick calls the listener or `dismiss` after the dialog
     * has stopped.
     */
    @Override
    protected void onStop() {
        super.onStop();
        autoStopHandler.removeCallbacks(runnable1);
        handler.removeCallbacks(runnable);
    }


    /**
     * Inflates and binds the layout; every view field is null until `ButterKnife.bind` runs, so
     * nothing may touch them earlier.
     */
    public void init() {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_create_reward_code,
                null);
        setContentView(v);
        ButterKnife.bind(this, v);

        // The adapter gets the code's length, so a null `lottery_number` throws here.
        adapter = new CreateRewardCodeAdapter(context, goodLotteryBean.lottery_number.length());
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);

        titleTv.setText("戳一下，领取你的幸运号码");

        rewardCodeTv.setText(goodLotteryBean.lottery_number);

        tv.setText("增加中奖率");
        if (1 == goodLotteryBean.is_video) {
            tv.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.re_look_small), null, null,
                    null);
        } else {
            tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // `progress.list` needs at least five entries, or these `get` calls throw
        // `IndexOutOfBoundsException`.
        tv1.setText(String.valueOf(goodLotteryBean.progress.list.get(0)));
        tv2.setText(String.valueOf(goodLotteryBean.progress.list.get(1)));
        tv3.setText(String.valueOf(goodLotteryBean.progress.list.get(2)));
        tv4.setText(String.valueOf(goodLotteryBean.progress.list.get(3)));
        tv5.setText(String.valueOf(goodLotteryBean.progress.list.get(4)));

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Stays 0 when `progress` is 0, negative or above 5. Otherwise `Math.random()` in [0,1)
        // gives a range per step: step 1 gives 5–9, step 2 gives 10–14, step 3 gives 20–29, step 4
        // gives 30–39 and step 5 gives 40–49.
        int tipNum = 0;
        // Each step widens `view1` and moves the tip right by 42 dp: widths are 15/57/99/141/183
        // dp and tip margins 3/45/87/129/171 dp. The pulse factor shrinks as the bar grows,
        // keeping the extra width near 7–8 dp; for example, 15×0.5=7.5 dp and 183×0.042≈7.7 dp.
        if (1 == goodLotteryBean.progress.progress) {
            tipNum = (int) (Math.random() * 5 + 5);
            params.setMargins(DisplayUtil.dp2px(context, 3), 0, 0 ,0);
            tipLayout.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(DisplayUtil.dp2px(context, 15),
                    DisplayUtil.dp2px(context, 5));
            params1.setMargins(DisplayUtil.dp2px(context, 14), DisplayUtil.dp2px(context, 6), 0, 0);
            view1.setLayoutParams(params1);
            view1.setVisibility(View.VISIBLE);
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(view1, "scaleX", 1f, 1.5f, 1f);
            objectAnimator1.setRepeatCount(ValueAnimator.INFINITE);
            // The set's duration applies to its child animator; with infinite repeats the pulse
            // never ends on its own.
            animatorSet.setDuration(500);
            animatorSet.play(objectAnimator1);
            animatorSet.start();
        } else if (2 == goodLotteryBean.progress.progress) {
            tipNum = (int) (Math.random() * 5 + 10);
            params.setMargins(DisplayUtil.dp2px(context, 45), 0,
                    0, 0);
            img2.setImageResource(R.mipmap.icon_rewarded_1);
            tipLayout.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(DisplayUtil.dp2px(context, 57),
                    DisplayUtil.dp2px(context, 5));
            params1.setMargins(DisplayUtil.dp2px(context, 14), DisplayUtil.dp2px(context, 6), 0, 0);
            view1.setLayoutParams(params1);
            view1.setVisibility(View.VISIBLE);
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(view1, "scaleX", 1f, 1.15f, 1f);
            objectAnimator1.setRepeatCount(ValueAnimator.INFINITE);
            animatorSet.setDuration(500);
            animatorSet.play(objectAnimator1);
            animatorSet.start();
        } else if (3 == goodLotteryBean.progress.progress) {
            tipNum = (int) (Math.random() * 10 + 20);
            params.setMargins(DisplayUtil.dp2px(context, 87), 0,
                    0, 0);
            img2.setImageResource(R.mipmap.icon_rewarded_1);
            img3.setImageResource(R.mipmap.icon_rewarded_1);
            tipLayout.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(DisplayUtil.dp2px(context, 99),
                    DisplayUtil.dp2px(context, 5));
            params1.setMargins(DisplayUtil.dp2px(context, 14), DisplayUtil.dp2px(context, 6), 0, 0);
            view1.setLayoutParams(params1);
            view1.setVisibility(View.VISIBLE);
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(view1, "scaleX", 1f, 1.07f, 1f);
            objectAnimator1.setRepeatCount(ValueAnimator.INFINITE);
            animatorSet.setDuration(500);
            animatorSet.play(objectAnimator1);
            animatorSet.start();
        } else if (4 == goodLotteryBean.progress.progress) {
            tipNum = (int) (Math.random() * 10 + 30);
            params.setMargins(DisplayUtil.dp2px(context, 129), 0,
                    0, 0);
            img2.setImageResource(R.mipmap.icon_rewarded_1);
            img3.setImageResource(R.mipmap.icon_rewarded_1);
            img4.setImageResource(R.mipmap.icon_rewarded_1);
            tipLayout.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(DisplayUtil.dp2px(context, 141),
                    DisplayUtil.dp2px(context, 5));
            params1.setMargins(DisplayUtil.dp2px(context, 14), DisplayUtil.dp2px(context, 6), 0, 0);
            view1.setLayoutParams(params1);
            view1.setVisibility(View.VISIBLE);
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(view1, "scaleX", 1f, 1.05f, 1f);
            objectAnimator1.setRepeatCount(ValueAnimator.INFINITE);
            animatorSet.setDuration(500);
            animatorSet.play(objectAnimator1);
            animatorSet.start();
        } else if (5 == goodLotteryBean.progress.progress) {
            tipNum = (int) (Math.random() * 10 + 40);
            params.setMargins(DisplayUtil.dp2px(context, 171), 0,
                    0, 0);
            img2.setImageResource(R.mipmap.icon_rewarded_1);
            img3.setImageResource(R.mipmap.icon_rewarded_1);
            img4.setImageResource(R.mipmap.icon_rewarded_1);
            img5.setImageResource(R.mipmap.icon_rewarded_1);
            tipLayout.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(DisplayUtil.dp2px(context, 183),
                    DisplayUtil.dp2px(context, 5));
            params1.setMargins(DisplayUtil.dp2px(context, 14), DisplayUtil.dp2px(context, 6), 0, 0);
            view1.setLayoutParams(params1);
            view1.setVisibility(View.VISIBLE);
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(view1, "scaleX", 1f, 1.042f, 1f);
            objectAnimator1.setRepeatCount(ValueAnimator.INFINITE);
            animatorSet.setDuration(500);
            animatorSet.play(objectAnimator1);
            animatorSet.start();
        } else if (5 < goodLotteryBean.progress.progress) {
            tipLayout.setVisibility(View.INVISIBLE);
            img1.setImageResource(R.mipmap.icon_rewarded_1_finish);
            img2.setImageResource(R.mipmap.icon_rewarded_1_finish);
            img3.setImageResource(R.mipmap.icon_rewarded_1_finish);
            img4.setImageResource(R.mipmap.icon_rewarded_1_finish);
            img5.setImageResource(R.mipmap.icon_rewarded_1_finish);
            imgLast.setImageResource(R.mipmap.icon_create_reward_finish2);
            view2.setBackgroundColor(context.getResources().getColor(R.color.FF1515));
        }
        // Applied in every case; outside steps 1–5 the tip keeps zero left margin.
        tipLayout.setLayoutParams(params);
        tipTv.setText("超过" + tipNum + "%的用户");

        // Starts the auto-stop countdown that reveals the code if the user does not tap.
        autoStopHandler.postDelayed(runnable1, 1000);

        // Manual version of the reveal in `runnable1`. Removing `runnable1` first stops the timer
        // from revealing a second time and calling `stop` and `moreCode` again.
        shopTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //切换到下一个页面
                autoStopHandler.removeCallbacks(runnable1);
                recycler.setVisibility(View.GONE);
                rewardCodeTv.setVisibility(View.VISIBLE);
                rewardCodeTip.setVisibility(View.VISIBLE);
                shopTv.setVisibility(View.GONE);
                proLayout.setVisibility(View.VISIBLE);
                listener.stop();
                titleTv.setText("恭喜获得抽奖码");
                titleTv.setTextSize(21);
                titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Any value other than 1 offers the finish choice; only 1 starts the automatic
                // countdown toward `recommend`.
                if (1 != goodLotteryBean.is_complete) {
                    finishLayout.setVisibility(View.VISIBLE);
                    giveupTv.setVisibility(View.VISIBLE);
                } else {
                    countdownLayout.setVisibility(View.VISIBLE);
                    // Shows the starting value, 3 s; `runnable` then updates the text each second.
                    countdownTv.setText("(" + countdown + "s)");
                    handler.postDelayed(runnable, 1000);
                    listener.moreCode(true);
                }
            }
        });
        /**
         * 播放动画
         */
        AnimatorSet animatorSet = new AnimatorSet();
        // Pulses `layout1` at slightly different X and Y scales, together and without end.
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(layout1, "scaleX", 1f, 0.98f, 1f);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(layout1, "scaleY", 1f, 0.97f, 1f);
        objectAnimator1.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator2.setRepeatCount(ValueAnimator.INFINITE);
        animatorSet.setDuration(500);
        animatorSet.play(objectAnimator1).with(objectAnimator2);
        animatorSet.start();


        // Passes whether `is_complete` is 1, then drops the banner before dismissing so that no ad
        // outlives the dialog.
        lookAdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (1 != goodLotteryBean.is_complete) {
                    listener.moreCode(false);
                } else {
                    listener.moreCode(true);
                }
                destroyBannerAd();
                dismiss();
            }
        });
        // Hands back the revealed code so the listener knows which code was declined.
        giveupTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.giveUp(goodLotteryBean.lottery_number);
                destroyBannerAd();
                dismiss();
            }
        });

        /*设置弹框宽度和背景变暗*/
        Window window = getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // The dialog takes 85% of the screen width; for example, 1080 px wide gives 918 px.
        windowParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
        window.setAttributes(windowParams);
        windowParams.dimAmount = 0.75f; //设置背景变暗程度
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); //背景变暗
    }


    /**
     * The counter is never reset, so this path reaches 0 and performs the reveal at most once per
     * dialog. Each view is null-checked before use, but `listener` and `goodLotteryBean` are not.
     */
    Runnable runnable1 = new Runnable() {
        @Override
        public void run() {
            autoStopCountdown--;
            if (autoStopCountdown > 0) {
                autoStopHandler.postDelayed(this, 1000);
            } else if (autoStopCountdown == 0) {
                //自动停止滚动
                if (null != recycler) {
                    recycler.setVisibility(View.GONE);
                }
                if (null != rewardCodeTv) {
                    rewardCodeTv.setVisibility(View.VISIBLE);
                }
                if (null != rewardCodeTip) {
                    rewardCodeTip.setVisibility(View.VISIBLE);
                }
                if (null != shopTv) {
                    shopTv.setVisibility(View.GONE);
                }
                if (null != proLayout) {
                    proLayout.setVisibility(View.VISIBLE);
                }
                listener.stop();
                if (null != titleTv) {
                    titleTv.setTextSize(21);
                    titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    titleTv.setText("恭喜获得抽奖码");
                }
                if (1 != goodLotteryBean.is_complete) {
                    if (null != finishLayout) {
                        finishLayout.setVisibility(View.VISIBLE);
                    }
                    if (null != giveupTv) {
                        giveupTv.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (null != countdownLayout) {
                        countdownLayout.setVisibility(View.VISIBLE);
                    }
                    if (null != countdownTv) {
                        countdownTv.setText("(" + countdown + "s)");
                    }
                    handler.postDelayed(runnable, 1000);
                    listener.moreCode(true);
                }
            }
        }
    };


    /**
     * With `countdown` at 3, the label reads 2, 1 and then 0 at one-second steps. At 0 it reports
     * the code through `recommend`, drops the banner and dismisses.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            countdown--;
            countdownTv.setText("(" + countdown + "s)");
            if (countdown > 0) {
                handler.postDelayed(this, 1000);
            } else if (countdown == 0) {
                listener.recommend(goodLotteryBean.lottery_number);
                destroyBannerAd();
                dismiss();
            }
        }
    };

    /**
     * Must be called before `show`, since both the auto-stop timer and the clicks use the listener
     * unchecked.
     */
    public void setCreateRewardCodeListener(CreateRewardCodeListener listener) {
        this.listener = listener;
    }


    /**
     * The callback ignores a null result and any ad that is not a `BannerAd`. A banner that
     * arrives after `destroyBannerAd` ran is destroyed at once instead of shown.
     */
    public void loadBannerAd(int mAdHeight){
        Banner.getInstance().load((Activity) context, bannerLayout, new Advert.LoadAdvertDataCallback() {
            @Override
            public void onCompleted(final BaseAd ad) {
                if (ad == null) {
                    return;
                }
                if (ad instanceof BannerAd) {
                    bannerAd = (BannerAd) ad;
                    if (isShowBannerAd) {
                        bannerAd.showBannerAd();
                        bannerLayout.setVisibility(View.VISIBLE);
                    } else {
                        destroyBannerAd();
                    }
                }
            }
        });
    }

    /**
     * Can be called more than once: nulling `bannerAd` skips the second `destroyAd`, and the flag
     * stays false for any later load.
     */
    protected void destroyBannerAd() {
        if (null != bannerAd) {
            bannerAd.destroyAd();
            bannerAd = null;
        }
        isShowBannerAd = false;
    }

    /**
     * `stop` fires once at the reveal. `moreCode` carries whether `is_complete` is 1, `recommend`
     * fires when the countdown ends, and `giveUp` fires when the user declines.
     */
    public interface CreateRewardCodeListener {

        void stop();

        void moreCode(boolean isExtraLottery);

        void recommend(String lotteryNumber);

        void giveUp(String lotteryNumber);
    }
}
