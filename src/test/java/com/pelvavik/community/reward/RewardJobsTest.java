/*
 * Opens yesterday's draw through RewardsActivity's in-app address on top of a started
 * MainActivity. It then checks the period title, that a reload keeps the flipper counts, the
 * number-detail and winners-list toggles, the seven-row trend page, and the jump back to the main
 * screen's show-order tab. Flows.closeAll runs after each test.
 */
package com.pelvavik.community.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.pelvavik.community.Flows;
import com.pelvavik.community.R;
import com.pelvavik.community.Screens;
import com.pelvavik.community.Taps;
import com.pelvavik.community.activity.MainActivity;
import com.pelvavik.community.order.ShowOrderFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

/** Daily draw results: RewardsFragment opened by its in-app address from the started app, and the draw trend page. */
@RunWith(RobolectricTestRunner.class)
public class RewardJobsTest {

    @After
    public void close() {
        Flows.closeAll();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void drawnPeriodListsWinnersAndTrend() {
        MainActivity main = Flows.main();
        // The period number is the day of the year of the draw, so a draw on day 45 must be titled
        // 第45期开奖号码.
        LocalDate yesterday = LocalDate.now().minusDays(1);
        RewardsActivity results = Flows.open("community://reward.RewardsActivity?date=" + yesterday);
        RewardsFragment f = (RewardsFragment) results.getSupportFragmentManager().getFragments().get(0);
        assertTrue(Screens.until(() -> f.rewardBean != null));
        View page = f.getView();
        assertEquals("第" + yesterday.getDayOfYear() + "期开奖号码", text(page, R.id.rewardTimeTv));
        assertEquals("我的开奖", text(page, R.id.tabTv1));
        int tips = f.tipsViewFlipper.getChildCount(), winners = f.viewFlipper.getChildCount();
        // Clearing rewardBean first makes the wait below see the reloaded bean rather than the one
        // already shown.
        f.rewardBean = null;
        f.lotteryIndex(); // a reload (a refresh, a countdown at zero) shows the tips and winners once
        assertTrue(Screens.until(() -> f.rewardBean != null));
        assertEquals(tips, f.tipsViewFlipper.getChildCount());
        assertEquals(winners, f.viewFlipper.getChildCount());

        Flows.click(page.findViewById(R.id.stateTv));
        assertEquals(View.VISIBLE, page.findViewById(R.id.numberDetailLayout).getVisibility());
        assertEquals("收起", text(page, R.id.stateTv));

        Flows.click(page.findViewById(R.id.tabTv3));
        assertEquals(View.VISIBLE, page.findViewById(R.id.currentRewardListLayout).getVisibility());
        // The winners list starts cut to three entries, and the more button expands it to the
        // whole gainsList.
        assertEquals(3, f.currentRList.size());
        Flows.click(page.findViewById(R.id.currentRewardListMoreLayout));
        assertEquals(f.rewardBean.gainsList.size(), f.currentRList.size());
        assertEquals("收起", text(page, R.id.currentRewardListMoreTv));

        Flows.click(page.findViewById(R.id.trendTv));
        RewardHistoryActivity trend = Flows.next();
        // The trend page must hold seven periods, and yesterday's row must list its numbers one
        // per line after 已开奖.
        assertTrue(Screens.until(() -> trend.list.size() == 7));
        String rows = Screens.texts(trend.getWindow().getDecorView());
        assertTrue(rows, rows.contains("第" + yesterday.getDayOfYear() + "期\n已开奖\n" + String.join("\n", f.rewardBean.lotteryNumber) + "\n"));

        Flows.click(page.findViewById(R.id.lookAllTv)); // the main screen (singleTask) comes to the front on its show-order tab
        assertEquals(MainActivity.class.getName(), Taps.started().getComponent().getClassName());
        assertTrue(Screens.until(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(x -> x instanceof ShowOrderFragment && x.isVisible())));
    }
}
