/*
 * Shows past lottery results in a vertical list, fetched once when the activity loads its data.
 * initView creates the list and its adapter over the same ArrayList. lotteryHistory later refills
 * that list in place and notifies the adapter, so initView must have run before it. The back icon
 * only finishes the activity.
 */
package com.pelvavik.community.reward;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.pelvavik.community.R;
import com.pelvavik.community.adapter.RewardHistoryAdapter;
import com.pelvavik.community.base.BaseActivity;
import com.pelvavik.community.bean.BaseBean;
import com.pelvavik.community.bean.LotteryHistoryListBean;
import com.pelvavik.community.bean.RewardHistoryBean;
import com.pelvavik.community.http.ApiManager;
import com.pelvavik.community.http.BaseObserver;
import com.pelvavik.community.util.StringUtil;
import com.pelvavik.community.util.statusbar.StatusBarUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 开奖走势：往期每一期的开奖状态和号码。
 */
public class RewardHistoryActivity extends BaseActivity {
    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Shared with the adapter. Its contents are replaced but the instance never is, because a new
     * instance would leave the adapter showing the old list.
     */
    List<RewardHistoryBean> list;
    RewardHistoryAdapter adapter;

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_reward_history;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.white_90)).init().setStatusTextColorAndPaddingTop(true, this);
        list = new ArrayList<>();
        adapter = new RewardHistoryAdapter(this, list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        lotteryHistory();
    }

    /**
     * 往期开奖
     */
    public void lotteryHistory() {
        // The empty map sends no request parameters. The call runs on the io scheduler and its
        // result comes back on the main thread, where the list is changed. The subscription is
        // disposed when the activity is destroyed.
        ApiManager.instance.lotteryHistory(new HashMap<String, String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean data) {
                        if (data == null) {
                            return;
                        }
                        // data.data has no fixed type here, so it is written back to JSON and then
                        // parsed as LotteryHistoryListBean to get typed entries.
                        Gson gson = new Gson();
                        String json = gson.toJson(data.data);
                        if (StringUtil.isEmpty(json)) {
                            return;
                        }
                        LotteryHistoryListBean bean = gson.fromJson(json, LotteryHistoryListBean.class);
                        // Any missing piece returns early and leaves the current list untouched.
                        if (bean == null || bean.list == null) {
                            return;
                        }
                        // Using clear followed by addAll keeps the adapter's list reference. A
                        // response with an empty list therefore empties the screen.
                        list.clear();
                        list.addAll(bean.list);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onCustomError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnClick(R.id.backImg)
    public void onViewClick(View view) {
        finish();
    }
}
