/*
 * Hosts a two-tab pager of prize fragments under a MagicIndicator tab strip, with a ViewFlipper
 * above it that cycles through broadcast lines fetched from the server. initView builds the tabs
 * first. initData then starts the network request, and its result is turned into flipper pages on
 * the main thread. The title list drives both the pager adapter and the navigator adapter, so its
 * order must match mFragments: index 0 is the WaitPrizeFragment page and index 1 the
 * PrizedFragment page. The top-right image opens a rules dialog and the back image closes the
 * screen.
 */
package com.pelvavik.community.shopping.prize;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.pelvavik.community.R;
import com.pelvavik.community.adapter.TablayoutViewAdapter;
import com.pelvavik.community.base.BaseActivity;
import com.pelvavik.community.bean.BaseBean;
import com.pelvavik.community.bean.DebrisBroadcastListBean;
import com.pelvavik.community.http.ApiManager;
import com.pelvavik.community.http.BaseObserver;
import com.pelvavik.community.util.StringUtil;
import com.pelvavik.community.util.statusbar.StatusBarUtils;
import com.pelvavik.community.view.dialog.DialogRule;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class MyPrizeActivity extends BaseActivity {
    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.rightImg)
    ImageView rightImg;
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp_home)
    ViewPager viewPager;
    /**
     * Both fragments are created in initTableLayout and kept as fields, and mFragments holds the
     * same two instances in tab order.
     */
    WaitPrizeFragment waitPrizeFragment;
    PrizedFragment prizedFragment;
    List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_my_prize;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.white_90)).init().setStatusTextColorAndPaddingTop(true, this);
        initTableLayout();

    }

    @Override
    protected void initData() {
        //盲盒获得列表
        blindBoxBroadcast();
    }

    /**
     * Fixed two-entry title list. Its size is the tab count the navigator reports, and its order
     * must line up with mFragments.
     */
    private List<String> getTableTitle() {
        return Arrays.asList("待领奖", "已领奖");
    }

    private void initTableLayout() {
        final List<String> list = getTableTitle();
        if (list == null || list.size() == 0) {
            return;
        }


        // The loop runs for i = 0 and i = 1, so both fragments exist before they are added and
        // mFragments ends up with two non-null entries: waiting first, then prized.
        int mCount = 2;
        for (int i = 0; i < mCount; i++) {
            switch (i) {
                case 0:
                    waitPrizeFragment = new WaitPrizeFragment();
                    break;
                case 1:
                    prizedFragment = new PrizedFragment();
                    break;
            }
        }


        mFragments.add(waitPrizeFragment);
        mFragments.add(prizedFragment);

        // The adapter receives fragments and titles as parallel lists, so index i of each belongs
        // to the same page.
        TablayoutViewAdapter adapter = new TablayoutViewAdapter(getSupportFragmentManager(), mFragments, list);
        viewPager.setAdapter(adapter);
        // Forwards pager scroll and selection events to the tab strip so the title views follow
        // swipes.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                magicIndicator.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int i) {
                magicIndicator.onPageSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                magicIndicator.onPageScrollStateChanged(i);
            }
        });

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setEnablePivotScroll(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list == null ? 0 : list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {

                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // Each tab inflates my_prize_tab_title, and only its title TextView is styled
                // afterwards.
                commonPagerTitleView.setContentView(R.layout.my_prize_tab_title);
                final TextView title = commonPagerTitleView.findViewById(R.id.title);

                title.setText(list.get(index));
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // A selected tab gets the FF3E37 text color; index 0 takes the
                        // left-cornered drawable and any other index the right-cornered one.
                        title.setTextColor(getResources().getColor(R.color.FF3E37));
                        if (index == 0) {
                            title.setBackgroundResource(R.drawable.corners_20px_ffe7c5_left);
                        } else {
                            title.setBackgroundResource(R.drawable.corners_20px_ffe7c5_right);
                        }
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        // Deselection restores the FF333333 text color and the white drawable for
                        // the same side, so each tab switches only between its two side-matched
                        // backgrounds.
                        title.setTextColor(getResources().getColor(R.color.FF333333));
                        if (index == 0) {
                            title.setBackgroundResource(R.drawable.corners_20px_white_left);
                        } else {
                            title.setBackgroundResource(R.drawable.corners_20px_white_right);
                        }
                    }

                    @Override
                    public void onEnter(int i, int i1, float v, boolean b) {

                    }

                    @Override
                    public void onLeave(int i, int i1, float v, boolean b) {

                    }
                });

                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager, which then reports the new page back to
                        // the strip through the listener above.
                        viewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is supplied, so the selected tab is marked only by the title
                // styling set in onSelected.
                return null;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);

        // Starts on the first tab, the WaitPrizeFragment page.
        viewPager.setCurrentItem(0);
    }

    public void blindBoxBroadcast() {
        // The request runs on the io scheduler and its result arrives on the main thread, so
        // setViewFlipperUi can touch views. The subscription is dropped on DESTROY so no callback
        // reaches a destroyed activity.
        ApiManager.instance.blindBoxBroadcast().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onCustomNext(BaseBean data) {
                        if (data == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        // data.data is serialized back to JSON and parsed again with a TypeToken,
                        // turning the loosely typed payload into a List of
                        // DebrisBroadcastListBean. An empty JSON string or a null result leaves
                        // the flipper untouched.
                        String json = gson.toJson(data.data);
                        if (StringUtil.isEmpty(json)) {
                            return;
                        }
                        List<DebrisBroadcastListBean> bean = gson.fromJson(json, new TypeToken<List<DebrisBroadcastListBean>>() {
                        }.getType());
                        if (bean == null) {
                            return;
                        }
                        setViewFlipperUi(bean);
                    }

                    @Override
                    protected void onCustomError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //奖列表
    public void setViewFlipperUi(List<DebrisBroadcastListBean> list) {
        // Inflates one page per item and appends it to the flipper; existing pages are not
        // removed, so each call adds to what is already there.
        for (int i = 0; i < list.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_my_prize_view_flipper, null);
            TextView describeTv = view.findViewById(R.id.describeTv);
            String desc = list.get(i).desc;
            SpannableString spannableString = new SpannableString(desc);
            //bolds":[[0,1],[6,10]
            if (list.get(i).bolds != null && list.get(i).bolds.size() > 0) {
                for (int j = 0; j < list.get(i).bolds.size(); j++) {
                    List<Integer> bolds = list.get(i).bolds.get(j);
                    if (bolds != null) {
                        // Each bolds pair holds an inclusive start and end index into desc. Adding
                        // one turns the end into the exclusive bound setSpan expects, so [6,10]
                        // covers characters 6 through 10 with end 11.
                        int start = bolds.get(0);
                        int end = bolds.get(1)+1;
                        // A pair is applied only when its end fits in desc; for example, [6,10]
                        // needs desc to have at least 11 characters, and otherwise that pair is
                        // skipped. The range is drawn in the FF3E37 foreground color, not in a
                        // bold style.
                        if (desc.length() >= end) {
                            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.FF3E37)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }

                    }

                }
            }

            describeTv.setText(spannableString);
            viewFlipper.addView(view);

        }
        // Flipping starts only with two or more pages. With one page the flipper just shows it,
        // and with none it stays empty.
        if (2 <= list.size()) {
            viewFlipper.startFlipping();
            viewFlipper.setAutoStart(true);
            viewFlipper.isAutoStart();
        }

    }

    public void showRuleDialog() {
        // The dialog can be cancelled by back press or by touching outside it. Its window
        // background is made transparent so only the dialog layout's own drawing shows.
        DialogRule dialogRule = new DialogRule(this, "盲盒规则", 7);
        dialogRule.setCanceledOnTouchOutside(true);
        dialogRule.setCancelable(true);
        dialogRule.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogRule.show();
    }


    @OnClick({R.id.rightImg,R.id.backImg})
    public void onViewClick(View view) {
        // One handler serves both bound images and dispatches on the clicked view's id.
        switch (view.getId()) {
            case R.id.rightImg:
                showRuleDialog();
                break;
            case R.id.backImg:
                finish();
                break;
        }
    }
}
