/*
 * Drives three event screens, each opened through Flows by its community address, and waits with
 * Screens.until for the screen's bean to load before acting on it. Each test branches on the state
 * the bean reports (joined or not, draws made today, tasks done, chances left), so the same steps
 * hold whichever state the user starts in. Dialogs are found by class with Flows.dialog and
 * clicked or dismissed to move on. The ten-in-a-row test also makes a real HTTP draw against the
 * service and posts the EventBus event that makes the open page reload.
 */
package com.pelvavik.community.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.pelvavik.community.Flows;
import com.pelvavik.community.R;
import com.pelvavik.community.Screens;
import com.pelvavik.community.advert.AdJobsTest;
import com.pelvavik.community.event.EventTags;
import com.pelvavik.community.http.BaseUrl;
import com.pelvavik.community.application.TestMyApplication;
import com.pelvavik.community.view.dialog.DialogCommon;
import com.pelvavik.community.view.dialog.DialogGeneralMoreNum;
import com.pelvavik.community.view.dialog.DialogGeneralNoUnlock;
import com.pelvavik.community.view.dialog.DialogNewWelfareOpen;
import com.pelvavik.community.view.dialog.DialogRewardCash;
import com.pelvavik.community.view.dialog.DialogTenLotteryOpen;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Ten-in-a-row, the new-user gift bag and hourly red envelopes: opened by their in-app addresses. */
@RunWith(RobolectricTestRunner.class)
public class EventPagesJobsTest {

    /**
     * Runs after every test, so each test starts with no screens or dialogs left from the one
     * before.
     */
    @After
    public void close() {
        Flows.closeAll();
    }

    /**
     * Throws ClassCastException if the id is not a TextView and NullPointerException if it is not
     * in the activity's layout.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void tenInARowJoinsHoldsBackAndCountsADraw() throws Exception {
        TenRewardsActivity a = Flows.open("community://shopping.TenRewardsActivity");
        // is_open and day_curr_number are read from this bean, so nothing may run before it has
        // loaded.
        Screens.until(() -> a.tenRewardBean != null);
        // An is_open of 0 means the user has not joined yet: the join dialog is up, and its
        // confirm button joins.
        if (a.tenRewardBean.is_open == 0) {
            DialogTenLotteryOpen join = Flows.dialog(DialogTenLotteryOpen.class);
            assertTrue(Flows.texts(join).contains("每天抽3次\n连续10天"));
            join.findViewById(R.id.sureTv).performClick();
        }
        // The tip only appears once the user has joined, which the bean then confirms with is_open
        // 1.
        assertTrue(Screens.until(() -> text(a, R.id.tipTv).equals("连续10天每天获取3个抽奖码，100%中奖")));
        assertEquals(1, a.tenRewardBean.is_open);
        Flows.click(a.findViewById(R.id.freeLayout)); // no free prize before ten days in a row
        // The 300 ms gives a reward dialog time to show before the check that none did.
        Screens.run(300);
        assertNull(Flows.showing(DialogRewardCash.class));

        // Captured before the draw so the expected count can be derived from it: a today of 0 must
        // later read "1".
        int today = a.tenRewardBean.day_curr_number;
        // Leaving with no draw made today is held back by a dialog, and its confirm button keeps
        // the page open.
        if (today == 0) {
            Flows.back(a);
            DialogGeneralNoUnlock hold = Flows.dialog(DialogGeneralNoUnlock.class);
            assertTrue(Flows.texts(hold).contains("连抽必中商品已为您准备好"));
            hold.findViewById(R.id.sureLayout).performClick(); // stays, to draw
            assertFalse(a.isFinishing());
        }

        // a lucky code drawn for a goods item (on its page, which then tells the open pages)
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(BaseUrl.ServiceUrl + "api/good/lottery?good_id=109").build()).execute()) {
            // The draw is made on the service itself, and the response must report status 200
            // before the page is told about it.
            assertTrue(r.body().string().contains("\"status\":200"));
        }
        // This is the event a goods page posts after its draw; the open ten-in-a-row page reloads
        // on it.
        EventBus.getDefault().post(new EventTags.GoodLotteryEvent("109", 0));
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS); // the page reloads 300 ms after the draw
        assertTrue(Screens.until(() -> text(a, R.id.toDayNumTv).equals(String.valueOf(today + 1))));
        // The flipper's child count must equal the reloaded winner list, so a reload has to
        // replace the old children, not append to them.
        assertEquals(a.tenRewardBean.gains.size(), ((ViewFlipper) a.findViewById(R.id.viewFlipper)).getChildCount()); // reloaded: each winner once
        // The more-draws dialog shows only while today's count is under 3: a today of 0 gives 1
        // and shows it, while a today of 2 gives 3 and does not.
        if (today + 1 < 3) {
            assertTrue(Flows.texts(Flows.dialog(DialogGeneralMoreNum.class)).contains("恭喜！已成功抽奖"));
        }
    }

    @Test
    public void giftBagOpensUnlocksATaskThenHoldsBackOnLeaving() {
        NewWelfareActivity a = Flows.open("community://shopping.NewWelfareActivity");
        // The bean holds is_open and progress_curr, which both branches below read.
        Screens.until(() -> a.giftabIndexBean != null);
        // For a bag not yet opened, the open dialog appears first, and its image button opens the
        // bag.
        if (a.giftabIndexBean.is_open == 0) {
            Flows.dialog(DialogNewWelfareOpen.class).findViewById(R.id.sureImg).performClick();
        }
        assertTrue(Screens.until(() -> text(a, R.id.prizeNumberTv).equals("累计1286人成功获得新人大礼包")));
        // progress_curr drives the label, so a value of 2 must read "已解锁2/4".
        int done = a.giftabIndexBean.progress_curr;
        assertEquals("已解锁" + done + "/4", text(a, R.id.progressTv));
        // With all four tasks unlocked there is nothing left to unlock, and the test ends here.
        if (done == 4) {
            return;
        }

        // The recycler's rows must be laid out before AdJobsTest.find can search their texts.
        Flows.layout(a.getWindow().getDecorView());
        // The button's label depends on whether the first task has been opened yet.
        View unlock = AdJobsTest.find(a.findViewById(R.id.taskRecycler), a.list.get(0).is_open == 0 ? "立即解锁" : "继续解锁");
        AdJobsTest.click(unlock); // received, then run as a task
        assertTrue(Screens.until(() -> text(a, R.id.progressTv).equals("已解锁" + (done + 1) + "/4")));
        // The backend's user.gift.received must now be 1, so the unlock was also recorded on the
        // backend.
        assertEquals(1, TestMyApplication.backend.state().getAsJsonObject("user").getAsJsonObject("gift").get("received").getAsInt());
        // The success dialog and the hold-back on leaving are expected only while fewer than four
        // tasks are unlocked.
        if (done + 1 < 4) {
            assertTrue(Flows.texts(Flows.dialog(DialogGeneralMoreNum.class)).contains("任务解锁成功"));
            // Dismissed first, so the next lookup of the same dialog class finds the hold-back
            // dialog and not this one.
            Flows.dialog(DialogGeneralMoreNum.class).dismiss();
            Flows.back(a); // unlocked some but not all: held back
            DialogGeneralMoreNum hold = Flows.dialog(DialogGeneralMoreNum.class);
            assertTrue(Flows.texts(hold).contains("继续解锁即可领取"));
            // Cancel on the hold-back dialog lets the page close.
            hold.findViewById(R.id.cancleTv).performClick();
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void redEnvelopeDrawsUntilNoChanceLeft() {
        CarveUpActivity a = Flows.open("community://shopping.CarveUpActivity");
        // The welcome dialog appears on opening, before the bean is checked.
        DialogCommon welcome = Flows.dialog(DialogCommon.class);
        assertTrue(Flows.texts(welcome).contains("欢迎进入整点领红包"));
        welcome.dismiss();
        Screens.until(() -> a.carveUpBean != null);
        // One pass per remaining chance, each of which must use up exactly one: a surplus of 3
        // gives three cash dialogs, then 2, 1 and 0.
        while (a.carveUpBean.user.surplus > 0) {
            int left = a.carveUpBean.user.surplus;
            a.findViewById(R.id.openRed).performClick();
            DialogRewardCash cash = Flows.dialog(DialogRewardCash.class);
            // (?s) lets the final ".*" run past newlines. The amount must be "+", digits, a point,
            // two decimals and 元, then a newline. The dialog's texts serve as the failure message.
            assertTrue(Flows.texts(cash), Flows.texts(cash).matches("(?s)\\+\\d+\\.\\d\\d元\n.*"));
            cash.dismiss();
            assertTrue(Screens.until(() -> a.carveUpBean.user.surplus == left - 1));
            assertEquals(String.valueOf(left - 1), text(a, R.id.fenshu));
            // With a left of 2, one chance remains after this draw, so leaving must ask first, and
            // confirming keeps the page up.
            if (left == 2) {
                Flows.back(a); // chances left: asked before leaving
                DialogCommon ask = Flows.dialog(DialogCommon.class);
                assertTrue(Flows.texts(ask).contains("确定要退出吗？"));
                ask.findViewById(R.id.sureTv).performClick();
                Screens.run(100);
                assertFalse(a.isFinishing());
            }
        }
        // With no chance left, a draw shows a toast instead of a cash dialog, and back then closes
        // the page without asking.
        a.findViewById(R.id.openRed).performClick();
        Screens.run(100);
        assertEquals("抽奖即可获得瓜分机会哦！", ShadowToast.getTextOfLatestToast());
        Flows.back(a);
        assertTrue(a.isFinishing());
    }
}
