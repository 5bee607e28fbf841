/*
 * Shows a two-page history screen: a ViewPager holding a WelfareDiamondFragment and a
 * WelfareQcoinFragment, under a MagicIndicator tab strip whose two text titles come from
 * getTableTitle. initView styles the status bar, reads the starting page from the intent extra
 * "index" (default 0), sets the header title and calls initTableLayout. initTableLayout builds the
 * fragments, the pager adapter and the navigator, links the indicator to the pager, and finally
 * jumps to the starting page.
 */
package com.pelvavik.community.q_coins;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavik.community.R;
import com.pelvavik.community.adapter.TablayoutViewAdapter;
import com.pelvavik.community.base.BaseActivity;
import com.pelvavik.community.util.statusbar.StatusBarUtils;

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

public class WelfareDetailActivity extends BaseActivity {

    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.rightTv)
    TextView rightTv;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Filled by initTableLayout: position 0 holds the diamond page and position 1 the Q-coin page,
     * matching the order of the titles.
     */
    List<Fragment> mFragments = new ArrayList<>();

    /**
     * Page to open first, taken from the launching intent; it is 0 when the extra is missing.
     */
    int index;


    @Override
    protected int initLayoutResID() {
        return R.layout.activity_welfare_detail;
    }

    /**
     * Bound to the back image only; finishing the activity returns to the previous screen.
     */
    @OnClick({R.id.backImg})
    public void onViewClick() {
        finish();
    }

    @Override
    protected void initView(){
        StatusBarUtils.with(this)
                .setColor(getResources().getColor(R.color.white_90))
                .init()
                .setStatusTextColorAndPaddingTop(true, this);
        index = getIntent().getIntExtra("index", 0);
        titleTv.setText("福利明细");
        initTableLayout();
    }

    @Override
    protected void initData() {
    }

    private List<String> getTableTitle() {
        List<String> titles = Arrays.asList("钻石明细", "已兑换Q币");
        return titles;
    }

    private void initTableLayout() {
        // Cleared first so that a repeated call does not leave old fragments ahead of the new ones
        // handed to the adapter.
        mFragments.clear();
        List<String> list=getTableTitle();
        if (list == null || list.size() == 0) return;
        // Builds one fragment per tab: index 0 gets the diamond page and index 1 the Q-coin page,
        // so the pages line up with the two titles.
        for (int i = 0; i < 2; i++) {

                if (i == 0) {
                    WelfareDiamondFragment fragment = WelfareDiamondFragment.newInstance();
                    mFragments.add(fragment);
                } else {
                    WelfareQcoinFragment fragment = WelfareQcoinFragment.newInstance();
                    mFragments.add(fragment);
                }

        }
        // Fragments and titles are handed over together, both in the order built above.
        TablayoutViewAdapter adapter = new TablayoutViewAdapter(getSupportFragmentManager(), mFragments, list);
        viewPager.setAdapter(adapter);
        // Forwards every pager event to the indicator so the tab strip follows swipes and page
        // changes.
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

            // Here index is the tab position parameter, not the activity field. The click listener
            // below captures it, so tapping the second title moves the pager to page 1.
            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.my_prize_tab_title);
                final TextView title = commonPagerTitleView.findViewById(R.id.title);
                title.setText(list.get(index));
                // Selection is drawn by restyling the title: a selected title gets white text on a
                // filled background, and a deselected one dark text on white. Position 0 uses the
                // left-rounded shape and any other position the right-rounded one, so the two tabs
                // form one pill.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int i, int i1) {
                        title.setTextColor(getResources().getColor(R.color.white));
                        if (i == 0) {
                            title.setBackgroundResource(R.drawable.corners_20px_b274f4_left);
                        } else {
                            title.setBackgroundResource(R.drawable.corners_20px_b274f4_right);
                        }
                    }

                    @Override
                    public void onDeselected(int i, int i1) {
                        title.setTextColor(getResources().getColor(R.color.FF333333));
                        if (i == 0) {
                            title.setBackgroundResource(R.drawable.corners_20px_white_left);
                        } else {
                            title.setBackgroundResource(R.drawable.corners_20px_white_right);
                        }
                    }

                    // Scroll progress between tabs is ignored, so titles change only when a tab
                    // becomes selected or deselected.
                    @Override
                    public void onLeave(int i, int i1, float v, boolean b) {

                    }

                    @Override
                    public void onEnter(int i, int i1, float v, boolean b) {

                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            // No indicator view is returned, which leaves the title colors and backgrounds above
            // as the only selection mark.
            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // Runs after the navigator is attached and bound, so the starting page is also shown in
        // the tabs; an index of 1 opens the Q-coin page.
        viewPager.setCurrentItem(index);
    }
}
