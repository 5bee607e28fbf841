/*
 * Runs a screen where the user spends draws to collect fragments, earns more draws by watching a
 * reward ad, and redeems fragments for prizes. initData starts four independent requests for the
 * balance, exchange list, broadcast ticker and shared orders, and their main-thread callbacks fill
 * the header views and the two adapter lists. A draw plays a spin animation and requests a
 * treasure box; two seconds later any rewards already stored are shown, and closing that dialog
 * refetches balance and list. Three SharedPreferences flags decide between the intro guide chain
 * and pulsing hints on the two action buttons. A shown reward ad is verified in onResume through
 * the stored callback and isShowRewardAd, and EventBus events posted from within the class lead
 * back into ad loading or refreshing.
 */
package com.pelvavik.community.debris;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.pelvavik.community.R;
import com.pelvavik.community.activity.CommentWebViewActivity;
import com.pelvavik.community.activity.MainActivity;
import com.pelvavik.community.adapter.DebrisListAdapter;
import com.pelvavik.community.adapter.DebrisShowAdapter;
import com.pelvavik.community.advert.RewardAd;
import com.pelvavik.community.base.BaseActivity;
import com.pelvavik.community.bean.BaseBean;
import com.pelvavik.community.bean.DebrisBroadcastBean;
import com.pelvavik.community.bean.DebrisBroadcastListBean;
import com.pelvavik.community.bean.DebrisInfoBean;
import com.pelvavik.community.bean.DebrisListBean;
import com.pelvavik.community.bean.ExchangeActivityListBean;
import com.pelvavik.community.bean.ExchangeBean;
import com.pelvavik.community.bean.LuckyDrawNumberBean;
import com.pelvavik.community.bean.ShareordersDebris;
import com.pelvavik.community.bean.ShareordersDebrisList;
import com.pelvavik.community.bean.TreasureBoxBean;
import com.pelvavik.community.browse.DebrisPhotoViewActivity;
import com.pelvavik.community.constant.SnsConstants;
import com.pelvavik.community.event.EventTags;
import com.pelvavik.community.helper.Callback;
import com.pelvavik.community.http.ApiInstanceList;
import com.pelvavik.community.http.ApiManager;
import com.pelvavik.community.http.BaseObserver;
import com.pelvavik.community.util.ScrollLinearLayoutManager;
import com.pelvavik.community.util.SharedPreferencedUtils;
import com.pelvavik.community.util.StringUtil;
import com.pelvavik.community.util.VibratorUtil;
import com.pelvavik.community.util.statusbar.StatusBarUtils;
import com.pelvavik.community.view.RadiuImageView;
import com.pelvavik.community.view.dialog.DialogDebrisActivityRule;
import com.pelvavik.community.view.dialog.DialogDebrisActivityTip;
import com.pelvavik.community.view.dialog.DialogDebrisGuideFour;
import com.pelvavik.community.view.dialog.DialogDebrisGuideOne;
import com.pelvavik.community.view.dialog.DialogDebrisGuideThree;
import com.pelvavik.community.view.dialog.DialogDebrisGuideTwo;
import com.pelvavik.community.view.dialog.DialogDebrisInsufficient;
import com.pelvavik.community.view.dialog.DialogDebrisRewards;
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
 * BaseActivity is subclassed for its initLayoutResID, initView and initData hooks and for context,
 * showLoading/cancelLoading and bindUntilEvent, all of which are used below.
 */
public class DebrisActivity extends BaseActivity {
    @BindView(R.id.goldTv)
    TextView goldTv;
    @BindView(R.id.silverTv)
    TextView silverTv;
    @BindView(R.id.bronzeTv)
    TextView bronzeTv;
    @BindView(R.id.luckyvalueTv)
    TextView luckyvalueTv;
    /**
     * Besides showing the draw count, numTv's text is what toGetDebris and the last guide dialog
     * parse as the count, so it must hold a plain integer string.
     */
    @BindView(R.id.numTv)
    TextView numTv;
    @BindView(R.id.isLuckyvalueLayout)
    LinearLayout isLuckyvalueLayout;
    @BindView(R.id.describeTv)
    TextView describeTv;
    @BindView(R.id.ruleTv)
    TextView ruleTv;
    /**
     * getNumTv and getDebrisTv are the two action buttons; viewAnimatorSet pulses them and
     * viewAnimatorSetShouzhi pulses the matching finger images.
     */
    @BindView(R.id.getNumTv)
    FrameLayout getNumTv;
    @BindView(R.id.getDebrisTv)
    FrameLayout getDebrisTv;
    @BindView(R.id.creationImg)
    LottieAnimationView creationImg;
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    /**
     * Made visible by toGetDebris while a draw plays and hidden again by resetHandler two seconds
     * later.
     */
    @BindView(R.id.spaceLayout)
    LinearLayout spaceLayout;
    @BindView(R.id.getNumShouzhi)
    ImageView getNumShouzhi;
    @BindView(R.id.getDebrisShouzhi)
    ImageView getDebrisShouzhi;
    @BindView(R.id.goldImg)
    ImageView goldImg;
    @BindView(R.id.silverImg)
    ImageView silverImg;
    @BindView(R.id.bronzeImg)
    ImageView bronzeImg;
    @BindView(R.id.luckyvalueImg)
    ImageView luckyvalueImg;
    @BindView(R.id.tipTv)
    TextView tipTv;
    @BindView(R.id.debrisTipTv)
    TextView debrisTipTv;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.showOrderRecycler)
    RecyclerView showOrderRecycler;

    /**
     * debrislist clears and refills this list in place rather than replacing it, then notifies the
     * adapter it was passed to in initRecycle.
     */
    DebrisListAdapter adapter;
    List<ExchangeActivityListBean> list;
    int freeExchangeNumber;
    /**
     * Result of the latest treasureBox call; toGetDebris sets it to null before each request so
     * that resetHandler only shows rewards from the current draw.
     */
    List<TreasureBoxBean> treasureBoxBeans;
    /**
     * Each viewAnimatorSet or viewAnimatorSetShouzhi call replaces these references, so
     * cancelAnimatorSet can only stop the set started last.
     */
    AnimatorSet animatorSet;
    AnimatorSet animatorSetShouzhi;

    DebrisShowAdapter showAdapter;
    /**
     * Shared-order rows for showOrderRecycler, refilled in place by shareordersDebris with the
     * first page of three.
     */
    List<ShareordersDebrisList> showList;


    @Override
    protected int initLayoutResID() {
        return R.layout.activity_debris;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init().setStatusTextColorWhite(true,this);
        // The guard stops a second registration of the same instance, and onDestroy unregisters;
        // registration is what lets the DebrisVideoEvent and DebrisConvertEvent handlers at the
        // end of the class run.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Starts the looping float animation at once, before any data arrives.
        reSetAnimationView();
        initRecycle();
        // The first-visit flags are checked in order and only the first one still true acts: the
        // intro dialog chain, otherwise the pulse on the fragment button, otherwise the pulse on
        // the draw-count button. When all three are false nothing is highlighted, and a flag that
        // was never stored counts as true.
        if(SharedPreferencedUtils.getBoolean(this,SharedPreferencedUtils.FIRST_JION_DEBRIS,true)){
            initDialogTip();
        }else if(SharedPreferencedUtils.getBoolean(this,SharedPreferencedUtils.FIRST_GET_DEBRIS,true)){//首次点击“获取碎片”按钮
            viewAnimatorSet(getDebrisTv);
            viewAnimatorSetShouzhi(getDebrisShouzhi);
            getDebrisShouzhi.setVisibility(View.VISIBLE);
        }else if(SharedPreferencedUtils.getBoolean(this,SharedPreferencedUtils.FIRST_GET_NUMBER,true)){//首次点击“获取次数”按钮
            viewAnimatorSet(getNumTv);
            viewAnimatorSetShouzhi(getNumShouzhi);
            getNumShouzhi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // The four requests run independently and may finish in any order; each callback only
        // touches its own views or list.
        myDebrisInfo();
        debrislist();
        debrisBroadcast();
        shareordersDebris();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Ad-return path: loadDebrisRewardAd stores the callback and its onShow sets
        // isShowRewardAd, so returning from a shown ad lands here. The draw count is refreshed
        // only if verification succeeds, and the flag is cleared inside the callback so a later
        // resume does not verify again; any other resume just clears the flag.
        if(isShowRewardAd && loadGoodRewardAdCallback!=null){
            loadGoodRewardAdCallback.verificationCallback(new Callback() {
                @Override
                public void CallbackVoid() {
                    if(loadGoodRewardAdCallback.isVerificationSuccessful()){
                        luckydrawNumber();
                    }
                    isShowRewardAd = false;
                }
            });
        }else{
            isShowRewardAd = false;
        }
    }

    public void initRecycle() {
        //兑换活动列表
        list = new ArrayList<>();
        adapter = new DebrisListAdapter(this,list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setAdapter(adapter);
        adapter.setDebrisListListener(new DebrisListAdapter.DebrisListListener() {
            @Override
            public void click(ExchangeActivityListBean exchangeActivityListBean) {
                // status picks the reaction: 0 opens the insufficient dialog as type 2, whose
                // confirm posts DebrisVideoEvent; 1 opens it as type 3, whose confirm calls
                // exchange with this entry's id; any other value redeems directly. For example
                // status 1 with id "7" leads, on confirm, to exchange("7").
                if(0 == exchangeActivityListBean.status){//点击“不可兑换”
                    initDialogDebrisInsufficient(2,exchangeActivityListBean.id);
                }else if(1 == exchangeActivityListBean.status){//点击“再得XX片”
                    initDialogDebrisInsufficient(3,exchangeActivityListBean.id);
                }else {//点击“立刻兑换”
                    // Same split as in exchange's response handler: way 1 opens award_uri in
                    // CommentWebViewActivity, and every other way goes to showPrizeStepDialog.
                    if(1 == exchangeActivityListBean.award_way){//链接地址
                        Intent intent = new Intent(DebrisActivity.this,CommentWebViewActivity.class);
                        intent.putExtra("url",exchangeActivityListBean.award_uri);
                        startActivity(intent);
                    }else{
                        showPrizeStepDialog(exchangeActivityListBean.award_pictureList,exchangeActivityListBean.award_way,exchangeActivityListBean.award_id);
                    }
                }
            }

            @Override
            public void look(ExchangeActivityListBean exchangeActivityListBean) {
                Intent intent = new Intent(DebrisActivity.this, DebrisPhotoViewActivity.class);
                intent.putExtra("ExchangeActivityListBean", exchangeActivityListBean);
                // The photo viewer opens on the entry's first picture.
                intent.putExtra("index", 0);
                startActivity(intent);
            }
        });


        //点赞晒单
        showList = new ArrayList<>();
        showAdapter = new DebrisShowAdapter(this,showList);
        ScrollLinearLayoutManager linearLayoutManager2 = new ScrollLinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager2.setmCanVerticalScroll(false);
        showOrderRecycler.setLayoutManager(linearLayoutManager2);
        showOrderRecycler.setAdapter(showAdapter);
        showAdapter.setDebrisShowListener(new DebrisShowAdapter.DebrisShowListener() {
            @Override
            public void click() {
                // Opens the main screen and then posts ToMainActivityEvent with INDEX_ORDER_PAGE
                // and 2 right after startActivity returns, so it reaches the subscribers
                // registered at that moment; the toShowOrderLayout click does the same.
                Intent intent = new Intent(DebrisActivity.this,MainActivity.class);
                startActivity(intent);
                EventBus.getDefault().post(new EventTags.ToMainActivityEvent(MainActivity.INDEX_ORDER_PAGE, 2));
            }
        });
    }

    /**
     * Copies one info response into the header views; the numTv value set here is the draw count
     * that toGetDebris and the last guide dialog later parse.
     */
    public void setUi(DebrisInfoBean debrisInfoBean) {
        goldTv.setText(String.valueOf(debrisInfoBean.gold));
        silverTv.setText(String.valueOf(debrisInfoBean.silver));
        bronzeTv.setText(String.valueOf(debrisInfoBean.bronze));
        luckyvalueTv.setText(String.valueOf(debrisInfoBean.luckyvalue));
        numTv.setText(String.valueOf(debrisInfoBean.luckydraw_number));
        // Only the value 1 shows these views; any other value hides them.
        isLuckyvalueLayout.setVisibility(1 == debrisInfoBean.is_luckyvalue ? View.VISIBLE : View.GONE);
        describeTv.setText(debrisInfoBean.luckyvalue_desc);
        debrisTipTv.setVisibility(1 == debrisInfoBean.use_luckyvalue ? View.VISIBLE : View.GONE);
        // The hint depends on the draws left: a positive count tells the user to tap the
        // get-fragments button, while zero or less tells them to watch a video for more draws.
        tipTv.setText(0 < debrisInfoBean.luckydraw_number ? "（点击“获取碎片”按钮，即可扭蛋拿碎片）" : "（点击“获取次数”按钮，看完创意视频可获得扭蛋次数）");
    }

    /**
     * Builds one ticker row per broadcast entry and appends it to viewFlipper, after any rows
     * already there.
     */
    public void setViewFlipperUi(List<DebrisBroadcastListBean> list) {
        for (int i = 0; i < list.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_exchange_view_flipper, null);
            RadiuImageView userIcon = view.findViewById(R.id.userIcon);
            TextView describeTv = view.findViewById(R.id.describeTv);
            // For entries without an avatar the icon is hidden; otherwise Glide loads the avatar
            // with the default head image as placeholder and error image.
            if (StringUtil.isEmpty(list.get(i).avatar)) {
                userIcon.setVisibility(View.GONE);
            } else {
                RequestOptions options = new RequestOptions()
                        .error(R.mipmap.head_default)
                        .placeholder(R.mipmap.head_default);
                Glide.with(context).load(list.get(i).avatar).apply(options).into(userIcon);
            }
            String dataStr = list.get(i).desc;
            SpannableString spannableString = new SpannableString(dataStr);
            // Each bolds entry is a pair [start, last] of character indexes with last inclusive,
            // so one is added to get the exclusive span end. For desc "abcdefgh" and the pair
            // [2,5], end is 6 and the highlight covers "cdef"; a pair whose end would pass the
            // string length is skipped.
            if(list.get(i).bolds!=null && list.get(i).bolds.size()>0){
                for(int j=0;j<list.get(i).bolds.size();j++){
                    List<Integer> integerList = list.get(i).bolds.get(j);
                    if(integerList!=null){
                        int start = integerList.get(0);
                        int end = integerList.get(1)+1;
                        if (dataStr.length()>=end) {
                            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.FEFD8A)), start,end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }

                }
            }

            describeTv.setText(spannableString);
            viewFlipper.addView(view);
        }
        // A single row has nothing to flip to, so flipping starts only with two or more rows.
        if (2 <= list.size()) {
            viewFlipper.startFlipping();
            viewFlipper.setAutoStart(true);
            viewFlipper.isAutoStart();
        }
    }

    /**
     * 创意碎片兑换列表
     */
    public void debrislist() {
        // The request runs on the io scheduler and its callbacks on the main thread, and the
        // subscription is dropped at DESTROY so no callback reaches the views of a finished
        // activity. Errors are ignored, so after a failure the previous rows stay.
        ApiManager.instance.debrislist()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean obj) {
                        Gson gson = new Gson();
                        // The payload is turned back into JSON and parsed into the typed bean. If
                        // data is null, Gson writes the text null, which passes the empty check
                        // but parses back to null, so the following null check is what ends that
                        // case.
                        String data = gson.toJson(obj.data);
                        if (StringUtil.isEmpty(data)) {
                            return;
                        }
                        DebrisListBean debrisListBean = gson.fromJson(data, DebrisListBean.class);
                        if (debrisListBean == null) {
                            return;
                        }
                        list.clear();
                        list.addAll(debrisListBean.list);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onCustomError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取扭蛋的广播列表
     */
    public void debrisBroadcast() {
        // Fetches the gacha broadcast and hands its entries to setViewFlipperUi; each successful
        // call adds rows to the ones already in the flipper.
        ApiManager.instance.debrisBroadcast()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean obj) {
                        Gson gson = new Gson();
                        String data = gson.toJson(obj.data);
                        if (StringUtil.isEmpty(data)) {
                            return;
                        }
                        DebrisBroadcastBean debrisBroadcastBean = gson.fromJson(data, DebrisBroadcastBean.class);
                        if(debrisBroadcastBean==null){
                            return;
                        }
                        setViewFlipperUi(debrisBroadcastBean.list);
                    }

                    @Override
                    protected void onCustomError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 晒单点赞列表
     */
    public void shareordersDebris() {
        // Requests page 1 with 3 items; the pos value is sent as given.
        Map<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("size", 3);
        params.put("pos", 1);
        ApiManager.instance.shareordersDebris(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean obj) {
                        // Unlike the other handlers, this one also tolerates a null response
                        // object.
                        if(obj==null){
                            return;
                        }
                        Gson gson = new Gson();
                        String data = gson.toJson(obj.data);
                        if (StringUtil.isEmpty(data)) {
                            return;
                        }
                        ShareordersDebris debrisListBean = gson.fromJson(data, ShareordersDebris.class);
                        if (debrisListBean == null) {
                            return;
                        }
                        showList.clear();
                        showList.addAll(debrisListBean.list);
                        showAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onCustomError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 创意碎片/幸运值和抽卡次数
     */
    public void myDebrisInfo() {
        // Called at start, after each rewards dialog closes and on every DebrisConvertEvent.
        ApiManager.instance.myDebrisInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean obj) {
                        Gson gson = new Gson();
                        String data = gson.toJson(obj.data);
                        if (StringUtil.isEmpty(data)) {
                            return;
                        }
                        DebrisInfoBean debrisInfoBean = gson.fromJson(data, DebrisInfoBean.class);
                        if (debrisInfoBean == null) {
                            return;
                        }
                        freeExchangeNumber = debrisInfoBean.free_exchange_number;
                        setUi(debrisInfoBean);
                    }

                    @Override
                    protected void onCustomError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取抽扭蛋的次数
     */
    public void luckydrawNumber() {
        // Called only after a verified reward ad, from onResume. It updates just the draw-count
        // text and leaves the tip line as setUi last set it.
        ApiManager.instance.luckydrawNumber()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean obj) {
                        Gson gson = new Gson();
                        String data = gson.toJson(obj.data);
                        if (StringUtil.isEmpty(data)) {
                            return;
                        }
                        LuckyDrawNumberBean luckyDrawNumberBean = gson.fromJson(data, LuckyDrawNumberBean.class);
                        if (luckyDrawNumberBean == null) {
                            return;
                        }
                        numTv.setText(String.valueOf(luckyDrawNumberBean.luckydraw_number));
                    }

                    @Override
                    protected void onCustomError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取宝箱奖励（碎片/幸运值）
     */
    public void treasureBox() {
        // The parsed list is stored, not shown: resetHandler reads treasureBoxBeans when its
        // two-second delay ends, so a response that arrives later is stored but not shown by that
        // path. GetDebrisEvent is posted once the list is stored.
        ApiManager.instance.treasureBox()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean obj) {
                        Gson gson = new Gson();
                        String data = gson.toJson(obj.data);
                        if (StringUtil.isEmpty(data)) {
                            return;
                        }
                        // A TypeToken is needed because a List class literal carries no element
                        // type; without it Gson would not build TreasureBoxBean elements.
                        treasureBoxBeans = gson.fromJson(data, new TypeToken<List<TreasureBoxBean>>() {}.getType());
                        EventBus.getDefault().post(new EventTags.GetDebrisEvent());
                    }

                    @Override
                    protected void onCustomError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * 兑换创意碎片
     */
    public void exchange(String fragment_id) {
        // fragment_id comes from the list entry reached through a type 3 insufficient dialog.
        Map<String, String> params = new HashMap<>();
        params.put("fragment_id", fragment_id);
        ApiManager.instance.exchange(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean obj) {
                        Gson gson = new Gson();
                        String data = gson.toJson(obj.data);
                        if (StringUtil.isEmpty(data)) {
                            return;
                        }
                        ExchangeBean exchangeBean = gson.fromJson(data, ExchangeBean.class);
                        if (exchangeBean == null) {
                            return;
                        }
                        // Posting on the main thread sends this activity straight into
                        // debrisConvertEvent, which starts refetching the balance and exchange
                        // list before the prize is shown.
                        EventBus.getDefault().post(new EventTags.DebrisConvertEvent());
                        if(1 == exchangeBean.award_way){//链接地址
                            Intent intent = new Intent(DebrisActivity.this,CommentWebViewActivity.class);
                            intent.putExtra("url",exchangeBean.award_uri);
                            startActivity(intent);
                        }else{
                            showPrizeStepDialog(exchangeBean.award_pictureList,exchangeBean.award_way,exchangeBean.award_id);
                        }
                    }

                    @Override
                    protected void onCustomError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * 确认领取状态
     */
    public void award(String exchange_id) {
        // Reports a claim by exchange id; both the response and any error are ignored.
        Map<String, String> params = new HashMap<>();
        params.put("id", exchange_id);
        ApiManager.instance.award(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean obj) {

                    }

                    @Override
                    protected void onCustomError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Callback of the most recent reward-ad load; onResume asks it whether the viewing was
     * verified.
     */
    protected RewardAd.loadGoodRewardAdCallback loadGoodRewardAdCallback;
    /**
     * Set to true only in onShow, and cleared when an ad load starts and on each resume.
     */
    protected boolean isShowRewardAd;
    /**
     * 加载扭蛋商品广告
     */
    protected void loadDebrisRewardAd() {
        // Every callback below clears the loading indicator, whether the ad shows, errors or
        // fails.
        showLoading();
        isShowRewardAd = false;
        // The callback is assigned to the field in the same expression so that onResume can reach
        // it later.
        RewardAd.loadDebrisRewardAd(this, loadGoodRewardAdCallback = new RewardAd.loadGoodRewardAdCallback() {
            @Override
            public void onError(String s) {
                Toast.makeText(DebrisActivity.this, s, Toast.LENGTH_SHORT).show();
                Log.d("RewardAd", "RewardAd:" + s);
                cancelLoading();
            }

            @Override
            public void onFail(String s) {
                Toast.makeText(DebrisActivity.this, s, Toast.LENGTH_SHORT).show();
                cancelLoading();
            }

            @Override
            public void onShow() {
                isShowRewardAd = true;
                cancelLoading();
            }
        });
    }
    /**
     * 加入活动提示
     */
    public void initDialogTip() {
        // First-visit intro; its button starts the four-step guide chain. Like most dialogs here
        // it can only be closed through its own buttons, since outside taps and back are disabled,
        // and its window background is made transparent so only the dialog's own layout is
        // visible.
        DialogDebrisActivityTip dialogDebrisActivityTip =new DialogDebrisActivityTip(this);
        dialogDebrisActivityTip.setCanceledOnTouchOutside(false);
        dialogDebrisActivityTip.setCancelable(false);
        Window window = dialogDebrisActivityTip.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialogDebrisActivityTip.show();
        dialogDebrisActivityTip.setDebrisActivityTipListener(new DialogDebrisActivityTip.DebrisActivityTipListener() {
            @Override
            public void click() {
                showDebrisGuideOnePw();
            }
        });
    }
    /**
     * 获得碎片
     */
    public void initDialogDebrisRewards(List<TreasureBoxBean> list) {
        // This runs from resetHandler two seconds after a draw, when the activity may already be
        // gone, and a dialog cannot be shown for a destroyed activity.
        if(isDestroyed()){
            return;
        }
        DialogDebrisRewards dialogDebrisRewards = new DialogDebrisRewards(this,list,1);
        dialogDebrisRewards.setCanceledOnTouchOutside(false);
        dialogDebrisRewards.setCancelable(false);
        Window window = dialogDebrisRewards.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialogDebrisRewards.show();
        dialogDebrisRewards.setDebrisRewardsListener(new DialogDebrisRewards.DebrisRewardsListener() {
            @Override
            public void sure() {
                // Confirming refreshes balance and list and then goes on to toGetNum, which loads
                // a reward ad for more draws.
                if(SharedPreferencedUtils.getBoolean(DebrisActivity.this,SharedPreferencedUtils.FIRST_GET_NUMBER,true)){//首次点击“获取次数”按钮
                    viewAnimatorSet(getNumTv);
                    viewAnimatorSetShouzhi(getNumShouzhi);
                    getNumShouzhi.setVisibility(View.VISIBLE);
                }
                myDebrisInfo();
                debrislist();
                toGetNum();
            }

            @Override
            public void cancle() {
                myDebrisInfo();
                debrislist();
                // Here list is this method's parameter, which shadows the field, so each reward
                // shakes its own icon; names other than gold, silver and bronze shake the
                // lucky-value icon. Two rewards of the same kind restart the same shake.
                for (int i=0;i< list.size();i++){
                    if(list.get(i).name.equals("gold")){
                        viewAnimation(goldImg);
                    }else if(list.get(i).name.equals("silver")){
                        viewAnimation(silverImg);
                    }else if(list.get(i).name.equals("bronze")){
                        viewAnimation(bronzeImg);
                    }else{
                        viewAnimation(luckyvalueImg);
                    }
                }
            }
        });
    }

    /**
     * 您车上的“扭蛋次数”（或“创意碎片”）不足
     * 点击“不可兑换”
     * 弹窗
     */
    public void initDialogDebrisInsufficient(int type,String exchange_id) {
        // type 1 comes from toGetDebris when no draws are left, and types 2 and 3 come from the
        // exchange list for status 0 and 1.
        DialogDebrisInsufficient dialogDebrisInsufficient = new DialogDebrisInsufficient(this,type);
        dialogDebrisInsufficient.setCanceledOnTouchOutside(false);
        dialogDebrisInsufficient.setCancelable(false);
        Window window = dialogDebrisInsufficient.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialogDebrisInsufficient.show();
        dialogDebrisInsufficient.setDebrisInsufficientListener(new DialogDebrisInsufficient.DebrisInsufficientListener() {
            @Override
            public void sure() {
                // Type 2 posts DebrisVideoEvent, which this activity's own subscriber turns into
                // loadDebrisRewardAd. Type 3 calls exchange with exchange_id, and any other type
                // loads the ad directly. exchange_id is only read for type 3, so callers pass null
                // otherwise.
                if(2 == type){//看创意视频
                    EventBus.getDefault().post(new EventTags.DebrisVideoEvent());
                }else if(3 == type){//再得XX片
                    exchange(exchange_id);
                }else{//获取次数
                    loadDebrisRewardAd();
                }
            }
        });
    }

    /**
     * 弹出领取方法
     */
    public void showPrizeStepDialog(List<String> awardPictureList,int award_way,String award_id) {
        // Used after a direct redemption and after an exchange; the dialog's confirm passes back
        // an exchange id, which award reports.
        DialogPrizeStep dialogPrizeStep = new DialogPrizeStep(this,awardPictureList,award_way,award_id);
        dialogPrizeStep.setCanceledOnTouchOutside(false);
        dialogPrizeStep.setCancelable(false);
        Window window = dialogPrizeStep.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialogPrizeStep.show();
        dialogPrizeStep.setPrizeStepListener(new DialogPrizeStep.PrizeStepListener() {
            @Override
            public void sure(String exchange_id) {
                award(exchange_id);//点击立刻领取
            }
        });
    }
    /**
     * 弹出规则
     */
    public void showPrizeStepDialog(String debrisRule) {
        // Overload with the same name that shows the rule text; unlike the other dialogs, only
        // outside taps are disabled here, so back still closes it.
        DialogDebrisActivityRule dialogPrizeStep = new DialogDebrisActivityRule(this,debrisRule);
        dialogPrizeStep.setCanceledOnTouchOutside(false);
        Window window = dialogPrizeStep.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialogPrizeStep.show();
    }

    public void reSetAnimationView() {
        // Restarts the looping float animation from the images/ assets, replacing the one-shot
        // spin started by toGetDebris; the null check covers calls after the view is gone.
        if (null != creationImg) {
            creationImg.cancelAnimation();
            creationImg.setImageAssetsFolder("images/");
            creationImg.setAnimation("debris_fudong.json");
            creationImg.loop(true);
            creationImg.playAnimation();
        }
    }

    public void resetHandler() {
        // The Handler binds to the looper of the calling thread, which is the main thread when
        // toGetDebris runs from a click. After 2000 ms it hides the overlay, shows the rewards if
        // treasureBox has stored a non-empty list by then, and restarts the float animation; a
        // null or empty list skips the dialog.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(null != spaceLayout){
                            spaceLayout.setVisibility(View.GONE);
                        }
                        if(null != treasureBoxBeans && 0 != treasureBoxBeans.size()){
                            initDialogDebrisRewards(treasureBoxBeans);
                        }
                        reSetAnimationView();
                    }
                });
            }
        }, 2000);
    }

    //抖动
    public void viewAnimation(View view) {
        // Rotates between -3 and 3 degrees about the view's centre. Twelve repeats in REVERSE mode
        // give 13 passes of 50 ms, about 650 ms of shaking, and with fill-after off the view ends
        // unrotated.
        Animation mShakeAnim = new RotateAnimation( -3, 3,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        mShakeAnim.setFillAfter(false);
        mShakeAnim.setDuration(50);
        mShakeAnim.setRepeatCount(12);
        mShakeAnim.setRepeatMode(RotateAnimation.REVERSE);
        mShakeAnim.setInterpolator(new AccelerateInterpolator());
        view.startAnimation(mShakeAnim);
    }

    public void viewAnimatorSet(View view) {
        animatorSet = new AnimatorSet();//组合动画
        // Scales from 1 to 0.98 and back horizontally and from 1 to 0.95 and back vertically. A
        // repeat count of -1 is ValueAnimator.INFINITE, so the pulse runs until cancelAnimatorSet,
        // and the set's 500 ms duration applies to both children.
        ObjectAnimator scaleX1 = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.98f, 1.0f);
        ObjectAnimator scaleY1 = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.95f, 1.0f);
        scaleX1.setRepeatCount(-1);
        scaleY1.setRepeatCount(-1);
        animatorSet.setDuration(500);
        animatorSet.play(scaleX1).with(scaleY1);//两个动画同时开始
        animatorSet.start();
    }

    public void viewAnimatorSetShouzhi(View view) {
        animatorSetShouzhi = new AnimatorSet();//组合动画
        // A deeper pulse for the finger, down to 0.93 and 0.92, otherwise the same endless 500 ms
        // cycle.
        ObjectAnimator scaleX1 = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.93f, 1.0f);
        ObjectAnimator scaleY1 = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.92f, 1.0f);
        scaleX1.setRepeatCount(-1);
        scaleY1.setRepeatCount(-1);
        animatorSetShouzhi.setDuration(500);
        animatorSetShouzhi.play(scaleX1).with(scaleY1);//两个动画同时开始
        animatorSetShouzhi.start();
    }

    public void cancelAnimatorSet(AnimatorSet animatorSet) {
        // Null-safe because either set may never have been started on this visit.
        if(null != animatorSet){
            animatorSet.cancel();
        }
    }



    /**
     * 点击获得碎片
     */
    public void toGetDebris() {
        // The draw count is read back from numTv rather than a field, so it reflects the latest
        // setUi or luckydrawNumber response; empty text does nothing.
        String numStr = numTv.getText().toString();
        if(StringUtil.isEmpty(numStr)){
            return;
        }
        // Zero or fewer draws opens the insufficient dialog as type 1, whose confirm loads a
        // reward ad.
        if (Integer.valueOf(numStr) <= 0) {
            initDialogDebrisInsufficient(1,null);
        } else {
            //停止碎片闪烁动画
            cancelAnimatorSet(animatorSet);
            //停止手指闪烁动画
            cancelAnimatorSet(animatorSetShouzhi);
            getDebrisShouzhi.setVisibility(View.INVISIBLE);
            SharedPreferencedUtils.setBoolean(this,SharedPreferencedUtils.FIRST_GET_DEBRIS,false);
            if(null != spaceLayout){
                spaceLayout.setVisibility(View.VISIBLE);
            }
            // Cleared before the request so resetHandler cannot show rewards from an earlier draw.
            treasureBoxBeans = null;
            treasureBox();
            // Swaps in the one-shot spin animation from shake/; resetHandler restores the looping
            // float animation afterwards.
            creationImg.cancelAnimation();
            creationImg.setImageAssetsFolder("shake/");
            creationImg.setAnimation("debris_xuanzhuan.json");
            creationImg.loop(false);
            creationImg.playAnimation();
            // Vibrates 800 ms into the spin, before the 2000 ms reveal in resetHandler.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    VibratorUtil.ringDown(DebrisActivity.this);
                }
            }, 800);
            resetHandler();
        }
    }

    /**
     * 获取次数
     */
    public void toGetNum() {
        // The pulses are stopped and the flag cleared only on first use; every call loads a reward
        // ad.
        if(SharedPreferencedUtils.getBoolean(this,SharedPreferencedUtils.FIRST_GET_NUMBER,true)){//首次点击“获取次数”按钮
            //停止碎片闪烁动画
            cancelAnimatorSet(animatorSet);
            //停止手指闪烁动画
            cancelAnimatorSet(animatorSetShouzhi);
            getNumShouzhi.setVisibility(View.INVISIBLE);
            SharedPreferencedUtils.setBoolean(this,SharedPreferencedUtils.FIRST_GET_NUMBER,false);
        }
        loadDebrisRewardAd();
    }

    /**
     * 入场提示1
     * 提示2
     * 提示3
     * 提示4
     */
    public void showDebrisGuideOnePw() {
        // Guide steps one to four are shown strictly in order, each opened by the previous one's
        // button, starting from initDialogTip.
        DialogDebrisGuideOne dialogDebrisGuideOne = new DialogDebrisGuideOne(this);
        dialogDebrisGuideOne.setCanceledOnTouchOutside(false);
        dialogDebrisGuideOne.setCancelable(false);
        Window window = dialogDebrisGuideOne.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialogDebrisGuideOne.show();
        dialogDebrisGuideOne.setDebrisGuideOneListener(new DialogDebrisGuideOne.DebrisGuideOneListener() {
            @Override
            public void click() {
                showDebrisGuideTwoPw();
            }
        });
    }

    public void showDebrisGuideTwoPw() {
        DialogDebrisGuideTwo dialogDebrisGuideTwo = new DialogDebrisGuideTwo(this);
        dialogDebrisGuideTwo.setCanceledOnTouchOutside(false);
        dialogDebrisGuideTwo.setCancelable(false);
        Window window = dialogDebrisGuideTwo.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialogDebrisGuideTwo.show();
        dialogDebrisGuideTwo.setDebrisGuideOneListener(new DialogDebrisGuideTwo.DebrisGuideOneListener() {
            @Override
            public void click() {
                showDebrisGuideThreePw();
            }
        });
    }

    public void showDebrisGuideThreePw() {
        DialogDebrisGuideThree dialogDebrisGuideThree = new DialogDebrisGuideThree(this);
        dialogDebrisGuideThree.setCanceledOnTouchOutside(false);
        dialogDebrisGuideThree.setCancelable(false);
        Window window = dialogDebrisGuideThree.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialogDebrisGuideThree.show();
        dialogDebrisGuideThree.setDebrisGuideOneListener(new DialogDebrisGuideThree.DebrisGuideOneListener() {
            @Override
            public void click() {
                showDebrisGuideFourPw();
            }
        });
    }

    public void showDebrisGuideFourPw() {
        DialogDebrisGuideFour dialogDebrisGuideFour = new DialogDebrisGuideFour(this);
        dialogDebrisGuideFour.setCanceledOnTouchOutside(false);
        dialogDebrisGuideFour.setCancelable(false);
        Window window = dialogDebrisGuideFour.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialogDebrisGuideFour.show();
        dialogDebrisGuideFour.setDebrisGuideOneListener(new DialogDebrisGuideFour.DebrisGuideOneListener() {
            @Override
            public void click() {
                // Ends the first-visit chain by clearing FIRST_JION_DEBRIS so initView skips it
                // next time. It then pulses the fragment button only if that button has never been
                // used and numTv shows a positive count; with 0 draws or empty text nothing is
                // highlighted.
                SharedPreferencedUtils.setBoolean(context,SharedPreferencedUtils.FIRST_JION_DEBRIS,false);
                boolean isFirstGetDebris = SharedPreferencedUtils.getBoolean(DebrisActivity.this,SharedPreferencedUtils.FIRST_GET_DEBRIS,true);
                String numStr = numTv.getText().toString();
                if(StringUtil.isEmpty(numStr)){
                    return;
                }
                int num = Integer.parseInt(numStr);
                if(isFirstGetDebris && 0 < num){
                    viewAnimatorSet(getDebrisTv);
                    viewAnimatorSetShouzhi(getDebrisShouzhi);
                    getDebrisShouzhi.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    /**
     * A view listed here reacts only if the switch below has a case for it.
     */
    @OnClick({R.id.backImg, R.id.lookAllTv, R.id.ruleTv, R.id.getDebrisTv, R.id.animationLayout, R.id.getNumTv,
            R.id.spaceLayout, R.id.toShowOrderLayout})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.lookAllTv:
                // Logs the FragmentList event before opening the full exchange screen.
                ApiInstanceList.upEvent("FragmentList");
                startActivity(new Intent(context, ExchangeActivity.class));
                break;
            case R.id.getDebrisTv:
            // Tapping the animation area acts like the get-fragments button.
            case R.id.animationLayout:
                toGetDebris();
                break;
            case R.id.getNumTv:
                toGetNum();
                break;
            case R.id.ruleTv:
                showPrizeStepDialog(SnsConstants.DEBRIS_RULE);
                break;
            case R.id.toShowOrderLayout:
                Intent intent = new Intent(DebrisActivity.this,MainActivity.class);
                startActivity(intent);
                EventBus.getDefault().post(new EventTags.ToMainActivityEvent(MainActivity.INDEX_ORDER_PAGE, 2));
                break;
        }
    }

    /**
     * Reached when a type 2 insufficient dialog is confirmed; MAIN mode keeps the ad load on the
     * UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void debrisVideoEvent(EventTags.DebrisVideoEvent debrisVideoEvent) {
        loadDebrisRewardAd();
    }

    /**
     * Posted by exchange after a successful redemption; refetches the balance and the exchange
     * list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void debrisConvertEvent(EventTags.DebrisConvertEvent debrisConvertEvent) {
        myDebrisInfo();
        debrislist();
    }




    @Override
    public void onDestroy() {
        // Stops both pulse loops and unregisters from EventBus; the requests already end through
        // their DESTROY binding.
        super.onDestroy();
        cancelAnimatorSet(animatorSet);
        cancelAnimatorSet(animatorSetShouzhi);
        EventBus.getDefault().unregister(this);
    }

}
