/*
 * Shows lottery categories as swipeable tabs with a custom title strip, and tries to show an
 * interstitial ad. initData fetches the categories. lotteryCategory then puts a local "history"
 * entry at the front of the server list and calls initTableLayout. initTableLayout builds one
 * fragment per entry, an adapter, and a title bar with equal-width tabs. A LotteryCountdown event
 * on EventBus triggers the same fetch, which rebuilds the tabs. onDestroy unregisters from
 * EventBus, clears the ad-permission flag and destroys any loaded ad.
 */
package com.pelvavik.community.lottery;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.pelvavik.community.R;
import com.pelvavik.community.adapter.LotteryTableViewAdapter;
import com.pelvavik.community.advert.Advert;
import com.pelvavik.community.advert.BaseAd;
import com.pelvavik.community.advert.InterstitialAd;
import com.pelvavik.community.base.BaseActivity;
import com.pelvavik.community.base.BaseFragment;
import com.pelvavik.community.bean.BaseBean;
import com.pelvavik.community.bean.LotteryCategoryBean;
import com.pelvavik.community.event.EventTags;
import com.pelvavik.community.helper.Interstitial;
import com.pelvavik.community.http.ApiManager;
import com.pelvavik.community.http.BaseObserver;
import com.pelvavik.community.util.DisplayUtil;
import com.pelvavik.community.util.StringUtil;
import com.pelvavik.community.util.statusbar.StatusBarUtils;
import com.pelvavik.community.view.dialog.DialogRule;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LotteryActivity extends BaseActivity {
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.rootView)
    LinearLayout rootView;
    /**
     * Rebuilt on each category load. Its order must match list, since the adapter pairs fragment i
     * with list entry i.
     */
    List<BaseFragment> mFragments = new ArrayList<>();
    List<LotteryCategoryBean> list;
    int screenWidth;
    InterstitialAd interstitialAd;
    /**
     * Read by the ad's show check. onDestroy sets it false so an ad that finishes loading later is
     * not shown.
     */
    boolean minePageShow = true;

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_lottery;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init().setStatusTextColorWhite(true, this);
        // The check avoids registering twice, which EventBus rejects with an exception.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        screenWidth = DisplayUtil.getScreenWidthPixels(this);
        list = new ArrayList<>();
    }

    @Override
    protected void initData() {
        lotteryCategory();
        loadAd();
    }

    /**
     * The parameter is the same instance as the field list when called from lotteryCategory. On
     * null or empty input the old fragments are cleared and nothing else changes.
     */
    private void initTableLayout(List<LotteryCategoryBean> list) {
        mFragments.clear();
        if (list == null || list.size() == 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            // Position 0 is always the history entry that lotteryCategory put first, so it gets a
            // history fragment. Every later entry gets a tab fragment built from its status, time
            // and countdown.
            if (i == 0) {
                LotteryHistoryFragment cardFragment = new LotteryHistoryFragment();
                mFragments.add(cardFragment);
            } else {
                mFragments.add(LotteryTabFragment.newInstance(list.get(i).status,list.get(i).time,list.get(i).countdown));
            }
        }

        LotteryTableViewAdapter mPagerAdapter = new LotteryTableViewAdapter(getSupportFragmentManager(), mFragments, list);
        viewPager.removeAllViews();
        viewPager.removeAllViewsInLayout();
        viewPager.setAdapter(mPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setEnablePivotScroll(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads the field list, which is the same instance passed in, so tab count and
                // fragment count agree.
                return list == null ? 0 : list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.lottery_tab_title);
                final TextView title = commonPagerTitleView.findViewById(R.id.title);
                final TextView describeTv = commonPagerTitleView.findViewById(R.id.describeTv);
                RelativeLayout layout = commonPagerTitleView.findViewById(R.id.layout);
                TextView viewTv = commonPagerTitleView.findViewById(R.id.viewTv);

                // The extra marker view appears only when is_highlight equals 1.
                viewTv.setVisibility((1 == list.get(index).is_highlight) ? View.VISIBLE : View.GONE);
                title.setText(list.get(index).title);
                describeTv.setText(list.get(index).status_text);
                // Falls back to 720 px when the screen width came back non-positive, so the divide
                // below still yields a usable width.
                if (screenWidth <= 0) {
                    screenWidth = 720;
                }

                // Tabs split the screen equally. For example, 1080 px with 4 entries gives 270 px
                // each, at a fixed 50 dp height.
                int width = screenWidth / list.size();
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width,
                        DisplayUtil.dp2px(context, 50));
                layout.setLayoutParams(linearParams);

                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected tab gets an orange rounded badge and white text. Deselected
                        // tabs go back to a transparent badge and light grey text.
                        describeTv.setBackgroundResource(R.drawable.corners_20px_ffa311);
                        describeTv.setTextColor(getResources().getColor(R.color.white));
                        title.setTextColor(getResources().getColor(R.color.white));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        describeTv.setBackgroundResource(R.drawable.corners_20px_trans);
                        describeTv.setTextColor(getResources().getColor(R.color.E6E6E6));
                        title.setTextColor(getResources().getColor(R.color.E6E6E6));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title moves the pager to that tab's page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // When there is any server category, the screen opens on index 1, the first server entry,
        // rather than the history tab.
        if(1<list.size()){
            viewPager.setCurrentItem(1);
        }
    }

    public void lotteryCategory() {

        ApiManager.instance.lotteryCategory().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.<BaseBean>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BaseObserver<BaseBean>() {
            @Override
            protected void onCustomNext(BaseBean response) {
                if (response == null) return;
                Gson gson = new Gson();
                String dataString = gson.toJson(response.data);
                if(StringUtil.isEmpty(dataString)) return;
                // TypeToken carries the generic List type through Gson. A null result stops here
                // and keeps the current tabs.
                List<LotteryCategoryBean> cbList = gson.fromJson(dataString, new TypeToken<List<LotteryCategoryBean>>() {
                }.getType());
                if(cbList==null) return;
                list.clear();
                // The synthetic first entry sets only title and status_text. Its other fields keep
                // default values.
                LotteryCategoryBean lcBean = new LotteryCategoryBean();
                lcBean.title = "已抽";
                lcBean.status_text = "历史抽奖";
                cbList.add(0, lcBean);
                list.addAll(cbList);
                initTableLayout(list);
            }


            @Override
            public void onComplete() {

            }


            // Failures are ignored, so the tabs shown before stay as they are.
            @Override
            protected void onCustomError(Throwable e) {

            }
        });
    }

    @OnClick({R.id.backImg, R.id.rightTv})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.rightTv:
                showRuleDialog();
                break;
        }
    }

    /**
     * 显示规则弹窗
     */
    public void showRuleDialog() {
        // The title and the number 8 go straight to DialogRule.
        DialogRule mDialog = new DialogRule(this, "开奖规则", 8);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        // A transparent window background means only the dialog's own layout is drawn.
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.show();
    }

    protected void destroyAd() {
        if (null != interstitialAd) {
            interstitialAd.destroyAd();
        }
    }
    /**
     * 加載廣告
     */
    protected void loadAd() {
        // The ad is loaded into rootView. A null result means there is nothing to show.
        Interstitial.getInstance().load(this, rootView, new Advert.LoadAdvertDataCallback() {
            @Override
            public void onCompleted(BaseAd baseAd) {
                if(baseAd == null){
                    return;
                }
                // The ad may show only while minePageShow is true, which ends at onDestroy.
                baseAd.setAdShowVerification(new BaseAd.AdShowVerification() {
                    @Override
                    public boolean isAllowShow() {
                        return minePageShow;
                    }
                });
                // Kept in a field so onDestroy can destroy it. Auto-show is on, and showing is
                // also requested at once.
                interstitialAd = (InterstitialAd) baseAd;
                interstitialAd.setAutoShowAd(true);
                interstitialAd.showInterstitialAd();
            }

            @Override
            public void onClose(BaseAd baseAd) {
                // Each ad is destroyed as soon as the user closes it.
                baseAd.destroyAd();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lotteryCountdown(EventTags.LotteryCountdown event) {
        // Each countdown event refetches the categories and rebuilds all tabs and fragments.
        lotteryCategory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The flag is cleared before destroyAd, so a pending show check fails even if the ad
        // outlives the activity.
        minePageShow = false;
        destroyAd();
    }
}
