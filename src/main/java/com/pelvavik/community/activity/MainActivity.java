/*
 * Runs the app's tabbed home screen. It keeps five page fragments alive in one container and swaps
 * them with hide/show transactions, restyling the bottom bar, status bar and a floating promo icon
 * on each change. Every tab change goes through setTabSelection, whether it comes from bar clicks,
 * EventBus ToMainActivityEvent posts or the first Handler message. At start-up, parallel RxJava
 * requests bound to DESTROY fill alertBean and userConfigBean and may open the seven-day sign
 * dialog; their results decide which dialogs appear. A reward-ad flag set in loadDebrisRewardAd is
 * checked in onResume before the online reward is claimed, and back presses pass through
 * exit-intercept dialogs before the double-press exit.
 */
package com.pelvavik.community.activity;

import android.animation.AnimatorSet;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.pelvavik.community.R;
import com.pelvavik.community.advert.RewardAd;
import com.pelvavik.community.base.BaseActivity;
import com.pelvavik.community.base.BaseFragment;
import com.pelvavik.community.bean.BaseBean;
import com.pelvavik.community.bean.BlindBoxBean;
import com.pelvavik.community.bean.FragmentAlertBean;
import com.pelvavik.community.bean.FragmentAlertSubBean;
import com.pelvavik.community.bean.GetBlindBoxBean;
import com.pelvavik.community.bean.OnlineLotteryBean;
import com.pelvavik.community.bean.OnlineRewardBean;
import com.pelvavik.community.bean.RecommendListBean;
import com.pelvavik.community.bean.SignInfoBean;
import com.pelvavik.community.bean.UniversalIndexBean;
import com.pelvavik.community.bean.UniversalListBean;
import com.pelvavik.community.bean.UserConfigBean;
import com.pelvavik.community.debris.DebrisFragment;
import com.pelvavik.community.event.EventTags;
import com.pelvavik.community.helper.RewardVideo;
import com.pelvavik.community.http.ApiInstanceList;
import com.pelvavik.community.http.ApiManager;
import com.pelvavik.community.http.BaseObserver;
import com.pelvavik.community.mine.MineFragment;
import com.pelvavik.community.order.ShowOrderFragment;
import com.pelvavik.community.points.PointsActivity;
import com.pelvavik.community.q_coins.QQCoinsFragment;
import com.pelvavik.community.shopping.ShoppingFragment;
import com.pelvavik.community.util.ActivityCollector;
import com.pelvavik.community.util.AnimatorSetUtil;
import com.pelvavik.community.util.ClickUtil;
import com.pelvavik.community.util.DateUtil;
import com.pelvavik.community.util.IntentUtil;
import com.pelvavik.community.util.LogUtil;
import com.pelvavik.community.util.SharedPreferencedUtils;
import com.pelvavik.community.util.StringUtil;
import com.pelvavik.community.util.ToastUtil;
import com.pelvavik.community.util.statusbar.StatusBarUtils;
import com.pelvavik.community.view.dialog.DialogAlmightyCodeComplete;
import com.pelvavik.community.view.dialog.DialogBlindBox;
import com.pelvavik.community.view.dialog.DialogExitIntercept1;
import com.pelvavik.community.view.dialog.DialogExitIntercept2;
import com.pelvavik.community.view.dialog.DialogExitIntercept3;
import com.pelvavik.community.view.dialog.DialogFirstEnter;
import com.pelvavik.community.view.dialog.DialogGetBlindBox;
import com.pelvavik.community.view.dialog.DialogRecommendGoodsList;
import com.pelvavik.community.view.dialog.DialogSevenSign;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

public class MainActivity extends BaseActivity {


    /**
     * Bottom-bar views bound by ButterKnife; clearSelection and setMenuStyle rewrite their icons
     * and text colours on every tab change.
     */
    @BindView(R.id.shoppingImg)
    ImageView shoppingImg;

    @BindView(R.id.shoppingTv)
    TextView shoppingTv;

    @BindView(R.id.shoppingLayout)
    LinearLayout shoppingLayout;

    @BindView(R.id.qqcoinsImg)
    ImageView qqcoinsImg;

    @BindView(R.id.qqcoinsTv)
    TextView qqcoinsTv;

    @BindView(R.id.qqcoinsLayout)
    LinearLayout qqcoinsLayout;

    @BindView(R.id.orderImg)
    ImageView orderImg;

    @BindView(R.id.orderTv)
    TextView orderTv;

    @BindView(R.id.videoImg)
    ImageView videoImg;

    @BindView(R.id.videoTv)
    TextView videoTv;

    @BindView(R.id.videoLayout)
    LinearLayout videoLayout;

    @BindView(R.id.mineImg)
    ImageView mineImg;

    @BindView(R.id.mineTv)
    TextView mineTv;

    @BindView(R.id.mineLayout)
    LinearLayout mineLayout;

    @BindView(R.id.orderLayout)
    LinearLayout orderLayout;

    /**
     * Floating promo icon, a GIF-capable view. Its image comes from userConfigBean.icon1 to icon4
     * depending on the tab, and the same icon's url is opened when it is tapped.
     */
    @BindView(R.id.userConfigImg)
    GifImageView userConfigImg;

    /**
     * Icon that wobbles with the RotateAnimation kept in anim; the card tab clears it and other
     * tabs restart it.
     */
    @BindView(R.id.skinImg)
    ImageView skinImg;

    /**
     * Pulsing badge; only the Q-coins tab hides it, using INVISIBLE, and other tabs make it
     * visible again.
     */
    @BindView(R.id.dotTv)
    TextView dotTv;

    /**
     * Bar container whose background colour setMenuStyle sets from a colour string.
     */
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;


    /**
     * Fragment currently shown, which swithFragment hides before showing the next one. It is null
     * until the first switch and is reassigned only after a transaction has been committed.
     */
    Fragment mContent;

    /**
     * Deep link passed in the launching intent; initView opens it once.
     */
    String pushUrl;

    /**
     * Glide options giving the same placeholder and error image for the floating icon. They are
     * built in initView, and the options != null checks keep icon loads from running before that.
     */
    RequestOptions options;

    /**
     * Tab indices shared by setTabSelection, setMenuStyle and the event handlers;
     * ToMainActivityEvent.getIndex() is expected to carry one of these values.
     */
    public static final int INDEX_SHOPPING_PAGE = 0;
    public static final int INDEX_ORDER_PAGE = 1;
    public static final int INDEX_CARD_PAGE = 2;
    public static final int INDEX_QCOINS_PAGE = 3;
    public static final int INDEX_VIDEO_PAGE = 4;
    public static final int INDEX_MINE_PAGE = 5;


    /**
     * -1 means no tab is selected yet, so the first setTabSelection(INDEX_SHOPPING_PAGE, 0) is not
     * dropped by its same-index early return.
     */
    int currMenuIndex = -1;

    /**
     * Kept as fields so tab handlers can restart the wobble and onDestroy can cancel both
     * animations.
     */
    Animation anim;
    AnimatorSet animatorSet;

    private FragmentManager fragmentManager;

    /**
     * Each page fragment is created once with the activity and reused on every switch;
     * swithFragment adds it to the container the first time it is shown.
     */
    private ShoppingFragment shoppingPageFragment = new ShoppingFragment();
    private ShowOrderFragment orderPageFragment = new ShowOrderFragment();
    private QQCoinsFragment qqCoinsFragment = new QQCoinsFragment();
    private DebrisFragment debrisFragment = new DebrisFragment();
    private MineFragment mineFragment = new MineFragment();

    /**
     * Read from the launching intent, default 0. Only 0 lets exitBy2Click show exit-intercept
     * dialogs. It is separate from userConfigBean.no_show_ad, which controls the floating icon.
     */
    public int no_show_ad;
    /**
     * Server user config, null until userConfig() responds; every reader checks for null first.
     */
    public UserConfigBean userConfigBean;
    /**
     * Server alert config from fragmentAlert(). Its newuser entry feeds the first-enter dialog and
     * its dayexit entry feeds the exit intercepts.
     */
    FragmentAlertBean alertBean;
    /**
     * Handshake between two independent requests. fragmentSignInfo sets it when the first-enter
     * dialog is due but alertBean has not arrived. fragmentAlert then shows the dialog and clears
     * the flag, so the dialog opens once.
     */
    boolean showNewUser;

    // 判断关闭主页菜单颜色 视频 分享
    protected int menuStyle = 1;

    @Override
    protected int initLayoutResID() {
        // Layout that must contain every view bound above plus the R.id.content fragment
        // container.
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Reset before anything can select a tab, so the shopping tab posted below is always
        // applied.
        currMenuIndex = -1;
        fragmentManager = getSupportFragmentManager();

        // Both extras come only from the intent that created the activity; onNewIntent reads the
        // data URI instead.
        pushUrl = getIntent().getStringExtra("pushUrl");
        no_show_ad = getIntent().getIntExtra("no_show_ad", 0);

        // The deep link opens straight away, while the home screen keeps building underneath it.
        if (!StringUtil.isEmpty(pushUrl)) {
            IntentUtil.intent(this, pushUrl);
        }
        // Swings from -3 to +3 degrees around the view's own centre (pivot 0.5, 0.5 relative to
        // self). The inline assignment stores it in the anim field used by the tab handlers.
        RotateAnimation anim = new RotateAnimation(-3, 3,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        AnimatorSetUtil.setRotateAnimator(this.anim = anim, skinImg);

        // The badge is shown and pulsed at once; the AnimatorSet is kept in the field so onDestroy
        // can cancel it.
        if (dotTv != null) {

            dotTv.setVisibility(View.VISIBLE);
            AnimatorSet animatorSet = new AnimatorSet();
            AnimatorSetUtil.setAnimatorView(this.animatorSet = animatorSet, dotTv, 0.9f, 0.9f, 500);
        }

        options = new RequestOptions()
                .error(R.mipmap.icon_baoxiang)//加载错误之后的错误图
                .placeholder(R.mipmap.icon_baoxiang);//加载成功之前占位图

        // A Handler made here is bound to the main looper, so the shopping tab is selected on a
        // later pass of the message loop, after the current start-up callback has returned.
        new MainActivity.UIHandler().sendEmptyMessage(1);

    }

    /**
     * Handles only message 1, which selects the shopping tab with no sub-page; other message codes
     * are ignored.
     */
    class UIHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            if (msg.what == 1) {

                setTabSelection(INDEX_SHOPPING_PAGE, 0);


            }
        }
    }

    @Override
    protected void initData() {

        // fragmentAlert and userConfig run in parallel and may finish in either order, which is
        // why showNewUser and the null checks on userConfigBean exist.
        fragmentAlert();
        userConfig();
        // The preference defaults to true, so the sign-info request (and any seven-day dialog) is
        // skipped until something else stores false for FIRST_JOIN_DEBRIS_SHOPPING.
        if (!SharedPreferencedUtils.getBoolean(this, SharedPreferencedUtils.FIRST_JOIN_DEBRIS_SHOPPING, true)) {
            fragmentSignInfo(false);
        }


    }

    /**
     * Handles a new intent for the already running activity. Only its data URI is routed through
     * IntentUtil; the pushUrl and no_show_ad extras are not read again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }

        Uri uri = intent.getData();

        if (uri != null) {
            LogUtil.i("************onNewIntent:" + uri.toString());
            IntentUtil.intent(this, uri.toString());
        }

    }


    /**
     * 根据传入的index参数来设置选中的tab页。
     */

    public void setTabSelection(int index, int type) {

        // Same as the three-argument form with no bundle for the target fragment.
        setTabSelection(index, type, null);

    }

    /**
     * Switches to tab index. type reaches other code only on the order tab, where it is posted as
     * ChangePage.dstPage. The bundle goes to the target fragment through setCustomArguments when
     * it is a BaseFragment.
     */
    public void setTabSelection(int index, int type, Bundle bundle) {

        // Re-selecting the current tab does nothing, even with a new type or bundle. For example,
        // on the order tab a call with index 1 and type 2 returns here.
        if (currMenuIndex == index)
            return;

        // Must be stored before the switch, because setMenuStyle highlights whichever tab
        // currMenuIndex names.
        currMenuIndex = index;

        switch (index) {

            case INDEX_SHOPPING_PAGE:
                // Brings the badge back after the Q-coins tab hid it.
                if (dotTv != null && dotTv.getVisibility() == View.INVISIBLE) {
                    dotTv.setVisibility(View.VISIBLE);
                }

                toShopping(bundle);

                break;
            case INDEX_ORDER_PAGE:
                // getAnimation() is null only before the first start or after the card tab cleared
                // it, so a wobble already running is not restarted.
                if (skinImg != null && anim != null && skinImg.getAnimation() == null) {
                    skinImg.startAnimation(anim);
                }

                if (dotTv != null && dotTv.getVisibility() == View.INVISIBLE) {
                    dotTv.setVisibility(View.VISIBLE);
                }


                // The order tab uses a 90% white status bar with dark text and top padding; the
                // other tabs use white status-bar text.
                StatusBarUtils.with(MainActivity.this).setColor(getResources().getColor(R.color.white_90)).init().setStatusTextColorAndPaddingTop(true, MainActivity.this);

                setMenuStyle("#FFFFFF", 1);

                // A non-zero type asks for a sub-page. The ChangePage event is posted before the
                // order fragment is switched in; type 0 posts nothing.
                if (type != 0) {
                    ChangePage changePage = new ChangePage();
                    changePage.dstPage = type;
                    EventBus.getDefault().post(changePage);
                }

                swithFragment(mContent, orderPageFragment, bundle);

                // Opening this tab once permanently clears the stored first-click flag for the
                // order badge.
                SharedPreferencedUtils.setBoolean(this, SharedPreferencedUtils.FIRST_CLICK_SHOW_ORDER_DOT, false);

                // Reports a tab-visit event through ApiInstanceList.upEvent.
                ApiInstanceList.upEvent("ShareordersHot");

                // The icon shows icon3 only when config has arrived, allows ads (no_show_ad 0) and
                // has icon3; otherwise it is hidden.
                if (userConfigImg != null && userConfigBean != null && userConfigBean.no_show_ad == 0
                        && userConfigBean.icon3 != null && options != null) {
                    userConfigImg.setVisibility(View.VISIBLE);
                    Glide.with(this).load(userConfigBean.icon3.image).apply(options).into(userConfigImg);
                } else {
                    userConfigImg.setVisibility(View.GONE);
                }


                break;
            case INDEX_CARD_PAGE:

                // The card tab stops the wobble and hides the promo icon entirely.
                if (skinImg != null) {
                    skinImg.clearAnimation();
                }

                if (dotTv != null && dotTv.getVisibility() == View.INVISIBLE) {
                    dotTv.setVisibility(View.VISIBLE);
                }

                StatusBarUtils.with(this).init().setStatusTextColorWhite(true, this);

                if (userConfigImg != null) {
                    userConfigImg.setVisibility(View.GONE);
                }

                setMenuStyle("#FFFFFF", 1);


                swithFragment(mContent, debrisFragment, bundle);

                break;

            case INDEX_QCOINS_PAGE:

                if (skinImg != null && anim != null && skinImg.getAnimation() == null) {
                    skinImg.startAnimation(anim);
                }

                // INVISIBLE keeps the badge's space in the layout, and the other tabs check for
                // INVISIBLE before showing it again.
                if (dotTv != null && dotTv.getVisibility() == View.VISIBLE) {
                    dotTv.setVisibility(View.INVISIBLE);
                }

                StatusBarUtils.with(this).init().setStatusTextColorWhite(true, this);

                setMenuStyle("#FFFFFF", 1);


                swithFragment(mContent, qqCoinsFragment, bundle);

                ApiInstanceList.upEvent("Qcoin");

                // Q-coins shows icon2 under the same rules as the order tab.
                if (userConfigImg != null && userConfigBean != null && userConfigBean.no_show_ad == 0
                        && userConfigBean.icon2 != null) {
                    userConfigImg.setVisibility(View.VISIBLE);
                    Glide.with(this).load(userConfigBean.icon2.image).apply(options).into(userConfigImg);
                } else {
                    userConfigImg.setVisibility(View.GONE);
                }


                break;
            case INDEX_MINE_PAGE:


                if (skinImg != null && anim != null && skinImg.getAnimation() == null) {
                    skinImg.startAnimation(anim);
                }


                StatusBarUtils.with(this).init().setStatusTextColorWhite(true, this);

                if (dotTv != null && dotTv.getVisibility() == View.INVISIBLE) {
                    dotTv.setVisibility(View.VISIBLE);
                }


                setMenuStyle("#FFFFFF", 1);

                swithFragment(mContent, mineFragment, bundle);

                // If config or icon4 is missing, the icon keeps whatever visibility the previous
                // tab left; with both present, no_show_ad decides between showing icon4 and hiding
                // it.
                if (userConfigImg != null && userConfigBean != null && userConfigBean.icon4 != null && options != null) {

                    if (userConfigBean.no_show_ad == 0) {
                        userConfigImg.setVisibility(View.VISIBLE);
                        Glide.with(this).load(userConfigBean.icon4.image).apply(options).into(userConfigImg);
                    } else {
                        userConfigImg.setVisibility(View.GONE);
                    }
                }

                break;

            // The video tab only restyles the bar (black background, style 3) and hides the promo
            // icon; mContent stays as it was.
            case INDEX_VIDEO_PAGE:


                if (skinImg != null && anim != null && skinImg.getAnimation() == null) {
                    skinImg.startAnimation(anim);
                }

                if (dotTv != null && dotTv.getVisibility() == View.INVISIBLE) {
                    dotTv.setVisibility(View.VISIBLE);
                }

                StatusBarUtils.with(this).init().setStatusTextColorWhite(true, this);

                setMenuStyle("#000000", 3);

                userConfigImg.setVisibility(View.GONE);

                break;

            default:
                // Any other index shows the shopping content, but currMenuIndex keeps the unknown
                // value, so setMenuStyle highlights no tab.
                toShopping(null);
                break;
        }
    }

    /**
     * Shopping-page setup shared by the shopping case and the default case: restart the wobble,
     * white status text, style 1, show the shopping fragment, then icon1 under the usual config
     * checks.
     */
    public void toShopping(Bundle bundle) {

        if (skinImg != null && anim != null && skinImg.getAnimation() == null) {
            skinImg.startAnimation(anim);
        }

        StatusBarUtils.with(this).init().setStatusTextColorWhite(true, this);

        setMenuStyle("#FFFFFF", 1);


        swithFragment(mContent, shoppingPageFragment, bundle);

        if (userConfigImg != null && userConfigBean != null && userConfigBean.no_show_ad == 0
                && userConfigBean.icon1 != null && options != null) {
            userConfigImg.setVisibility(View.VISIBLE);
            Glide.with(this).load(userConfigBean.icon1.image).apply(options).into(userConfigImg);
        } else {
            userConfigImg.setVisibility(View.GONE);
        }
    }

    /**
     * Paints every tab in its unselected look for the current menuStyle; setMenuStyle then
     * highlights the chosen tab on top. Style 3 leaves the video and mine tabs untouched, and
     * style 4 leaves the Q-coins tab untouched.
     */
    private void clearSelection() {
        if (menuStyle == 2) {
            shoppingImg.setImageResource(R.mipmap.tab_ic_home_h);
            shoppingTv.setTextColor(getResources().getColor(R.color.B3B3B3));
            qqcoinsImg.setImageResource(R.mipmap.tab_icon_qcoin_h);
            qqcoinsTv.setTextColor(getResources().getColor(R.color.B3B3B3));
            orderImg.setImageResource(R.mipmap.tab_icon_shaidan_h);
            orderTv.setTextColor(getResources().getColor(R.color.B3B3B3));
            videoImg.setImageResource(R.mipmap.tab_ic_video_h);
            videoTv.setTextColor(getResources().getColor(R.color.B3B3B3));
            mineImg.setImageResource(R.mipmap.tab_ic_me_h);
            mineTv.setTextColor(getResources().getColor(R.color.B3B3B3));
        } else if (menuStyle == 3) {
            shoppingImg.setImageResource(R.mipmap.tab_ic_home_b);
            shoppingTv.setTextColor(getResources().getColor(R.color.white));
            qqcoinsImg.setImageResource(R.mipmap.tab_icon_qcoin_b);
            qqcoinsTv.setTextColor(getResources().getColor(R.color.white));
            orderImg.setImageResource(R.mipmap.tab_icon_shaidan_b);
            orderTv.setTextColor(getResources().getColor(R.color.white));
        } else if (menuStyle == 4) {
            shoppingImg.setImageResource(R.mipmap.tab_ic_home_h);
            shoppingTv.setTextColor(getResources().getColor(R.color.B3B3B3));

            orderImg.setImageResource(R.mipmap.tab_icon_shaidan_h);
            orderTv.setTextColor(getResources().getColor(R.color.B3B3B3));
            videoImg.setImageResource(R.mipmap.tab_ic_video_h);
            videoTv.setTextColor(getResources().getColor(R.color.B3B3B3));
            mineImg.setImageResource(R.mipmap.tab_ic_me_h);
            mineTv.setTextColor(getResources().getColor(R.color.B3B3B3));

        } else {
            shoppingImg.setImageResource(R.mipmap.tab_ic_home_n);
            shoppingTv.setTextColor(getResources().getColor(R.color.FF333333));
            qqcoinsImg.setImageResource(R.mipmap.tab_icon_qcoin_n);
            qqcoinsTv.setTextColor(getResources().getColor(R.color.FF333333));
            orderImg.setImageResource(R.mipmap.tab_icon_shaidan_n);
            orderTv.setTextColor(getResources().getColor(R.color.FF333333));
            videoImg.setImageResource(R.mipmap.tab_ic_video_n);
            videoTv.setTextColor(getResources().getColor(R.color.FF333333));
            mineImg.setImageResource(R.mipmap.tab_ic_me_n);
            mineTv.setTextColor(getResources().getColor(R.color.FF333333));
        }

    }


    private void swithFragment(Fragment from, Fragment to) {

        // Same as the three-argument form without arguments for the fragment.
        swithFragment(from, to, null);

    }

    /**
     * Hide/show keeps every page fragment alive with its state, rather than replacing it.
     * commitAllowingStateLoss lets the switch run even after state has been saved. An
     * IllegalStateException is only printed, and mContent is then left unchanged.
     */
    private void swithFragment(Fragment from, Fragment to, Bundle bundle) {

        try {

            if (fragmentManager == null) {
                return;
            }
            FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();

            // Arguments reach the fragment before it is added or shown.
            if (bundle != null && to instanceof BaseFragment) {
                ((BaseFragment) to).setCustomArguments(bundle);
            }

            // First showing: from is null on the very first switch, so hiding is skipped and the
            // fragment is added into R.id.content.
            if (!to.isAdded()) { // 先判断是否被add过
                // 隐藏当前的fragment，add下一个到Activity中
                if (from != null) {
                    mFragmentTransaction.hide(from);
                }

                mFragmentTransaction.add(R.id.content, to).show(to).commitAllowingStateLoss();

            } else {

                // Already added: only visibility changes, so the fragment keeps its views and
                // data.
                mFragmentTransaction.hide(from).show(to).commitAllowingStateLoss();

            }
            // Recorded after commit so the next switch hides this fragment.
            mContent = to;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

    }


    /**
     * Order matters: the style is stored first because clearSelection reads it. Color.parseColor
     * throws IllegalArgumentException on a malformed string such as one without '#'. The highlight
     * switch has no card case, so on the card tab every tab stays unselected.
     */
    public void setMenuStyle(String colorStr, int style) {
        menuStyle = style;
        clearSelection();
        bottomLayout.setBackgroundColor(Color.parseColor(colorStr));
        // 高亮当前选中的选项卡
        switch (currMenuIndex) {
            case INDEX_SHOPPING_PAGE:
                shoppingImg.setImageResource(R.mipmap.tab_ic_home_s);
                shoppingTv.setTextColor(getResources().getColor(R.color.normal_color));
                break;
            case INDEX_ORDER_PAGE:
                orderImg.setImageResource(R.mipmap.tab_icon_shaidan_s);
                orderTv.setTextColor(getResources().getColor(R.color.normal_color));
                break;
            case INDEX_QCOINS_PAGE:
                qqcoinsImg.setImageResource(R.mipmap.tab_icon_qcoin_s);
                qqcoinsTv.setTextColor(getResources().getColor(R.color.normal_color));
                break;
            case INDEX_VIDEO_PAGE:
                videoImg.setImageResource(R.mipmap.tab_ic_video_s);
                videoTv.setTextColor(getResources().getColor(R.color.normal_color));
                break;
            case INDEX_MINE_PAGE:
                mineImg.setImageResource(R.mipmap.tab_ic_me_s);
                mineTv.setTextColor(getResources().getColor(R.color.normal_color));
                break;
        }
    }

    @Override
    public void universalIndex(boolean onlyCheckIsClose) {
        // Fetches universal-task progress. The parsed bean is stored in universalIndexBean and
        // pushed into dialogAlmightyCode when that dialog exists. Only when onlyCheckIsClose is
        // true does it also refresh that dialog's UI and, if is_completed is 1, open the
        // completion dialog with the ratio.
        ApiManager.instance.universalIndex()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean data) {
                        if (data == null) {
                            return;
                        }

                        // Re-serialising data.data and parsing it as the target class turns
                        // whatever Gson built for the generic payload into a typed bean. A null
                        // payload becomes the text "null", which passes the empty check, but
                        // fromJson then returns null and the next check stops.
                        Gson gson = new Gson();
                        String jsonStr = gson.toJson(data.data);

                        if (StringUtil.isEmpty(jsonStr)) {
                            return;
                        }

                        universalIndexBean = gson.fromJson(jsonStr, UniversalIndexBean.class);

                        if (universalIndexBean == null) return;

                        if (dialogAlmightyCode != null) {
                            dialogAlmightyCode.setUniversalIndexBean(universalIndexBean);
                        }
                        if (onlyCheckIsClose && dialogAlmightyCode != null) {
                            dialogAlmightyCode.setUi(universalIndexBean);
                        }

                        // 1 表示已完成
                        if (1 == universalIndexBean.is_completed && onlyCheckIsClose) {
                            showAlmightyCodeDialog(universalIndexBean.ratio);
                        }

                    }

                    @Override
                    public void onComplete() {
                    }

                    // Failures are dropped: universalIndexBean and the dialogs keep their previous
                    // state.
                    @Override
                    protected void onCustomError(Throwable e) {

                    }
                });
    }

    @Override
    public void universalReceive(UniversalListBean universalListBean) {
        // The response body is ignored. Any success marks the caller's bean as opened (is_open =
        // 1) before handing it to handleTask with type 1.
        ApiManager.instance.universalReceive()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean data) {

                        universalListBean.is_open = 1;
                        handleTask(universalListBean, 1);

                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    protected void onCustomError(Throwable e) {

                    }
                });
    }

    @Override
    public void mysteryboxIndex(boolean isFirstShow) {

        // Fetches blind-box data into blindBoxBean. isFirstShow true opens or reuses the box
        // dialog; false only refreshes a dialog already created.
        ApiManager.instance.mysteryboxIndex()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean data) {
                        if (data == null) {
                            return;
                        }

                        Gson gson = new Gson();
                        String jsonStr = gson.toJson(data.data);

                        if (StringUtil.isEmpty(jsonStr)) {
                            return;
                        }

                        blindBoxBean = gson.fromJson(jsonStr, BlindBoxBean.class);

                        if (blindBoxBean == null) {
                            return;
                        }

                        if (isFirstShow) {
                            showBlindBoxDialog(blindBoxBean);
                        } else {
                            if (dialogBlindBox != null) {
                                dialogBlindBox.setBlindBoxBean(blindBoxBean);
                            }
                        }

                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    protected void onCustomError(Throwable e) {

                    }
                });
    }

    @Override
    public void dayAttendLog(String taskRequestId, UniversalListBean taskBean) {
        // Records a finished task under task_request_id. A parsed result opens the reward dialog
        // bound to the same taskBean.
        Map<String, String> map = new HashMap<>();
        map.put("task_request_id", taskRequestId);

        ApiManager.instance.dayAttendLog(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean data) {
                        if (data == null) {
                            return;
                        }

                        Gson gson = new Gson();
                        String jsonStr = gson.toJson(data.data);

                        if (StringUtil.isEmpty(jsonStr)) {
                            return;
                        }

                        GetBlindBoxBean getBlindBoxBean = gson.fromJson(jsonStr, GetBlindBoxBean.class);

                        if (getBlindBoxBean == null) {
                            return;
                        }

                        showGetBlindBoxDialog(getBlindBoxBean, taskBean);

                        //开盲盒成功，请求下一轮盲盒数据
                        mysteryboxIndex(false);

                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    protected void onCustomError(Throwable e) {

                    }
                });
    }

    /**
     * Dialogs here block outside taps and the back key, and use a transparent window so only their
     * own layout is drawn. They are shown only while the activity is alive, and the listener is
     * attached only in that case.
     */
    public void showDialogFirstEnter(FragmentAlertSubBean childBean) {
        DialogFirstEnter dialogFirstEnter = new DialogFirstEnter(MainActivity.this, childBean);
        dialogFirstEnter.setCanceledOnTouchOutside(false);
        dialogFirstEnter.setCancelable(false);
        dialogFirstEnter.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        if (!isFinishing() && !isDestroyed()) {
            dialogFirstEnter.show();
            dialogFirstEnter.setFirstEnterListener(new DialogFirstEnter.FirstEnterListener() {
                @Override
                public void sure() {
                    // Confirming goes to the card tab and starts its video event via toCard.
                    toCard();
                }
            });
        }
    }

    public void fragmentAlert() {
        // Refreshes alertBean, and is called again after DebrisVideoFinishEvent. The first-enter
        // dialog opens here only when fragmentSignInfo earlier set showNewUser.
        ApiManager.instance.fragmentAlert()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean data) {

                        if (data == null) {
                            return;
                        }

                        Gson gson = new Gson();
                        String jsonStr = gson.toJson(data.data);

                        if (StringUtil.isEmpty(jsonStr)) {
                            return;
                        }

                        alertBean = gson.fromJson(jsonStr, FragmentAlertBean.class);

                        // Example: sign info arrives first with day_is_complete 1 while alertBean
                        // is null, so showNewUser becomes true; when this response then has
                        // newuser, the flag is cleared and the dialog opens once. If this response
                        // arrives first, the flag is false and fragmentSignInfo opens the dialog
                        // itself.
                        if (alertBean == null || alertBean.newuser == null || !showNewUser) return;
                        showNewUser = false;
                        showDialogFirstEnter(alertBean.newuser);

                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    protected void onCustomError(Throwable t) {
                    }
                });


    }

    public void fragmentSignInfo(boolean firstEnter) {
        // Loads seven-day sign data and picks the start-up dialog. The sign dialog opens when
        // today is not yet complete or firstEnter is true; otherwise the new-user dialog opens now
        // or is deferred through showNewUser.
        ApiManager.instance.fragmentSignInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean data) {

                        Gson gson = new Gson();
                        String jsonStr = gson.toJson(data.data);

                        if (StringUtil.isEmpty(jsonStr)) {
                            return;
                        }

                        SignInfoBean signInfoBean = gson.fromJson(jsonStr, SignInfoBean.class);

                        if (signInfoBean == null) {
                            return;
                        }

                        // Without a list of days there is nothing to show, so neither dialog
                        // opens.
                        if (signInfoBean.list == null) {
                            return;
                        }

                        // Examples: day_is_complete 0 opens the sign dialog; 1 with firstEnter
                        // true still opens it; 1 with firstEnter false opens the new-user dialog
                        // instead.
                        if (1 != signInfoBean.day_is_complete || firstEnter) {
                            showDialogSevenSign(signInfoBean);
                        } else if (1 == signInfoBean.day_is_complete) {
                            if (alertBean != null && alertBean.newuser != null) {
                                showDialogFirstEnter(alertBean.newuser);
                            } else {
                                showNewUser = true;
                            }
                        }

                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    protected void onCustomError(Throwable t) {
                    }
                });


    }

    public void onlineRewardIndex(DialogSevenSign sevenSign) {
        // Fetches online-reward state for the sign dialog; the result is applied only while that
        // dialog is still showing.
        ApiManager.instance.onlineRewardIndex()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean data) {

                        Gson gson = new Gson();
                        String jsonStr = gson.toJson(data.data);

                        if (StringUtil.isEmpty(jsonStr)) {
                            return;
                        }

                        OnlineRewardBean onlineRewardBean = gson.fromJson(jsonStr, OnlineRewardBean.class);

                        if (onlineRewardBean == null) {
                            return;
                        }

                        if (sevenSign != null && sevenSign.isShowing()) {
                            sevenSign.setOnlineRewardBean(onlineRewardBean);
                            sevenSign.setOnlineUi();
                        }

                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    protected void onCustomError(Throwable t) {
                    }
                });
    }

    public void userConfig() {
        // Stores user config and catches up the floating icon for a tab selected before the config
        // arrived. With no_show_ad 1 it returns before touching the icon. Otherwise the icon is
        // shown and loaded for the current tab: icon1 for shopping, icon3 for order, icon2 for
        // Q-coins.
        ApiManager.instance.userConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean data) {

                        Gson gson = new Gson();
                        String jsonStr = gson.toJson(data.data);

                        if (StringUtil.isEmpty(jsonStr)) {
                            return;
                        }

                        userConfigBean = gson.fromJson(jsonStr, UserConfigBean.class);

                        if (userConfigBean == null) {
                            return;
                        }

                        if (1 == userConfigBean.no_show_ad) {
                            return;
                        }

                        userConfigImg.setVisibility(View.VISIBLE);

                        switch (currMenuIndex) {

                            case INDEX_SHOPPING_PAGE:
                                if (userConfigImg != null) {

                                    if (userConfigBean != null && userConfigBean.icon1 != null && options != null) {
                                        Glide.with(MainActivity.this).load(userConfigBean.icon1.image).apply(options).into(userConfigImg);
                                    }
                                }
                                break;
                            case INDEX_ORDER_PAGE:

                                if (userConfigImg != null) {

                                    if (userConfigBean != null && userConfigBean.icon3 != null && options != null) {
                                        Glide.with(MainActivity.this).load(userConfigBean.icon3.image).apply(options).into(userConfigImg);
                                    }
                                }

                                break;

                            case INDEX_QCOINS_PAGE:
                                if (userConfigImg != null) {
                                    if (userConfigBean != null && userConfigBean.icon2 != null && options != null) {
                                        Glide.with(MainActivity.this).load(userConfigBean.icon2.image).apply(options).into(userConfigImg);
                                    }
                                }
                                break;
                            case INDEX_VIDEO_PAGE:

                                if (userConfigImg != null) {

                                    if (userConfigBean != null && userConfigBean.icon4 != null && options != null) {
                                        Glide.with(MainActivity.this).load(userConfigBean.icon4.image).apply(options).into(userConfigImg);
                                    }
                                }
                                break;
                        }

                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    protected void onCustomError(Throwable t) {
                    }
                });


    }

    @Override
    public void showRecommendGoodsDialog(List<RecommendListBean> recommendList, int state) {
        // Not cancellable; state is passed to the dialog unchanged, and showAlmightyCodeDialog
        // passes 2.
        DialogRecommendGoodsList dialogRecommendGoodsList = new DialogRecommendGoodsList(MainActivity.this, recommendList, state);
        dialogRecommendGoodsList.setCanceledOnTouchOutside(false);
        dialogRecommendGoodsList.setCancelable(false);
        dialogRecommendGoodsList.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        if (!isFinishing() && !isDestroyed()) {
            dialogRecommendGoodsList.show();
        }
    }

    public void showAlmightyCodeDialog(String ratio) {
        // Completion dialog for the universal task, showing ratio as given by the server.
        DialogAlmightyCodeComplete dialogAlmightyCodeComplete = new DialogAlmightyCodeComplete(MainActivity.this, ratio);
        dialogAlmightyCodeComplete.setCanceledOnTouchOutside(false);
        dialogAlmightyCodeComplete.setCancelable(false);
        dialogAlmightyCodeComplete.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        if (!isFinishing() && !isDestroyed()) {
            dialogAlmightyCodeComplete.show();
            dialogAlmightyCodeComplete.setAlmightyCodeCompleteListener(new DialogAlmightyCodeComplete.AlmightyCodeCompleteListener() {
                @Override
                public void toLottery() {
                    // Does nothing until recommendBean exists. Otherwise the progress dialog is
                    // dismissed first, so the recommended goods list is the only dialog on screen.
                    if (recommendBean != null) {

                        if (dialogAlmightyCode != null && dialogAlmightyCode.isShowing()) {
                            dialogAlmightyCode.dismiss();
                        }
                        showRecommendGoodsDialog(recommendBean.list, 2);
                    }
                }
            });
        }
    }

    @Override
    public void showBlindBoxDialog(BlindBoxBean blindBoxBean) {

        // Each call reports a "Mysterybox" event, even when the dialog is already showing.
        ApiInstanceList.upEvent("Mysterybox");

        // One box dialog is reused: it is created on first use and only given new data after that,
        // and show() is skipped while it is already visible.
        if (dialogBlindBox == null) {
            dialogBlindBox = new DialogBlindBox(MainActivity.this, blindBoxBean);
        } else {
            dialogBlindBox.setBlindBoxBean(blindBoxBean);
        }
        dialogBlindBox.setCanceledOnTouchOutside(true);
        dialogBlindBox.setCancelable(true);
        dialogBlindBox.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        if (!dialogBlindBox.isShowing() && !isFinishing() && !isDestroyed()) {
            dialogBlindBox.show();
        }

        // The listener is replaced on every call, so opening uses the task of the bean passed most
        // recently. It copies task_id and number into a fresh task bean and runs it as type 2.
        dialogBlindBox.setBlindBoxListener(new DialogBlindBox.BlindBoxListener() {
            @Override
            public void openBlindBox() {
                UniversalListBean taskBean = new UniversalListBean();
                taskBean.task_id = blindBoxBean.task.task_id;
                taskBean.number = blindBoxBean.task.number;
                handleTask(taskBean, 2);
            }
        });
    }

    @Override
    public void showGetBlindBoxDialog(GetBlindBoxBean getBlindBoxBean, UniversalListBean taskBean) {
        // Result dialog for an opened box; "continue" runs the same taskBean as type 2 again,
        // chaining into the next box.
        DialogGetBlindBox dialogGetBlindBox = new DialogGetBlindBox(MainActivity.this, getBlindBoxBean);
        dialogGetBlindBox.setCanceledOnTouchOutside(true);
        dialogGetBlindBox.setCancelable(true);
        dialogGetBlindBox.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        if (!isFinishing() && !isDestroyed()) {
            dialogGetBlindBox.show();
            dialogGetBlindBox.setGetBlindBoxListener(new DialogGetBlindBox.GetBlindBoxListener() {
                @Override
                public void continueBlindBox() {

                    handleTask(taskBean, 2);
                }
            });
        }
    }

    public void showDialogExitIntercept1(FragmentAlertSubBean childBean) {
        DialogExitIntercept1 dialogExitIntercept1 = new DialogExitIntercept1(MainActivity.this, childBean);
        dialogExitIntercept1.setCanceledOnTouchOutside(false);
        dialogExitIntercept1.setCancelable(false);
        dialogExitIntercept1.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        if (!isFinishing() && !isDestroyed()) {
            dialogExitIntercept1.show();
            // Event names follow dayexit_<content_property>_<alert_style>_show and end in _click
            // when confirmed; exit intercepts 2 and 3 use the same pattern.
            ApiInstanceList.upEvent("dayexit_" + childBean.content_property + "_" + childBean.alert_style + "_show");
            dialogExitIntercept1.setExitIntercept1Listener(new DialogExitIntercept1.ExitIntercept1Listener() {
                @Override
                public void sure() {
                    ApiInstanceList.upEvent("dayexit_" + childBean.content_property + "_" + childBean.alert_style + "_click");
                    toCard();
                }
            });
        }
    }

    public void showDialogExitIntercept2(FragmentAlertSubBean childBean) {
        DialogExitIntercept2 dialogExitIntercept2 = new DialogExitIntercept2(MainActivity.this, childBean);
        dialogExitIntercept2.setCanceledOnTouchOutside(false);
        dialogExitIntercept2.setCancelable(false);
        dialogExitIntercept2.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        if (!isFinishing() && !isDestroyed()) {
            dialogExitIntercept2.show();
            ApiInstanceList.upEvent("dayexit_" + childBean.content_property + "_" + childBean.alert_style + "_show");
            dialogExitIntercept2.setDebrisAlertListener(new DialogExitIntercept2.DebrisAlertListener() {
                @Override
                public void sure() {
                    ApiInstanceList.upEvent("dayexit_" + childBean.content_property + "_" + childBean.alert_style + "_click");
                    toCard();
                }
            });
        }
    }

    public void showDialogExitIntercept3(FragmentAlertSubBean childBean) {
        // This variant takes no data from childBean, which only feeds the event names; confirming
        // opens PointsActivity instead of the card tab.
        DialogExitIntercept3 dialogExitIntercept3 = new DialogExitIntercept3(MainActivity.this);
        dialogExitIntercept3.setCanceledOnTouchOutside(false);
        dialogExitIntercept3.setCancelable(false);
        dialogExitIntercept3.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        if (!isFinishing() && !isDestroyed()) {
            dialogExitIntercept3.show();
            ApiInstanceList.upEvent("dayexit_" + childBean.content_property + "_" + childBean.alert_style + "_show");
            dialogExitIntercept3.setExitIntercept3Listener(new DialogExitIntercept3.ExitIntercept3Listener() {
                @Override
                public void sure() {
                    ApiInstanceList.upEvent("dayexit_" + childBean.content_property + "_" + childBean.alert_style + "_click");
                    startActivity(new Intent(MainActivity.this, PointsActivity.class));
                }
            });
        }
    }

    public void toCard() {
        // Posted on the main thread, this reaches the MAIN-mode subscriber toMainActivityEvent
        // during post, so the card tab is selected before the delay starts.
        EventBus.getDefault().post(new EventTags.ToMainActivityEvent(INDEX_CARD_PAGE));
        // Fragment commits run asynchronously, and the 200 ms delay lets the card fragment's
        // transaction run before DebrisVideoEvent is posted.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new EventTags.DebrisVideoEvent());
                    }
                });
            }
        }, 200);
    }

    /**
     * Latest seven-day sign dialog. It is refreshed by the online-reward calls and dismissed in
     * onDestroy if still showing.
     */
    DialogSevenSign sevenSign;
    /**
     * Reward identifier saved when the user asks to watch an ad; onResume sends it to
     * onlineRewardLottery once the ad has been verified.
     */
    protected String mUnique;

    /**
     * Each call builds a new sign dialog and replaces the field, so later online-reward refreshes
     * target the newest one.
     */
    public void showDialogSevenSign(SignInfoBean signInfoBean) {
        sevenSign = new DialogSevenSign(MainActivity.this, signInfoBean);
        sevenSign.setCanceledOnTouchOutside(false);
        sevenSign.setCancelable(false);
        sevenSign.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        if (!isFinishing() && !isDestroyed()) {
            sevenSign.show();

            sevenSign.setSevenSignListener(new DialogSevenSign.SevenSignListener() {
                @Override
                public void sure(int state, String taskId, int number) {

                    // State 1 means today is already signed, so only the notice toast is shown.
                    if (1 == state) {
                        ToastUtil.showToast(MainActivity.this, "今日已签到，明日继续哦");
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
                public void cancle() {

                    // Closing the dialog opens the new-user dialog only when luckydraw_number_used
                    // is 0 and alertBean has a newuser entry. For example, any used lucky draw
                    // makes closing a plain dismiss.
                    if (signInfoBean.luckydraw_number_used != 0) {
                        return;
                    }

                    if (alertBean == null) return;

                    if (alertBean.newuser != null)
                        showDialogFirstEnter(alertBean.newuser);
                }

                @Override
                public void cuntdown() {
                    if (sevenSign != null) {
                        onlineRewardIndex(sevenSign);
                    }
                }

                @Override
                public void toGet(String uniqueStr) {
                    // The identifier is stored before the ad loads because the claim happens
                    // later, in onResume.
                    mUnique = uniqueStr;
                    loadDebrisRewardAd();
                }
            });

            // Online-reward data is requested right after showing, so the dialog's online section
            // fills in without user action.
            if (sevenSign != null) {
                onlineRewardIndex(sevenSign);
            }

        }
    }

    public void onlineRewardLottery(String uniqueStr) {
        Map<String, String> map = new HashMap<>();
        // Claims the online reward for uniqueStr. The first entry's title is shown as a toast, and
        // the sign dialog is refreshed afterwards.
        map.put("unique", uniqueStr);

        ApiManager.instance.onlineRewardLottery(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean data) {

                        if (data == null) {
                            return;
                        }

                        Gson gson = new Gson();

                        String totalJsonStr = gson.toJson(data.data);

                        if (StringUtil.isEmpty(totalJsonStr)) {
                            return;
                        }

                        // A TypeToken keeps the List element type, which erasure would lose, so
                        // each element is parsed as OnlineLotteryBean.
                        List<OnlineLotteryBean> onlineLotteryBeans = gson.fromJson(totalJsonStr, new TypeToken<List<OnlineLotteryBean>>() {
                        }.getType());

                        if (onlineLotteryBeans == null || onlineLotteryBeans.size() == 0) {
                            return;
                        }

                        // After finishing or destruction no toast is shown and no refresh is
                        // requested.
                        if (isFinishing() || isDestroyed()) return;

                        if (StringUtil.isEmpty(onlineLotteryBeans.get(0).title)) {
                            return;
                        }

                        ToastUtil.showToast(MainActivity.this, onlineLotteryBeans.get(0).title);

                        if (sevenSign != null) {
                            onlineRewardIndex(sevenSign);
                        }


                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    protected void onCustomError(Throwable e) {

                    }

                });
    }

    /**
     * Set true only by onShow, meaning the ad was displayed. onResume uses it to tell a return
     * from the ad apart from any other resume.
     */
    protected boolean isShowRewardAd;
    /**
     * Held in a field because onResume calls verificationCallback on it after the ad closes.
     */
    protected RewardAd.loadGoodRewardAdCallback loadGoodRewardAdCallback;

    protected void loadDebrisRewardAd() {
        // A loading indicator covers the ad load; the error, fail and show callbacks each dismiss
        // it.
        showLoading();
        isShowRewardAd = false;
        loadGoodRewardAdCallback = new RewardAd.loadGoodRewardAdCallback() {
            @Override
            public void onError(String err) {
                ToastUtil.showToast(err);
                Log.d("RewardAd", "RewardAd:" + err);
                cancelLoading();
            }

            @Override
            public void onFail(String err) {
                ToastUtil.showToast(err);
                cancelLoading();
            }

            @Override
            public void onShow() {
                isShowRewardAd = true;
                cancelLoading();
            }

        };

        // Loads an online-reward ad with an empty second argument; the callback above drives the
        // rest of the flow.
        RewardVideo.getInstance().load(this, RewardAd.RewardAdType.OnlineRewardAd, "", loadGoodRewardAdCallback);
    }

    /**
     * 激励广告展示后回到页面时校验结果，校验成功则领取在线奖励
     */
    @Override
    public void onResume() {
        super.onResume();
        // The reward is claimed only after the ad was shown and verification succeeds. The flag is
        // cleared inside the callback, so later resumes do not claim the reward again.
        if (isShowRewardAd && loadGoodRewardAdCallback != null) {
            loadGoodRewardAdCallback.verificationCallback(new com.pelvavik.community.helper.Callback() {
                @Override
                public void CallbackVoid() {
                    if (loadGoodRewardAdCallback.isVerificationSuccessful()) {
                        onlineRewardLottery(mUnique);
                    }
                    isShowRewardAd = false;
                }
            });
        } else {
            isShowRewardAd = false;
        }
    }

    private void exitBy2Click() {
        // An intercept needs both a dayexit entry in alertBean and the intent's no_show_ad equal
        // to 0; otherwise the press goes straight to the double-press exit.
        if (alertBean != null && alertBean.dayexit != null && no_show_ad == 0) {
            switch (alertBean.dayexit.alert_style) {
                case 1:
                    // Style 1 shows once per install: the preference is cleared before the dialog
                    // opens, so every later press goes to toFinish.
                    if (SharedPreferencedUtils.getBoolean(this, SharedPreferencedUtils.FIRST_EXIT_STYLE_ONE, true)) {
                        SharedPreferencedUtils.setBoolean(this, SharedPreferencedUtils.FIRST_EXIT_STYLE_ONE, false);
                        showDialogExitIntercept1(alertBean.dayexit);
                    } else {
                        toFinish();
                    }
                    break;
                case 2: {
                    // The stored date is compared with today's string. If no date has been saved
                    // yet, the fallback value is compared instead.
                    String lastDate = SharedPreferencedUtils.getString(this, SharedPreferencedUtils.FIRST_EXSIT_EVERY_DAY, "sdfasd");
                    String today = DateUtil.getDateType(System.currentTimeMillis());
                    // Today is written on every press, before the comparison result is used. The
                    // first press of a day shows the dialog, and a later press that day finds
                    // equal strings and goes to toFinish.
                    SharedPreferencedUtils.setString(this, SharedPreferencedUtils.FIRST_EXSIT_EVERY_DAY, today);
                    // 每天第一次退出时弹出拦截
                    if (!lastDate.equals(today)) {
                        showDialogExitIntercept2(alertBean.dayexit);
                    } else {
                        toFinish();
                    }
                    break;
                }
                case 3:
                    // Style 3 follows the same once-per-install rule as style 1, using its own
                    // preference key.
                    if (SharedPreferencedUtils.getBoolean(this, SharedPreferencedUtils.FIRST_EXIT_STYLE_THREE, true)) {
                        SharedPreferencedUtils.setBoolean(this, SharedPreferencedUtils.FIRST_EXIT_STYLE_THREE, false);
                        showDialogExitIntercept3(alertBean.dayexit);
                    } else {
                        toFinish();
                    }
                    break;
            }
        } else {
            toFinish();
        }
    }

    /**
     * Time of the last press that showed the exit hint. Starting at 0 makes the first press differ
     * from it by far more than 2000 ms.
     */
    private long firstTime = 0L;

    /**
     * 两秒内连按两次返回键退出应用
     */
    public void toFinish() {
        long secondTime = System.currentTimeMillis();
        // Example: a press at t shows the hint and stores t; a press at t + 1500 finishes every
        // activity; a press at t + 2500 shows the hint again and stores the new time.
        if (secondTime - firstTime > 2000) {
            ToastUtil.showToast(this, "再按一次退出");
            firstTime = secondTime;
        } else { // 完全退出应用程序
            // Exits by finishing every activity recorded in ActivityCollector, not only this one.
            ActivityCollector.finishAll();
        }
    }


    /**
     * Entry point for tab switches requested elsewhere, delivered on the main thread. A null
     * bundle is sent through the two-argument overload, and the same-index early return in
     * setTabSelection still applies.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toMainActivityEvent(EventTags.ToMainActivityEvent event) {
        Bundle bundle = event.getArgs();
        int type = event.getChildPosition();
        int index = event.getIndex();
        if (bundle == null) {
            setTabSelection(index, type);
        } else {
            setTabSelection(index, type, bundle);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openBlindBoxEvent(EventTags.OpenBlindBoxEvent event) {
        // Runs the current box task as type 2. Nothing happens until mysteryboxIndex has stored
        // blindBoxBean.
        UniversalListBean taskBean = new UniversalListBean();
        if (blindBoxBean != null) {
            taskBean.task_id = blindBoxBean.task.task_id;
            taskBean.number = blindBoxBean.task.number;
            handleTask(taskBean, 2);

        }
    }


    /**
     * Alerts are refetched once the card video finishes, so alertBean reflects the new state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void debrisVideoFinishEvent(EventTags.DebrisVideoFinishEvent event) {
        fragmentAlert();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling both animations stops them from running against views of a destroyed
        // activity.
        if (anim != null) {
            anim.cancel();
        }

        if (animatorSet != null) {
            animatorSet.cancel();
        }

        // A dialog still showing when its activity is destroyed leaks its window, so the sign
        // dialog is dismissed here.
        if (sevenSign != null && sevenSign.isShowing()) {
            sevenSign.dismiss();
        }

        // Pairs with the guarded register in initView; no events reach the activity after this.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back presses go through exitBy2Click: an intercept dialog when one applies, otherwise
        // the double-press exit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
        }
        // Every key, including back, is reported as unhandled, and the back press itself is
        // handled only by exitBy2Click above.
        return false;
    }

    @OnClick({R.id.card1Layout, R.id.shoppingLayout, R.id.cardLayout, R.id.orderLayout,
            R.id.videoLayout, R.id.qqcoinsLayout, R.id.mineLayout, R.id.userConfigImg})
    public void onViewClick(View view) {
        // Two card layouts lead to the same card tab; tab clicks pass sub-page 0.
        switch (view.getId()) {
            case R.id.shoppingLayout:
                setTabSelection(INDEX_SHOPPING_PAGE, 0);
                break;
            case R.id.qqcoinsLayout:
                setTabSelection(INDEX_QCOINS_PAGE, 0);
                break;

            case R.id.orderLayout:
                setTabSelection(INDEX_ORDER_PAGE, 0);

                break;

            case R.id.card1Layout:
            case R.id.cardLayout:
                setTabSelection(INDEX_CARD_PAGE, 0);

                break;
            case R.id.videoLayout:
                setTabSelection(INDEX_VIDEO_PAGE, 0);

                break;

            case R.id.mineLayout:
                setTabSelection(INDEX_MINE_PAGE, 0);

                break;

            case R.id.userConfigImg:
                // The tap is acted on only when ClickUtil.onClick() returns true. It then opens
                // the URL of the icon that belongs to the current tab in CommentWebViewActivity.
                if (ClickUtil.onClick()) {
                    switch (currMenuIndex) {

                        // Video and mine share icon4's URL. The card tab has no case here, so
                        // tapping the icon there opens nothing.
                        case INDEX_VIDEO_PAGE:
                        case INDEX_MINE_PAGE:

                            Intent intent = null;

                            if (userConfigImg != null) {

                                if (userConfigBean != null && userConfigBean.icon4 != null && options != null) {
                                    intent = new Intent(MainActivity.this, CommentWebViewActivity.class);
                                    intent.putExtra("title", "福利中心");
                                    intent.putExtra("url", userConfigBean.icon4.url);
                                    startActivity(intent);
                                }
                            }
                            break;

                        case INDEX_ORDER_PAGE:

                            Intent intent1 = null;

                            if (userConfigImg != null) {

                                if (userConfigBean != null && userConfigBean.icon3 != null && options != null) {
                                    intent1 = new Intent(MainActivity.this, CommentWebViewActivity.class);
                                    intent1.putExtra("title", "福利中心");
                                    intent1.putExtra("url", userConfigBean.icon3.url);
                                    startActivity(intent1);
                                }
                            }
                            break;
                        case INDEX_QCOINS_PAGE:

                            Intent intent2 = null;

                            if (userConfigImg != null) {

                                if (userConfigBean != null && userConfigBean.icon2 != null && options != null) {
                                    intent2 = new Intent(MainActivity.this, CommentWebViewActivity.class);
                                    intent2.putExtra("title", "福利中心");
                                    intent2.putExtra("url", userConfigBean.icon2.url);
                                    startActivity(intent2);
                                }
                            }
                            break;
                        case INDEX_SHOPPING_PAGE:

                            Intent intent3 = null;

                            if (userConfigImg != null) {

                                if (userConfigBean != null && userConfigBean.icon1 != null && options != null) {
                                    intent3 = new Intent(MainActivity.this, CommentWebViewActivity.class);
                                    intent3.putExtra("title", "福利中心");
                                    intent3.putExtra("url", userConfigBean.icon1.url);
                                    startActivity(intent3);
                                }
                            }
                            break;
                    }
                }

                break;
        }
    }


}
