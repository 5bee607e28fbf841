/*
 * Shows the user's fragment counts, a rotating broadcast strip, a category tab pager and a keyword
 * search grid, and runs the flow from an item tap to an exchange or a prize claim. initView
 * registers with EventBus and builds both grids. initData starts three independent requests, whose
 * main-thread callbacks fill the header, the flipper and the tabs. The fields category_id, type_id
 * and keywork are shared filter state: the tab selection, the type popup and the search box write
 * them, and search, refresh and the tab refresh event read them. A successful exchange posts
 * DebrisConvertEvent, which this activity also receives, so it reloads counts, recommendations and
 * the search list.
 */
package com.pelvavik.community.debris;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.pelvavik.community.R;
import com.pelvavik.community.activity.CommentWebViewActivity;
import com.pelvavik.community.adapter.ExchangeTabAdapter;
import com.pelvavik.community.adapter.HomeTableViewAdapter;
import com.pelvavik.community.base.BaseActivity;
import com.pelvavik.community.base.BaseFragment;
import com.pelvavik.community.bean.BaseBean;
import com.pelvavik.community.bean.CategorysBean;
import com.pelvavik.community.bean.DebrisBroadcastBean;
import com.pelvavik.community.bean.DebrisBroadcastListBean;
import com.pelvavik.community.bean.DebrisInfoBean;
import com.pelvavik.community.bean.ExchangeActivityBean;
import com.pelvavik.community.bean.ExchangeActivityListBean;
import com.pelvavik.community.bean.ExchangeBean;
import com.pelvavik.community.bean.TabClassBean;
import com.pelvavik.community.browse.DebrisPhotoViewActivity;
import com.pelvavik.community.event.EventTags;
import com.pelvavik.community.http.ApiManager;
import com.pelvavik.community.http.BaseObserver;
import com.pelvavik.community.util.KeyBoardUtils;
import com.pelvavik.community.util.ScrollGridLayoutManager;
import com.pelvavik.community.util.StringUtil;
import com.pelvavik.community.util.statusbar.StatusBarUtils;
import com.pelvavik.community.view.MyScrollView;
import com.pelvavik.community.view.RadiuImageView;
import com.pelvavik.community.view.dialog.DialogDebrisInsufficient;
import com.pelvavik.community.view.dialog.DialogPrizeStep;
import com.pelvavik.community.view.popupwindow.DebrisAllClassPw;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExchangeActivity extends BaseActivity {

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp_home)
    ViewPager viewPager;

    /**
     * Holds one inflated row per broadcast entry, added by setViewFlipperUi.
     */
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.goldTv)
    TextView goldTv;
    @BindView(R.id.silverTv)
    TextView silverTv;
    @BindView(R.id.bronzeTv)
    TextView bronzeTv;
    @BindView(R.id.allTv)
    TextView allTv;
    @BindView(R.id.searchEt)
    EditText searchEt;
    /**
     * noSearchLayout and searchLayout are toggled against each other: the first is shown while the
     * search bar is closed, the second while it is open.
     */
    @BindView(R.id.noSearchLayout)
    RelativeLayout noSearchLayout;
    @BindView(R.id.searchLayout)
    LinearLayout searchLayout;
    /**
     * Filled by debrisRecommend, which runs when a search returns nothing and on every refresh.
     */
    @BindView(R.id.recommendRecycler)
    RecyclerView recommendRecycler;
    @BindView(R.id.searchRecycler)
    RecyclerView searchRecycler;
    /**
     * Made visible when a search returns an empty list, and hidden again when results arrive or
     * the search is closed.
     */
    @BindView(R.id.noDataLayout)
    MyScrollView noDataLayout;
    /**
     * frameLayout is shown together with viewPager for tab browsing, and frameLayout1 together
     * with searchRecycler for results; searchResult and the close button swap the two pairs.
     */
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.frameLayout1)
    FrameLayout frameLayout1;
    @BindView(R.id.allLayout)
    LinearLayout allLayout;


    /**
     * One ExchangeTabFragment per category, in the same order as the tabs; cleared and rebuilt in
     * initTableLayout.
     */
    List<BaseFragment> mFragments = new ArrayList<>();

    ExchangeTabAdapter recommendAdapter;   //适配器
    List<ExchangeActivityListBean> recommendList; //活动数据
    /**
     * Holds the last non-empty trimmed search text, set in searchResult and reset to "" when the
     * search bar is closed. It is null before any search, and it is passed to new tab fragments,
     * refreshes and the tab refresh event.
     */
    String keywork;//关键字搜索
    /**
     * Written only by the tab title's onSelected callback, so it stays null until a tab is
     * selected. It is sent as the category filter by search and refresh.
     */
    String category_id;//活动分类id
    /**
     * Written only when an entry is picked from the type popup, so it stays null until then.
     * getListData leaves it out of the request while it is empty.
     */
    String type_id;//线上线下id
    /**
     * The parsed categorys response; its categorys list builds the tabs and its typeList feeds the
     * type popup. The popup does not open until this field is set.
     */
    CategorysBean bean;

    ExchangeTabAdapter searchAdapter;   //适配器
    List<ExchangeActivityListBean> searchList; //活动数据

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_exchange;
    }

    @Override
    protected void initView() {
        // Colours the status bar and adds top padding so the header draws below it.
        StatusBarUtils.with(ExchangeActivity.this).setColor(getResources().getColor(R.color.FF173A70)).init()
                .setStatusTextColorAndPaddingTop(true, ExchangeActivity.this);

        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The adapters and lists built here are used by the request callbacks, which touch them
        // when data arrives.
        initSearchEt();
        initRecycle();
    }

    @Override
    protected void initData() {
        // The three requests are independent and can complete in any order, since each callback
        // only updates its own views.
        myDebrisInfo();
        debrisBroadcast();
        categorys();
    }

    /**
     * 绑定搜索点击回车事件
     */
    public void initSearchEt() {
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search. Returning false leaves the
                // event to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchResult();
                }
                return false;
            }
        });
    }


    /**
     * 初始化推荐列表，搜索列表
     */
    public void initRecycle() {
        // The adapter keeps this same list instance, so later updates clear and refill it in place
        // and then call notifyDataSetChanged instead of replacing it.
        recommendList = new ArrayList<>();
        recommendAdapter = new ExchangeTabAdapter(this, recommendList);
        ScrollGridLayoutManager manager = new ScrollGridLayoutManager(ExchangeActivity.this, 3);//设置为一个3列的纵向网格布局
        manager.setOrientation(RecyclerView.VERTICAL);
        // The recommendation grid's own vertical scrolling is switched off through
        // ScrollGridLayoutManager.
        manager.setmCanVerticalScroll(false);
        recommendRecycler.setLayoutManager(manager);
        recommendRecycler.setAdapter(recommendAdapter);
        recommendAdapter.setExchangeTabListener(new ExchangeTabAdapter.ExchangeTabListener() {
            @Override
            public void click(ExchangeActivityListBean bean) {
                // A status of 0 opens the insufficient-fragments dialog in video mode, and 1 opens
                // it in exchange mode, where confirming calls exchange with the item id. Any other
                // status goes straight to the prize: award_way 1 opens award_uri in a web page,
                // and any other award_way shows the step dialog.
                if (bean.status == 0) {
                    initDialogDebrisInsufficient(2, bean.id);
                } else if (1 == bean.status) {
                    initDialogDebrisInsufficient(3, bean.id);
                } else {
                    if (1 == bean.award_way) {
                        Intent intent = new Intent(ExchangeActivity.this,
                                CommentWebViewActivity.class);
                        intent.putExtra("url", bean.award_uri);
                        startActivity(intent);
                    } else {
                        showPrizeStepDialog(bean.award_pictureList, bean.award_way, bean.award_id);
                    }
                }
            }

            @Override
            public void look(ExchangeActivityListBean bean) {
                // Opens the photo viewer for the tapped item, starting at its first picture.
                Intent intent = new Intent(ExchangeActivity.this,
                        DebrisPhotoViewActivity.class);
                intent.putExtra("ExchangeActivityListBean", bean);
                intent.putExtra("index", 0);
                startActivity(intent);
            }
        });

        // The search grid uses a plain GridLayoutManager, so unlike the recommendation grid it can
        // scroll by itself. Its tap handling is the same as the recommendation grid's.
        searchList = new ArrayList<>();
        searchAdapter = new ExchangeTabAdapter(this, searchList);
        GridLayoutManager manager1 = new GridLayoutManager(ExchangeActivity.this, 3);//设置为一个3列的纵向网格布局
        manager1.setOrientation(RecyclerView.VERTICAL);
        searchRecycler.setLayoutManager(manager1);
        searchRecycler.setAdapter(searchAdapter);
        searchAdapter.setExchangeTabListener(new ExchangeTabAdapter.ExchangeTabListener() {
            @Override
            public void click(ExchangeActivityListBean bean) {
                if (bean.status == 0) {
                    initDialogDebrisInsufficient(2, bean.id);
                } else if (1 == bean.status) {
                    initDialogDebrisInsufficient(3, bean.id);
                } else {
                    if (1 == bean.award_way) {
                        Intent intent = new Intent(ExchangeActivity.this,
                                CommentWebViewActivity.class);
                        intent.putExtra("url", bean.award_uri);
                        startActivity(intent);
                    } else {
                        showPrizeStepDialog(bean.award_pictureList, bean.award_way, bean.award_id);
                    }
                }
            }

            @Override
            public void look(ExchangeActivityListBean bean) {
                Intent intent = new Intent(ExchangeActivity.this,
                        DebrisPhotoViewActivity.class);
                intent.putExtra("ExchangeActivityListBean", bean);
                intent.putExtra("index", 0);
                startActivity(intent);
            }
        });
    }

    /**
     * Builds one fragment and one tab title per category and links the pager with the indicator. A
     * null list returns right after the fragment list is cleared. An empty list also clears the
     * fragment list but leaves any earlier pager adapter and navigator in place.
     */
    private void initTableLayout(List<TabClassBean> tabClassBeans) {
        mFragments.clear();//mFragments中数据先进行清理
        if (tabClassBeans == null) {
            return;
        } else if (tabClassBeans.size() == 0) {
        } else {
            for (int i = 0; i < tabClassBeans.size(); i++) {
                // Each fragment takes the type and keyword as they stand at this moment; later
                // changes reach it only through the refresh event.
                ExchangeTabFragment fragment = new ExchangeTabFragment(tabClassBeans.get(i).id, type_id, keywork);
                mFragments.add(fragment);
            }
            HomeTableViewAdapter adapter = new HomeTableViewAdapter(getSupportFragmentManager(), mFragments, tabClassBeans);
            viewPager.setAdapter(adapter);
            // The offscreen limit equals the tab count, so every page stays alive; with 5
            // categories, all 5 fragments are kept.
            viewPager.setOffscreenPageLimit(tabClassBeans.size());//预加载数， 其它的界面被移除或者加载
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i2) {
                    magicIndicator.onPageScrolled(i, v, i2);
                }

                @Override
                public void onPageSelected(int i) {
                    magicIndicator.onPageSelected(i);
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                    magicIndicator.onPageScrollStateChanged(i);
                }
            });

            CommonNavigator commonNavigator = new CommonNavigator(this);
            // Pivot scroll slides the tab strip so the selected title moves toward the centre.
            commonNavigator.setEnablePivotScroll(true);//设置自动居中，tab条平移
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return tabClassBeans == null ? 0 : tabClassBeans.size();//获取tab条数
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                    commonPagerTitleView.setContentView(R.layout.exchange_tab_title);
                    final TextView title = commonPagerTitleView.findViewById(R.id.title);
                    final ImageView selectIndicatorImg = commonPagerTitleView.findViewById(R.id.selectIndicatorImg);
                    title.setText(tabClassBeans.get(index).name);
                    commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                        @Override
                        public void onSelected(int index, int totalCount) {//选中
                            title.setTextColor(getResources().getColor(R.color.white));
                            title.setTextSize(15);
                            Typeface typeface = Typeface.defaultFromStyle(Typeface.BOLD);
                            title.setTypeface(typeface);
                            selectIndicatorImg.setVisibility(View.VISIBLE);
                            // This is the only place category_id is set, so search and refresh
                            // filter by the tab that was selected last.
                            category_id = tabClassBeans.get(index).id;
                        }

                        @Override
                        public void onDeselected(int index, int totalCount) {//未选中
                            title.setTextColor(getResources().getColor(R.color.white));
                            title.setTextSize(14);
                            Typeface typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
                            title.setTypeface(typeface);
                            selectIndicatorImg.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        }

                        @Override
                        public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        }
                    });

                    commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Tapping a title moves the pager; the selection callbacks above then
                            // restyle the titles.
                            viewPager.setCurrentItem(index);
                        }
                    });
                    return commonPagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                    linePagerIndicator.setColors(getResources().getColor(R.color.normal_color));
                    linePagerIndicator.setYOffset(1f);
                    linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                    linePagerIndicator.setLineWidth(60);
                    return null;
                }
            });
            magicIndicator.setNavigator(commonNavigator);
            // ViewPagerHelper keeps the indicator following the pager's scroll and selection.
            ViewPagerHelper.bind(magicIndicator, viewPager);
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * 搜索
     */
    public void searchResult() {
        // The view switches to the results layout before the keyword is checked. An empty keyword
        // shows the results area but sends no request, so earlier results stay on screen.
        frameLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        frameLayout1.setVisibility(View.VISIBLE);
        searchRecycler.setVisibility(View.VISIBLE);
        KeyBoardUtils.closeKeyboard(ExchangeActivity.this);
        // Trimming makes input made only of spaces count as empty, so "   " starts no request.
        String keyWorkStr = searchEt.getText().toString().trim();
        if (!StringUtil.isEmpty(keyWorkStr)) {
            // The keyword is stored before the request so later refreshes and the type popup reuse
            // it.
            keywork = keyWorkStr;
            getListData(category_id, type_id, keyWorkStr);
        }
    }

    /**
     * 设置头部信息
     *
     * @param bean
     */
    public void setUi(final DebrisInfoBean bean) {
        // Each count is shown as a plain decimal number.
        goldTv.setText(String.valueOf(bean.gold));
        silverTv.setText(String.valueOf(bean.silver));
        bronzeTv.setText(String.valueOf(bean.bronze));
    }

    /**
     * @param viewFlipperBeans 设置ui效果
     */
    public void setViewFlipperUi(List<DebrisBroadcastListBean> viewFlipperBeans) {
        // Each entry inflates its own row with no parent, and the row is added to the flipper.
        for (int i = 0; i < viewFlipperBeans.size(); i++) {
            View mView = LayoutInflater.from(this).inflate(R.layout.item_exchange_view_flipper, null);
            RadiuImageView userIcon = mView.findViewById(R.id.userIcon);
            TextView describeTv = mView.findViewById(R.id.describeTv);
            // Rows with an empty avatar hide the icon. Otherwise Glide loads the avatar and shows
            // head_default while loading and when loading fails.
            if (StringUtil.isEmpty(viewFlipperBeans.get(i).avatar)) {
                userIcon.setVisibility(View.GONE);
            } else {
                RequestOptions options = new RequestOptions()
                        .error(R.mipmap.head_default)
                        .placeholder(R.mipmap.head_default);
                Glide.with(context).load(viewFlipperBeans.get(i).avatar).apply(options).into(userIcon);
            }
            String text = viewFlipperBeans.get(i).desc;
            SpannableString msp = new SpannableString(text);
            // Each bolds entry is a pair of start and end positions with the end inclusive, so 1
            // is added to get Spannable's exclusive end. For desc "abcdef" and pair [1,3], the
            // span covers 1 to 4 and colours "bcd".
            if (viewFlipperBeans.get(i).bolds != null && viewFlipperBeans.get(i).bolds.size() > 0) {
                for (int index = 0; index < viewFlipperBeans.get(i).bolds.size(); index++) {
                    List<Integer> bolds = viewFlipperBeans.get(i).bolds.get(index);
                    if (bolds != null) {
                        int startIndex = bolds.get(0);
                        int endIndex = bolds.get(1);
                        endIndex += 1;//结束位置的字符也着色
                        // Pairs whose end runs past the text are skipped. For "abc" (length 3) and
                        // pair [1,3], endIndex 4 is greater than 3, so no span is set.
                        if (text.length() >= endIndex) {
                            msp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.FEFD8A)), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            }
            describeTv.setText(msp);
            viewFlipper.addView(mView);
        }
        // Flipping starts only with two or more rows; a single row stays still.
        if (2 <= viewFlipperBeans.size()) {
            viewFlipper.startFlipping();
            viewFlipper.setAutoStart(true);
            viewFlipper.isAutoStart();
        }
    }

    /**
     * 碎片信息
     */
    public void myDebrisInfo() {
        // Each request follows the same pattern: it runs on an io thread, delivers to the main
        // thread, and is disposed on the DESTROY event, so callbacks do not reach views after the
        // activity is destroyed.
        ApiManager.instance.myDebrisInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean response) {
                        Gson gson = new Gson();
                        // response.data arrives untyped, so it is written back to JSON and read
                        // again as the concrete bean. If data is null, Gson writes the text
                        // "null", which passes the empty check, parses back to null and is caught
                        // by the null check.
                        String json = gson.toJson(response.data);
                        if (StringUtil.isEmpty(json)) {
                            return;
                        }
                        DebrisInfoBean mbean = gson.fromJson(json, DebrisInfoBean.class);
                        if (mbean == null) {
                            return;
                        } else {
                            setUi(mbean);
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
     * 碎片广播
     */
    public void debrisBroadcast() {
        ApiManager.instance.debrisBroadcast()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean response) {
                        Gson gson = new Gson();
                        String json = gson.toJson(response.data);
                        if (StringUtil.isEmpty(json)) {
                            return;
                        }
                        DebrisBroadcastBean mbean = gson.fromJson(json, DebrisBroadcastBean.class);
                        if (mbean == null) {
                            return;
                        } else {
                            // The parsed list of broadcast entries goes to setViewFlipperUi, which
                            // adds one row per entry.
                            setViewFlipperUi(mbean.list);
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
     * 分类栏目
     */
    public void categorys() {
        ApiManager.instance.categorys()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean response) {
                        Gson gson = new Gson();
                        String json = gson.toJson(response.data);
                        if (StringUtil.isEmpty(json)) {
                            return;
                        }
                        // Stored in the field, not a local, because showDebrisAllClassPw later
                        // reads typeList from it.
                        bean = gson.fromJson(json, CategorysBean.class);
                        if (bean == null) {
                            return;
                        } else {
                            // Tabs are built only once the categories have arrived; until then the
                            // pager is empty.
                            initTableLayout(bean.categorys);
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
     * 获取兑换列表数据
     */
    public void getListData(String categoryId, String typeId, String keywork) {
        // category_id is always put, even when it is null. type_id and keywork are added only when
        // non-empty. For example, category "7" with no type and keyword "cup" sends
        // {category_id=7, keywork=cup}.
        Map<String, Object> map = new HashMap<>();
        map.put("category_id", categoryId);
        if (!StringUtil.isEmpty(typeId)) {
            map.put("type_id", typeId);
        }
        if (!StringUtil.isEmpty(keywork)) {
            map.put("keywork", keywork);
        }
        ApiManager.instance.debrisActivitylist(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean response) {
                        Gson gson = new Gson();
                        String json = gson.toJson(response.data);
                        if (StringUtil.isEmpty(json)) {
                            return;
                        }
                        ExchangeActivityBean bean = gson.fromJson(json, ExchangeActivityBean.class);
                        if (bean == null) {
                            return;
                        } else {
                            // An empty result shows the no-data layout and loads recommendations
                            // into it. A non-empty result replaces the search list contents and
                            // hides the no-data layout.
                            if (bean.list.size() == 0) {
                                noDataLayout.setVisibility(View.VISIBLE);
                                searchRecycler.setVisibility(View.GONE);
                                debrisRecommend();
                            } else {
                                noDataLayout.setVisibility(View.GONE);
                                searchRecycler.setVisibility(View.VISIBLE);
                                searchList.clear();
                                searchList.addAll(bean.list);
                                searchAdapter.notifyDataSetChanged();
                            }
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
     * 推荐碎片兑换
     */
    public void debrisRecommend() {
        // Reloads the recommendation grid; it runs after an empty search and during every refresh.
        ApiManager.instance.debrisRecommend()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean response) {
                        Gson gson = new Gson();
                        String json = gson.toJson(response.data);
                        if (StringUtil.isEmpty(json)) {
                            return;
                        }
                        ExchangeActivityBean bean = gson.fromJson(json, ExchangeActivityBean.class);
                        if (bean == null) {
                            return;
                        } else {
                            // The old items are cleared before the new ones are added, so the grid
                            // shows only the latest response.
                            recommendList.clear();
                            recommendList.addAll(bean.list);
                            recommendAdapter.notifyDataSetChanged();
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
     * 完成兑换奖品的步骤
     */
    public void award(String id) {
        // Sends the prize key chosen in the step dialog. The response is not read, so nothing on
        // screen changes here.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        ApiManager.instance.award(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean response) {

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
     * 碎片兑换
     *
     * @param fragment_id
     */
    public void exchange(String fragment_id) {
        // The id comes from the tapped item in exchange mode. On success the convert event is
        // posted, and the prize is shown with the same award_way branching that item taps use.
        Map<String, String> map = new HashMap<>();
        map.put("fragment_id", fragment_id);
        ApiManager.instance.exchange(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean response) {
                        Gson gson = new Gson();
                        String json = gson.toJson(response.data);
                        if (StringUtil.isEmpty(json)) {
                            return;
                        }
                        ExchangeBean bean = gson.fromJson(json, ExchangeBean.class);
                        if (bean == null) {
                            return;
                        } else {
                            // This activity also subscribes to this event, so posting it triggers
                            // refushData here as well as in any other subscriber.
                            EventBus.getDefault().post(new EventTags.DebrisConvertEvent());
                            if (1 == bean.award_way) {
                                Intent intent = new Intent(ExchangeActivity.this,
                                        CommentWebViewActivity.class);
                                intent.putExtra("url", bean.award_uri);
                                startActivity(intent);
                            } else {
                                showPrizeStepDialog(bean.award_pictureList, bean.award_way, bean.award_id);
                            }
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
     * 展示线上线下活动
     */
    public void showDebrisAllClassPw() {
        // Until the categories response has been parsed there is no type list, so the popup is not
        // opened.
        if (bean == null) {
            return;
        } else {
            DebrisAllClassPw pw = new DebrisAllClassPw(this, bean.typeList);
            pw.showAsDropDown(allLayout, 0, 0);
            pw.setDebrisAllClassListener(new DebrisAllClassPw.DebrisAllClassListener() {
                @Override
                public void click(TabClassBean classBean) {
                    allTv.setText(classBean.name);
                    // The chosen type becomes the shared filter, and the refresh event carries all
                    // three current filters.
                    type_id = classBean.id;
                    EventBus.getDefault().post(new EventTags.ExchangeTabRefeshEvent(category_id, type_id, keywork));
                }
            });
            pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Dismissing the popup turns the arrow back down; onViewClick turned it up
                    // before opening.
                    allTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.debris_down), null);
                }
            });
        }
    }

    /**
     * 兑换碎片不足
     *
     * @param type 2:前往看视频  3：兑换奖品
     */
    public void initDialogDebrisInsufficient(final int type, final String id) {
        // The dialog cannot be dismissed by back or outside touches, so its sure callback is the
        // way forward.
        DialogDebrisInsufficient dialog = new DialogDebrisInsufficient(this, type);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        dialog.setDebrisInsufficientListener(new DialogDebrisInsufficient.DebrisInsufficientListener() {
            @Override
            public void sure() {
                // Type 2 closes this screen and then posts DebrisVideoEvent. Type 3 sends the
                // exchange request for the item id.
                if (2 == type) {
                    finish();
                    EventBus.getDefault().post(new EventTags.DebrisVideoEvent());
                } else if (3 == type) {
                    exchange(id);
                }
            }
        });
    }

    /**
     * 展示奖品步骤提示弹框
     *
     * @param stepPictures
     * @param awayWay
     * @param awardId
     */
    public void showPrizeStepDialog(final List<String> stepPictures, final int awayWay, final String awardId) {
        // The dialog gets the step pictures, the award way and the award id. Confirming hands back
        // a key that is passed to award.
        DialogPrizeStep dialog = new DialogPrizeStep(this, stepPictures, awayWay, awardId);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        dialog.setPrizeStepListener(new DialogPrizeStep.PrizeStepListener() {
            @Override
            public void sure(String keyId) {
                award(keyId);
            }
        });
    }

    /**
     * Runs on the main thread, so the refresh can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//订阅
    public void debrisConvertEvent(EventTags.DebrisConvertEvent event) {
        refushData();
    }

    /**
     * Reloads counts, recommendations and the search list with the current filters. When keywork
     * is null or empty, the list request goes out with no keyword parameter.
     */
    public void refushData() {
        myDebrisInfo();
        debrisRecommend();
        getListData(category_id, type_id, keywork);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register call in initView, so the destroyed activity no
        // longer receives events.
        EventBus.getDefault().unregister(this);//注销事件
    }

    @OnClick({R.id.allLayout, R.id.searchImg1, R.id.searchImg2, R.id.backImg, R.id.debrisCloseImg})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.allLayout:
                // The arrow is turned up before the popup opens.
                allTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.debris_up), null);
                showDebrisAllClassPw();
                break;
            case R.id.backImg:
                finish();
                break;
            // Opens the search bar and gives the field focus so the soft keyboard can be shown for
            // it.
            case R.id.searchImg1:
                noSearchLayout.setVisibility(View.GONE);
                searchLayout.setVisibility(View.VISIBLE);
                searchEt.setFocusable(true);
                searchEt.setFocusableInTouchMode(true);
                searchEt.requestFocus();
                KeyBoardUtils.showSoftInput(ExchangeActivity.this, searchEt);
                break;
            case R.id.searchImg2:
                searchResult();
                break;
            // Restores tab browsing and hides the results and no-data layouts.
            case R.id.debrisCloseImg://关闭搜索
                noSearchLayout.setVisibility(View.VISIBLE);
                searchLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.VISIBLE);
                frameLayout1.setVisibility(View.GONE);
                searchRecycler.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                KeyBoardUtils.closeKeyboard(ExchangeActivity.this);
                // The field and the stored keyword are cleared together, so later refreshes and
                // new tab fragments run without the old keyword.
                if (!StringUtil.isEmpty(keywork)) {
                    searchEt.setText("");
                    keywork = "";
                }
                break;
        }
    }
}
