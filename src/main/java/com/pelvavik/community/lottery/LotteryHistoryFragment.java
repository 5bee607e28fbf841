/*
 * Shows a paged history list of lottery entries, with pull-to-refresh and load-more. initView
 * builds the RecyclerView and the refresh listeners, then initData requests page 1. Every request
 * goes through lotteryHistory, which reads the shared pageNo. Its response replaces the rows when
 * it is page 1 and appends them otherwise. The field bean keeps the last parsed page, and its
 * cpage value decides whether load-more may fetch another page. Responses arrive on the main
 * thread and are no longer delivered once the fragment is destroyed.
 */
package com.pelvavik.community.lottery;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.pelvavik.community.R;
import com.pelvavik.community.adapter.LotteryHistoryAdapter;
import com.pelvavik.community.base.BaseFragment;
import com.pelvavik.community.bean.BaseBean;
import com.pelvavik.community.bean.LotteryHistoryBean;
import com.pelvavik.community.bean.LotteryTabBean;
import com.pelvavik.community.http.ApiManager;
import com.pelvavik.community.http.BaseObserver;
import com.pelvavik.community.util.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LotteryHistoryFragment extends BaseFragment {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.noDataLayout)
    LinearLayout noDataLayout;

    /**
     * Last parsed response. It stays null until the first page arrives, and its cpage is compared
     * with pageNo.
     */
    LotteryHistoryBean bean;
    /**
     * Page number of the latest request, starting at 1. Refresh resets it and load-more raises it.
     */
    int pageNo = 1;
    /**
     * The same instance is handed to the adapter, so responses clear and refill it instead of
     * assigning a new list.
     */
    List<LotteryTabBean> list;
    LotteryHistoryAdapter adapter;


    @Override
    protected int initLayoutResID() {
        return R.layout.fragment_lottery_history;
    }

    @Override
    protected void initView() {
        initRecycle();
    }

    @Override
    protected void initData() {
        lotteryHistory();
    }

    public void initRecycle(){
        list = new ArrayList<>();
        adapter = new LotteryHistoryAdapter(getActivity(),list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setAdapter(adapter);
        adapter.setLotteryTabListener(new LotteryHistoryAdapter.LotteryTabListener() {
            @Override
            public void toLottery(String goodId) { }

            @Override
            public void toReceive(String goodId) { }
        });
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Another page is fetched while no response has been parsed yet or cpage exceeds
                // pageNo. With cpage 3 and pageNo 2, pageNo becomes 3 and page 3 is requested. On
                // the next pull 3 > 3 fails, so only the indicators are closed.
                if(bean == null || bean.cpage > pageNo){
                    pageNo++;
                    lotteryHistory();
                }else {
                    smartRefreshLayout.finishLoadmore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Going back to page 1 makes the response handler clear the old rows before adding
                // new ones.
                pageNo = 1;
                lotteryHistory();
            }
        });
    }

    public void lotteryHistory(){
        Map<String,Object> params = new HashMap<>();
        params.put("page", pageNo);
        // Captured so that the error handler can tell whether pageNo still refers to this request.
        final int requestPage = pageNo;
        params.put("size", 10);
        ApiManager.instance.fragmentLotteryHistory(params).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindUntilEvent(FragmentEvent.DESTROY))
        .subscribe(new BaseObserver<BaseBean>() {
            @Override
            protected void onCustomNext(BaseBean val) {
                if(val == null){
                    return;
                }
                // The data payload is written back to JSON and read into LotteryHistoryBean to get
                // a typed object.
                Gson gson = new Gson();
                String json = gson.toJson(val.data);
                if(StringUtil.isEmpty(json)){
                    return;
                }

                bean = gson.fromJson(json,LotteryHistoryBean.class);
                if(bean == null){
                    return;
                }

                // Only the first page replaces the rows and sets the empty state. An empty first
                // page hides the refresh layout and shows noDataLayout instead.
                if(1 == pageNo){
                    list.clear();
                    if(bean.items == null || 0 == bean.items.size()){
                        noDataLayout.setVisibility(View.VISIBLE);
                        smartRefreshLayout.setVisibility(View.GONE);
                    }else {
                        noDataLayout.setVisibility(View.GONE);
                        smartRefreshLayout.setVisibility(View.VISIBLE);
                    }
                }
                // Pages after the first are appended below the existing rows.
                if(bean.items != null){
                    list.addAll(bean.items);
                }
                adapter.notifyDataSetChanged();
            }


            @Override
            public void onComplete() {
                // The binding's unbind can already have nulled the views, so they are checked
                // before the refresh and load-more indicators are closed.
                if(smartRefreshLayout != null){
                    smartRefreshLayout.finishLoadmore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            protected void onCustomError(Throwable e) {
                // A failed later page is requested again on the next load-more.
                if(requestPage > 1 && pageNo == requestPage){
                    pageNo--;
                }
                if(smartRefreshLayout != null){
                    smartRefreshLayout.finishLoadmore();
                    smartRefreshLayout.finishRefresh();
                }
            }
        });
    }



}
