/*
 * Robolectric test of the hourly lottery page, opened by route through Flows, that reads the
 * fields of LotteryActivity and its fragments directly and checks draws against the state of
 * TestMyApplication.backend. Tab 0 is the history list; each later tab is an hour. A tab is
 * checked for winners when its status is 4 and draws once when its status is 1. Flows.closeAll
 * runs after the test.
 */
package com.pelvavik.community.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.pelvavik.community.Flows;
import com.pelvavik.community.R;
import com.pelvavik.community.Screens;
import com.pelvavik.community.advert.AdJobsTest;
import com.pelvavik.community.application.MyApplication;
import com.pelvavik.community.application.TestMyApplication;
import com.pelvavik.community.bean.LotteryCategoryBean;
import com.pelvavik.community.view.dialog.DialogLotteryList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The hourly fragment lottery: community://lottery.LotteryActivity, its hour tabs and the history tab. */
@RunWith(RobolectricTestRunner.class)
public class LotteryJobsTest {

    @After
    public void close() {
        Flows.closeAll();
    }

    @Test
    public void hourTabsHistoryDrawnResultsAndADraw() {
        MyApplication.getInstance().initAll(); // what SplashActivity runs on the first start
        LotteryActivity a = Flows.open("community://lottery.LotteryActivity");
        AdJobsTest.adPage(a); // its interstitial, left unseen
        // More than one entry means the history tab plus at least one hour.
        assertTrue(Screens.until(() -> a.list.size() > 1));
        assertEquals("已抽", a.list.get(0).title);
        String tabs = Screens.texts(a.findViewById(R.id.magicIndicator));
        assertTrue(tabs, tabs.startsWith("已抽\n历史抽奖\n10:00\n"));

        a.viewPager.setCurrentItem(0);
        LotteryHistoryFragment history = (LotteryHistoryFragment) a.mFragments.get(0);
        assertTrue(Screens.until(() -> history.list.size() > 0));
        assertTrue(Screens.texts(history.getView()).contains(history.list.get(0).title + "\n数量：" + history.list.get(0).number));
        // The first row drawn again for an item without codes or drawn numbers shows neither.
        Flows.layout(a.getWindow().getDecorView());
        // Held across the rebind below, so the same TextView must be reused for row 0 after
        // notifyDataSetChanged.
        TextView open = history.recycler.getChildAt(0).findViewById(R.id.openTv);
        assertTrue(open.getText().length() > 0);
        history.list.get(0).my_lottery = null;
        history.list.get(0).lottery_number = null;
        history.recycler.getAdapter().notifyDataSetChanged();
        Flows.layout(a.getWindow().getDecorView());
        assertEquals("", open.getText().toString());

        // Each flag lets its branch run once, on the first hour tab with that status.
        boolean drawn = false, drawing = false;
        for (int k = 1; k < a.list.size(); k++) {
            LotteryCategoryBean slot = a.list.get(k);
            // The page is selected before its fragment is read, so that fragment is created and
            // loading.
            a.viewPager.setCurrentItem(k);
            LotteryTabFragment tab = (LotteryTabFragment) a.mFragments.get(k);
            View page = tab.getView();
            if (slot.status == 4 && !drawn) {
                assertTrue(Screens.until(() -> tab.bean != null));
                // The attend count is shown with the "人" suffix.
                assertEquals(tab.bean.attend_number + "人", ((TextView) page.findViewById(R.id.attendNumTv)).getText().toString());
                Flows.click(page.findViewById(R.id.winningTv)); // the drawn hour's winners
                String winners = Flows.texts(Flows.dialog(DialogLotteryList.class));
                // The winners dialog lists the first winner's nickname followed by the hour's
                // title.
                assertTrue(winners, winners.contains(tab.bean.list.get(0).nick_name + "\n" + slot.title));
                Flows.dialog(DialogLotteryList.class).dismiss();
                drawn = true;
            } else if (slot.status == 1 && !drawing) {
                assertTrue(Screens.until(() -> tab.list.size() > 0));
                Flows.layout(a.getWindow().getDecorView());
                View draw = AdJobsTest.find(page, "立即抽奖");
                // Saved before the draw; it keys this hour's codes in the fake backend state.
                String unique = tab.list.get(0).unique;
                Flows.click(draw);
                AdJobsTest.watch(a, "video").onBackPressed();
                // Resuming after the ad is what lets the page ask for its draw code.
                Flows.resume(a);
                assertTrue(Screens.until(() -> "抽奖码获取成功".equals(ShadowToast.getTextOfLatestToast())));
                // One watched video must add exactly one code under this hour's unique key.
                assertEquals(1, TestMyApplication.backend.state().getAsJsonObject("user").getAsJsonObject("hour_codes").getAsJsonArray(unique).size());
                assertTrue(Screens.until(() -> !tab.list.get(0).my_lottery.get(0).isEmpty())); // one of its two codes
                Flows.layout(a.getWindow().getDecorView());
                // The new code is listed followed by "待获取", and the button then reads "继续抽奖".
                assertTrue(Screens.texts(page).contains(tab.list.get(0).my_lottery.get(0) + "\n待获取\n"));
                assertTrue(AdJobsTest.find(page, "继续抽奖") != null);
                drawing = true;
            }
        }
        // Fails when no hour tab had status 4 or 1, so neither branch ran.
        assertTrue(drawn || drawing);
    }
}
