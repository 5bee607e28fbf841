/*
 * Shows the signed-in user's profile screen: avatar, name, description, a banner carousel, a
 * four-column grid of ad items, and rows that open web pages in CommentWebViewActivity. initView
 * builds the views, and initData starts two independent requests, for the web page links and for
 * the user info; the user info response fills the profile, the banners and the sign button. The
 * sign button opens a seven-day sign dialog, which pulls online reward state. Its collect action
 * stores mUnique and plays a reward video; the ad's onShow sets isShowRewardAd, and the next
 * onResume verifies the reward, calls onlineRewardLottery, and then refreshes the still-open
 * dialog. Every request runs on the io scheduler, delivers on the main thread, and is disposed at
 * DESTROY.
 */
package com.pelvavik.community.mine;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.pelvavik.community.R;
import com.pelvavik.community.activity.CommentWebViewActivity;
import com.pelvavik.community.adapter.ImageAdapter;
import com.pelvavik.community.adapter.MineAdAdapter;
import com.pelvavik.community.advert.BannerAd;
import com.pelvavik.community.advert.BaseAd;
import com.pelvavik.community.advert.DataAd;
import com.pelvavik.community.advert.RewardAd;
import com.pelvavik.community.application.MyApplication;
import com.pelvavik.community.base.BaseActivity;
import com.pelvavik.community.bean.BannerBean;
import com.pelvavik.community.bean.BaseBean;
import com.pelvavik.community.bean.OnlineLotteryBean;
import com.pelvavik.community.bean.OnlineRewardBean;
import com.pelvavik.community.bean.SignInfoBean;
import com.pelvavik.community.bean.UniversalListBean;
import com.pelvavik.community.bean.UserConfigBean;
import com.pelvavik.community.bean.UserInfoBean;
import com.pelvavik.community.constant.SnsConstants;
import com.pelvavik.community.helper.Callback;
import com.pelvavik.community.helper.RewardVideo;
import com.pelvavik.community.http.ApiInstanceList;
import com.pelvavik.community.http.ApiManager;
import com.pelvavik.community.http.BaseObserver;
import com.pelvavik.community.login.LoginActivity;
import com.pelvavik.community.util.DisplayUtil;
import com.pelvavik.community.util.IntentUtil;
import com.pelvavik.community.util.ScrollGridLayoutManager;
import com.pelvavik.community.util.SharedPreferencedUtils;
import com.pelvavik.community.util.StringUtil;
import com.pelvavik.community.util.ToastUtil;
import com.pelvavik.community.util.ViewParameterUtil;
import com.pelvavik.community.util.statusbar.StatusBarUtils;
import com.pelvavik.community.view.CustomCircleImageView;
import com.pelvavik.community.view.MyScrollView;
import com.pelvavik.community.view.dialog.DialogSevenSign;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifImageView;

/**
 * Uses context, showLoading, cancelLoading, handleTask and bindUntilEvent, which this class does
 * not declare and inherits.
 */
public class MineActivity extends BaseActivity {
    @BindView(R.id.adLayout)
    RelativeLayout adLayout;
    BannerAd bannerAd;
    /**
     * Null until the loadPages callback delivers it; until then onPageClick ignores taps. Keys
     * read here are "desire", "cancelAccount" and "contact".
     */
    HashMap<String, String> pages;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Created by loadDebrisRewardAd and kept after the ad ends, so onResume can still ask it
     * whether the reward was verified.
     */
    protected RewardAd.loadGoodRewardAdCallback loadGoodRewardAdCallback;
    @BindView(R.id.backImg)
    ImageView backImg;
    /**
     * Null until userInfo succeeds; the order, address, help and record rows do nothing while it
     * is null.
     */
    UserInfoBean userInfoBean;
    /**
     * Set by the dialog's toGet just before the reward video loads, and read in onResume as the
     * lottery's "unique" parameter.
     */
    protected String mUnique;
    @BindView(R.id.signImg)
    ImageView signImg;
    @BindView(R.id.mineBanner)
    Banner mineBanner;
    @BindView(R.id.indicator)
    RectangleIndicator indicator;
    @BindView(R.id.userConfigImg)
    GifImageView userConfigImg;
    /**
     * Read from the launching intent's extras and may be null, in which case the config icon stays
     * hidden and its click does nothing.
     */
    UserConfigBean userConfigBean;
    @BindView(R.id.userIcon)
    CustomCircleImageView userIcon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.describeTv)
    TextView describeTv;
    /**
     * Most recent sign dialog; each showDialogSevenSign replaces it, and a successful lottery
     * refreshes whichever one it holds.
     */
    DialogSevenSign sevenSign;
    /**
     * Backing list handed to adAdapter; initRecycle creates it empty.
     */
    List<BaseAd> list;

    MineAdAdapter adAdapter;
    @BindView(R.id.stateTv)
    TextView stateTv;
    /**
     * The same list instance is given to ImageAdapter and read by the click listener, so setUi
     * refills it in place rather than replacing it.
     */
    List<BannerBean> mBannerList = new ArrayList<>();
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.bannerLayout)
    LinearLayout bannerLayout;

    @BindView(R.id.viewGroup)
    RelativeLayout viewGroup;

    @Override
    protected int initLayoutResID() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init().setStatusTextColorWhite(true, this);
        //广告栏
        int newWidth = ViewParameterUtil.getBannerWidth(this, DisplayUtil.dp2px(this, 20));
        ViewParameterUtil.setSingPicWH(mineBanner, newWidth, 6.6);
        initBanner();

        initRecycle();

        backImg.setVisibility(View.VISIBLE);

        // If the extra is absent this is null and the else branch hides the icon.
        userConfigBean = (UserConfigBean) getIntent().getSerializableExtra("userConfigBean");
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.icon_baoxiang)
                .placeholder(R.mipmap.icon_baoxiang);
        // The icon shows only when no_show_ad is exactly 0 and icon4 exists; any other no_show_ad
        // value hides it.
        if (userConfigImg != null && userConfigBean != null && userConfigBean.no_show_ad == 0 && userConfigBean.icon4 != null) {
            userConfigImg.setVisibility(View.VISIBLE);
            Glide.with(this).load(userConfigBean.icon4.image).apply(options).into(userConfigImg);
        } else {
            userConfigImg.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // The two requests are not ordered; either response may arrive first.
        loadPages();
        userInfo();
    }


    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs when the user comes back from the reward video. onShow set the flag, so the
        // callback checks verification and, on success, runs the lottery for mUnique. The flag is
        // cleared in both branches, so a later resume with no new ad never repeats the lottery.
        if (isShowRewardAd && loadGoodRewardAdCallback != null) {
            loadGoodRewardAdCallback.verificationCallback(new Callback() {
                @Override
                public void CallbackVoid() {
                    //广告奖励验证回调
                    if (loadGoodRewardAdCallback.isVerificationSuccessful()) {
                        onlineRewardLottery(mUnique);
                    }
                    // Cleared inside the callback, since the verification result arrives
                    // asynchronously.
                    isShowRewardAd = false;
                }
            });
        } else {
            isShowRewardAd = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void initRecycle() {
        list = new ArrayList<>();
        adAdapter = new MineAdAdapter(this, list);

        // Grid of four columns, with vertical scrolling switched off on the layout manager.
        ScrollGridLayoutManager manager = new ScrollGridLayoutManager(this, 4);
        manager.setOrientation(RecyclerView.VERTICAL);
        manager.setmCanVerticalScroll(false);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adAdapter);

        // Impressions fire the ad's "show" trigger and taps go to the ad's own click handling.
        adAdapter.setMineAdListener(new MineAdAdapter.MineAdListener() {
            @Override
            public void show(DataAd data) {
                data.trigger("show");
            }

            @Override
            public void click(DataAd data) {
                data.click();
            }
        });
    }

    public void initBanner() {
        mineBanner.setAdapter(new ImageAdapter(mBannerList, this, 0, 6.6))
                .setBannerGalleryEffect(0, 5)
                .setIndicator(indicator, false)
                .setIndicatorSelectedColorRes(R.color.white)//设置小圆点颜色
                .setIndicatorNormalColorRes(R.color.white_20)//设置小圆点颜色
                .setIndicatorWidth(10, 25)//设置小圆点大小
                .setIndicatorSpace(12)//设置圆点间隔大小
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int i) {
                        // Ignores an index past the current list, e.g. i = 2 while setUi has just
                        // left two banners.
                        if (mBannerList.size() > i) {
                            // The event is reported for every click; only url_type 1 (system
                            // intent) and 2 (in-app web view) navigate, and other types stop here.
                            ApiInstanceList.upEvent("banner", mBannerList.get(i).id);
                            if (1 == (mBannerList.get(i).url_type)) {
                                // 跳系统
                                IntentUtil.intent(MineActivity.this, mBannerList.get(i).url);
                            } else if (2 == (mBannerList.get(i).url_type)) {
                                Intent intent = new Intent(MineActivity.this, CommentWebViewActivity.class);
                                intent.putExtra("url", mBannerList.get(i).url);
                                startActivity(intent);
                            }
                        }
                    }
                });
    }

    /**
     * Fills the profile views, the account button label, the banners and the sign button from one
     * user info response.
     */
    public void setUi(UserInfoBean userInfoBean) {
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.head_default)
                .placeholder(R.mipmap.head_default);
        Glide.with(context).load(userInfoBean.avatar).apply(options).into(userIcon);
        name.setText(userInfoBean.nick_name);
        // INVISIBLE, not GONE, so an empty description still keeps its space in the layout.
        describeTv.setVisibility(StringUtil.isEmpty(userInfoBean.desc) ? View.INVISIBLE : View.VISIBLE);
        describeTv.setText(userInfoBean.desc);

        String noLogin = MyApplication.getInstance().noLogin;
        // Only the exact string "1" picks the first label; null, empty or any other value picks
        // the second.
        if (!StringUtil.isEmpty(noLogin) && noLogin.equals("1")) {
            stateTv.setText("切换账号");
        } else {
            stateTv.setText("退出当前账号");
        }
        if (mineBanner != null) {
            mBannerList.clear();
            mBannerList.addAll(userInfoBean.banners);
            mineBanner.setDatas(mBannerList);
        }
        // no_show_ad of 1 hides the sign button; any other value shows it.
        signImg.setVisibility(1 == (userInfoBean.no_show_ad) ? View.GONE : View.VISIBLE);

    }

    public void userInfo() {
        // Fetches the profile. bindUntilEvent disposes the subscription at DESTROY, so a late
        // response never reaches a destroyed activity.
        ApiManager.instance.userInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean response) {
                        if (response == null) return;

                        // response.data is serialised back to JSON and parsed as UserInfoBean,
                        // which turns Gson's untyped result into the typed bean.
                        Gson gson = new Gson();
                        String Data = gson.toJson(response.data);
                        if (StringUtil.isEmpty(Data)) return;

                        userInfoBean = gson.fromJson(Data, UserInfoBean.class);
                        if (userInfoBean == null) return;
                        setUi(userInfoBean);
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
     * 获取H5翻页配置
     */
    protected void loadPages() {
        // The callback result is cast unchecked to a String-to-String map; a null result leaves
        // pages unchanged.
        ApiInstanceList.pages(this, new ApiInstanceList.ApiInstanceListCallback() {
            @Override
            public void onCallback(Object object) {
                if (object == null) return;
                pages = (HashMap<String, String>) object;
            }
        }, null);
    }

    @OnClick({R.id.page_desire, R.id.page_cancelAccount, R.id.page_contact})
    public void onPageClick(View v) {
        if (pages == null) return;

        // Maps each tapped view id to its pages key, e.g. page_contact gives "contact" and opens
        // pages.get("contact").
        HashMap<Integer, String> map = new HashMap<>();
        map.put(R.id.page_desire, "desire");
        map.put(R.id.page_cancelAccount, "cancelAccount");
        map.put(R.id.page_contact, "contact");
        // A key the server did not send leaves the tap with no effect.
        if (!pages.containsKey(map.get(v.getId()))) return;

        String pageDesire = pages.get(map.get(v.getId()));
        Intent intent = new Intent(this, CommentWebViewActivity.class);
        intent.putExtra("url", pageDesire);
        startActivity(intent);
    }

    /**
     * Shows the dialog when today's sign-in is incomplete or the user tapped the button. With
     * day_is_complete = 1 and isClickSign false nothing shows; with isClickSign true it shows
     * anyway; with 0 it always shows.
     */
    public void fragmentSignInfo(boolean isClickSign) {
        ApiManager.instance.fragmentSignInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean response) {

                        Gson gson = new Gson();
                        // Same JSON round trip as in userInfo, this time into SignInfoBean.
                        String Data = gson.toJson(response.data);
                        if (StringUtil.isEmpty(Data)) return;

                        SignInfoBean signInfoBean = gson.fromJson(Data, SignInfoBean.class);
                        if (signInfoBean == null) return;

                        // With no day list there is nothing for the dialog to render, so no dialog
                        // opens.
                        if (signInfoBean.list == null) return;
                        if (1 != signInfoBean.day_is_complete || isClickSign) {
                            showDialogSevenSign(signInfoBean);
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

    public void showDialogSevenSign(SignInfoBean signInfoBean) {
        // The dialog cannot be dismissed by touching outside or by back; only its own actions
        // close it.
        sevenSign = new DialogSevenSign(MineActivity.this, signInfoBean);
        sevenSign.setCanceledOnTouchOutside(false);
        sevenSign.setCancelable(false);
        sevenSign.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Showing a dialog on a finishing or destroyed activity fails, so in that case it is built
        // but never shown.
        if (!isFinishing() && !isDestroyed()) {
            sevenSign.show();
            sevenSign.setSevenSignListener(new DialogSevenSign.SevenSignListener() {
                @Override
                public void sure(int isToday, String taskId, int number) {
                    //确定 /领取
                    if (1 == isToday) {
                        ToastUtil.showToast(MineActivity.this, "今日已签到，明日继续哦");
                    } else {
                        // The sign-in runs as a task (type 3); its success fetches the cards the
                        // server awarded (fragmentSignlastlog).
                        UniversalListBean taskBean = new UniversalListBean();
                        taskBean.task_id = taskId;
                        taskBean.number = number;
                        handleTask(taskBean, 3);
                    }
                }

                @Override
                public void cuntdown() {
                    //倒计时
                    if (sevenSign != null)
                        onlineRewardIndex(sevenSign);
                }

                @Override
                public void toGet(String unique) {
                    //跳转领取积分
                    mUnique = unique;
                    loadDebrisRewardAd();
                }

                @Override
                public void cancle() {
                    //取消 或消失
                }
            });
            // First fill of the dialog's online reward section right after it opens.
            if (sevenSign != null)
                onlineRewardIndex(sevenSign);
        }
    }

    /**
     * True only between the reward ad's onShow and the next onResume.
     */
    protected boolean isShowRewardAd;

    /**
     * Shows a loading indicator until the ad fails, errors or is shown. The flag is reset first,
     * so a stale true from an earlier ad cannot trigger verification.
     */
    protected void loadDebrisRewardAd() {
        showLoading();
        isShowRewardAd = false;
        loadGoodRewardAdCallback = new RewardAd.loadGoodRewardAdCallback() {
            @Override
            public void onFail(String error) {
                ToastUtil.showToast(error);
                cancelLoading();
            }

            @Override
            public void onError(String error) {
                ToastUtil.showToast(error);
                Log.d("RewardAd", "RewardAd:" + error);
                cancelLoading();
            }

            @Override
            public void onShow() {
                isShowRewardAd = true;
                cancelLoading();
            }
        };
        // Requests the OnlineRewardAd type through the shared RewardVideo instance, passing an
        // empty string as the third argument.
        RewardVideo.getInstance().load(MineActivity.this, RewardAd.RewardAdType.OnlineRewardAd, "", loadGoodRewardAdCallback);
    }

    /**
     * 在线抽奖首页
     */
    public void onlineRewardIndex(DialogSevenSign dialogSevenSign) {
        // Fetches online reward state for the dialog and applies it only if that dialog is still
        // showing, since it may close while the request is in flight.
        ApiManager.instance.onlineRewardIndex()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean response) {

                        Gson gson = new Gson();
                        String Data = gson.toJson(response.data);
                        if (StringUtil.isEmpty(Data)) return;

                        OnlineRewardBean onlineRewardBean = gson.fromJson(Data, OnlineRewardBean.class);
                        if (onlineRewardBean == null) return;
                        if (dialogSevenSign != null && dialogSevenSign.isShowing()) {
                            dialogSevenSign.setOnlineRewardBean(onlineRewardBean);
                            dialogSevenSign.setOnlineUi();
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
     * 在线抽奖
     */
    public void onlineRewardLottery(String unique) {
        // Sends the reward key under the parameter "unique".
        Map<String, String> map = new HashMap<>();
        map.put("unique", unique);
        ApiManager.instance.onlineRewardLottery(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean response) {
                        if (response == null) return;

                        Gson gson = new Gson();
                        String Data = gson.toJson(response.data);
                        if (StringUtil.isEmpty(Data)) return;

                        // A TypeToken is needed because a plain class literal cannot carry the
                        // List element type to Gson.
                        List<OnlineLotteryBean> onlineLotteryBeanList =
                                gson.fromJson(Data, new TypeToken<List<OnlineLotteryBean>>() {
                                }.getType());
                        if (onlineLotteryBeanList == null) return;
                        if (onlineLotteryBeanList.size() == 0) return;
                        // Stops before toasting on a finishing or destroyed activity.
                        if (isFinishing() || isDestroyed()) return;
                        // Only the first result's title is shown; an empty title also skips the
                        // dialog refresh below.
                        if (StringUtil.isEmpty(onlineLotteryBeanList.get(0).title)) return;
                        ToastUtil.showToast(MineActivity.this, onlineLotteryBeanList.get(0).title);

                        // Refreshes the open dialog so it reflects the reward just granted.
                        if (sevenSign != null) {
                            onlineRewardIndex(sevenSign);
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
     * Each id must match a case below, or its click is bound but ignored.
     */
    @OnClick({R.id.backImg, R.id.exitLayout, R.id.recordTv, R.id.withDrawLayout, R.id.adressTv, R.id.wishLayout, R.id.orderTv, R.id.helpTv,
            R.id.signImg, R.id.aboutLayout, R.id.protocolLayout, R.id.privateLayout, R.id.userConfigImg})
    public void onViewClick(View view) {
        // Every branch opens a page, finishes, or logs out; the four user-link branches return
        // early until userInfo has loaded.
        switch (view.getId()) {
            case R.id.signImg:
                fragmentSignInfo(true);
                break;
            case R.id.orderTv:
                if (userInfoBean == null) return;
                // This intent variable is declared in the orderTv case and reused by the later
                // cases, because all cases share the switch's scope.
                Intent intent = new Intent(context, CommentWebViewActivity.class);
                intent.putExtra("url", userInfoBean.exchange_order_url);
                intent.putExtra("title", "我的订单");
                context.startActivity(intent);
                break;
            case R.id.adressTv:
                if (userInfoBean == null) return;
                intent = new Intent(context, CommentWebViewActivity.class);
                intent.putExtra("url", userInfoBean.exchange_address_url);
                intent.putExtra("title", "收货地址");
                context.startActivity(intent);
                break;
            case R.id.helpTv:
                if (userInfoBean == null) return;
                intent = new Intent(context, CommentWebViewActivity.class);
                intent.putExtra("url", userInfoBean.exchange_helper_url);
                intent.putExtra("title", "帮助中心");
                context.startActivity(intent);
                break;
            case R.id.recordTv:
                if (userInfoBean == null) return;
                intent = new Intent(context, CommentWebViewActivity.class);
                intent.putExtra("url", userInfoBean.exchange_list_url);
                intent.putExtra("title", "购买记录");
                context.startActivity(intent);
                break;
            case R.id.privateLayout:
                intent = new Intent(context, CommentWebViewActivity.class);
                intent.putExtra("url", SnsConstants.USER_PRIVACY);
                context.startActivity(intent);
                break;
            case R.id.protocolLayout:
                intent = new Intent(context, CommentWebViewActivity.class);
                intent.putExtra("url", SnsConstants.USER_PROTOCOL);
                context.startActivity(intent);
                break;
            case R.id.aboutLayout:
                intent = new Intent(context, CommentWebViewActivity.class);
                intent.putExtra("url", SnsConstants.ABOUT_US);
                context.startActivity(intent);
                break;
            case R.id.exitLayout:
                // Clears the shown profile and the stored token, then opens LoginActivity.
                userIcon.setImageResource(R.mipmap.head_default);
                this.name.setText("");
                this.describeTv.setVisibility(View.GONE);
                SharedPreferencedUtils.setString(MyApplication.getInstance(), SharedPreferencedUtils.SYS_TOKEN, "");
                intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.backImg:
                finish();
                break;
            case R.id.userConfigImg:
                // Same checks as in initView except no_show_ad, so the icon's target URL exists
                // before the page opens.
                if (userConfigImg != null && userConfigBean != null && userConfigBean.icon4 != null) {
                    Intent intent1 = new Intent(MineActivity.this, CommentWebViewActivity.class);
                    intent1.putExtra("title", "福利中心");
                    intent1.putExtra("url", userConfigBean.icon4.url);
                    startActivity(intent1);
                }
                break;
        }
    }
}
