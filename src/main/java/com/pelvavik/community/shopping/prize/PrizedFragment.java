/*
 * Shows the blind-box prize list with today's remaining open count, or an animated empty state
 * when the list is empty. initView creates the animator and the list and adapter pair, then
 * initData requests data from prizeList, which an override can redirect to another source while
 * reusing the same parsing and display path. Both the row callback and the open button check the
 * remaining count from the last response before posting an open event and closing the host
 * activity.
 */
package com.pelvavik.community.shopping.prize;

import android.animation.AnimatorSet;
import android.content.Intent;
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
import com.pelvavik.community.activity.CommentWebViewActivity;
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

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PrizedFragment extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.noDataLayout)
    LinearLayout noDataLayout;
    @BindView(R.id.blindBoxImg)
    ImageView blindBoxImg;
    GetBlindBoxAdapter adapter;
    /**
     * Owned by this fragment and shared with the adapter; it is refilled in place so the adapter
     * keeps seeing the same instance.
     */
    List<GetBlindBoxListBean> list;
    @BindView(R.id.surplusTv)
    TextView surplusTv;
    AnimatorSet animatorSet;
    /**
     * Latest parsed response. It is null until the first successful load, and a null value is
     * treated like zero opens left.
     */
    GetBlindBoxBean getBlindBoxBean;

    @Override
    protected int initLayoutResID() {
        return R.layout.fragment_my_prize;
    }

    @Override
    protected void initView() {
        animatorSet = new AnimatorSet();
        initRecycle();
    }

    @Override
    protected void initData() {
        //盲盒获得列表
        blindBoxAward();
    }

    public void initRecycle() {
        list = new ArrayList<>();
        adapter = new GetBlindBoxAdapter(context, list, 1, 2);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);
        adapter.setGetBlindBoxListener(new GetBlindBoxAdapter.GetBlindBoxListener() {
            @Override
            public void openOrPrize(int type, String url) {
                // Type 1 rows lead to opening a box, which requires a loaded response with
                // surplus_number above zero. Any other type opens the row's url in
                // CommentWebViewActivity.
                if (1 == type) {
                    if (getBlindBoxBean == null || getBlindBoxBean.surplus_number <= 0) {
                        ToastUtil.showToast(context, "今日次数已用完，明日继续哦");
                        return;
                    } else {
                        //去开盲盒
                        EventBus.getDefault().post(new EventTags.OpenBlindBoxEvent());
                        // The event is posted before the host activity is finished, and finish is
                        // skipped when there is no activity or it is already destroyed.
                        if (getActivity() != null && !getActivity().isDestroyed()) {
                            getActivity().finish();
                        }
                    }
                } else {
                    Intent intent = new Intent(getActivity(), CommentWebViewActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
            }
        });
    }

    @OnClick({R.id.openBlindBoxLayout})
    public void onViewClick() {
        // Same gate as the type-1 row action: no loaded data, or a count of zero or less, shows
        // the toast instead.
        if (getBlindBoxBean != null && getBlindBoxBean.surplus_number > 0) {
            //去开盲盒
            EventBus.getDefault().post(new EventTags.OpenBlindBoxEvent());
            if (getActivity() != null && !getActivity().isDestroyed()) {
                getActivity().finish();
            }
        } else {
            ToastUtil.showToast(context, "今日次数已用完，明日继续哦");
        }
    }

    public void blindBoxAward() {
        prizeList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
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
                        // The payload is round-tripped through JSON to map it onto
                        // GetBlindBoxBean, and the result is stored in the field the click
                        // handlers read.
                        getBlindBoxBean = gson.fromJson(json, GetBlindBoxBean.class);
                        if (getBlindBoxBean == null) return;

                        StringBuffer surplusStr = new StringBuffer();
                        surplusStr.append("今日可开");
                        surplusStr.append(getBlindBoxBean.surplus_number);
                        surplusStr.append("次");
                        // The span runs from after the four-character prefix to before the
                        // one-character suffix, so only the number is colored. For a count of 3
                        // the text has 6 characters and the span is [4,5); for 12 it is [4,6).
                        SpannableString sps = new SpannableString(surplusStr);
                        //给字符串的不同地方设置不同颜色
                        sps.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.FF3F37)), 4, surplusStr.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//后面为颜色的起始和结束
                        surplusTv.setText(sps);
                        if (getBlindBoxBean.list != null && getBlindBoxBean.list.size() > 0) {
                            // The list is cleared only when new rows arrive; an empty response
                            // hides the recycler but leaves its old rows in place.
                            list.clear();
                            noDataLayout.setVisibility(View.GONE);
                            recycler.setVisibility(View.VISIBLE);
                            list.addAll(getBlindBoxBean.list);
                            adapter.notifyDataSetChanged();
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                            recycler.setVisibility(View.GONE);
                            // The empty state runs an animation on blindBoxImg through the shared
                            // animatorSet, which onDestroy cancels.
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

    /**
     * 本页的奖品列表；WaitPrizeFragment 换成待领奖的。
     */
    protected Observable<BaseBean> prizeList() {
        // blindBoxAward subscribes to whatever this returns and binds it to the fragment's DESTROY
        // event, so an override changes only the source, not the parsing or display.
        return ApiManager.instance.blindBoxAward();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the empty-state animation so it does not keep running on blindBoxImg after the
        // fragment is destroyed.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }
}
