/*
 * Runs the shopping tab inside MainActivity. It loads categories from the server and builds one
 * ShoppingTabFragment page per category in a ViewPager with a MagicIndicator title strip, and
 * fills a ViewFlipper ticker with broadcast entries. It also offers a keyword search with paged
 * results, and shows recommended exchange items when the first page comes back empty. Tapping an
 * exchange item leads, by its status, to a shortfall dialog, an exchange request or prize
 * claiming, and a check-in flow shows progress dialogs and re-reads progress after a task
 * succeeds. Every request runs on the io scheduler, is delivered on the main thread and is
 * disposed at DESTROY.
 */
package com.pelvavik.community.shopping;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnPageChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.RelativeGuide;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.pelvavik.community.R;
import com.pelvavik.community.activity.CommentWebViewActivity;
import com.pelvavik.community.activity.MainActivity;
import com.pelvavik.community.adapter.DebrisShoppingAdapter;
import com.pelvavik.community.adapter.HomeTabAdapter;
import com.pelvavik.community.adapter.HomeTableViewAdapter;
import com.pelvavik.community.application.MyApplication;
import com.pelvavik.community.base.BaseFragment;
import com.pelvavik.community.bean.BaseBean;
import com.pelvavik.community.bean.CategorysBean;
import com.pelvavik.community.bean.DebrisBroadcastBean;
import com.pelvavik.community.bean.DebrisBroadcastListBean;
import com.pelvavik.community.bean.ExchangeActivityBean;
import com.pelvavik.community.bean.ExchangeActivityListBean;
import com.pelvavik.community.bean.ExchangeBean;
import com.pelvavik.community.bean.HomeTabBean;
import com.pelvavik.community.bean.HomeTabListBean;
import com.pelvavik.community.bean.QqcoinsIndexBean;
import com.pelvavik.community.bean.TabClassBean;
import com.pelvavik.community.bean.TaskInfoBean;
import com.pelvavik.community.event.EventTags;
import com.pelvavik.community.helper.Task;
import com.pelvavik.community.http.ApiInstanceList;
import com.pelvavik.community.http.ApiManager;
import com.pelvavik.community.http.BaseObserver;
import com.pelvavik.community.mine.MineActivity;
import com.pelvavik.community.util.DisplayUtil;
import com.pelvavik.community.util.KeyBoardUtils;
import com.pelvavik.community.util.ScrollLinearLayoutManager;
import com.pelvavik.community.util.SharedPreferencedUtils;
import com.pelvavik.community.util.StringUtil;
import com.pelvavik.community.util.ToastUtil;
import com.pelvavik.community.util.ViewParameterUtil;
import com.pelvavik.community.view.MyScrollView;
import com.pelvavik.community.view.dialog.DialogClockLottery;
import com.pelvavik.community.view.dialog.DialogClockLotteryGet;
import com.pelvavik.community.view.dialog.DialogDebrisSurplus;
import com.pelvavik.community.view.dialog.DialogPrizeStep;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * 碎片-购物
 */
public class ShoppingFragment extends BaseFragment {
    /**
     * Holds one page per category; its adapter is replaced each time initTableLayout runs with a
     * non-empty category list.
     */
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.fuliTv)
    TextView fuliTv;
    @BindView(R.id.fuliImg)
    ImageView fuliImg;

    @BindView(R.id.newImg)
    ImageView newImg;
    @BindView(R.id.limitTimeImg)
    ImageView limitTimeImg;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    //search
    @BindView(R.id.searchEt)
    EditText searchEt;
    @BindView(R.id.searchCleanImg)
    ImageView searchCleanImg;
    @BindView(R.id.searchRecycler)
    RecyclerView searchRecycler;
    /**
     * Wraps the search results list: its refresh restarts at page 1 and its load-more advances
     * pageNo, both through getSearchData.
     */
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Created once in initRecycle over list; list is later cleared and appended in place, so the
     * adapter sees changes through notifyDataSetChanged only if that same instance is kept.
     */
    HomeTabAdapter adapter;
    /**
     * Last parsed search page, overwritten by every successful response; load-more compares its
     * cpage with pageNo, and while it is still null load-more always requests another page.
     */
    HomeTabBean bean;
    List<HomeTabListBean> list;
    /**
     * 1-based page index sent as "page"; set to 1 by refresh and by searchResult, raised by
     * load-more, and lowered again by the error handler when a later page fails.
     */
    int pageNo = 1;
    /**
     * Trimmed search text; it is sent as "keywork" only when non-empty, and the clean button
     * resets it to an empty string.
     */
    String keyworks;

    /**
     * Latest categories response; besides the tab list, its qqcions part drives the new-user entry
     * and supplies the picture for the check-in dialog.
     */
    CategorysBean categorysBean;
    /**
     * Made visible in place of the results list when recommendations are shown after an empty
     * search.
     */
    @BindView(R.id.noDataLayout)
    MyScrollView noDataLayout;
    @BindView(R.id.recommendRecycler)
    RecyclerView recommendRecycler;
    /**
     * Recommended exchange items, refilled in place by debrisRecommend; reAdapter's click listener
     * is where the exchange and claim routing starts.
     */
    List<ExchangeActivityListBean> reList;
    DebrisShoppingAdapter reAdapter;

    /**
     * Holds the category pager; searchResult hides it and the clean button shows it again.
     */
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    /**
     * Set in onAttach by casting the context and cleared in onDetach; asynchronous callbacks
     * therefore check it for null, finishing or destroyed before using it.
     */
    MainActivity activity;
    //顶部布局
    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;

    /**
     * Makes the guide's removal callback call fragmentSignInfo(false) at most once for this
     * fragment instance.
     */
    boolean removeGuide;

    /**
     * Rebuilt by initTableLayout and passed to the pager adapter, so it must match the category
     * list index for index.
     */
    List<BaseFragment> mFragments = new ArrayList<>();

    @Override
    protected int initLayoutResID() {
        return R.layout.fragment_shopping;
    }

    /**
     * The cast throws ClassCastException if the host is not a MainActivity, so this fragment only
     * works inside that activity.
     */
    @Override public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) context;
    }

    @Override public void onDetach() {
        super.onDetach();
        if (activity != null) {
            activity = null;
        }
    }

    /**
     * Registration is guarded because EventBus throws when the same subscriber registers twice.
     */
    @Override protected void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initSearchEt();
        initRecycle();
        // Two images share the screen width minus 60 px; on a 1080 px wide screen each gets (1080
        // - 60) / 2 = 510 px, passed with the ratio 2.16 to setSingPicWH.
        int gridViewImgWidth = (DisplayUtil.getScreenWidthPixels(activity) - 60) / 2;
        ViewParameterUtil.setSingPicWH(newImg, gridViewImgWidth, 2.16);
        ViewParameterUtil.setSingPicWH(limitTimeImg, gridViewImgWidth, 2.16);
    }

    /**
     * Two independent requests: categories with tab building, and the broadcast ticker; they may
     * complete in either order.
     */
    @Override protected void initData() {
        categorys(true);
        debrisBroadcast();
    }

    /**
     * Only the keyboard's search action starts a search; returning false leaves the event
     * unconsumed, so the editor's default handling still runs.
     */
    public void initSearchEt() {
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchResult();
                }
                return false;
            }
        });
    }

    public void initRecycle() {
        // 搜索结果
        {
            // The list is created here and cast to ArrayList for the adapter; later code must
            // mutate this instance rather than assign a new list.
            list = new ArrayList<>();
            //设置列表适配器
            adapter = new HomeTabAdapter(activity, (ArrayList<HomeTabListBean>) list);
            LinearLayoutManager llm = new LinearLayoutManager(activity);
            // 纵向列表
            llm.setOrientation(LinearLayoutManager.VERTICAL);
            searchRecycler.setLayoutManager(llm);
            searchRecycler.setAdapter(adapter);
        }
        // 碎片兑换
        {
            reList = new ArrayList<>();
            //设置列表适配器
            reAdapter = new DebrisShoppingAdapter(activity, (ArrayList<ExchangeActivityListBean>) reList);
            // The recommendation list uses a layout manager whose own vertical scrolling is
            // switched off through setmCanVerticalScroll(false).
            ScrollLinearLayoutManager llm = new ScrollLinearLayoutManager(activity);
            // 纵向列表，禁止自身纵向滚动
            llm.setOrientation(LinearLayoutManager.VERTICAL);
            llm.setmCanVerticalScroll(false);
            recommendRecycler.setLayoutManager(llm);
            recommendRecycler.setAdapter(reAdapter);
            reAdapter.setDebrisShoppingListener(new DebrisShoppingAdapter.DebrisShoppingListener() {
                // Routing by status: 0 opens the shortfall dialog in mode 0, 1 opens it in mode 1
                // (whose confirm exchanges), and any other value claims the prize, through a web
                // page when award_way is 1 and through the step dialog otherwise; the click is
                // reported after routing.
                @Override public void toCards(ExchangeActivityListBean bean) {
                    if (bean == null) {
                        return;
                    }
                    if (bean.status == 0) {
                        debrisInsufficient(0, bean);
                    } else if (1 == bean.status) {
                        debrisInsufficient(1, bean);
                    } else {
                        if (1 == bean.award_way) {
                            Intent intent = new Intent(activity, CommentWebViewActivity.class);
                            intent.putExtra("url", bean.award_uri);
                            startActivity(intent);
                        } else {
                            showPrizeStepDialog(bean.award_pictureList, bean.award_way, bean.award_id);
                        }
                    }
                    ApiInstanceList.upEvent("FragmentGoodClick", bean.id);
                }

                // Same routing as toCards except that status 0 skips the dialog and jumps straight
                // to the video task page.
                @Override public void toVideo(ExchangeActivityListBean bean) {
                    if (bean.status == 0) {
                        //碎片不足::跳转任务列表-视频碎片页
                        toDebrisFragmentVideo();
                    } else if (1 == bean.status) {
                        debrisInsufficient(1, bean);
                    } else {
                        if (1 == bean.award_way) {
                            Intent intent = new Intent(activity, CommentWebViewActivity.class);
                            intent.putExtra("url", bean.award_uri);
                            startActivity(intent);
                        } else {
                            showPrizeStepDialog(bean.award_pictureList, bean.award_way, bean.award_id);
                        }
                    }
                    ApiInstanceList.upEvent("FragmentGoodClick", bean.id);
                }
            });
            smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
                @Override public void onLoadmore(RefreshLayout refreshlayout) {
                    // Another page is fetched when no page has loaded yet or the server's cpage
                    // exceeds pageNo: with cpage 3 and pageNo 2 it moves to page 3 and requests
                    // it; with both at 3 it only stops the indicators.
                    if (bean == null || bean.cpage > pageNo) {
                        pageNo++;
                        getSearchData();
                    } else {
                        smartRefreshLayout.finishLoadmore();
                        smartRefreshLayout.finishRefresh();
                    }
                }

                @Override public void onRefresh(RefreshLayout refreshlayout) {
                    // Refresh restarts from page 1; getSearchData clears the list when it gets the
                    // first-page response.
                    pageNo = 1;
                    getSearchData();
                }
            });
        }
    }

    /**
     * initTab is true only from initData; the video-finish event passes false, so categorysBean is
     * refreshed without rebuilding the pages. Errors are ignored and leave the old state.
     */
    public void categorys(boolean initTab) {
        ApiManager.instance.homeCategorys()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onCustomNext(BaseBean basebean) {
                        // basebean.data is turned into a typed CategorysBean by a round trip
                        // through Gson JSON; an empty result or a null parse leaves categorysBean
                        // unchanged.
                        Gson gson = new Gson();
                        String json = gson.toJson(basebean.data);
                        if (StringUtil.isEmpty(json)) {
                            return;
                        }
                        categorysBean = gson.fromJson(json, CategorysBean.class);
                        if (categorysBean == null) {
                            return;
                        }
                        if (initTab) {
                            // The response can arrive after the fragment has detached, so tab
                            // building is skipped when the activity is gone.
                            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                                return;
                            }
                            // The flag defaults to true and is written false before
                            // fragmentSignInfo(false) is called, so that call happens only on the
                            // first tab build while the stored flag is unset.
                            boolean firstJoinDebrisShopping = SharedPreferencedUtils.getBoolean(activity,
                                    SharedPreferencedUtils.FIRST_JOIN_DEBRIS_SHOPPING, true);
                            if (firstJoinDebrisShopping) {
                                SharedPreferencedUtils.setBoolean(activity, SharedPreferencedUtils.FIRST_JOIN_DEBRIS_SHOPPING, false);
                                activity.fragmentSignInfo(false);
                            }
                            initTableLayout(categorysBean.categorys);
                        }
                    }
                });
    }

    /**
     * The parameter list shadows the search results field, so every list reference in this method
     * and its anonymous adapters means the categories. For a null or empty list, mFragments is
     * emptied and the pager keeps its previous adapter.
     */
    private void initTableLayout(List<TabClassBean> list) {
        mFragments.clear();
        if (list == null || list.size() == 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            ShoppingTabFragment shoppingOneFragment = ShoppingTabFragment.newInstance(list.get(i).id);
            mFragments.add(shoppingOneFragment);
        }
        HomeTableViewAdapter tableViewAdapter = new HomeTableViewAdapter(getChildFragmentManager(), mFragments, list);
        // Existing pager children are removed before the new adapter is installed.
        viewPager.removeAllViews();
        viewPager.removeAllViewsInLayout();
        viewPager.setAdapter(tableViewAdapter);
        // Each pager callback is passed on to magicIndicator so the title strip follows swipes.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int i, float v, int i1) {
                magicIndicator.onPageScrolled(i, v, i1);
            }

            @Override public void onPageSelected(int i) {
                magicIndicator.onPageSelected(i);
            }

            @Override public void onPageScrollStateChanged(int i) {
                magicIndicator.onPageScrollStateChanged(i);
            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        // Pivot scrolling makes the strip scroll to keep the selected title near the pivot
        // position as the selection changes.
        commonNavigator.setEnablePivotScroll(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list == null ? 0 : list.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.home_tab_title);
                final TextView title = commonPagerTitleView.findViewById(R.id.title);
                final View selectIndicatorView = commonPagerTitleView.findViewById(R.id.selectIndicatorView);
                title.setText(list.get(index).name);
                // The underline is as wide as the title text measured at the title's own text
                // size, 3 dp tall and 28 dp from the top; a title measuring 56 px gets a 56 px
                // bar.
                Paint paint = new Paint();
                paint.setTextSize(title.getTextSize());
                int width = (int) paint.measureText(title.getText().toString());
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, DisplayUtil.dp2px(activity, 3));
                params.setMargins(0, DisplayUtil.dp2px(context, 28), 0, 0);
                selectIndicatorView.setLayoutParams(params);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int i, int i1) {
                        // Selection is shown by bold text plus the underline; on deselect the bar
                        // becomes INVISIBLE, so it keeps its space and the title does not shift.
                        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        selectIndicatorView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onDeselected(int i, int i1) {
                        title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        selectIndicatorView.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onLeave(int i, int i1, float v, boolean b) {

                    }

                    @Override
                    public void onEnter(int i, int i1, float v, boolean b) {

                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No sliding indicator is drawn; each title's own underline marks the selection.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // 设置默认的 fragment
        viewPager.setCurrentItem(0);
    }

    /**
     * Re-reads categories without rebuilding tabs after a video task ends, so values such as
     * qqcions reflect the new state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void debrisVideoFinishEvent(EventTags.DebrisVideoFinishEvent event) {
        categorys(false);
    }

    /**
     * 购物-碎片滚动条
     *
     */
    public void debrisBroadcast() {
        // Fills the ticker once from initData; errors, empty data or a null list leave the ticker
        // empty.
        ApiManager.instance.debrisBroadcast()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onCustomNext(BaseBean basebean) {
                        Gson gson = new Gson();
                        String json = gson.toJson(basebean.data);
                        if (StringUtil.isEmpty(json)) {
                            return;
                        }
                        DebrisBroadcastBean topData = gson.fromJson(json, DebrisBroadcastBean.class);
                        if (topData == null || topData.list == null) {
                            return;
                        }
                        setViewFlipperUi(topData.list);
                    }
                });
    }

    /**
     * Each entry becomes one inflated child, appended without removing existing children, so each
     * call adds to what is already shown.
     */
    public void setViewFlipperUi(List<DebrisBroadcastListBean> list) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_debris_view_flipper, null, false);
            ImageView userIcon = view.findViewById(R.id.userIcon);
            TextView describeTv = view.findViewById(R.id.describeTv);
            //用户头像
            if (StringUtil.isEmpty(list.get(i).avatar)) {
                userIcon.setVisibility(View.GONE);
            } else {
                RequestOptions options = new RequestOptions()
                        .error(R.mipmap.head_default)
                        .placeholder(R.mipmap.head_default);
                Glide.with(context).load(list.get(i).avatar).apply(options).into(userIcon);
            }
            //文字描述
            String text = list.get(i).desc;
            SpannableString string = new SpannableString(text);
            // Each bolds pair is [start, stop] with stop inclusive, so the span ends at stop + 1.
            // For a 10-character desc, pair [2, 4] colors characters 2 to 4, while pair [8, 10] is
            // skipped because 10 < 11. Null pairs are skipped.
            if (list.get(i).bolds != null && list.get(i).bolds.size() > 0) {
                for (int j = 0; j < list.get(i).bolds.size(); j++) {
                    List<Integer> integers = list.get(i).bolds.get(j);
                    if (integers == null) {
                        continue;
                    }
                    int start = integers.get(0);
                    int stop = integers.get(1);
                    if (text.length() >= stop + 1) {
                        string.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.FF3F37)),
                                start, stop + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            describeTv.setText(string);
            viewFlipper.addView(view);
        }
        //判断是否需要动画
        if (2 <= list.size()) {
            viewFlipper.startFlipping();
            viewFlipper.setAutoStart(true);
            viewFlipper.isAutoStart();
        }
    }

    /**
     * Opens a dialog that cannot be dismissed by tapping outside or by back. Its confirm exchanges
     * when status is 1 and otherwise sends the user to the video task page.
     */
    public void debrisInsufficient(int status, ExchangeActivityListBean bean) {
        if (bean == null) {
            return;
        }
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        DialogDebrisSurplus dialogDebrisSurplus = new DialogDebrisSurplus(activity,
                status, bean.fragment_type, bean.fragment_number);
        dialogDebrisSurplus.setCanceledOnTouchOutside(false);
        dialogDebrisSurplus.setCancelable(false);
        dialogDebrisSurplus.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogDebrisSurplus.show();
        dialogDebrisSurplus.setDebrisInsufficientListener(new DialogDebrisSurplus.DialogDebrisSurplusListener() {
            @Override public void sure() {
                if (1 == status) {
                    exchange(bean);
                } else {
                    //跳转任务列表-视频碎片页
                    toDebrisFragmentVideo();
                }
            }
        });
    }

    /**
     * Two events in sequence: first MainActivity is told to switch to the card page, then
     * DebrisVideoEvent is posted 200 ms later.
     */
    public void toDebrisFragmentVideo() {
        //切换到下标为2的TAB
        EventBus.getDefault().post(new EventTags.ToMainActivityEvent(MainActivity.INDEX_CARD_PAGE));
        //延时发送视频碎片事件
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //去执行延时后的动作
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new EventTags.DebrisVideoEvent());
                    }
                });
            }
        }, 200);//延迟0.2秒
    }

    /**
     * Sends the item's id as "fragment_id". On success it announces DebrisConvertEvent, copies the
     * award fields onto the tapped item and sets its status to 2, so a later tap on it takes the
     * claim branch, and then opens the claim at once.
     */
    public void exchange(final ExchangeActivityListBean bean) {
        if (bean == null) {
            return;
        }
        Map<String, String> parm = new HashMap<>();
        parm.put("fragment_id", bean.id);
        ApiManager.instance.exchange(parm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onCustomNext(BaseBean basebean) {
                        Gson gson = new Gson();
                        String json = gson.toJson(basebean.data);
                        if (StringUtil.isEmpty(json)) {
                            return;
                        }
                        ExchangeBean data = gson.fromJson(json, ExchangeBean.class);
                        if (data == null) {
                            return;
                        }
                        //发送刷新数据事件
                        EventBus.getDefault().post(new EventTags.DebrisConvertEvent());
                        bean.award_way = data.award_way;
                        bean.award_uri = data.award_uri;
                        bean.award_id = data.award_id;
                        bean.award_status = data.award_status;
                        bean.award_pictureList = data.award_pictureList;
                        bean.status = 2;
                        if (reAdapter != null) {
                            reAdapter.notifyDataSetChanged();
                        }
                        //领取方式为1时打开第三方链接
                        if (1 == data.award_way) {
                            Intent intent = new Intent(activity, CommentWebViewActivity.class);
                            intent.putExtra("url", data.award_uri);
                            startActivity(intent);
                        } else {
                            showPrizeStepDialog(data.award_pictureList, data.award_way, data.award_id);
                        }
                    }
                });
    }

    /**
     * Opens a non-cancellable dialog; its confirm hands the award id it reports to award.
     */
    public void showPrizeStepDialog(List<String> awardPictureList, int awardWay, String awardId) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        DialogPrizeStep dialogPrizeStep = new DialogPrizeStep(activity, awardPictureList, awardWay, awardId);
        dialogPrizeStep.setCanceledOnTouchOutside(false);
        dialogPrizeStep.setCancelable(false);
        dialogPrizeStep.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogPrizeStep.show();
        dialogPrizeStep.setPrizeStepListener(new DialogPrizeStep.PrizeStepListener() {
            @Override
            public void sure(String awardId) {
                //领取奖品
                award(awardId);
            }
        });
    }

    /**
     * Sends the id as "id"; neither the response nor an error changes anything on this screen.
     */
    public void award(String awardId) {
        Map<String, String> parm = new HashMap<>();
        parm.put("id", awardId);
        ApiManager.instance.award(parm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onCustomNext(BaseBean basebean) {

                    }
                });
    }

    /**
     * Used only when the first search page is empty; errors and empty data leave the current views
     * unchanged.
     */
    public void debrisRecommend() {
        ApiManager.instance.debrisRecommend()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onCustomNext(BaseBean basebean) {
                        Gson gson = new Gson();
                        String json = gson.toJson(basebean.data);
                        if (StringUtil.isEmpty(json)) {
                            return;
                        }
                        ExchangeActivityBean data = gson.fromJson(json, ExchangeActivityBean.class);
                        if (data == null) {
                            return;
                        }
                        // The results list is swapped for noDataLayout only when at least one
                        // recommendation exists; otherwise visibility is left as it was.
                        if (data.list != null && data.list.size() >= 1) {
                            smartRefreshLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                        reList.clear();
                        if (data.list != null) {
                            reList.addAll(data.list);
                        }
                        reAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Builds the request from keyworks, pageNo and a page size of 10. Responses are merged into
     * list, and bean is updated for the load-more check.
     */
    public void getSearchData() {
        Map<String, Object> params = new HashMap<>();
        if (!StringUtil.isEmpty(keyworks)) {
            params.put("keywork", keyworks);
        }
        params.put("page", pageNo);
        // The page is captured so the error handler can tell whether pageNo still refers to this
        // request.
        final int requestPage = pageNo;
        params.put("size", 10);
        ApiManager.instance.searchSearch(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomError(Throwable e) {
                        // Rollback example: load-more moves pageNo from 2 to 3 and the request
                        // fails, so pageNo goes back to 2 and the next load-more asks for page 3
                        // again. If a refresh has already reset pageNo to 1, nothing is rolled
                        // back; page 1 is never lowered.
                        if (requestPage > 1 && pageNo == requestPage) {
                            pageNo--;
                        }
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishLoadmore();
                            smartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishLoadmore();
                            smartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    protected void onCustomNext(BaseBean basebean) {
                        if (basebean == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        String json = gson.toJson(basebean.data);
                        if (StringUtil.isEmpty(json)) {
                            return;
                        }
                        bean = gson.fromJson(json, HomeTabBean.class);
                        if (bean == null) {
                            return;
                        }
                        // A first-page response clears old results; if it is empty,
                        // recommendations are requested, otherwise the results list is shown and
                        // the empty state hidden.
                        if (pageNo == 1) {
                            list.clear();
                            if (bean.list == null || bean.list.size() <= 0) {
                                debrisRecommend();
                            } else {
                                smartRefreshLayout.setVisibility(View.VISIBLE);
                                noDataLayout.setVisibility(View.GONE);
                            }
                        }
                        if (bean.list != null) {
                            list.addAll(bean.list);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Blank input does nothing. Otherwise it switches from the category pager to the results list,
     * closes the keyboard and loads page 1 for the new keywords.
     */
    public void searchResult() {
        keyworks = searchEt.getText().toString().trim();
        if (StringUtil.isEmpty(keyworks)) {
            return;
        }
        searchCleanImg.setVisibility(View.VISIBLE);
        coordinatorLayout.setVisibility(View.GONE);
        smartRefreshLayout.setVisibility(View.VISIBLE);
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            //关闭软键盘
            KeyBoardUtils.closeKeyboard(activity);
        }
        // A new search starts again from page 1.
        pageNo = 1;
        getSearchData();
    }

    /**
     * 碎片-签到-日常打卡
     */
    public void qqcoinsIndex(boolean toast) {
        ApiManager.instance.qqcoinsIndex()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onCustomNext(BaseBean basebean) {
                        if (basebean == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        String json = gson.toJson(basebean.data);
                        if (StringUtil.isEmpty(json)) {
                            return;
                        }
                        QqcoinsIndexBean bean = gson.fromJson(json, QqcoinsIndexBean.class);
                        if (bean == null) {
                            return;
                        }
                        // The dialog picture comes from the categories response when it is loaded;
                        // otherwise the server's picPath is left as parsed.
                        if (categorysBean != null && categorysBean.qqcions != null) {
                            bean.picPath = categorysBean.qqcions.image;
                        }
                        // When is_complete is 1 the reward dialog is shown; otherwise the progress
                        // dialog opens, and with toast set the message depends on whether
                        // day_is_complete is 1.
                        if (1 == bean.is_complete) {
                            showDialogClockLotteryGet(bean);
                        } else {
                            showDialogClockLottery(bean);
                            if (toast) {
                                if (1 == bean.day_is_complete) {
                                    ToastUtil.showToast("今日打卡任务完成，明日继续吧！");
                                } else {
                                    ToastUtil.showToast("打卡进度+1，继续完成打卡吧！");
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Shows the completed check-in dialog; its reward callback opens a non-empty url in the web
     * view and ignores an empty one.
     */
    public void showDialogClockLotteryGet(QqcoinsIndexBean bean) {
        DialogClockLotteryGet dialog = new DialogClockLotteryGet(activity, bean);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        dialog.show();
        dialog.setDialogClockGetListener(new DialogClockLotteryGet.DialogClockGetListener() {
            @Override public void toReward(String url) {
                if (StringUtil.isEmpty(url)) {
                    return;
                }
                Intent intent = new Intent(activity, CommentWebViewActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });
    }

    /**
     * Single progress dialog reused across calls; later calls only replace its bean through
     * setBean.
     */
    DialogClockLottery clockLotteryDialog;

    public void showDialogClockLottery(QqcoinsIndexBean bean) {
        if (clockLotteryDialog == null) {
            clockLotteryDialog = new DialogClockLottery(activity, bean);
        } else {
            clockLotteryDialog.setBean(bean);
        }
        clockLotteryDialog.setCanceledOnTouchOutside(false);
        clockLotteryDialog.setCancelable(false);
        clockLotteryDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Show and startA run only when the dialog is not already visible, so a refresh while it
        // is open just updates its data.
        if (!clockLotteryDialog.isShowing() && !activity.isFinishing() && !activity.isDestroyed()) {
            clockLotteryDialog.show();
            clockLotteryDialog.startA();
        }
        // The listener is set on every call, so the latest call's callbacks are the ones in
        // effect.
        clockLotteryDialog.setDialogClockListener(new DialogClockLottery.DialogClockListener() {
            @Override public void sure(String id, int receiveCode) {
                handleTask(id, receiveCode);
            }

            @Override public void toReward(String url) {
                Intent intent = new Intent(activity, CommentWebViewActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });
    }

    /**
     * Runs the task chosen in the check-in dialog. Each callback hops to the UI thread only while
     * the activity is alive; success re-reads progress with a toast, which refreshes the open
     * dialog, and failure shows the error text.
     */
    public void handleTask(String jobId, int receiveCode) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        Task.StartTask(activity, jobId, receiveCode, new Task.Callback() {
            @Override public void internaltask(TaskInfoBean taskinfo) {
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    activity.runOnUiThread(new Runnable() {
                        @Override public void run() {
                        }
                    });
                }
            }

            @Override public void onSuccess(BaseBean bean) {
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    activity.runOnUiThread(new Runnable() {
                        @Override public void run() {
                            qqcoinsIndex(true);
                        }
                    });
                }
            }

            @Override public void onFailure(final String err, int code) {
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    activity.runOnUiThread(new Runnable() {
                        @Override public void run() {
                            ToastUtil.showToast("失败了：" + err);
                        }
                    });
                }
            }
        });
    }

    /**
     * Posting to appBarLayout defers the work until the view has been laid out, so getHeight
     * returns its measured height and the highlight rectangles can be shifted below the app bar.
     */
    public void showShopingGuide() {
        appBarLayout.post(new Runnable() {
            @Override public void run() {
                int topHeight = appBarLayout.getHeight();
                int screenWidth = DisplayUtil.getScreenWidthPixels(activity);
                RectF receiptFragment = new RectF(
                        DisplayUtil.dp2px(activity, 172),
                        DisplayUtil.dp2px(activity, 148) + topHeight,
                        DisplayUtil.dp2px(activity, 278),
                        DisplayUtil.dp2px(activity, 173) + topHeight);
                // The second highlight is anchored to the right edge, spanning from 118 dp to 10
                // dp left of the screen width.
                RectF signInImage = new RectF(
                        screenWidth - DisplayUtil.dp2px(activity, 118),
                        DisplayUtil.dp2px(activity, 210) + topHeight,
                        screenWidth - DisplayUtil.dp2px(activity, 10),
                        DisplayUtil.dp2px(activity, 241) + topHeight);

                // With alwaysShow(false), NewbieGuide records the "shopingPage" label and shows
                // the two pages only the first time.
                NewbieGuide.with(ShoppingFragment.this)
                        .setLabel("shopingPage")//设置引导层标示
                        .setOnGuideChangedListener(new OnGuideChangedListener() {
                            @Override
                            public void onShowed(Controller controller) {
                            }

                            @Override
                            public void onRemoved(Controller controller) {
                                if (!removeGuide) {
                                    removeGuide = true;
                                    activity.fragmentSignInfo(false);
                                }
                            }
                        })
                        .setOnPageChangedListener(new OnPageChangedListener() {
                            @Override
                            public void onPageChanged(int page) {
                            }
                        })
                        .alwaysShow(false)//不总是显示
                        .addGuidePage(GuidePage.newInstance()
                                .addHighLight(receiptFragment, HighLight.Shape.ROUND_RECTANGLE, 0,
                                        new RelativeGuide(R.layout.view_shopping_guide_1, Gravity.LEFT, -300)
                                )
                        )
                        .addGuidePage(GuidePage.newInstance()
                                .addHighLight(signInImage, HighLight.Shape.ROUND_RECTANGLE, 10,
                                        new RelativeGuide(R.layout.view_shopping_guide_2, Gravity.LEFT, -200)
                                ))
                        .show();
            }
        });

    }

    /**
     * Unregisters from EventBus to match the registration in initView, and sets the
     * application-wide destroyView flag, which onDestroyView also sets.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MyApplication.getInstance().destroyView = true;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        MyApplication.getInstance().destroyView = true;
    }

    /**
     * Handles the top bar: profile, new-user check-in entry, the mystery-box entry and clearing
     * the search.
     */
    @OnClick({R.id.searchCleanImg, R.id.newImg, R.id.limitTimeImg, R.id.mineImg, R.id.fuliImg})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.mineImg://个人信息
                Intent intent = new Intent(activity, MineActivity.class);
                intent.putExtra("userConfigBean", activity.userConfigBean);
                startActivity(intent);
                break;
            case R.id.newImg://新人专区
                // The new-user entry does nothing until categories have loaded. It reports
                // is_allow with the configured event name, then opens check-in when is_allow is 1
                // and otherwise shows the server's message.
                if (categorysBean == null || categorysBean.qqcions == null) {
                    return;
                }
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                ApiInstanceList.upEvent(categorysBean.qqcions.event, String.valueOf(categorysBean.qqcions.is_allow));
                if (1 == categorysBean.qqcions.is_allow) {
                    qqcoinsIndex(false);
                } else {
                    ToastUtil.showToast(activity, categorysBean.qqcions.msg);
                }
                break;
            case R.id.limitTimeImg://盲盒入口限时活动
                activity.mysteryboxIndex(true);
                break;
            case R.id.searchCleanImg:
                // Clearing resets the search text and keywords, closes the keyboard and brings
                // back the category pager while hiding both the results list and the
                // recommendations.
                searchEt.setText("");
                keyworks = "";
                searchCleanImg.setVisibility(View.INVISIBLE);
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    //关闭软键盘
                    KeyBoardUtils.closeKeyboard(activity);
                }
                coordinatorLayout.setVisibility(View.VISIBLE);
                smartRefreshLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                break;
        }
    }
}
