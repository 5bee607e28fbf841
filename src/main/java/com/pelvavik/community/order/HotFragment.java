/*
 * Lists popular show-order entries (ShowOrderHotListBean) fetched page by page from
 * ApiManager.shareordersHot, ten per page, with pull-to-refresh, load-more and a back-to-top
 * button. initView wires the adapter, the refresh listener and the scroll listener, and initData
 * then requests page 1. The field pageNo links the pieces: refresh sets it to 1, load-more
 * increments it, an error on a later page decrements it, and the response handler clears the list
 * only when it is 1. Tapping an item's lottery action opens ShoppingDetailsActivity for that good.
 */
package com.pelvavik.community.order;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.pelvavik.community.R;
import com.pelvavik.community.adapter.ShowOrderHotAdapter;
import com.pelvavik.community.base.BaseFragment;
import com.pelvavik.community.bean.BaseBean;
import com.pelvavik.community.bean.ShowOrderHotBean;
import com.pelvavik.community.bean.ShowOrderHotListBean;
import com.pelvavik.community.http.ApiManager;
import com.pelvavik.community.http.BaseObserver;
import com.pelvavik.community.shopping.ShoppingDetailsActivity;
import com.pelvavik.community.util.StringUtil;
import com.pelvavik.community.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotFragment extends BaseFragment {

    // 页码（分页）
    int pageNo = 1;
    /**
     * These views are assigned by HotFragment_ViewBinding and nulled again on unbind, so callbacks
     * that may arrive later test them for null first.
     */
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.backTopImg)
    ImageView backTopImg;

    /**
     * The adapter keeps this same list instance; rows change by mutating it and calling
     * notifyDataSetChanged.
     */
    ShowOrderHotAdapter adapter;
    List<ShowOrderHotListBean> list;

    /**
     * The most recent parsed page, read by onLoadmore for its cpage limit; it is null before any
     * response, which lets load-more go ahead unchecked.
     */
    ShowOrderHotBean showOrderHotBean;


    @Override
    protected int initLayoutResID() {
        // Reuses fragment_hot, which must provide the recycler, smartRefreshLayout and backTopImg
        // ids the binding requires.
        return R.layout.fragment_hot;
    }

    @Override
    protected void initView() {
        initRecycle();
    }

    @Override
    protected void initData() {
        // The first request goes out with pageNo 1, so the response takes the clear-then-add path.
        shareordersHot();
    }

    //初始化列表
    public void initRecycle() {
        list = new ArrayList<>();
        adapter = new ShowOrderHotAdapter(getActivity(), list);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);

        // lottery opens ShoppingDetailsActivity with the item's good_id and autoRewardAd set to
        // true; debris is left empty for this list.
        adapter.setShowOrderHotListener(new ShowOrderHotAdapter.ShowOrderHotListener() {
            @Override
            public void lottery(String good_id) {
                //夺宝
                Intent intent =new Intent(context, ShoppingDetailsActivity.class);
                intent.putExtra("good_id",good_id);
                intent.putExtra("autoRewardAd",true);
                startActivity(intent);
            }

            @Override
            public void debris() {

            }
        });

        //设置刷新监听
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            // Going back to page 1 before the call means the response replaces the current rows
            // rather than adding to them.
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //下拉刷新 网络请求
                pageNo = 1;
                shareordersHot();
            }

            // If the previous response reported cpage 2 and pageNo is already 2, the pull ends
            // with the no-more-data toast and both indicators closed, and no request is made.
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                //上拉加载  网络请求
                if (null != showOrderHotBean && showOrderHotBean.cpage <= pageNo) {
                    ToastUtil.showToast(getActivity(), "暂无更多数据");
                    smartRefreshLayout.finishLoadmore();
                    smartRefreshLayout.finishRefresh();
                    return;
                }
                // pageNo is advanced before the request and is rolled back on error, so a
                // failed page is fetched again on the next load-more.
                pageNo++;
                shareordersHot();
            }
        });

        //监听滑动
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                //计算滚动的距离
                scrollDistance += dy;
                // The distance is a running total of dy (down positive, up negative); scrolling
                // 1200 down and then 300 up gives 900, below the 1000 threshold, so the button
                // hides again.
                if (scrollDistance >= 1000) {
                    backTopImg.setVisibility(View.VISIBLE);
                } else {
                    backTopImg.setVisibility(View.GONE);
                }
            }
        });
    }

    //滑动到一定位置后多了一个置顶的按钮
    //记录滑动距离
    int scrollDistance;

    //置顶
    @OnClick(R.id.backTopImg)
    public void onViewClick() {
        //点击回到顶部
        if (null != recycler) {
            recycler.scrollToPosition(0);
            // scrollDistance is rebuilt only from scroll deltas, so it is zeroed here to match the
            // jump to the top.
            scrollDistance = 0;
        }
    }


    /**
     * 热门
     * 晒单
     */
    public void shareordersHot() {
        Map<String, Integer> map = new HashMap<>();
        map.put("page", pageNo);
        // The page number is captured for the error callback, which compares it with pageNo to see
        // whether a newer request has moved the page on.
        final int requestPage = pageNo;
        map.put("size", 10);

        // Work runs on the io scheduler and results arrive on the main thread; the subscription is
        // dropped when the fragment reaches DESTROY.
        ApiManager.instance.shareordersHot(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    // Closes both indicators after the stream completes, whichever gesture started
                    // it, unless unbind has already cleared smartRefreshLayout.
                    @Override
                    public void onComplete() {
                        //这个页面请求结束后 取消掉刷新效果
                        if (null == smartRefreshLayout) {
                            return;
                        }
                        smartRefreshLayout.finishLoadmore();
                        smartRefreshLayout.finishRefresh();
                    }
                    @Override
                    protected void onCustomError(Throwable throwable) {
                        // For example, a failed request for page 4 while pageNo is still 4 returns
                        // pageNo to 3 so that page 4 is retried; page 1 is never stepped back, and
                        // an intervening refresh is left alone.
                        if (requestPage > 1 && pageNo == requestPage) {
                            pageNo--;
                        }
                        //这个页面请求失败后 取消掉刷新效果
                        if (null == smartRefreshLayout) {
                            return;
                        }
                        smartRefreshLayout.finishLoadmore();
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    protected void onCustomNext(BaseBean baseBean) {
                        if (null == baseBean) {
                            return;
                        }
                        Gson gson = new Gson();
                        // The untyped data field is round-tripped through JSON to get a
                        // ShowOrderHotBean; data that is null becomes "null" and parses back to
                        // null, which the next check stops.
                        String data = gson.toJson(baseBean.data);
                        if (StringUtil.isEmpty(data)) {
                            return;
                        }
                        showOrderHotBean = gson.fromJson(data, ShowOrderHotBean.class);
                        if (null == showOrderHotBean) {
                            return;
                        }

                        // pageNo 1 means a first load or refresh, so stale rows are removed; any
                        // other page is appended to the existing rows.
                        if (1 == pageNo) {
                            //刷新
                            list.clear();
                        }

                        //刷新列表
                        list.addAll(showOrderHotBean.list);

                        // All rows are rebound because the list may have been cleared and refilled
                        // in the same step.
                        adapter.notifyDataSetChanged();
                    }
                });
    }

}
