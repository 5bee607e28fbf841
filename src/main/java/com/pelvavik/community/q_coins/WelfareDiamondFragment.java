/*
 * Lists the user's diamond history page by page in a RecyclerView inside a pull-to-refresh layout.
 * initView sets up the list, adapter and refresh listeners, and initData loads the first page.
 * Pulling down resets pageNo to 1 and reloads; pulling up advances pageNo and calls getListData.
 * getListData requests 10 items of type diamond for pageNo and, on a response, appends them to the
 * list the adapter reads, clearing that list first when pageNo is 1. welfareLogBean keeps the
 * latest parsed response so that the load-more check can compare against it.
 */
package com.pelvavik.community.q_coins;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.pelvavik.community.R;
import com.pelvavik.community.adapter.WelfareLogAdapter;
import com.pelvavik.community.base.BaseFragment;
import com.pelvavik.community.bean.BaseBean;
import com.pelvavik.community.bean.WelfareListBean;
import com.pelvavik.community.bean.WelfareLogBean;
import com.pelvavik.community.http.ApiManager;
import com.pelvavik.community.http.BaseObserver;
import com.pelvavik.community.util.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WelfareDiamondFragment extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    WelfareLogAdapter adapter;
    /**
     * The same list instance is handed to the adapter in initRecycle and is afterwards only
     * cleared and appended to, each change followed by notifyDataSetChanged.
     */
    List<WelfareListBean> list;
    /**
     * 1-based number of the page last requested.
     */
    int pageNo=1;
    WelfareLogBean welfareLogBean;
    @BindView(R.id.noDataTv)
    TextView noDataTv;

    @Override
    protected int initLayoutResID() {
        return R.layout.fragment_welfare_tab;
    }

    @Override
   protected void initView() {
        initRecycle();
    }

    @Override
    protected void initData() {
        getListData();
    }

    public void initRecycle() {
        list = new ArrayList<>();
        adapter = new WelfareLogAdapter(getActivity(), list);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Stops when the last response's cpage is not above the current page. With cpage 3
                // and pageNo 3 the spinners are finished and no request is made, while pageNo 2
                // moves on to request page 3. Before any response arrives, welfareLogBean is null
                // and loading proceeds.
                if (welfareLogBean!=null&&welfareLogBean.cpage<=pageNo){
                    smartRefreshLayout.finishLoadmore();
                    smartRefreshLayout.finishRefresh();
                    return;

                }
                // Incremented before the request and rolled back on error, so a failed load
                // asks for the same page on the next attempt.
                pageNo++;
                getListData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo=1;
                getListData();
            }
        });
    }

    public void getListData() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "diamond");
        map.put("page", pageNo);
        // Captured so the error handler knows which page this request asked for, even if pageNo
        // has changed since.
        final int requestPage = pageNo;
        map.put("size", 10);
        // Runs the request on an IO thread and delivers results on the main thread. The
        // subscription is dropped when the fragment is destroyed, so callbacks do not reach its
        // views after that.
        ApiManager.instance.qcoinWalletlog(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean baseBean) {
                        if (baseBean == null) {
                            return;
                        }
                        Gson gson=new Gson();
                        // data is turned back into JSON and parsed as WelfareLogBean, converting
                        // whatever form it was deserialized into into the typed bean.
                        String data=gson.toJson(baseBean.data);
                        if (StringUtil.isEmpty(data)){
                            return;
                        }
                        welfareLogBean=gson.fromJson(data,WelfareLogBean.class);
                        if (welfareLogBean==null){
                            return;
                        }
                        // Page 1 means a first load or a refresh: old rows are dropped and the
                        // empty state is chosen. With no items the list is hidden and the no-data
                        // text shown; otherwise the list is shown.
                        if (pageNo==1){
                            list.clear();
                            if (welfareLogBean.items!=null&&welfareLogBean.items.size()>0){
                                smartRefreshLayout.setVisibility(View.VISIBLE);
                                noDataTv.setVisibility(View.GONE);
                            }else {
                                smartRefreshLayout.setVisibility(View.GONE);
                                noDataTv.setVisibility(View.VISIBLE);
                                noDataTv.setText("还没有获得钻石\n快去Q币星球获取钻石哦");
                            }
                        }
                        if (welfareLogBean.items!=null){
                            list.addAll(welfareLogBean.items);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onCustomError(Throwable t) {
                        // Rolls back only a failed load-more that is still current. If page 2
                        // fails while pageNo is still 2, pageNo returns to 1; if a refresh has
                        // since reset pageNo to 1, nothing changes.
                        if (requestPage > 1 && pageNo == requestPage) {
                            pageNo--;
                        }
                        // The binding's unbind nulls smartRefreshLayout, so it is checked before
                        // use.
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
                });
    }

    public static WelfareDiamondFragment newInstance() {
        return new WelfareDiamondFragment();
    }
}
