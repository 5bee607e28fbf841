/*
 * Shows one category's goods in a paged list with pull-to-refresh and load-more. newInstance
 * stores the category id, initView reads it and builds the adapter over a list the fragment owns,
 * and homeList fetches the page held in pageNo. A refresh resets pageNo to 1 and a load-more
 * raises it by one. Each response either replaces or extends the list, and a failed later page
 * moves pageNo back so the same page is requested again.
 */
package com.pelvavik.community.shopping;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.pelvavik.community.R;
import com.pelvavik.community.adapter.RecommendAdapter;
import com.pelvavik.community.base.BaseFragment;
import com.pelvavik.community.bean.BaseBean;
import com.pelvavik.community.bean.RecommendBean;
import com.pelvavik.community.bean.RecommendListBean;
import com.pelvavik.community.http.ApiManager;
import com.pelvavik.community.http.BaseObserver;
import com.pelvavik.community.util.StringUtil;
import com.pelvavik.community.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页某个分类下的商品列表（分页）。pageNo 从 1 开始，下拉刷新回到 1；第 1 页替换列表，之后的页追加。
 */
public class ShoppingTabFragment extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    // 页码（分页）
    int pageNo = 1;
    /**
     * Taken from the arguments set by newInstance. initView reads them without a null check, so
     * the fragment must be created through newInstance.
     */
    String categoryId;
    /**
     * The last parsed response, whose cpage load-more reads to decide whether another page exists.
     */
    RecommendBean recommendBean;
    /**
     * The adapter gets this same list instance, so it is changed in place and never reassigned.
     */
    List<RecommendListBean> list;
    RecommendAdapter adapter;

    public static ShoppingTabFragment newInstance(String categoryId) {
        ShoppingTabFragment fragment = new ShoppingTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("category_id", categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initLayoutResID() {
        return R.layout.fragment_shopping_tab;
    }

    @Override
    protected void initView() {
        categoryId = getArguments().getString("category_id");
        list = new ArrayList<>();
        // Rows open ShoppingDetailsActivity with the good_id extra.
        adapter = new RecommendAdapter(context, list);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);

        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                homeList();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // cpage is the last page the server has; past it no request is made, so the
                // spinners are stopped here.
                if (null != recommendBean && recommendBean.cpage <= pageNo) {
                    ToastUtil.showToast(getActivity(), "暂无更多数据");
                    smartRefreshLayout.finishLoadmore();
                    smartRefreshLayout.finishRefresh();
                    return;
                }
                // With cpage 3, a pageNo of 2 moves to 3 and that page is requested, while at
                // pageNo 3 the check above stops first. Before any response arrives recommendBean
                // is null, so load-more always goes ahead.
                pageNo++;
                homeList();
            }
        });
    }

    @Override
    protected void initData() {
        homeList();
    }

    /**
     * 分类商品列表
     */
    public void homeList() {
        Map<String, Object> params = new HashMap<>();
        params.put("category_id", categoryId);
        params.put("page", pageNo);
        // Captured so the error handler can tell whether pageNo still points at the page this
        // request asked for.
        final int requestPage = pageNo;
        params.put("size", 10);
        // The request runs on io and the callbacks on the main thread, and the subscription ends
        // when the fragment is destroyed.
        ApiManager.instance.homeList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onComplete() {
                        // The view fields are nulled when the binding is unbound, and a response
                        // can arrive after that.
                        if (null == smartRefreshLayout) {
                            return;
                        }
                        // Both are finished because either gesture may have started this request.
                        smartRefreshLayout.finishLoadmore();
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    protected void onCustomError(Throwable throwable) {
                        // Rolls back a failed load-more: if page 3 fails, pageNo goes from 3 to 2,
                        // so the next load-more asks for page 3 again. Page 1 is never rolled
                        // back, and nothing changes if a refresh has already reset pageNo.
                        if (requestPage > 1 && pageNo == requestPage) {
                            pageNo--;
                        }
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
                        // data is re-serialized and parsed as RecommendBean. A null data turns
                        // into "null", which parses to null and stops at the check below.
                        Gson gson = new Gson();
                        String json = gson.toJson(baseBean.data);
                        if (StringUtil.isEmpty(json)) {
                            return;
                        }
                        recommendBean = gson.fromJson(json, RecommendBean.class);
                        if (null == recommendBean) {
                            return;
                        }
                        // Decided by the current pageNo: page 1 replaces the list and any later
                        // page appends to it.
                        if (1 == pageNo) {
                            list.clear();
                        }
                        list.addAll(recommendBean.list);
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
