/*
 * Shows one product's detail screen, loaded by the good_id passed in the launching Intent, with a
 * paged two-column grid of related products below it. initView reads the extras and wires the
 * load-more listener, the grid and the scroll listener, and initData then starts the detail
 * request and the first related page. Each network call runs on the io scheduler and delivers on
 * the main thread. There, setUi fills the views and records heights, and shoppingDetailsBean is
 * kept for the purchase clicks and the favourite toggle. The page field is shared between the
 * load-more listener and goodRelated's callbacks.
 */
package com.pelvavik.community.shopping;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.pelvavik.community.R;
import com.pelvavik.community.activity.CommentWebViewActivity;
import com.pelvavik.community.adapter.RecommendAdapter;
import com.pelvavik.community.base.BaseActivity;
import com.pelvavik.community.bean.BaseBean;
import com.pelvavik.community.bean.RecommendBean;
import com.pelvavik.community.bean.RecommendListBean;
import com.pelvavik.community.bean.ShoppingDetailsBean;
import com.pelvavik.community.http.ApiManager;
import com.pelvavik.community.http.BaseObserver;
import com.pelvavik.community.util.DisplayUtil;
import com.pelvavik.community.util.ScrollGridLayoutManager;
import com.pelvavik.community.util.SpaceItemDecoration;
import com.pelvavik.community.util.StringUtil;
import com.pelvavik.community.util.ToastUtil;
import com.pelvavik.community.util.statusbar.StatusBarUtils;
import com.pelvavik.community.view.MyScrollView;
import com.pelvavik.community.view.dialog.DialogRule;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingDetailsActivity extends BaseActivity {
    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.priceTv)
    TextView priceTv;
    @BindView(R.id.collect)
    TextView collect;
    @BindView(R.id.shoppingImg)
    ImageView shoppingImg;
    @BindView(R.id.actualPriceTv)
    TextView actualPriceTv;
    @BindView(R.id.couponPriceTv)
    TextView couponPriceTv;
    @BindView(R.id.youhuiLayout)
    LinearLayout youhuiLayout;
    @BindView(R.id.tipsTv)
    TextView tipsTv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.toRewardDetails)
    TextView toRewardDetails;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recommendRecycler)
    RecyclerView recommendRecycler;
    @BindView(R.id.topLayout)
    RelativeLayout topLayout;
    @BindView(R.id.bottomLayout)
    RelativeLayout bottomLayout;
    @BindView(R.id.centerLayout)
    RelativeLayout centerLayout;
    /**
     * Both come from the launching Intent's extras and may be null if absent; good_id is sent
     * unchanged with every request.
     */
    String good_id, className;
    /**
     * Set in setUi and read by the scroll listener's threshold; both stay 0 until the detail
     * response has been applied.
     */
    int picHeight, centerHeight;
    /**
     * Null until goodInfo parses a response, so every handler that reads it must check for null
     * first.
     */
    ShoppingDetailsBean shoppingDetailsBean;
    /**
     * Holds the most recent related-products page; its cpage is compared with page to decide
     * whether load-more should fetch again.
     */
    RecommendBean recommendBean;
    /**
     * The same list object is handed to the adapter, so goodRelated only mutates it and calls
     * notifyDataSetChanged.
     */
    List<RecommendListBean> reList;
    RecommendAdapter recommendAdapter;
    /**
     * One-based number of the last related page requested.
     */
    int page = 1;

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_shopping_details;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(ShoppingDetailsActivity.this)
                .init().setStatusTextColorWhite(true, this);
        good_id = getIntent().getStringExtra("good_id");
        className = getIntent().getStringExtra("className");
        initSmartRefresh();
        initRecycle();
        scrollViewListener();
    }

    @Override
    protected void initData() {
        // The two requests run independently; either may finish first, and neither waits for the
        // other.
        goodInfo();
        goodRelated(page);
    }

    public void scrollViewListener() {
        scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // Example: with picHeight 800 and centerHeight 300 the threshold is 1765, so
                // scrollY 1766 shows topLayout and hides backImg, while 1765 does the reverse. The
                // null checks let the listener run without crashing when a view is absent.
                if (scrollY > picHeight + centerHeight + 665) {
                    if (topLayout != null) {
                        topLayout.setVisibility(View.VISIBLE);
                    }
                    if (backImg != null) {
                        backImg.setVisibility(View.GONE);
                    }
                } else {
                    if (topLayout != null) {
                        topLayout.setVisibility(View.GONE);
                    }
                    if (backImg != null) {
                        backImg.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    public void initSmartRefresh() {
        // Pull-to-refresh is off, so only load-more triggers requests and onRefresh stays empty.
        smartRefreshLayout.setEnableRefresh(false);//是否允许刷新
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Example: cpage 3 and page 3 ends the spinner without a request. Before the first
                // related response arrives, recommendBean is null, so load-more always fetches.
                if (recommendBean != null && recommendBean.cpage <= page) {
                    smartRefreshLayout.finishLoadmore();
                    smartRefreshLayout.finishRefresh();
                    return;
                }
                // page is incremented before the request and is rolled back if that request
                // fails.
                page += 1;
                goodRelated(page);
            }
        });
    }

    public void initRecycle() {
        reList = new ArrayList<>();
        // The cast holds only because reList was just created as an ArrayList.
        recommendAdapter = new RecommendAdapter(ShoppingDetailsActivity.this, (ArrayList<RecommendListBean>) reList);
        ScrollGridLayoutManager layoutManager = new ScrollGridLayoutManager(ShoppingDetailsActivity.this, 2);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        layoutManager.setmCanVerticalScroll(false);
        recommendRecycler.setLayoutManager(layoutManager);
        // Three dp is converted to pixels for the current screen density before being given to the
        // item decoration.
        int spacing = DisplayUtil.dp2px(ShoppingDetailsActivity.this, 3);
        recommendRecycler.addItemDecoration(new SpaceItemDecoration(spacing));
        recommendRecycler.setAdapter(recommendAdapter);
    }

    public void setUi(ShoppingDetailsBean detailsBean) {
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.default_shopping_detail)
                .placeholder(R.mipmap.default_shopping_detail);
        // Glide shows the default product image while loading and again if the load fails.
        Glide.with(context).load(detailsBean.good.picture).apply(options).into(shoppingImg);
        priceTv.getPaint().setAntiAlias(true);
        // The strike-through marks the market price as the crossed-out price next to the actual
        // and coupon prices.
        priceTv.getPaint().setFlags( Paint.STRIKE_THRU_TEXT_FLAG);
        priceTv.setText("市场价￥" + detailsBean.good.price);
        actualPriceTv.setText("￥" + detailsBean.good.actual_price);
        couponPriceTv.setText("￥" + detailsBean.good.coupon_price);
        titleTv.setText(detailsBean.good.name);
        // An empty description leaves tipsTv with whatever text the layout gave it.
        if (!StringUtil.isEmpty(detailsBean.good.desc)) {
            tipsTv.setText(detailsBean.good.desc);
        }
        // good_type 1, 2 and any other value each pick a different icon, drawn above the
        // toRewardDetails label.
        if (1 == detailsBean.good.good_type) {//京东
            Drawable img = context.getResources().getDrawable(R.mipmap.icon_jingdong);
            toRewardDetails.setCompoundDrawablesWithIntrinsicBounds(null, img, null, null);
        } else if (2 == detailsBean.good.good_type) {//淘宝
            Drawable img = context.getResources().getDrawable(R.mipmap.icon_taobao);
            toRewardDetails.setCompoundDrawablesWithIntrinsicBounds(null, img, null, null);
        } else {
            Drawable img = context.getResources().getDrawable(R.mipmap.icon_chognzhi);
            toRewardDetails.setCompoundDrawablesWithIntrinsicBounds(null, img, null, null);
        }
        // Only is_collect equal to 1 shows the filled favourite icon; any other value shows the
        // outline icon.
        if (1 == detailsBean.is_collect) {
            Drawable img = getResources().getDrawable(R.mipmap.tab_ic_shouca_s);
            collect.setCompoundDrawablesWithIntrinsicBounds(null, img, null, null);
        } else {
            Drawable img = getResources().getDrawable(R.mipmap.tab_ic_shouca_n);
            collect.setCompoundDrawablesWithIntrinsicBounds(null, img, null, null);
        }
        // picHeight is read right away, while centerHeight is taken on the next layout pass. The
        // listener removes itself, so each setUi call records it once.
        picHeight = shoppingImg.getHeight();
        centerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                centerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                centerHeight = centerLayout.getHeight();
            }
        });
        // The coupon row is hidden for an empty value or exactly "0" or "0.0"; for example "0.00"
        // matches none of these, so the row stays visible.
        if (StringUtil.isEmpty(detailsBean.good.coupon_price) || detailsBean.good.coupon_price.equals("0") || detailsBean.good.coupon_price.equals("0.0")) {
            youhuiLayout.setVisibility(View.GONE);
        } else {
            youhuiLayout.setVisibility(View.VISIBLE);
        }
    }

    public void goodInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("good_id", good_id);
        // A failed request is ignored, so the screen keeps its layout defaults and
        // shoppingDetailsBean stays null.
        ApiManager.instance.goodInfo(params)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean data) {
                        if (data == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        // The generic data payload is serialized back to JSON and then parsed,
                        // which converts it into the typed ShoppingDetailsBean.
                        String json = gson.toJson(data.data);
                        if (StringUtil.isEmpty(json)) {
                            return;
                        }
                        shoppingDetailsBean = gson.fromJson(json, ShoppingDetailsBean.class);
                        if (shoppingDetailsBean == null) {
                            return;
                        }
                        setUi(shoppingDetailsBean);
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
     * pages is captured by the callbacks, so each response is handled by the page it was requested
     * for, even if page has moved on since.
     */
    public void goodRelated(int pages) {
        Map<String, Object> params = new HashMap<>();
        params.put("good_id", good_id);
        params.put("page", pages);
        // Requests ten related items per page.
        params.put("size", 10);
        ApiManager.instance.goodRelated(params)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onCustomNext(BaseBean data) {
                        if (data == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        String json = gson.toJson(data.data);
                        if (StringUtil.isEmpty(json)) {
                            return;
                        }
                        recommendBean = gson.fromJson(json, RecommendBean.class);
                        // Page 1 replaces the grid's contents; every later page appends to it.
                        if (1 == pages) {
                            reList.clear();
                        }
                        reList.addAll(recommendBean.list);
                        recommendAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onCustomError(Throwable e) {
                        // Example: load-more sets page to 3 and the request for 3 fails, so page
                        // drops back to 2 and the next load-more asks for 3 again. If page no
                        // longer equals pages, it is left alone, and the first page is never
                        // rolled back.
                        if (pages > 1 && page == pages) {
                            page--;
                        }
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishLoadmore();
                            smartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The spinner is ended on completion as well as on error, so load-more
                        // never stays stuck showing progress.
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishLoadmore();
                            smartRefreshLayout.finishRefresh();
                        }
                    }
                });
    }

    /**
     * Sends a favourite toggle for good_id. On success it flips the local is_collect and its icon
     * without reading the response body. 0 becomes 1, and any other value becomes 0. Before the
     * detail has loaded, the request is still sent but nothing local changes.
     */
    public void collectEdit() {
        Map<String, String> params = new HashMap<>();
        params.put("good_id", good_id);
        ApiManager.instance.collectEdit(params)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onCustomNext(BaseBean data) {
                        if (shoppingDetailsBean != null) {
                            if (shoppingDetailsBean.is_collect == 0) {
                                shoppingDetailsBean.is_collect = 1;
                                Drawable img = getResources().getDrawable(R.mipmap.tab_ic_shouca_s);
                                collect.setCompoundDrawablesWithIntrinsicBounds(null, img, null, null);
                            } else {
                                shoppingDetailsBean.is_collect = 0;
                                Drawable img = getResources().getDrawable(R.mipmap.tab_ic_shouca_n);
                                collect.setCompoundDrawablesWithIntrinsicBounds(null, img, null, null);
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

    //显示规则
    public void showRuleDialog() {
        // The dialog can be closed only by its own controls, because both touch-outside and
        // back-key cancellation are turned off.
        DialogRule dialogRule = new DialogRule(this, "开奖规则", 5);
        dialogRule.setCanceledOnTouchOutside(false);
        dialogRule.setCancelable(false);
        // A transparent window background lets only the dialog's own layout show, with no default
        // frame behind it.
        dialogRule.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogRule.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.backImg, R.id.backImg1, R.id.youhuiLayout, R.id.layout4, R.id.toRewardDetails, R.id.goodsLayout, R.id.collect, R.id.buy})
    public void onViewClick(View view) {
        // Both back buttons finish the screen. Three views lead to the purchase page, collect
        // toggles the favourite, and goodsLayout scrolls to the top.
        switch (view.getId()) {
            case R.id.backImg:
            case R.id.backImg1:
                finish();
                break;
            case R.id.youhuiLayout:
            case R.id.buy:
            case R.id.toRewardDetails:
                // Purchase is ignored until the detail response has been parsed, and a product
                // with no url only shows a toast.
                if (shoppingDetailsBean == null) {
                    return;
                }
                if (StringUtil.isEmpty(shoppingDetailsBean.good.url)) {
                    ToastUtil.showToast(ShoppingDetailsActivity.this, "该商品暂无购买详情");
                    return;
                }
                // The product url is passed under the "url" extra to the in-app web view screen.
                Intent intent = new Intent(ShoppingDetailsActivity.this, CommentWebViewActivity.class);
                intent.putExtra("url", shoppingDetailsBean.good.url);
                startActivity(intent);
                break;
            case R.id.collect:
                collectEdit();
                break;
            case R.id.goodsLayout:
                // After a 200 ms delay, it smoothly scrolls back to the top, hides the floating
                // topLayout and shows bottomLayout.
                scrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.smoothScrollTo(0, 0);
                        topLayout.setVisibility(View.GONE);
                        bottomLayout.setVisibility(View.VISIBLE);
                    }
                }, 200);
                break;
        }
    }
}
