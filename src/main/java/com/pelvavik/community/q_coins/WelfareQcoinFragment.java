/*
 * Shows a paged list of wallet log entries, requested with type "qq" and ten per page, in a
 * RecyclerView inside a pull-to-refresh layout. initView builds the list, the adapter and the
 * refresh/load-more listener, and initData then requests the first page. The pageNo field drives
 * every request: refresh resets it to 1, load-more increments it, and a failed later page rolls it
 * back. Each response is parsed into welfareLogBean, which fills the list and decides whether
 * load-more may request another page.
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

public class WelfareQcoinFragment extends BaseFragment {

    /**
     * These views are filled by the generated binding class and set to null on unbind, which is
     * why the error and completion callbacks check smartRefreshLayout for null.
     */
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.noDataTv)
    TextView noDataTv;

    /**
     * Last parsed response; it stays null until the first successful response, and its cpage
     * decides whether load-more sends a request.
     */
    WelfareLogBean welfareLogBean;
    /**
     * List handed to the adapter; responses clear or extend it and then call notifyDataSetChanged.
     */
    List<WelfareListBean> list;
    WelfareLogAdapter adapter;
    /**
     * One-based page number used by the next request.
     */
    int pageNo = 1;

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

    /**
     * Runs from initView, before initData's first request, so list and adapter exist when a
     * response arrives.
     */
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
                // For example, with cpage 3 and pageNo 3 no request is sent and both indicators
                // stop; with pageNo 2 it becomes 3 and page 3 is requested. While no response has
                // been parsed, load-more always requests the next page.
                if (welfareLogBean != null && welfareLogBean.cpage <= pageNo) {
                    smartRefreshLayout.finishLoadmore();
                    smartRefreshLayout.finishRefresh();
                } else {
                    pageNo++;
                    getListData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always restarts from page 1, so its response replaces the list.
                pageNo = 1;
                getListData();
            }
        });
    }

    public void getListData() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "qq");
        map.put("page", pageNo);
        map.put("size", 10);
        // Captures the page of this request so the error handler can tell whether pageNo has moved
        // on since.
        final int requestPage = pageNo;
        ApiManager.instance.qcoinWalletlog(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean baseBean) {
                        if (baseBean == null) return;
                        Gson gson = new Gson();
                        // baseBean.data is turned back into JSON and parsed as WelfareLogBean; an
                        // empty string or a null result ends the handler without touching the list
                        // or the adapter.
                        String s = gson.toJson(baseBean.data);
                        if (StringUtil.isEmpty(s)) return;
                        welfareLogBean = gson.fromJson(s, WelfareLogBean.class);
                        if (welfareLogBean == null) return;
                        // On page 1 the old entries are dropped, and an empty first page hides the
                        // refresh layout and shows the empty-state text instead.
                        if (pageNo == 1) {
                            list.clear();
                            if (welfareLogBean.items == null || welfareLogBean.items.size() <= 0) {
                                smartRefreshLayout.setVisibility(View.GONE);
                                /**
                                 * 空页面处理
                                 */
                                noDataTv.setVisibility(View.VISIBLE);
                                noDataTv.setText("还没有获得Q币\n快去Q币星球获取Q币哦");
                            } else {
                                smartRefreshLayout.setVisibility(View.VISIBLE);
                                noDataTv.setVisibility(View.GONE);
                            }
                        }

                        // Later pages append to the list; null items add nothing, but the adapter
                        // is still notified.
                        if (welfareLogBean.items != null) {
                            list.addAll(welfareLogBean.items);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onCustomError(Throwable e) {
                        // For example, load-more moves pageNo from 2 to 3 and the request fails:
                        // pageNo drops back to 2, so the next load-more asks for page 3 again. A
                        // failed page 1 never decrements, and if a refresh has since set pageNo to
                        // 1 nothing changes.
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

                });
    }

    public static WelfareQcoinFragment newInstance() {
        WelfareQcoinFragment myListFragment = new WelfareQcoinFragment();
        return myListFragment;
    }

}
