/*
 * Robolectric tests open the 7-day sign-in dialog from the Mine tab and check its texts against
 * the JSON user state that TestMyApplication.backend holds. openSign is shared by both tests and
 * returns a freshly opened, laid-out dialog, so each check reads the dialog as the current state
 * draws it. The first test signs in only when today is still unsigned, so it passes either way.
 * The second test claims each online-duration step that is due through a video, until the button
 * shows a countdown. close() runs after each test so screens and dialogs do not carry over.
 */
package com.pelvavik.community.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelvavik.community.Flows;
import com.pelvavik.community.R;
import com.pelvavik.community.Screens;
import com.pelvavik.community.advert.AdJobsTest;
import com.pelvavik.community.application.MyApplication;
import com.pelvavik.community.application.TestMyApplication;
import com.pelvavik.community.view.dialog.DialogSevenSign;
import com.pelvavik.community.view.dialog.DialogSevenSignGet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** The 7-day sign-in dialog and its online-duration reward, opened from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {

    @After
    public void close() {
        Flows.closeAll();
    }

    private static JsonObject user() {
        return TestMyApplication.backend.state().getAsJsonObject("user");
    }

    /**
     * Taps the Mine tab and waits until the sign icon is shown, then taps it. It waits for a
     * dialog other than the one that was showing before the tap, so a dialog left from an earlier
     * open is never returned. The dialog also has to have its online row shown.
     */
    private static DialogSevenSign openSign(MainActivity main) {
        Flows.click(main.findViewById(R.id.mineLayout));
        Screens.until(() -> main.findViewById(R.id.signImg) != null && main.findViewById(R.id.signImg).isShown());
        DialogSevenSign before = Flows.showing(DialogSevenSign.class);
        Flows.click(main.findViewById(R.id.signImg));
        Screens.until(() -> Flows.showing(DialogSevenSign.class) != before && Flows.showing(DialogSevenSign.class).findViewById(R.id.onlineLayout).isShown());
        DialogSevenSign sign = Flows.showing(DialogSevenSign.class);
        // The decor view is laid out before the dialog is returned, so the callers read its texts
        // from measured views.
        Flows.layout(sign.getWindow().getDecorView());
        return sign;
    }

    private static String text(DialogSevenSign sign, int id) {
        return ((TextView) sign.findViewById(id)).getText().toString();
    }

    @Test
    public void signInShowsTheAwardedCardsOnce() {
        MainActivity main = Flows.main();
        DialogSevenSign sign = openSign(main);
        assertTrue(Flows.texts(sign).contains("第1天\n抽奖次数+1"));
        // Signing in is only tried while the button still reads "签到领奖". Otherwise today is already
        // signed in the backend state, and the test goes straight to the signed-in checks.
        if (text(sign, R.id.sureTv).equals("签到领奖")) {
            // Gold is read before the tap so the award can be checked as exactly one more.
            int gold = user().getAsJsonObject("fragments").get("gold").getAsInt();
            Flows.click(sign.findViewById(R.id.sureLayout));
            DialogSevenSignGet cards = Flows.dialog(DialogSevenSignGet.class);
            Flows.layout(cards.getWindow().getDecorView());
            assertTrue(Flows.texts(cards), Flows.texts(cards).contains("金徽章x1\n银徽章x2\n铜徽章x3"));
            // The backend keeps the last sign-in day in LocalDate.toString form (yyyy-MM-dd), so a
            // plain string compare works.
            assertEquals(LocalDate.now().toString(), user().getAsJsonObject("sign").get("last").getAsString());
            assertEquals(gold + 1, user().getAsJsonObject("fragments").get("gold").getAsInt());
            cards.dismiss();
            // The dialog is opened again so its button is drawn from the new sign-in state.
            sign = openSign(main);
        }
        assertEquals("今日已签", text(sign, R.id.sureTv));
        // A second tap on an already-signed day only shows a toast. No new award is checked for
        // here.
        Flows.click(sign.findViewById(R.id.sureLayout));
        assertEquals("今日已签到，明日继续哦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlineRewardClaimedAfterItsVideoThenCountsDownToTheNext() {
        MyApplication.getInstance().initAll(); // what SplashActivity runs on the first start
        MainActivity main = Flows.main();
        DialogSevenSign sign = openSign(main);
        assertTrue(Flows.texts(sign).contains("在线5分钟\n抽奖次数+1"));
        assertEquals("立即领取", text(sign, R.id.onlineSureTv)); // online 6 minutes earlier today
        // The loop runs while the button still offers a claim, since more than one step may be
        // due. Each round taps, watches the video to its end, backs out of the ad page, and
        // resumes the main activity as a return from the ad would.
        while (text(sign, R.id.onlineSureTv).equals("立即领取")) {
            int draws = user().get("luckydraw_number").getAsInt();
            // The toast is cleared so the wait below only accepts a toast raised by this claim.
            ShadowToast.reset();
            Flows.click(sign.findViewById(R.id.onlineSureTv));
            AdJobsTest.watch(main, "video").onBackPressed();
            Flows.resume(main);
            assertTrue(Screens.until(() -> ShadowToast.getTextOfLatestToast() != null));
            // Only the form of the toast is checked, not the number of draws it names.
            assertTrue(ShadowToast.getTextOfLatestToast().matches("获得抽奖次数\\+\\d"));
            assertTrue(user().get("luckydraw_number").getAsInt() > draws);
            Screens.run(300); // the row is drawn again from onlineRewardIndex
        }
        // Once no step is due, the button shows a countdown in hh:mm:ss form.
        assertTrue(text(sign, R.id.onlineSureTv).matches("\\d\\d:\\d\\d:\\d\\d"));
        Flows.click(sign.findViewById(R.id.onlineSureTv)); // counting down: nothing to claim yet
        assertTrue(sign.isShowing());
    }
}
