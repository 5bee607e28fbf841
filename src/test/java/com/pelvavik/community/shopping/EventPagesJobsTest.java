package com.pelvavik.community.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.pelvavik.community.Flows;
import com.pelvavik.community.R;
import com.pelvavik.community.Screens;
import com.pelvavik.community.view.dialog.DialogCommon;
import com.pelvavik.community.view.dialog.DialogGeneralNoUnlock;
import com.pelvavik.community.view.dialog.DialogNewWelfareOpen;
import com.pelvavik.community.view.dialog.DialogRewardCash;
import com.pelvavik.community.view.dialog.DialogTenLotteryOpen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J38 ten-in-a-row, J39 new-user gift bag, J40 hourly red envelopes: opened by their in-app addresses. */
@RunWith(RobolectricTestRunner.class)
public class EventPagesJobsTest {

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void tenInARowJoinsThenHoldsBackOnLeaving() {
        TenRewardsActivity a = Flows.open("community://shopping.TenRewardsActivity");
        Screens.until(() -> a.tenRewardBean != null);
        if (a.tenRewardBean.is_open == 0) {
            DialogTenLotteryOpen join = Flows.dialog(DialogTenLotteryOpen.class);
            assertTrue(Flows.texts(join).contains("连续10天"));
            join.findViewById(R.id.sureTv).performClick();
        }
        assertTrue(Screens.until(() -> text(a, R.id.tipTv).equals("连续10天每天获取3个抽奖码，100%中奖")));
        assertEquals(1, a.tenRewardBean.is_open);

        a.findViewById(R.id.freeLayout).performClick(); // no free draw before ten days in a row
        Screens.run(300);
        assertNull(Flows.dialog(DialogRewardCash.class));

        if (a.tenRewardBean.day_curr_number == 0) {
            Flows.back(a);
            DialogGeneralNoUnlock hold = Flows.dialog(DialogGeneralNoUnlock.class);
            assertTrue(Flows.texts(hold).contains("连抽必中商品已为您准备好"));
            hold.findViewById(R.id.cancleTv).performClick();
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void giftBagOpensThenHoldsBackOnLeaving() {
        NewWelfareActivity a = Flows.open("community://shopping.NewWelfareActivity");
        Screens.until(() -> a.giftabIndexBean != null);
        if (a.giftabIndexBean.is_open == 0) {
            Flows.dialog(DialogNewWelfareOpen.class).findViewById(R.id.sureImg).performClick();
        }
        assertTrue(Screens.until(() -> text(a, R.id.prizeNumberTv).equals("累计1286人成功获得新人大礼包")));
        assertTrue(text(a, R.id.progressTv).matches("已解锁\\d/4"));

        if (a.giftabIndexBean.progress_index == 0) {
            Flows.back(a);
            assertTrue(Flows.texts(Flows.dialog(DialogGeneralNoUnlock.class)).contains("新人大礼包已为您准备好"));
            Flows.back(a);
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void redEnvelopeDrawsUntilNoChanceLeft() {
        CarveUpActivity a = Flows.open("community://shopping.CarveUpActivity");
        DialogCommon welcome = Flows.dialog(DialogCommon.class);
        assertTrue(Flows.texts(welcome).contains("欢迎进入整点领红包"));
        welcome.dismiss();
        Screens.until(() -> a.carveUpBean != null);
        while (a.carveUpBean.user.surplus > 0) {
            int left = a.carveUpBean.user.surplus;
            a.findViewById(R.id.openRed).performClick();
            DialogRewardCash cash = Flows.dialog(DialogRewardCash.class);
            assertTrue(Flows.texts(cash), Flows.texts(cash).matches("(?s)\\+\\d+\\.\\d\\d元\n.*"));
            cash.dismiss();
            assertTrue(Screens.until(() -> a.carveUpBean.user.surplus == left - 1));
            assertEquals(String.valueOf(left - 1), text(a, R.id.fenshu));
            if (left == 2) {
                Flows.back(a); // chances left: asked before leaving
                DialogCommon ask = Flows.dialog(DialogCommon.class);
                assertTrue(Flows.texts(ask).contains("确定要退出吗？"));
                ask.findViewById(R.id.sureTv).performClick();
                Screens.run(100);
                assertFalse(a.isFinishing());
            }
        }
        a.findViewById(R.id.openRed).performClick();
        Screens.run(100);
        assertEquals("抽奖即可获得瓜分机会哦！", ShadowToast.getTextOfLatestToast());
        Flows.back(a);
        assertTrue(a.isFinishing());
    }
}
