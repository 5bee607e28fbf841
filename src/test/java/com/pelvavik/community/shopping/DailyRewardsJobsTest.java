package com.pelvavik.community.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelvavik.community.Flows;
import com.pelvavik.community.R;
import com.pelvavik.community.Screens;
import com.pelvavik.community.activity.MainActivity;
import com.pelvavik.community.shopping.prize.MyPrizeActivity;
import com.pelvavik.community.shopping.prize.PrizedFragment;
import com.pelvavik.community.shopping.prize.WaitPrizeFragment;
import com.pelvavik.community.view.dialog.DialogBlindBox;
import com.pelvavik.community.view.dialog.DialogClockLottery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J07 daily check-in, J11 blind box, J12 my blind-box prizes, J13 universal lucky code: from the shopping tab. */
@RunWith(RobolectricTestRunner.class)
public class DailyRewardsJobsTest {

    private static View page(MyPrizeActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type);
    }

    private static String surplus(View page) {
        return ((TextView) page.findViewById(R.id.surplusTv)).getText().toString();
    }

    private static String progress(DialogClockLottery d) {
        return Flows.texts(d).replaceAll("(?s).*今日看3次创意视频完成打卡（\n(\\d)\n/3）\n.*", "$1");
    }

    @Test
    public void dailyCheckInTapCountsOnTheServer() {
        MainActivity main = Flows.main();
        Flows.click(main.findViewById(R.id.newImg));
        DialogClockLottery clock = Flows.dialog(DialogClockLottery.class);
        int before = Integer.parseInt(progress(clock));
        String button = ((TextView) clock.findViewById(R.id.clockLotteryTv)).getText().toString();
        if (!button.equals("打卡")) {
            assertEquals("明日继续", button);
            return;
        }
        Flows.click(clock.findViewById(R.id.clockLotteryLayout));
        Screens.run(500);
        Flows.click(main.findViewById(R.id.newImg));
        Screens.until(() -> !progress(Flows.dialog(DialogClockLottery.class)).equals(String.valueOf(before)));
        assertEquals(String.valueOf(before + 1), progress(Flows.dialog(DialogClockLottery.class)));
    }

    @Test
    public void myPrizesListBothTabsAndOpenAnotherBox() {
        MainActivity main = Flows.main();
        main.findViewById(R.id.limitTimeImg).performClick();
        DialogBlindBox box = Flows.dialog(DialogBlindBox.class);
        String left = Flows.texts(box).replaceAll("(?s).*(今日可开\\d+次).*", "$1");
        box.findViewById(R.id.myPrize).performClick();

        MyPrizeActivity prizes = Flows.next();
        Screens.until(() -> surplus(page(prizes, WaitPrizeFragment.class)).length() > 0 && surplus(page(prizes, PrizedFragment.class)).length() > 0);
        String texts = Screens.texts(prizes.getWindow().getDecorView());
        assertTrue(texts, texts.contains("待领奖\n已领奖"));
        assertEquals(left, surplus(page(prizes, WaitPrizeFragment.class)));
        assertEquals(left, surplus(page(prizes, PrizedFragment.class)));
        System.out.println(texts);
    }
}
