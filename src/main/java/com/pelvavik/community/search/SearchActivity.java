/*
 * Drives a search screen that combines local search history, server-supplied index content and
 * paged keyword results. On start it loads history rows from a local SQLite records table and
 * fetches the banner, hot terms and recommendations, which fill the idle layout. A typed search, a
 * history click or a hot-term click each reset pageNo to 1 and call searchSearch; a non-empty
 * first page swaps the idle sections for a two-column results grid. The fields keyword, pageNo and
 * searchResultBean are shared between the refresh/load-more listener and the network callbacks. An
 * EventBus subscription keeps recommended items in step with attend events, and clearing the
 * search box restores the idle layout.
 */
package com.pelvavik.community.search;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.pelvavik.community.R;
import com.pelvavik.community.activity.CommentWebViewActivity;
import com.pelvavik.community.adapter.ImageAdapter;
import com.pelvavik.community.adapter.RecommendAdapter;
import com.pelvavik.community.adapter.SearchHotAdapter;
import com.pelvavik.community.adapter.SearchRecordAdapter;
import com.pelvavik.community.base.BaseActivity;
import com.pelvavik.community.bean.BannerBean;
import com.pelvavik.community.bean.BaseBean;
import com.pelvavik.community.bean.RecommendListBean;
import com.pelvavik.community.bean.SearchHistoryBean;
import com.pelvavik.community.bean.SearchIndexBean;
import com.pelvavik.community.bean.SearchResultBean;
import com.pelvavik.community.db.SQLiteSearchOpenHelper;
import com.pelvavik.community.event.EventTags;
import com.pelvavik.community.http.ApiInstanceList;
import com.pelvavik.community.http.ApiManager;
import com.pelvavik.community.http.BaseObserver;
import com.pelvavik.community.util.DisplayUtil;
import com.pelvavik.community.util.IntentUtil;
import com.pelvavik.community.util.KeyBoardUtils;
import com.pelvavik.community.util.ScrollGridLayoutManager;
import com.pelvavik.community.util.StringUtil;
import com.pelvavik.community.util.ViewParameterUtil;
import com.pelvavik.community.util.statusbar.StatusBarUtils;
import com.pelvavik.community.view.MyScrollView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    @BindView(R.id.historyLayout)
    LinearLayout historyLayout;
    @BindView(R.id.recommendLayout)
    LinearLayout recommendLayout;
    @BindView(R.id.hotLayout)
    LinearLayout hotLayout;
    @BindView(R.id.searchBanner)
    Banner searchBanner;
    /**
     * Backs the banner adapter and is also read by the banner click handler, so setUi refills it
     * in place instead of replacing it.
     */
    List<BannerBean> mBannerList = new ArrayList<>();
    @BindView(R.id.indicator)
    RectangleIndicator indicator;
    @BindView(R.id.historyDeleteImg)
    ImageView historyDeleteImg;
    @BindView(R.id.historyRecycler)
    RecyclerView historyRecycler;
    SearchRecordAdapter searchRecordAdapter;
    List<SearchHistoryBean> historyBeanList;
    @BindView(R.id.hotRecycler)
    RecyclerView hotRecycler;
    SearchHotAdapter hotAdapter;
    List<String> hotList;
    @BindView(R.id.recommendRecycler)
    RecyclerView recommendRecycler;
    @BindView(R.id.searchRecycler)
    RecyclerView searchRecycler;
    @BindView(R.id.searchEt)
    EditText searchEt;
    @BindView(R.id.searchCleanImg)
    ImageView searchCleanImg;
    @BindView(R.id.noFindTv)
    TextView noFindTv;
    @BindView(R.id.searchLayout)
    LinearLayout searchLayout;
    /**
     * Last parsed index response, kept after setUi has used it.
     */
    SearchIndexBean searchIndexBean;
    /**
     * Last parsed results page; null until a search succeeds and reset to null by the clear
     * button, which makes refresh and load-more do nothing.
     */
    SearchResultBean searchResultBean;
    RecommendAdapter recommendAdapter;
    RecommendAdapter searchAdapter;
    List<RecommendListBean> reList;
    List<RecommendListBean> searchlist;
    /**
     * Opened here with the activity as context, so every history read and write below goes through
     * this one helper.
     */
    SQLiteSearchOpenHelper helper = new SQLiteSearchOpenHelper(this );
    /**
     * Shared handle for the write paths (intoData, insertData, deleteData), each of which closes
     * it after its statement.
     */
    SQLiteDatabase db;
    /**
     * Row count from the last queryData call; used by intoData to cap history and by the clear
     * button to decide whether history is shown.
     */
    int count;
    /**
     * One-based page of search results; reset to 1 for each new search and raised by load-more.
     */
    int pageNo = 1;
    /**
     * Last submitted search term, reused by refresh and load-more; empty or null means no active
     * search.
     */
    String keyword ;

    /**
     * Sets up the status bar, EventBus, banner size, input handling, lists and pull gestures, then
     * opens the keyboard on the search box. The isRegistered check matters because EventBus
     * rejects a second registration of the same subscriber.
     */
    @Override
    protected void initView() {
        StatusBarUtils.with(SearchActivity.this).setColor(getResources().getColor(R.color.white_90)).init().setStatusTextColorAndPaddingTop(true, this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Banner width comes from ViewParameterUtil with a 20dp value, and setSingPicWH sizes the
        // banner from that width and the 6.6 factor.
        int w = ViewParameterUtil.getBannerWidth(this , DisplayUtil.dp2px(this,20));
        ViewParameterUtil.setSingPicWH(searchBanner , w, 6.6);
        initSearchEt();
        initRecycle();
        initSmartRefresh();
        KeyBoardUtils.openKeyboard(searchEt,this);
    }

    /**
     * Runs the local history query and the network index request; the lists they fill are created
     * in initRecycle, called from initView.
     */
    @Override
    protected void initData() {
        // An empty filter becomes the pattern %% in queryData, which matches every stored name, so
        // all history is loaded.
        queryData("");
        //首页搜索界面
        searchIndex();
    }
    @Override
    protected int initLayoutResID() {
        return R.layout.activity_search;
    }

    /**
     * Builds the four lists and adapters; each adapter receives the list field that later code
     * clears and refills before calling notify.
     */
    public void initRecycle() {
        historyBeanList = new ArrayList<>();
        // The cast succeeds because the list was just created as an ArrayList.
        searchRecordAdapter = new SearchRecordAdapter(this,(ArrayList<SearchHistoryBean>) historyBeanList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        historyRecycler.setLayoutManager(manager);
        historyRecycler.setAdapter(searchRecordAdapter);
        // A history click reruns that term from page 1 but does not call intoData, so the history
        // table is left unchanged.
        searchRecordAdapter.setSearchRecordListener(new SearchRecordAdapter.SearchRecordListener() {
            @Override
            public void click(String s) {
                searchEt.setText(s);
                searchCleanImg.setVisibility(View.VISIBLE);
                keyword = s;
                pageNo = 1;
                searchSearch(s);
                scrollView.smoothScrollTo(0,0);
            }
        });

        hotList = new ArrayList<>();
        hotAdapter = new SearchHotAdapter(this,(ArrayList<String>) hotList);
        GridLayoutManager manager1 = new GridLayoutManager(this,2);
        manager1.setOrientation(LinearLayout.VERTICAL);
        hotRecycler.setLayoutManager(manager1);
        hotRecycler.setAdapter(hotAdapter);
        // A hot-term click records the term in history, runs the search from page 1 and reports a
        // HotSearch event with the term.
        hotAdapter.setSearchHotListener(new SearchHotAdapter.SearchHotListener() {
            @Override
            public void click(String s) {
                intoData(s);
                searchEt.setText(s);
                searchCleanImg.setVisibility(View.VISIBLE);
                keyword = s;
                pageNo = 1;
                searchSearch(s);
                scrollView.smoothScrollTo(0,0);
                ApiInstanceList.upEvent("HotSearch",s);
            }
        });

        // Results and recommendations share RecommendAdapter in two-column grids, with vertical
        // scrolling switched off through setmCanVerticalScroll(false); searchSearch fills the
        // results grid and setUi fills the recommend grid.
        searchlist = new ArrayList<>();
        searchAdapter = new RecommendAdapter(this ,(ArrayList<RecommendListBean>) searchlist);
        ScrollGridLayoutManager swipeMenuLayoutManager = new ScrollGridLayoutManager(this, 2);
        swipeMenuLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        swipeMenuLayoutManager.setmCanVerticalScroll(false);
        searchRecycler.setLayoutManager(swipeMenuLayoutManager);
        searchRecycler.setAdapter(searchAdapter);

        reList = new ArrayList<>();
        recommendAdapter = new RecommendAdapter(this ,(ArrayList<RecommendListBean>) reList);
        ScrollGridLayoutManager swipeMenuLayoutManager1 = new ScrollGridLayoutManager(this, 2);
        swipeMenuLayoutManager1.setOrientation(OrientationHelper.VERTICAL);
        swipeMenuLayoutManager1.setmCanVerticalScroll(false);
        recommendRecycler.setLayoutManager(swipeMenuLayoutManager1);
        recommendRecycler.setAdapter(recommendAdapter);


    }

    /**
     * Ties the clear icon to the text and starts a search when the keyboard search action fires.
     */
    public void initSearchEt() {
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Shows the clear icon only while the box holds text.
            @Override
            public void afterTextChanged(Editable s) {

                if (StringUtil.isEmpty(s.toString())) {
                    searchCleanImg.setVisibility(View.INVISIBLE);

                } else {
                    searchCleanImg.setVisibility(View.VISIBLE);
                }
            }
        });

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts only to the search action; the text is trimmed and blank input is
                // ignored. The box is then rewritten with the trimmed text, the term recorded and
                // the search started from page 1.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String s = searchEt.getText()
                            .toString()
                            .trim();
                    if (!StringUtil.isEmpty(s)) {
                        intoData(s);
                        searchEt.setText(s);
                        searchCleanImg.setVisibility(View.VISIBLE);
                        keyword = s;
                        pageNo = 1;
                        searchSearch(s);
                        scrollView.smoothScrollTo(0,0);
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }

    /**
     * Both gestures start disabled; searchSearch turns them on only when the first page has
     * results.
     */
    public void initSmartRefresh() {
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadmore(false);

        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Requests the next page only while a result exists, a keyword is set and cpage
                // exceeds pageNo. For example, with cpage 3 and pageNo 1, pageNo becomes 2 and
                // page 2 is requested; with pageNo 3 the loader just stops.
                if (searchResultBean != null && searchResultBean.cpage > pageNo) {
                    if (!StringUtil.isEmpty(keyword)) {
                        pageNo++;
                        searchSearch(keyword);
                    } else {
                        smartRefreshLayout.finishLoadmore();
                        smartRefreshLayout.finishRefresh();
                    }
                } else {
                    smartRefreshLayout.finishLoadmore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh with no keyword or no result only stops the indicators; otherwise it
                // restarts the same keyword at page 1.
                if (StringUtil.isEmpty(keyword) || searchResultBean == null) {
                    smartRefreshLayout.finishLoadmore();
                    smartRefreshLayout.finishRefresh();
                } else {
                    pageNo = 1;
                    searchSearch(keyword);
                }
            }
        });
    }

    /**
     * Copies banners, hot terms and recommendations from the index bean into the shared lists and
     * rebuilds the banner with its click handler.
     */
    public void setUi(SearchIndexBean mSearchIndexBean) {
        mBannerList.clear();
        mBannerList.addAll(mSearchIndexBean.banners);
        searchBanner
                .setAdapter(new ImageAdapter(mBannerList , this ,40,6.6))
                .setBannerGalleryEffect(0, 10)
                .setIndicator(indicator,false)
                .setIndicatorSelectedColorRes(R.color.white)
                .setIndicatorNormalColorRes(R.color.white_20)
                .setIndicatorWidth(10, 25)
                .setIndicatorSpace(12)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // The size check keeps a stale position from reading past the list.
                        // url_type 1 goes through IntentUtil, url_type 2 opens the URL in
                        // CommentWebViewActivity, and any other value only reports the click
                        // event.
                        if (mBannerList.size() > position) {
                            ApiInstanceList.upEvent("banner",mBannerList.get(position).id);
                            if (1 == mBannerList.get(position).url_type){
                                IntentUtil.intent(SearchActivity.this , mBannerList.get(position).url);
                            }else if (2 == mBannerList.get(position).url_type){
                                Intent intent = new Intent(SearchActivity.this, CommentWebViewActivity.class);
                                intent.putExtra("url", mBannerList.get(position).url);
                                startActivity(intent);
                            }
                        }
                    }
                });
        // The banner gets its data after the adapter and indicator settings are chained.
        searchBanner.setDatas(mBannerList);

        hotList.clear();
        hotList.addAll(mSearchIndexBean.hots);
        hotAdapter.notifyDataSetChanged();
        reList.clear();
        reList.addAll(mSearchIndexBean.recommends);
        recommendAdapter.notifyDataSetChanged();
    }

    /**
     * Requests index data; bindUntilEvent(DESTROY) disposes the request when the activity is
     * destroyed, and errors are ignored, leaving the idle sections empty.
     */
    public void searchIndex() {
        ApiManager.instance.searchIndex()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onCustomNext(BaseBean data) {
                        // The untyped data payload is serialized back to JSON and parsed as
                        // SearchIndexBean, which turns the generic object into the typed bean; an
                        // empty JSON string or a null parse stops before setUi.
                        if (data == null) return;
                        Gson gson = new Gson();
                        String mData = gson.toJson(data.data);
                        if (StringUtil.isEmpty(mData)) {
                            return;
                        }
                        searchIndexBean = gson.fromJson(mData,SearchIndexBean.class);
                        if (searchIndexBean == null) return;
                        setUi(searchIndexBean);
                    }
                });
    }

    /**
     * Sends keyword, the current pageNo and a page size of 10, so callers must set pageNo before
     * calling.
     */
    public void searchSearch(final String s) {
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("keyword",s);
        map.put("page",pageNo);
        // Captures the page sent, because pageNo may change before the response arrives.
        final int requestPage = pageNo;
        map.put("size",10);

        ApiManager.instance.searchSearch(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomError(Throwable e) {
                        // Rolls back a failed load-more so the next attempt asks for the same
                        // page. For example, pageNo 1 becomes 2 on load-more; if page 2 fails
                        // while pageNo is still 2, it returns to 1. A failed first page leaves
                        // pageNo unchanged.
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
                    protected void onCustomNext(BaseBean data) {
                        if (data == null) return;
                        Gson gson = new Gson();
                        String mData = gson.toJson(data.data);
                        if (StringUtil.isEmpty(mData)) {
                            return;
                        }
                        searchResultBean = gson.fromJson(mData,SearchResultBean.class);
                        if (searchResultBean == null) return;
                        // Only page 1 clears the grid and chooses the layout; later pages append
                        // to the existing results.
                        if (pageNo == 1) {
                            searchlist.clear();
                            // An empty first page shows a not-found message with the term, hides
                            // history and results, brings back the idle sections and turns off
                            // both gestures.
                            if (searchResultBean.list.size() <= 0) {
                                noFindTv.setVisibility(View.VISIBLE);
                                noFindTv.setText("未找到与“"+s+"”相关的内容");
                                historyLayout.setVisibility(View.GONE);
                                searchLayout.setVisibility(View.GONE);
                                recommendLayout.setVisibility(View.VISIBLE);
                                topLayout.setVisibility(View.VISIBLE);
                                hotLayout.setVisibility(View.VISIBLE);
                                smartRefreshLayout.setEnableRefresh(false);
                                smartRefreshLayout.setEnableLoadmore(false);
                            } else {
                                searchLayout.setVisibility(View.VISIBLE);
                                recommendLayout.setVisibility(View.GONE);
                                topLayout.setVisibility(View.GONE);
                                hotLayout.setVisibility(View.GONE);
                                smartRefreshLayout.setEnableRefresh(true);
                                smartRefreshLayout.setEnableLoadmore(true);
                            }
                        }
                        // Added on every page, so page 1 replaces the grid and later pages extend
                        // it.
                        searchlist.addAll(searchResultBean.list);
                        // The term is passed to the adapter before it redraws the rows.
                        searchAdapter.setKeyword(s);
                        searchAdapter.notifyDataSetChanged();

                    }
                });
    }

    /**
     * Normalizes the term by removing spaces and single quotes, so "a b" is stored as "ab", and
     * skips it if that name already exists. When count is 10 or more, the row with the smallest id
     * is deleted first. For example, with 10 stored rows a new term removes the lowest id and
     * inserts one row, then queryData("") reloads the list and resets count to 10.
     */
    public void intoData(String s) {
        String name = s;
        if (!StringUtil.isEmpty(name)) {
            name = name.replaceAll(" ", "");
            name = name.replaceAll("\'", "");
            if (!hasData(name)) {
                if (count >= 10) {
                    db = helper.getWritableDatabase();
                    db.execSQL("delete from records where id=(select min(id) from records)");
                    db.close();
                }
                insertData(name);
                queryData("");
            }
        }
    }

    /**
     * Wraps the filter in % for a substring LIKE match and lists matches newest first by id. It
     * sets count and history visibility before the early return, so an empty result hides the
     * section and leaves the list empty.
     */
    public void queryData(String s) {
        historyBeanList.clear();
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor c = db.rawQuery("select id as _id,name from records where name like ? order by id desc ", new String[] {"%" + s + "%"});
        count = c.getCount();
        if (count > 0) {
            historyLayout.setVisibility(View.VISIBLE);
        } else {
            historyLayout.setVisibility(View.GONE);
        }
        if (c == null || c.getCount() == 0) {
            return;
        } else {
            while(c.moveToNext()) {
                SearchHistoryBean bean = new SearchHistoryBean();
                // Only the name column is read; the id alias is not used here.
                bean.content = c.getString(c.getColumnIndex("name"));
                historyBeanList.add(bean);
            }
            searchRecordAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 查询是否已有该记录
     */
    public boolean hasData(String name) {
        // Exact match on the normalized name; a true result means at least one row matched.
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select id as _id,name from records where name =?", new String[] {name});
        return cursor.moveToNext();
    }

    /**
     * 记录搜索的信息
     */
    public void insertData(String name) {
        // Binds the name as a parameter instead of placing it in the SQL text.
        db = helper.getWritableDatabase();
        db.execSQL("insert into records(name) values(?)", new Object[] {name});
        db.close();
    }


    /**
     * Removes every history row; the caller reloads with queryData so count and visibility update.
     */
    private void deleteData() {
        db = helper.getWritableDatabase();
        db.execSQL("delete from records");
        db.close();
    }

    /**
     * Runs on the main thread and updates only the recommend list, not the search results. Every
     * item whose id equals the event's goods id is marked attended and takes the event's
     * completion value, and only that row is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goodLotteryEvent(EventTags.GoodLotteryEvent event) {
        String goodsId = event.getGoodsId();
        for (int i = 0 ; i < reList.size() ; i++) {
            if (goodsId.equals(reList.get(i).id)) {
                reList.get(i).is_attend = 1;
                reList.get(i).is_complete = event.getIsComplete();
                recommendAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Releases the banner, hides the keyboard and unregisters from EventBus, the counterpart of
     * the registration in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (searchBanner != null) {
            searchBanner.destroy();
        }
        KeyBoardUtils.closeKeyboard(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles back, history delete and clear-search clicks.
     */
    @OnClick({R.id.backImg, R.id.historyDeleteImg, R.id.searchCleanImg})
    public void onViewClick(View view) {

        switch (view.getId()) {
            case R.id.historyDeleteImg:
                deleteData();
                queryData("");
                break;

            // Returns to the idle layout: history visibility follows the cached count, the keyword
            // and result are cleared so refresh and load-more do nothing, pageNo goes back to 1
            // and both gestures are disabled.
            case R.id.searchCleanImg:
                searchCleanImg.setVisibility(View.INVISIBLE);
                searchEt.setText("");
                noFindTv.setVisibility(View.GONE);
                if (count > 0) {
                    historyLayout.setVisibility(View.VISIBLE);
                } else {
                    historyLayout.setVisibility(View.GONE);
                }
                KeyBoardUtils.closeKeyboard(this);
                pageNo = 1;
                searchLayout.setVisibility(View.GONE);
                recommendLayout.setVisibility(View.VISIBLE);
                keyword = "";
                searchResultBean = null;
                smartRefreshLayout.setEnableRefresh(false);
                smartRefreshLayout.setEnableLoadmore(false);
                topLayout.setVisibility(View.VISIBLE);
                hotLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.backImg:
                KeyBoardUtils.closeKeyboard(this);
                finish();
                break;
        }
    }
}
