/*
 * Shows a paged list of ShareordersDebrisList rows fetched from ApiManager.shareordersDebris, ten
 * per request, with pull-to-refresh, load-more and a back-to-top button. initView builds the
 * adapter and listeners before initData sends the first request, so list and adapter exist when a
 * response arrives. pageNo is the shared state: refresh resets it to 1, load-more raises it, a
 * failed load-more lowers it again, and onCustomNext reads it to choose between clearing and
 * appending. scrollDistance sums scroll deltas to show or hide backTopImg, and onViewClick jumps
 * back to the first row.
 */
package com.pelvavik.community.order;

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
import com.pelvavik.community.activity.MainActivity;
import com.pelvavik.community.adapter.ShowOrderExchangeAdapter;
import com.pelvavik.community.base.BaseFragment;
import com.pelvavik.community.bean.BaseBean;
import com.pelvavik.community.bean.ShareordersDebris;
import com.pelvavik.community.bean.ShareordersDebrisList;
import com.pelvavik.community.event.EventTags;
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

import org.greenrobot.eventbus.EventBus;

public class ExchangeFragment extends BaseFragment {

    // 页码（分页）
    int pageNo = 1;
    /**
     * recycler, smartRefreshLayout and backTopImg are filled in by ExchangeFragment_ViewBinding
     * and set back to null by its unbind, which is why onViewClick and the network callbacks check
     * them for null.
     */
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.backTopImg)
    ImageView backTopImg;

    /**
     * list is the same ArrayList handed to the adapter; onCustomNext clears and extends this
     * instance in place and then notifies the adapter, rather than assigning a new list.
     */
    ShowOrderExchangeAdapter adapter;
    List<ShareordersDebrisList> list;

    /**
     * Holds the last parsed response, and onLoadmore reads its cpage to decide whether to stop; it
     * stays null until a response parses, so until then load-more always requests the next page.
     */
    ShareordersDebris shareordersDebris;

    /**
     * The fragment_hot layout is shared with the other list fragments and must contain the
     * recycler, smartRefreshLayout and backTopImg ids that the binding looks up.
     */
    @Override
    protected int initLayoutResID() {
        return R.layout.fragment_hot;
    }

    @Override
    protected void initView() {
        initRecycle();
    }

    /**
     * The first load runs with pageNo at 1, so onCustomNext takes its clearing branch on an empty
     * list.
     */
    @Override
    protected void initData() {
        shareordersDebris();
    }

    //初始化列表
    public void initRecycle() {
        list = new ArrayList<>();
        adapter = new ShowOrderExchangeAdapter(getActivity(), list);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);

        // lottery does nothing here; only debris reacts, posting a ToMainActivityEvent carrying
        // MainActivity.INDEX_CARD_PAGE on the default EventBus.
        adapter.setShowOrderHotListener(new ShowOrderExchangeAdapter.ShowOrderHotListener() {
            @Override
            public void lottery(String good_id) {

            }

            @Override
            public void debris() {

                EventBus.getDefault().post(new EventTags.ToMainActivityEvent(MainActivity.INDEX_CARD_PAGE));
            }
        });

        //设置刷新监听
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            // Setting pageNo to 1 before the request makes onCustomNext clear the list, so the
            // first page replaces the old rows instead of being appended after them.
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //下拉刷新 网络请求
                pageNo = 1;
                shareordersDebris();
            }

            // Load-more stops once the last response's cpage is no greater than pageNo: with cpage
            // 3 and pages 1 to 3 already requested, pageNo is 3, so this pull shows the toast and
            // ends both indicators without sending a request.
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                //上拉加载  网络请求
                if (null != shareordersDebris && shareordersDebris.cpage <= pageNo) {
                    ToastUtil.showToast(getActivity(), "暂无更多数据");
                    smartRefreshLayout.finishLoadmore();
                    smartRefreshLayout.finishRefresh();
                    return;
                }
                // pageNo is advanced before the request is sent and is rolled back on error,
                // so a failed page is fetched again by the next load-more.
                pageNo++;
                shareordersDebris();
            }
        });

        //监听滑动
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                //计算滚动的距离
                scrollDistance += dy;
                // dy is positive when scrolling down and negative when scrolling up, so the sum
                // tracks the net offset: 600 + 500 = 1100 shows the button, and scrolling back up
                // 200 gives 900 and hides it.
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
            // The counter is reset by hand because it is built only from dy values, so the next
            // scroll starts counting from zero at the top.
            scrollDistance = 0;
        }
    }


    //碎片之家
    public void shareordersDebris() {
        // requestPage records the page this call asks for, so the error handler can tell whether
        // pageNo has since been changed by a refresh or another load-more.
        final int requestPage = pageNo;
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("size", 10);

        // The request runs on the io scheduler, its callbacks are delivered on the main thread,
        // and bindUntilEvent(DESTROY) ends the subscription when the fragment is destroyed.
        ApiManager.instance.shareordersDebris(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomError(Throwable throwable) {
                        // Only a load-more page that is still current is rolled back: a failed
                        // page 3 with pageNo still at 3 returns pageNo to 2, so the next pull asks
                        // for 3 again. A page-1 failure, or one where a refresh has already reset
                        // pageNo, leaves pageNo unchanged.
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
                    // Ends both refresh and load-more indicators, because one observer serves both
                    // gestures; the null check covers smartRefreshLayout having been cleared by
                    // unbind.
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
                    protected void onCustomNext(BaseBean baseBean) {
                        if (null == baseBean) {
                            return;
                        }
                        Gson gson = new Gson();
                        // baseBean.data is serialised back to JSON and parsed as ShareordersDebris
                        // to get a typed object; null data becomes the string "null", which Gson
                        // parses back to null and the check below catches.
                        String data = gson.toJson(baseBean.data);
                        if (StringUtil.isEmpty(data)) {
                            return;
                        }
                        shareordersDebris = gson.fromJson(data, ShareordersDebris.class);
                        if (null == shareordersDebris) {
                            return;
                        }

                        // This reads the current pageNo, not requestPage: at 1 the old rows are
                        // dropped before the new ones are added, and at later pages they are
                        // appended.
                        if (1 == pageNo) {
                            //刷新
                            list.clear();
                        }

                        //刷新列表
                        list.addAll(shareordersDebris.list);

                        // A full notifyDataSetChanged is used because the list may have been
                        // cleared as well as extended.
                        adapter.notifyDataSetChanged();
                    }
                });
    }

}
