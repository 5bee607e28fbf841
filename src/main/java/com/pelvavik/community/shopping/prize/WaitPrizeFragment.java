package com.pelvavik.community.shopping.prize;

import com.pelvavik.community.adapter.GetBlindBoxAdapter;
import com.pelvavik.community.bean.BaseBean;
import com.pelvavik.community.http.ApiManager;

import io.reactivex.Observable;

/**
 * 待领奖 tab. PrizedFragment's screen, fed by the prizes still in progress: every row offers
 * "许愿开盲盒", which opens another blind box while opens are left today.
 */
public class WaitPrizeFragment extends PrizedFragment {

    @Override
    public void initRecycle() {
        // Runs the parent's setup first, so the adapter and listener set below are the last ones
        // the recycler gets.
        super.initRecycle();
        // mType 1: every row's button reads "许愿开盲盒" and acts as the open button.
        adapter = new GetBlindBoxAdapter(context, list, 1, 1);
        adapter.setGetBlindBoxListener(new GetBlindBoxAdapter.GetBlindBoxListener() {
            @Override
            public void openOrPrize(int type, String url) {
                // Every row's button goes to onViewClick(), whatever type and url the adapter
                // reports.
                onViewClick();
            }
        });
        recycler.setAdapter(adapter);
    }

    @Override
    protected Observable<BaseBean> prizeList() {
        return ApiManager.instance.blindBoxMyGood();
    }
}
