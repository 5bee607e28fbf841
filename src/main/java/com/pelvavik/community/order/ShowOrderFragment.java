/*
 * Hosts three child fragments in a ViewPager under a MagicIndicator tab strip, and keeps the
 * selected tab in step with ChangePage events from the EventBus. changePage always stores the
 * requested index in currentPage and moves the pager only when viewPager is bound. initView builds
 * the pager and the tab strip and then opens currentPage.
 */
package com.pelvavik.community.order;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pelvavik.community.R;
import com.pelvavik.community.activity.ChangePage;
import com.pelvavik.community.adapter.TablayoutViewAdapter;
import com.pelvavik.community.base.BaseFragment;

import java.util.Arrays;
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

/**
 * 晒单：热门、最新、碎片之家三个子页面。MainActivity 通过 ChangePage 事件指定要显示的子页面。
 */
public class ShowOrderFragment extends BaseFragment {
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    // 当前子页面下标，视图创建前收到的 ChangePage 也记在这里
    int currentPage;

    public ShowOrderFragment() {
        // MainActivity posts ChangePage before it adds this fragment for the first time, so the
        // subscriber registers on construction rather than in initView; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int initLayoutResID() {
        return R.layout.fragment_show_order_tab;
    }

    @Override
    protected void initView() {
        // titles and fragments are matched by position, so index 0 puts HotFragment under the
        // first title, and so on. Adding a tab means extending both lists, since the indicator
        // takes its count from titles.
        final List<String> titles = Arrays.asList("热门", "最新", "碎片之家");
        List<Fragment> fragments = Arrays.<Fragment>asList(new HotFragment(), new NewFragment(), new ExchangeFragment());
        viewPager.setAdapter(new TablayoutViewAdapter(getChildFragmentManager(), fragments, titles));
        // All three pages stay alive, so switching back keeps their lists and scroll positions.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);

        // The navigator draws one title view per entry in titles.
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.show_order_tab_title);
                // title is final so the listener below can recolor this same TextView when its tab
                // gains or loses selection.
                final TextView title = commonPagerTitleView.findViewById(R.id.title);
                title.setText(titles.get(index));
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        title.setTextColor(getResources().getColor(R.color.FF3E37));
                        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        title.setTextColor(getResources().getColor(R.color.FF333333));
                        title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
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
                        // Tapping a title moves the pager, and the new selection then flows back
                        // to the strip through ViewPagerHelper.bind.
                        viewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // 选中状态只靠标题颜色和粗细区分
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Installs a page-change listener that passes the pager's scroll and selection to the
        // indicator. This is what keeps the tab colors in step with swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // Called after bind so the indicator also marks the stored page. With the default of 0
        // this opens the first tab.
        viewPager.setCurrentItem(currentPage);
    }

    @Override
    protected void initData() {

    }

    /**
     * Events are delivered on the main thread, so this method may touch viewPager directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changePage(ChangePage event) {
        // The index is stored even when the pager already exists, so a later initView after the
        // view is recreated reopens the last requested page.
        currentPage = event.dstPage;
        // Before the view exists the page is only remembered; initView opens it.
        if (viewPager != null) {
            viewPager.setCurrentItem(currentPage);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in the constructor. Without it, the bus would keep a
        // reference to this fragment and keep delivering events to it after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
