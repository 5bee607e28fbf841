/*
 * Shows one category's exchange items as a paged three-column grid, and a second "recommend" grid
 * whose data is requested when the first page comes back empty. A tap on an item in either grid is
 * routed by its status: status 0 or 1 opens a DialogDebrisInsufficient of type 2 or 3, and any
 * other status shows the prize at once. The category, type and keyword fields go into every list
 * request. pageNo and the last parsed response bean decide whether load-more asks for another
 * page. A successful exchange posts an event that makes each registered instance of this fragment
 * reload page 1.
 */
package com.pelvavik.community.debris;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.pelvavik.community.R;
import com.pelvavik.community.activity.CommentWebViewActivity;
import com.pelvavik.community.adapter.ExchangeTabAdapter;
import com.pelvavik.community.base.BaseFragment;
import com.pelvavik.community.bean.BaseBean;
import com.pelvavik.community.bean.ExchangeActivityBean;
import com.pelvavik.community.bean.ExchangeActivityListBean;
import com.pelvavik.community.bean.ExchangeBean;
import com.pelvavik.community.browse.DebrisPhotoViewActivity;
import com.pelvavik.community.event.EventTags;
import com.pelvavik.community.http.ApiManager;
import com.pelvavik.community.http.BaseObserver;
import com.pelvavik.community.util.ScrollGridLayoutManager;
import com.pelvavik.community.util.StringUtil;
import com.pelvavik.community.view.MyScrollView;
import com.pelvavik.community.view.dialog.DialogDebrisInsufficient;
import com.pelvavik.community.view.dialog.DialogPrizeStep;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExchangeTabFragment extends BaseFragment {

    /**
     * Two adapters of one type: adapter draws list in the main grid and recommendAdapter draws
     * recommendList in the recommend grid. Each list is changed in place and its adapter is then
     * notified.
     */
    ExchangeTabAdapter adapter,recommendAdapter;

    List<ExchangeActivityListBean> list,recommendList;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.recommendRecycler)
    RecyclerView recommendRecycler;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.noDataLayout)
    MyScrollView noDataLayout;

    /**
     * Last parsed list response, kept so load-more can compare its cpage with pageNo. It stays
     * null until the first reply, so a load-more before then always asks for the next page.
     */
    ExchangeActivityBean bean;

    /**
     * 1-based number of the page last asked for. Refresh and both event handlers reset it to 1.
     */
    int pageNo = 1;

    /**
     * Filters sent with each list request. type_id changes only through ExchangeTabRefeshEvent,
     * and keywork is set only by the constructor.
     */
    String category_id,type_id,keywork;

    /**
     * Used when the system makes the tab again, as when the device turns; onCreate then takes back
     * the category. The type and keyword start over, as the page's own filter does.
     */
    public ExchangeTabFragment(){
    }

    public ExchangeTabFragment(String category_id,String type_id,String keywork){

        this.category_id = category_id;
        this.type_id = type_id;
        this.keywork = keywork;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved state is present only when the system rebuilt the fragment through the empty
        // constructor, which leaves category_id null until it is read back here.
        if (savedInstanceState != null) {
            category_id = savedInstanceState.getString("category_id");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that onCreate reads back.
        outState.putString("category_id", category_id);
    }

    @Override
    protected int initLayoutResID() {
        return R.layout.fragment_exchange_tab;
    }

    @Override
    protected void initView() {

        // EventBus throws if a subscriber registers twice, so registration happens only when this
        // fragment is not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // cancelLoading in the first list request's onComplete or onCustomError hides this
        // indicator again.
        showLoading();

        initRecycle();
    }

    @Override
    protected void initData() {

        // The first load uses page 1 and the filters taken from the constructor or from the saved
        // state.
        getListData(category_id,type_id,keywork,pageNo);
    }

    public void initRecycle(){

        recommendList = new ArrayList<>();
        recommendAdapter = new ExchangeTabAdapter(getActivity(),recommendList);

        ScrollGridLayoutManager recommendManager = new ScrollGridLayoutManager(getActivity(), 3);
        recommendManager.setOrientation(RecyclerView.VERTICAL);
        recommendManager.setmCanVerticalScroll(false);
        recommendRecycler.setLayoutManager(recommendManager);
        recommendRecycler.setAdapter(recommendAdapter);
        // Status 0 opens dialog type 2, and status 1 opens type 3, whose confirm calls exchange
        // with the item id. Any other status shows the prize: a web page when award_way is 1,
        // otherwise the step dialog.
        recommendAdapter.setExchangeTabListener(new ExchangeTabAdapter.ExchangeTabListener() {
            @Override
            public void click(ExchangeActivityListBean bean) {

                if (bean.status == 0){
                    initDialogDebrisInsufficient(2,bean.id);
                }else if (1 == bean.status){
                    initDialogDebrisInsufficient(3,bean.id);
                }else {

                    if (1 == bean.award_way){
                        Intent intent = new Intent(getActivity(),CommentWebViewActivity.class);
                        intent.putExtra("url",bean.award_uri);
                        startActivity(intent);
                    }else {
                        showPrizeStepDialog(bean.award_pictureList,bean.award_way,bean.award_id);
                    }
                }
            }

            // Opens the photo viewer with the whole item passed in, starting at index 0.
            @Override
            public void look(ExchangeActivityListBean bean) {

                Intent intent = new Intent(getActivity(),DebrisPhotoViewActivity.class);
                intent.putExtra("ExchangeActivityListBean",bean);
                intent.putExtra("index",0);
                startActivity(intent);
            }
        });

        list = new ArrayList<>();
        adapter = new ExchangeTabAdapter(getActivity(),list);

        GridLayoutManager manager = new GridLayoutManager(getActivity(),3);
        manager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);

        // Routes taps the same way as the recommend grid's listener, so both must be changed
        // together.
        adapter.setExchangeTabListener(new ExchangeTabAdapter.ExchangeTabListener() {
            @Override
            public void click(ExchangeActivityListBean bean) {

                if (bean.status == 0){
                    initDialogDebrisInsufficient(2,bean.id);
                }else if (1 == bean.status){
                    initDialogDebrisInsufficient(3,bean.id);
                }else {

                    if (1 == bean.award_way){
                        Intent intent = new Intent(getActivity(),CommentWebViewActivity.class);
                        intent.putExtra("url",bean.award_uri);
                        startActivity(intent);
                    }else {
                        showPrizeStepDialog(bean.award_pictureList,bean.award_way,bean.award_id);
                    }
                }
            }

            @Override
            public void look(ExchangeActivityListBean bean) {

                Intent intent = new Intent(getActivity(),DebrisPhotoViewActivity.class);
                intent.putExtra("ExchangeActivityListBean",bean);
                intent.putExtra("index",0);
                startActivity(intent);
            }
        });

        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

                // Before the first reply there is no page count, so the next page is requested
                // anyway.
                if (bean != null){
                    // cpage acts as the last page number. With cpage 3 and pageNo 3, load-more
                    // only stops the spinners. With pageNo 2 it raises pageNo to 3 and requests
                    // that page.
                    if (bean.cpage <= pageNo){
                        smartRefreshLayout.finishLoadmore();
                        smartRefreshLayout.finishRefresh();
                        return;
                    }
                }

                // pageNo is raised before the request and lowered on failure, so a failed page
                // is asked for again on the next load-more.
                pageNo++;
                getListData(category_id,type_id,keywork,pageNo);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // Refresh restarts at page 1. The reply then clears list before adding rows,
                // unless the page is empty.
                pageNo = 1;
                getListData(category_id,type_id,keywork,pageNo);
            }
        });
    }

    /**
     * Sends the page and the filters, then merges the reply into list. Whether the reply is
     * treated as a first page depends on the pageNo field, not on the page argument.
     */
    public void getListData(String category_id,String type_id,String keywork,int page){

        Map<String,Object> map = new HashMap<>();
        map.put("category_id",category_id);
        // Empty type and keyword are left out of the map, but category_id is always put in.
        if (!StringUtil.isEmpty(type_id)) map.put("type_id",type_id);
        if (!StringUtil.isEmpty(keywork)) map.put("keywork",keywork);
        map.put("page",page);
        // Each page holds up to 15 items.
        map.put("size",15);

        // The request runs on the io scheduler and delivers on the main thread, so the view
        // changes below run on the UI thread. bindUntilEvent disposes it when the fragment is
        // destroyed.
        ApiManager.instance
                .debrisActivitylist(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean bean) {

                        // data is turned back into JSON and then parsed as ExchangeActivityBean.
                        Gson gson = new Gson();
                        String json = gson.toJson(bean.data);

                        // Returning here leaves the list and the views as they were; onComplete
                        // still stops the spinners.
                        if (StringUtil.isEmpty(json)) return;

                        // Kept in the field, not a local, so load-more can later read cpage.
                        ExchangeTabFragment.this.bean = gson.fromJson(json,ExchangeActivityBean.class);

                        if (ExchangeTabFragment.this.bean == null) return;

                        // A first page chooses between the grid and the empty layout. Later pages
                        // only append.
                        if (pageNo == 1){

                            // An empty first page hides the grid, shows noDataLayout and requests
                            // the recommendations.
                            if (ExchangeTabFragment.this.bean.list.size() == 0){

                                smartRefreshLayout.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.VISIBLE);

                                debrisRecommend();

                            }else {
                                // Clearing before addAll makes refresh and filter changes replace
                                // the old rows instead of appending to them.
                                list.clear();
                                smartRefreshLayout.setVisibility(View.VISIBLE);
                                noDataLayout.setVisibility(View.GONE);
                            }
                        }

                        // Runs for every page. On an empty first page it adds nothing.
                        list.addAll(ExchangeTabFragment.this.bean.list);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onCustomError(Throwable e) {
                        // Undoes only a load-more increment. If page 3 fails while pageNo is still
                        // 3, pageNo drops to 2. A failed page 1, or a reply whose page no longer
                        // equals pageNo, leaves pageNo as it is.
                        if (page > 1 && pageNo == page) {
                            pageNo--;
                        }

                        cancelLoading();

                        // The view fields can be nulled by the binding's unbind, so they are
                        // checked before use.
                        if (smartRefreshLayout != null){
                            smartRefreshLayout.finishLoadmore();
                            smartRefreshLayout.finishRefresh();
                        }
                    }

                    // Stops both spinners after success, whether refresh or load-more started the
                    // request.
                    @Override
                    public void onComplete() {

                        cancelLoading();

                        if (smartRefreshLayout != null){
                            smartRefreshLayout.finishLoadmore();
                            smartRefreshLayout.finishRefresh();
                        }
                    }
                });
    }

    /**
     * Replaces the recommend grid's items with the reply. On error or an empty reply the grid
     * keeps its old items.
     */
    public void debrisRecommend(){

        ApiManager.instance
                .debrisRecommend()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean bean) {

                        Gson gson = new Gson();
                        String json = gson.toJson(bean.data);

                        if (StringUtil.isEmpty(json)) return;

                        ExchangeActivityBean activityBean = gson.fromJson(json,ExchangeActivityBean.class);

                        if (activityBean == null) return;

                        recommendList.clear();
                        recommendList.addAll(activityBean.list);
                        recommendAdapter.notifyDataSetChanged();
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
     * Sends the id confirmed in the prize step dialog. The reply is not used.
     */
    public void award(String id){

        Map<String, String> map = new HashMap<>();
        map.put("id",id);

        ApiManager.instance
                .award(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean t) {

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
     * Exchanges the item with the given id. On success it posts DebrisConvertEvent and shows the
     * prize the same way a tap does for an item whose status is neither 0 nor 1.
     */
    public void exchange(String fragment_id){

        Map<String, String> map = new HashMap<>();
        map.put("fragment_id",fragment_id);

        ApiManager.instance
                .exchange(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean bean) {

                        Gson gson = new Gson();
                        String json = gson.toJson(bean.data);

                        if (StringUtil.isEmpty(json)) return;

                        ExchangeBean exchangeBean = gson.fromJson(json,ExchangeBean.class);

                        if (exchangeBean == null) return;

                        // This fragment's own debrisConvertEvent handler also receives this and
                        // reloads page 1, before or while the prize is shown.
                        EventBus.getDefault().post(new EventTags.DebrisConvertEvent());

                        if (1 == exchangeBean.award_way){
                            Intent intent = new Intent(getActivity(),CommentWebViewActivity.class);
                            intent.putExtra("url",exchangeBean.award_uri);
                            startActivity(intent);
                        }else {
                            showPrizeStepDialog(exchangeBean.award_pictureList,exchangeBean.award_way,exchangeBean.award_id);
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
     * sure acts only for type 2 and type 3; any other type makes confirm do nothing. The dialog
     * cannot be closed by tapping outside it or by pressing back.
     */
    public void initDialogDebrisInsufficient(int type,String id){

        DialogDebrisInsufficient dialog = new DialogDebrisInsufficient(getActivity(),type);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        dialog.setDebrisInsufficientListener(new DialogDebrisInsufficient.DebrisInsufficientListener() {
            @Override
            public void sure() {

                if (2 == type){
                    // Finishes the host activity and then posts DebrisVideoEvent for another
                    // subscriber to handle.
                    getActivity().finish();
                    EventBus.getDefault().post(new EventTags.DebrisVideoEvent());
                }else if (3 == type){
                    exchange(id);
                }
            }
        });
    }

    /**
     * Shows the prize pictures and passes the id confirmed in the dialog on to award.
     */
    public void showPrizeStepDialog(List<String> list, int award_way, String award_id){

        DialogPrizeStep dialog = new DialogPrizeStep(getActivity(),list,award_way,award_id);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        dialog.setPrizeStepListener(new DialogPrizeStep.PrizeStepListener() {
            @Override
            public void sure(String id) {

                award(id);
            }
        });
    }

    /**
     * Takes the new type from the event, keeps the category and keyword, and reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exchangeTabRefeshEvent(EventTags.ExchangeTabRefeshEvent event){

        type_id = event.getTypeId();

        pageNo = 1;
        getListData(category_id,type_id,keywork,pageNo);
    }

    /**
     * Reloads page 1 after an exchange, so the grid reflects the result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void debrisConvertEvent(EventTags.DebrisConvertEvent event){

        pageNo = 1;
        getListData(category_id,type_id,keywork,pageNo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the register in initView. Without it, events would still reach the destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
