package com.pelvavik.community.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.pelvavik.community.Flows;
import com.pelvavik.community.R;
import com.pelvavik.community.Screens;
import com.pelvavik.community.bean.LotteryCategoryBean;
import com.pelvavik.community.view.dialog.DialogLotteryList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J41 hourly fragment lottery: community://lottery.LotteryActivity, its hour tabs and the history tab. */
@RunWith(RobolectricTestRunner.class)
public class LotteryJobsTest {

    @Test
    public void hourTabsHistoryAndDrawnResults() {
        LotteryActivity a = Flows.open("community://lottery.LotteryActivity");
        assertTrue(Screens.until(() -> a.list.size() > 1));
        assertEquals("已抽", a.list.get(0).title);
        String tabs = Screens.texts(a.findViewById(R.id.magicIndicator));
        assertTrue(tabs, tabs.startsWith("已抽\n历史抽奖\n10:00\n"));

        a.viewPager.setCurrentItem(0);
        LotteryHistoryFragment history = (LotteryHistoryFragment) a.mFragments.get(0);
        assertTrue(Screens.until(() -> history.list.size() > 0));
        assertTrue(Screens.texts(history.getView()).contains(history.list.get(0).title + "\n数量：" + history.list.get(0).number));

        for (int k = 1; k < a.list.size(); k++) {
            LotteryCategoryBean slot = a.list.get(k);
            if (slot.status != 4) {
                continue;
            }
            a.viewPager.setCurrentItem(k);
            LotteryTabFragment tab = (LotteryTabFragment) a.mFragments.get(k);
            assertTrue(Screens.until(() -> tab.bean != null));
            View head = tab.getView();
            assertEquals(tab.bean.attend_number + "人", ((TextView) head.findViewById(R.id.attendNumTv)).getText().toString());
            Flows.click(head.findViewById(R.id.winningTv)); // the drawn hour's winners
            String winners = Flows.texts(Flows.dialog(DialogLotteryList.class));
            assertTrue(winners, winners.contains(tab.bean.list.get(0).nick_name + "\n" + slot.title));
            break;
        }
    }
}
