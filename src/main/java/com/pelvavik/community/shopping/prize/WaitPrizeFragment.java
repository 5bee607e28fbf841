package com.pelvavik.community.shopping.prize;

import android.animation.AnimatorSet;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.pelvavik.community.R;
import com.pelvavik.community.adapter.GetBlindBoxAdapter;
import com.pelvavik.community.base.BaseFragment;
import com.pelvavik.community.bean.BaseBean;
import com.pelvavik.community.bean.GetBlindBoxBean;
import com.pelvavik.community.bean.GetBlindBoxListBean;
import com.pelvavik.community.event.EventTags;
import com.pelvavik.community.http.ApiManager;
import com.pelvavik.community.http.BaseObserver;
import com.pelvavik.community.util.AnimatorSetUtil;
import com.pelvavik.community.util.StringUtil;
import com.pelvavik.community.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 待领奖 tab. Same screen as PrizedFragment, fed by the prizes still in progress: every row offers
 * "许愿开盲盒", which opens another blind box while opens are left today.
 */
public class WaitPrizeFragment extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.noDataLayout)
    LinearLayout noDataLayout;
    @BindView(R.id.blindBoxImg)
    ImageView blindBoxImg;
    @BindView(R.id.surplusTv)
    TextView surplusTv;
    GetBlindBoxAdapter adapter;
    List<GetBlindBoxListBean> list;
    AnimatorSet animatorSet;
    GetBlindBoxBean getBlindBoxBean;

    @Override
    protected int initLayoutResID() {
        return R.layout.fragment_my_prize;
    }

    @Override
    protected void initView() {
        animatorSet = new AnimatorSet();
        list = new ArrayList<>();
        // mType 1: every row's button reads "许愿开盲盒" and reports type 1.
        adapter = new GetBlindBoxAdapter(context, list, 1, 1);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);
        adapter.setGetBlindBoxListener(new GetBlindBoxAdapter.GetBlindBoxListener() {
            @Override
            public void openOrPrize(int type, String url) {
                openBlindBox();
            }
        });
    }

    @Override
    protected void initData() {
        //盲盒待领奖列表
        blindBoxMyGood();
    }

    @OnClick({R.id.openBlindBoxLayout})
    public void onViewClick() {
        openBlindBox();
    }

    /**
     * 去开盲盒：MainActivity 收到 OpenBlindBoxEvent 后执行开盒任务，本页关闭。
     * Until the list request succeeds, getBlindBoxBean is null, which counts as no opens left.
     */
    public void openBlindBox() {
        if (getBlindBoxBean == null || getBlindBoxBean.surplus_number <= 0) {
            ToastUtil.showToast(context, "今日次数已用完，明日继续哦");
            return;
        }
        EventBus.getDefault().post(new EventTags.OpenBlindBoxEvent());
        if (getActivity() != null && !getActivity().isDestroyed()) {
            getActivity().finish();
        }
    }

    /**
     * Fetches the remaining opens and the pending prizes. Results are dropped after the fragment is
     * destroyed, and an error leaves whatever was shown before.
     */
    public void blindBoxMyGood() {
        ApiManager.instance.blindBoxMyGood().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean data) {
                        if (data == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        String json = gson.toJson(data.data);
                        if (StringUtil.isEmpty(json)) {
                            return;
                        }
                        getBlindBoxBean = gson.fromJson(json, GetBlindBoxBean.class);
                        if (getBlindBoxBean == null) return;

                        String surplusStr = "今日可开" + getBlindBoxBean.surplus_number + "次";
                        SpannableString sps = new SpannableString(surplusStr);
                        // Only the number is coloured: from after "今日可开" up to "次".
                        sps.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.FF3F37)), 4, surplusStr.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        surplusTv.setText(sps);
                        if (getBlindBoxBean.list != null && getBlindBoxBean.list.size() > 0) {
                            list.clear();
                            noDataLayout.setVisibility(View.GONE);
                            recycler.setVisibility(View.VISIBLE);
                            list.addAll(getBlindBoxBean.list);
                            adapter.notifyDataSetChanged();
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                            recycler.setVisibility(View.GONE);
                            // Empty state: the box image pulses until onDestroy cancels it.
                            AnimatorSetUtil.setAnimatorView(animatorSet, blindBoxImg, 0.98f, 0.96f, 400);
                        }
                    }

                    @Override
                    protected void onCustomError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when initView never ran.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }
}
