/*
 * Drives a debris-collecting screen. It loads the user's gold, silver, bronze and lucky-value
 * counts and a scrolling feed of broadcasts from the server, then runs a draw that plays a spin
 * animation, fetches treasure boxes and shows them in a rewards dialog. A draw usually starts from
 * the get-number button. Unless the server sets no_show_ad, a reward video is loaded first, and
 * when the fragment resumes after the ad was shown, the verification result decides whether
 * luckydrawNumber is asked for. A positive count leads to toGetDebris, which starts the box
 * request and the animation together; a delayed handler message opens the dialog once both are
 * done. Confirming that dialog refreshes the counts and starts the next get-number round, while
 * EventBus events from elsewhere can also start a spin or ask for a refresh.
 */
package com.pelvavik.community.debris;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.pelvavik.community.R;
import com.pelvavik.community.activity.CommentWebViewActivity;
import com.pelvavik.community.activity.MainActivity;
import com.pelvavik.community.advert.BannerAd;
import com.pelvavik.community.advert.InterstitialAd;
import com.pelvavik.community.advert.RewardAd;
import com.pelvavik.community.application.MyApplication;
import com.pelvavik.community.base.BaseFragment;
import com.pelvavik.community.bean.BaseBean;
import com.pelvavik.community.bean.DebrisBroadcastBean;
import com.pelvavik.community.bean.DebrisBroadcastListBean;
import com.pelvavik.community.bean.DebrisInfoBean;
import com.pelvavik.community.bean.ExchangeBean;
import com.pelvavik.community.bean.LuckyDrawNumberBean;
import com.pelvavik.community.bean.TreasureBoxBean;
import com.pelvavik.community.constant.SnsConstants;
import com.pelvavik.community.event.EventTags;
import com.pelvavik.community.helper.Callback;
import com.pelvavik.community.helper.RewardVideo;
import com.pelvavik.community.http.ApiInstanceList;
import com.pelvavik.community.http.ApiManager;
import com.pelvavik.community.http.BaseObserver;
import com.pelvavik.community.points.PointsActivity;
import com.pelvavik.community.shopping.ShoppingDetailsActivity;
import com.pelvavik.community.util.SharedPreferencedUtils;
import com.pelvavik.community.util.StringUtil;
import com.pelvavik.community.util.ToastUtil;
import com.pelvavik.community.view.RadiuImageView;
import com.pelvavik.community.view.dialog.DialogDebrisActivityRule;
import com.pelvavik.community.view.dialog.DialogDebrisRewards;
import com.pelvavik.community.view.dialog.DialogDebrisRewards1;
import com.pelvavik.community.view.dialog.DialogPrizeStep;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Must be attached to a MainActivity, because onAttach casts the context to that type.
 */
public class DebrisFragment extends BaseFragment {
    @BindView(R.id.creationImg)
    LottieAnimationView creationImg;
    @BindView(R.id.spaceLayout)
    LinearLayout spaceLayout;
    @BindView(R.id.getNumShouzhi)
    ImageView getNumShouzhi;
    /**
     * Pulsing scale animation on the finger hint, kept in a field so toGetNum and onDestroy can
     * cancel it.
     */
    AnimatorSet animatorSetShouzhi;

    @BindView(R.id.goldImg)
    ImageView goldImg;
    @BindView(R.id.goldTv)
    TextView goldTv;

    @BindView(R.id.silverImg)
    ImageView silverImg;
    @BindView(R.id.silverTv)
    TextView silverTv;

    @BindView(R.id.bronzeImg)
    ImageView bronzeImg;
    @BindView(R.id.bronzeTv)
    TextView bronzeTv;

    @BindView(R.id.luckyvalueImg)
    ImageView luckyvalueImg;
    @BindView(R.id.luckyvalueTv)
    TextView luckyvalueTv;

    @BindView(R.id.isLuckyvalueLayout)
    LinearLayout isLuckyvalueLayout;
    @BindView(R.id.describeTv)
    TextView describeTv;

    @BindView(R.id.getNumTv)
    TextView getNumTv;
    @BindView(R.id.toPointImg)
    ImageView toPointImg;
    @BindView(R.id.ruleTv)
    TextView ruleTv;

    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;

    @BindView(R.id.bannerLayout)
    LinearLayout bannerLayout;

    MainActivity activity;
    /**
     * Created in initView. Message 1 restarts the looping idle animation and message 2 ends a spin
     * by opening a rewards dialog.
     */
    AnimationHandler handler;
    boolean DebirsPageShow = true;
    /**
     * Built by loadDebrisRewardAd and read in onResume to verify the reward. isShowRewardAd is set
     * only by the ad's onShow and is cleared again on resume.
     */
    protected RewardAd.loadGoodRewardAdCallback loadGoodRewardAdCallback;
    protected boolean isShowRewardAd;
    int freeExchangeNumber;

    /**
     * Latest profile from myDebrisInfo. It is null until the first response arrives, which
     * toGetNum and the points click both check for.
     */
    DebrisInfoBean debrisInfoBean;
    /**
     * Boxes from the current draw. Cleared when a draw starts and when either rewards dialog
     * button is pressed, so a later spin does not show an earlier draw's boxes.
     */
    List<TreasureBoxBean> treasureBoxBeans;
    /**
     * True from toGetDebris until the box request ends with success or error. While it is true,
     * message 2 is deferred instead of opening a dialog.
     */
    boolean boxRequestPending;
    /**
     * Set when message 2 arrived while the box request was still running, so onTreasureBoxSettled
     * knows it must send that message again.
     */
    boolean rewardsWaitingForBox;

    @Override
    protected int initLayoutResID() {
        return R.layout.fragment_debris;
    }

    BannerAd bannerAd;
    InterstitialAd interstitialAd;

    @Override
    protected void initView() {
        // EventBus throws when the same subscriber registers twice, so the check keeps a repeated
        // initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        handler = new AnimationHandler();
        // Message 1 starts the looping idle animation as soon as the view is set up.
        handler.sendEmptyMessage(1);
        viewAnimatorSetShouzhi(getNumShouzhi);
    }

    @Override
    protected void initData() {
        // Both requests run at once, and each fills its own views when it returns.
        myDebrisInfo();
        debrisBroadcast();

        // Candidate good ids for the demo rewards dialog, read only by initDialogDebrisRewards1.
        demoList = new ArrayList<>();
        demoList.add("2ccc39aa9fa03e9d");
        demoList.add("7c0df6e093c421f6");
        demoList.add("27acd68a9cb5f3c0");
        demoList.add("172cf03c6c0c91a9");
        demoList.add("5cf5a096761ef03c");
        demoList.add("9586f336f633ce83");
        demoList.add("50e0d85255235955");
        demoList.add("7ee15f47dbaca591");
        demoList.add("70fcad0322ba6855");
        demoList.add("11acbfebd5b52678");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a resume that follows a shown reward ad goes on to verification; any other resume
        // just clears the flag.
        if (!isShowRewardAd || loadGoodRewardAdCallback == null) {
            isShowRewardAd = false;
            return;
        }
        // A verified reward asks the server for the draw count, and luckydrawNumber starts the
        // draw only if that count is positive.
        loadGoodRewardAdCallback.verificationCallback(new Callback() {
            @Override
            public void CallbackVoid() {
                if (loadGoodRewardAdCallback.isVerificationSuccessful()) {
                    luckydrawNumber();
                }
                // Cleared once the verification result is known, whether it succeeded or not, so
                // the same ad is not verified twice.
                isShowRewardAd = false;
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Tracks whether the fragment is currently shown, following the hide and show calls made
        // on it.
        if (!hidden) {
            DebirsPageShow = true;
        } else {
            DebirsPageShow = false;
        }
    }

    public void setUi(DebrisInfoBean debrisInfoBean) {
        // Each view is checked before use because a response can arrive when views are not bound.
        // For example, a gold count of 3 is shown as x3.
        if (goldTv != null)
            goldTv.setText("x" + debrisInfoBean.gold);

        if (silverTv != null)
            silverTv.setText("x" + debrisInfoBean.silver);

        if (bronzeTv != null)
            bronzeTv.setText("x" + debrisInfoBean.bronze);

        if (luckyvalueTv != null)
            luckyvalueTv.setText(String.valueOf(debrisInfoBean.luckyvalue));

        // Only is_luckyvalue equal to 1 shows the lucky-value row. Any other value hides it and
        // frees its space.
        if (isLuckyvalueLayout != null)
            isLuckyvalueLayout.setVisibility(debrisInfoBean.is_luckyvalue == 1 ? View.VISIBLE : View.GONE);

        if (describeTv != null)
            describeTv.setText(debrisInfoBean.luckyvalue_desc);

    }


    /**
     * Builds one item view per broadcast and appends it to the flipper, keeping any items already
     * there. The activity is the inflater's context, so this needs the fragment attached.
     */
    public void setViewFlipperUi(List<DebrisBroadcastListBean> list) {
        for (int i = 0; i < list.size(); i++) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_exchange_view_flipper, null);
            RadiuImageView userIcon = view.findViewById(R.id.userIcon);
            TextView describeTv = view.findViewById(R.id.describeTv);
            // Without an avatar the icon is hidden rather than showing the default head.
            if (StringUtil.isEmpty(list.get(i).avatar)) {
                userIcon.setVisibility(View.GONE);
            } else {
                RequestOptions requestOptions = new RequestOptions()
                        .error(R.mipmap.head_default)
                        .placeholder(R.mipmap.head_default);
                Glide.with(context).load(list.get(i).avatar)
                        .apply(requestOptions)
                        .into(userIcon);

            }
            String str = list.get(i).desc;
            SpannableString ss = new SpannableString(str);
            // Each bolds entry is a pair of start index and inclusive last index. For desc
            // "abcdefg" and pair [2, 4], end becomes 5 and c to e are coloured. A pair whose end
            // runs past the string length is skipped.
            if (list.get(i).bolds != null && list.get(i).bolds.size() > 0) {
                for (int j = 0; j < list.get(i).bolds.size(); j++) {
                    List<Integer> intList = list.get(i).bolds.get(j);
                    if (intList != null) {
                        int start = intList.get(0);
                        int between = intList.get(1);
                        int end = between + 1;
                        if (str.length() >= end) {
                            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.FEFD8A)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            }
            describeTv.setText(ss);
            viewFlipper.addView(view);
        }

        // A single item would just sit still, so flipping starts only with two or more items.
        if (2 <= list.size()) {
            viewFlipper.startFlipping();
            viewFlipper.setAutoStart(true);
            viewFlipper.isAutoStart();
        }

    }

    /**
     * Fetches the debris counts and flags, stores them and fills the header views. An error leaves
     * the previous values on screen.
     */
    public void myDebrisInfo() {
        ApiManager.instance
                .myDebrisInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {

                    @Override
                    protected void onCustomError(Throwable throwable) {

                    }

                    @Override
                    protected void onCustomNext(BaseBean baseBean) {
                        // baseBean.data is written back to JSON and parsed into the typed bean.
                        // Gson writes a null data as the text null, which parses back to null, so
                        // the null check below covers that case.
                        Gson gson = new Gson();
                        String content = gson.toJson(baseBean.data);
                        if (StringUtil.isEmpty(content)) {
                            return;
                        }
                        debrisInfoBean = gson.fromJson(content, DebrisInfoBean.class);
                        if (debrisInfoBean == null) {
                            return;
                        }
                        freeExchangeNumber = debrisInfoBean.free_exchange_number;
                        setUi(debrisInfoBean);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Asks how many draws are available. Only a count above zero starts toGetDebris, so 0 or a
     * negative count ends quietly.
     */
    public void luckydrawNumber() {
        ApiManager.instance
                .luckydrawNumber()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {

                    @Override
                    protected void onCustomError(Throwable throwable) {

                    }

                    @Override
                    protected void onCustomNext(BaseBean baseBean) {
                        Gson gson = new Gson();
                        String content = gson.toJson(baseBean.data);
                        if (StringUtil.isEmpty(content)) {
                            return;
                        }
                        LuckyDrawNumberBean luckyDrawNumberBean = gson.fromJson(content, LuckyDrawNumberBean.class);
                        if (luckyDrawNumberBean == null) {
                            return;
                        }
                        if (luckyDrawNumberBean.luckydraw_number <= 0) {
                            return;
                        }
                        toGetDebris();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the boxes for the current draw into treasureBoxBeans. Both the error and completion
     * paths call onTreasureBoxSettled, so a deferred rewards dialog is released either way.
     */
    public void treasureBox() {
        ApiManager.instance
                .treasureBox()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {

                    @Override
                    protected void onCustomError(Throwable throwable) {
                        onTreasureBoxSettled();
                    }

                    @Override
                    protected void onCustomNext(BaseBean baseBean) {
                        Gson gson = new Gson();
                        String content = gson.toJson(baseBean.data);
                        // An empty body leaves treasureBoxBeans null, and the dialog step then
                        // falls back to the demo dialog.
                        if (StringUtil.isEmpty(content)) {
                            return;
                        }
                        treasureBoxBeans = gson.fromJson(content, new TypeToken<List<TreasureBoxBean>>() {
                        }.getType());
                    }

                    @Override
                    public void onComplete() {
                        onTreasureBoxSettled();
                    }
                });
    }

    /**
     * Runs once the box request ends. If message 2 came earlier and was deferred, it is sent again
     * at once, so the dialog opens as soon as the boxes are in rather than after another 3000 ms.
     */
    private void onTreasureBoxSettled() {
        boxRequestPending = false;
        if (rewardsWaitingForBox && handler != null) {
            rewardsWaitingForBox = false;
            handler.sendEmptyMessage(2);
        }
    }

    /**
     * Loads the broadcast feed into the view flipper; a failure leaves the flipper as it is.
     */
    public void debrisBroadcast() {
        ApiManager.instance
                .debrisBroadcast()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {

                    @Override
                    protected void onCustomError(Throwable throwable) {

                    }

                    @Override
                    protected void onCustomNext(BaseBean baseBean) {
                        Gson gson = new Gson();
                        String content = gson.toJson(baseBean.data);
                        if (StringUtil.isEmpty(content)) {
                            return;
                        }
                        DebrisBroadcastBean debrisBroadcastBean = gson.fromJson(content, DebrisBroadcastBean.class);
                        if (debrisBroadcastBean == null) {
                            return;
                        }
                        setViewFlipperUi(debrisBroadcastBean.list);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Redeems one fragment. On success it posts DebrisConvertEvent, which this fragment also
     * receives to reload its counts. award_way 1 opens award_uri in a web view; any other way
     * shows the prize-step dialog with the award pictures and id.
     */
    public void exchange(String fragment_id) {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("fragment_id", fragment_id);
        ApiManager.instance
                .exchange(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {

                    @Override
                    protected void onCustomError(Throwable throwable) {

                    }

                    @Override
                    protected void onCustomNext(BaseBean baseBean) {
                        Gson gson = new Gson();
                        String content = gson.toJson(baseBean.data);
                        if (StringUtil.isEmpty(content)) {
                            return;
                        }
                        ExchangeBean exchangeBean = gson.fromJson(content, ExchangeBean.class);
                        if (exchangeBean == null) {
                            return;
                        }
                        EventBus.getDefault().post(new EventTags.DebrisConvertEvent());
                        if (1 == exchangeBean.award_way) {
                            Intent intent = new Intent(activity, CommentWebViewActivity.class);
                            intent.putExtra("url", exchangeBean.award_uri);
                            startActivity(intent);

                        } else {
                            showPrizeStepDialog(exchangeBean.award_pictureList, exchangeBean.award_way, exchangeBean.award_id);
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the award id chosen in the prize-step dialog. The response body is not read.
     */
    public void award(String id) {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("id", id);
        ApiManager.instance
                .award(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {

                    @Override
                    protected void onCustomError(Throwable throwable) {

                    }

                    @Override
                    protected void onCustomNext(BaseBean baseBean) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The loading indicator stays up until the ad either fails or is shown. The flag is cleared
     * first so an ad shown earlier cannot trigger a second verification.
     */
    protected void loadDebrisRewardAd() {
        showLoading();
        isShowRewardAd = false;
        loadGoodRewardAdCallback = new RewardAd.loadGoodRewardAdCallback() {

            @Override
            public void onError(String s) {
                ToastUtil.showToast(s);
                Log.d("RewardAd", "RewardAd:" + s);
                cancelLoading();
            }

            @Override
            public void onFail(String s) {
                ToastUtil.showToast(s);
                cancelLoading();
            }

            /**
             * 广告展示成功
             */
            @Override
            public void onShow() {
                // Tells the next onResume to verify the reward.
                isShowRewardAd = true;
                cancelLoading();
            }
        };
        RewardVideo.getInstance().load(getActivity(), RewardAd.RewardAdType.DebrisRewardAd, "", loadGoodRewardAdCallback);
    }

    List<String> demoList;

    /**
     * Demo rewards dialog, used when a spin has no boxes. Back presses and outside touches do not
     * close it.
     */
    public void initDialogDebrisRewards1() {
        DialogDebrisRewards1 dialogDebrisRewards1 = new DialogDebrisRewards1(activity);
        dialogDebrisRewards1.setCanceledOnTouchOutside(false);
        dialogDebrisRewards1.setCancelable(false);
        dialogDebrisRewards1.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogDebrisRewards1.show();
        dialogDebrisRewards1.setDebrisRewardsListener(new DialogDebrisRewards1.DebrisRewardsListener() {
            @Override
            public void sure() {
                // Math.random() is in [0, 1), so random is in [0, 9) and index is in 1..9; for
                // example 0.37 * 9 = 3.33 gives index 4. The picked entry of demoList is passed on
                // as the good id.
                double random = Math.random() * 9;
                int index = (int) random + 1;
                Intent intent = new Intent(context, ShoppingDetailsActivity.class);
                intent.putExtra("good_id", demoList.get(index));
                startActivity(intent);
            }
        });
    }

    /**
     * Returns early on a finishing or destroyed activity, because a dialog window cannot be added
     * there.
     */
    public void initDialogDebrisRewards(List<TreasureBoxBean> treasureBoxBeans) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        DialogDebrisRewards dialogDebrisRewards = new DialogDebrisRewards(activity, treasureBoxBeans, 1);
        dialogDebrisRewards.setCanceledOnTouchOutside(false);
        dialogDebrisRewards.setCancelable(false);
        dialogDebrisRewards.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogDebrisRewards.show();
        dialogDebrisRewards.setDebrisRewardsListener(new DialogDebrisRewards.DebrisRewardsListener() {
            @Override
            public void sure() {
                // sure clears the boxes, reloads the counts and goes straight into the next
                // get-number round.
                DebrisFragment.this.treasureBoxBeans = null;
                myDebrisInfo();
                toGetNum();
            }

            @Override
            public void cancle() {
                // cancle clears the field too, but the loop below reads the method's own
                // parameter, which still holds the list.
                DebrisFragment.this.treasureBoxBeans = null;
                myDebrisInfo();
                // Each box shakes the icon of its kind. gold, silver and bronze match their icons,
                // and any other name shakes the lucky-value icon. Two boxes of the same kind
                // restart that icon's shake.
                for (int i = 0; i < treasureBoxBeans.size(); i++) {
                    String target = treasureBoxBeans.get(i).name;
                    if (target.equals("gold")) {
                        viewAnimation(goldImg);
                    } else if (target.equals("silver")) {
                        viewAnimation(silverImg);
                    } else if (target.equals("bronze")) {
                        viewAnimation(bronzeImg);
                    } else {
                        viewAnimation(luckyvalueImg);
                    }
                }
            }
        });
    }

    /**
     * Shows the prize-step dialog for an award that is not opened as a web page. Its sure button
     * reports the award id through award.
     */
    public void showPrizeStepDialog(List<String> awardPictures, int awardWay, String awardId) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        DialogPrizeStep dialogPrizeStep = new DialogPrizeStep(activity, awardPictures, awardWay, awardId);
        dialogPrizeStep.setCanceledOnTouchOutside(false);
        dialogPrizeStep.setCancelable(false);
        dialogPrizeStep.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogPrizeStep.show();
        dialogPrizeStep.setPrizeStepListener(new DialogPrizeStep.PrizeStepListener() {
            @Override
            public void sure(String awardId) {
                award(awardId);
            }
        });
    }

    /**
     * Overload that shows the activity rules text. Only outside touches are blocked, so a back
     * press still closes this dialog by the platform default.
     */
    public void showPrizeStepDialog(String debrisRule) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        DialogDebrisActivityRule dialogDebrisActivityRule = new DialogDebrisActivityRule(activity, debrisRule);
        dialogDebrisActivityRule.setCanceledOnTouchOutside(false);
        dialogDebrisActivityRule.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogDebrisActivityRule.show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException for any host other than MainActivity.
        activity = (MainActivity) context;
    }

    @Override
    public void onDetach() {
        // Cleared so later callbacks see null and skip their dialogs and navigation.
        super.onDetach();
        if (activity != null) {
            activity = null;
        }
    }


    /**
     * Uses the looper of the thread that creates it, initView's thread, which lets the delayed
     * spin messages touch views.
     */
    class AnimationHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    reSetAnimationView();
                    break;
                }

                case 2: {
                    // The spin ended before the boxes arrived. The flag records this, and
                    // onTreasureBoxSettled sends this message again.
                    if (boxRequestPending) {
                        rewardsWaitingForBox = true;
                        break;
                    }
                    // Hides the overlay that toGetDebris showed for the spin.
                    if (spaceLayout != null) {
                        spaceLayout.setVisibility(View.GONE);
                    }
                    // A draw started by toGetDebris shows the boxes it got; a spin without a
                    // draw shows the demo dialog.
                    if (treasureBoxBeans != null && treasureBoxBeans.size() > 0) {
                        initDialogDebrisRewards(treasureBoxBeans);
                    } else {
                        initDialogDebrisRewards1();
                    }
                    // Going back to message 1 restarts the looping idle animation after the
                    // one-shot spin.
                    if (handler != null) {
                        handler.sendEmptyMessage(1);
                    }
                    // Tells other subscribers that the spin step has finished.
                    EventBus.getDefault().post(new EventTags.DebrisVideoFinishEvent());
                    break;
                }
            }
        }
    }

    /**
     * Switches the Lottie view to the looping idle animation from the images/ asset folder.
     * Cancelling first stops a spin that may still be running.
     */
    public void reSetAnimationView() {
        if (creationImg != null) {
            creationImg.cancelAnimation();
            creationImg.setImageAssetsFolder("images/");
            creationImg.setAnimation("debris_fudong.json");
            creationImg.loop(true);
            creationImg.playAnimation();
        }
    }

    public void viewAnimation(View view) {
        // Rotates between -3 and 3 degrees about the view's centre. With 12 repeats the 50 ms
        // swing plays 13 times, about 650 ms, reversing each time. Fill-after is off, so the view
        // ends at its normal angle.
        Animation rotateAnimation = new RotateAnimation(-3, 3, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setFillAfter(false);
        rotateAnimation.setDuration(50);
        rotateAnimation.setRepeatCount(12);
        rotateAnimation.setRepeatMode(Animation.REVERSE);
        rotateAnimation.setInterpolator(new AccelerateInterpolator());
        view.startAnimation(rotateAnimation);
    }

    public void viewAnimatorSetShouzhi(View view) {
        animatorSetShouzhi = new AnimatorSet();
        // Despite the variable names, these animate scale: the view shrinks to 93% width and 92%
        // height and back, repeating without end. The set's 500 ms duration applies to each cycle.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.93f, 1f);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.92f, 1f);
        translationX.setRepeatCount(-1);
        translationY.setRepeatCount(-1);
        animatorSetShouzhi.setDuration(500);

        animatorSetShouzhi.play(translationX).with(translationY);
        animatorSetShouzhi.start();
    }

    /**
     * Null-safe, so it can run before the animator set was ever built.
     */
    public void cancelAnimatorSet(AnimatorSet animatorSet) {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }


    /**
     * Starts a real draw: shows the overlay, begins the box request and plays the one-shot spin,
     * with the dialog step queued for 3000 ms later.
     */
    public void toGetDebris() {
        if (spaceLayout != null) {
            spaceLayout.setVisibility(View.VISIBLE);
        }
        // The box request starts together with the animation; if it has not returned when the
        // 3000 ms message arrives, the rewards dialog waits for it.
        treasureBoxBeans = null;
        // Set before the request starts so the state is in place whichever arrives first, the
        // response or message 2.
        boxRequestPending = true;
        rewardsWaitingForBox = false;
        treasureBox();
        // Swaps the Lottie view from the idle loop to the non-looping spin from the shake/ asset
        // folder.
        creationImg.cancelAnimation();
        creationImg.setImageAssetsFolder("shake/");
        creationImg.setAnimation("debris_xuanzhuan.json");
        creationImg.loop(false);
        creationImg.playAnimation();
        if (handler != null) {
            Message message = new Message();
            message.what = 2;
            Message message1 = new Message();
            message1.what = 3;
            handler.sendMessageDelayed(message1, 3000);
            handler.sendMessageDelayed(message, 3000);

        }
    }

    /**
     * Entry point of a get-number round. On the first round recorded in shared preferences, the
     * finger hint stops and the stored flag is set false, so this branch runs only once.
     */
    public void toGetNum() {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            if (SharedPreferencedUtils.getBoolean(activity, SharedPreferencedUtils.FIRST_GET_NUMBER, true)) {
                cancelAnimatorSet(animatorSetShouzhi);
                getNumShouzhi.setVisibility(View.INVISIBLE);
                SharedPreferencedUtils.setBoolean(activity, SharedPreferencedUtils.FIRST_GET_NUMBER, false);
            }

            // When the server sets no_show_ad to 1, the ad is skipped and the draw count is asked
            // for at once. Otherwise a reward ad must be shown and verified first.
            if (debrisInfoBean != null && 1 == debrisInfoBean.no_show_ad) {
                luckydrawNumber();
                EventBus.getDefault().post(new EventTags.DebrisVideoFinishEvent());
                return;
            } else {
                loadDebrisRewardAd();
            }
        }

    }

    /**
     * Starts a spin on request from elsewhere. No box request is made, so the dialog step uses
     * whatever treasureBoxBeans holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void debrisVideoEvent(EventTags.DebrisVideoEvent debrisVideoEvent) {
        creationImg.cancelAnimation();
        creationImg.setImageAssetsFolder("shake/");
        creationImg.setAnimation("debris_xuanzhuan.json");
        creationImg.loop(false);
        creationImg.playAnimation();
        if (handler != null) {
            Message message = new Message();
            message.what = 2;
            Message message1 = new Message();
            message1.what = 3;
            handler.sendMessageDelayed(message1, 3000);
            handler.sendMessageDelayed(message, 3000);

        }
    }

    /**
     * Reloads the counts after a fragment was exchanged, including exchanges made from this
     * fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void debrisConvertEvent(EventTags.DebrisConvertEvent debrisConvertEvent) {
        myDebrisInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the endless finger-hint pulse.
        if (animatorSetShouzhi != null) {
            animatorSetShouzhi.cancel();
        }
        if (handler != null) {
            // Drops queued spin messages so no dialog is opened after the fragment is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
        // Unregistered here, matching the registration in initView, so no events reach a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
        // The same application flag is also set in onDestroyView.
        MyApplication.getInstance().destroyView = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MyApplication.getInstance().destroyView = true;
    }

    @OnClick({R.id.animationLayout, R.id.getNumTv, R.id.toPointImg, R.id.ruleTv,R.id.silverTv})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.getNumTv:
                // The get-number button starts a full round, with the ad or direct draw chosen in
                // toGetNum.
                toGetNum();
                break;
            // Tapping the animation area plays a spin without starting a box request.
            case R.id.animationLayout:
                creationImg.cancelAnimation();
                creationImg.setImageAssetsFolder("shake/");
                creationImg.setAnimation("debris_xuanzhuan.json");
                creationImg.loop(false);
                creationImg.playAnimation();
                if (handler != null) {
                    Message message = new Message();
                    message.what = 2;
                    Message message1 = new Message();
                    message1.what = 3;
                    handler.sendMessageDelayed(message1, 3000);
                    handler.sendMessageDelayed(message, 3000);

                }
                break;
            case R.id.toPointImg:
                // Ignored until the first myDebrisInfo response arrives.
                if (debrisInfoBean == null) {
                    return;
                }
                // show_integral 1 logs an Integral event and opens the points screen. Any other
                // value shows the server's text in a toast instead.
                if (1 == debrisInfoBean.show_integral) {
                    ApiInstanceList.upEvent("Integral");
                    Intent intent = new Intent(activity, PointsActivity.class);
                    startActivity(intent);

                    return;
                }
                ToastUtil.showToast(activity, debrisInfoBean.show_integral_text);
                break;
            case R.id.ruleTv:
                // Opens the rules dialog with the fixed rule text from SnsConstants.
                showPrizeStepDialog(SnsConstants.DEBRIS_RULE);
                break;
        }
    }
}
