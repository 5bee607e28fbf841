/*
 * Opens GroupRewardsActivity for goods 103 through its in-app address and checks the team seat
 * list, the page texts, the rules dialog, the strategy link, and the invite path both without and
 * with a login token. It also checks that drawing a lucky code after a reward video adds one code.
 * Started intents are taken with Taps.started and built with Taps.open, and code counts come from
 * AdJobsTest.state().
 */
package com.pelvavik.community.reward;

import static com.pelvavik.community.Taps.started;
import static com.pelvavik.community.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavik.community.R;
import com.pelvavik.community.Screens;
import com.pelvavik.community.Taps;
import com.google.gson.JsonObject;
import com.pelvavik.community.advert.AdJobsTest;
import com.pelvavik.community.advert.Advert;
import com.pelvavik.community.application.MyApplication;
import com.pelvavik.community.login.LoginActivity;
import com.pelvavik.community.shopping.InviteGroupActivity;
import com.pelvavik.community.util.IntentUtil;
import com.pelvavik.community.util.SharedPreferencedUtils;
import com.pelvavik.community.view.dialog.DialogCreateRewardCode;
import com.pelvavik.community.view.dialog.DialogLoadingAd;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A goods item's lucky codes and team (GroupRewardsActivity), its rules, strategy and invite. */
@RunWith(RobolectricTestRunner.class)
public class GroupRewardsJobsTest {

    @Before
    public void startSdks() {
        MyApplication.getInstance().initAll(); // what SplashActivity runs on the first start
    }

    @After
    public void forgetSdks() {
        // The flag is static, so it is set back to false after each test to stop the next test
        // from inheriting it.
        Advert.ONEWAYSDK_ISOK = false;
    }

    @Test
    public void luckyCodesTeamRulesStrategyAndInvite() {
        IntentUtil.intent(RuntimeEnvironment.getApplication(), "community://reward.GroupRewardsActivity?good_id=103");
        GroupRewardsActivity g = Taps.open(started());
        View screen = g.getWindow().getDecorView();
        RecyclerView seats = g.findViewById(R.id.addGroupRecycler);
        // Exactly one seat row is expected, and the pending-code text shows that no code has been
        // drawn yet.
        assertTrue(Screens.until(() -> seats.getChildCount() == 1 && Screens.texts(screen).contains("待获取")));
        for (String s : new String[] {"每晚21:00开奖", "福利小达人", "张*明", "邀请好友", "蓝牙耳机"}) {
            assertTrue(s + " in\n" + Screens.texts(screen), Screens.texts(screen).contains(s));
        }

        tap(screen, "规则");
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("组队成员的幸运码共享中奖机会"));
        tap(screen, "攻略");
        assertTrue(started().getStringExtra("url").endsWith("page/strategy.html"));

        // Without a stored token the invite tap goes to LoginActivity. Once a token is stored, the
        // seat's add button must open the invite page for the same goods.
        tap(screen, "邀请好友");
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        SharedPreferencedUtils.setString(g, SharedPreferencedUtils.SYS_TOKEN, "tk1");
        seats.getChildAt(0).findViewById(R.id.addImg).performClick();
        Intent invite = started();
        assertEquals("103", invite.getStringExtra("good_id"));
        Banner pictures = Taps.<InviteGroupActivity>open(invite).findViewById(R.id.banner);
        assertTrue(Screens.until(() -> pictures.getRealCount() == 3));

        // The code count is read from the backend state before the draw, so the draw can be
        // checked as one more.
        int codes = codes("103");
        Screens.run(1000); // ClickUtil lets one tap a second through
        tap(screen, "待获取"); // the code is drawn after a reward video
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogLoadingAd);
        // Backing out of the watched video ends the ad, after which the code dialog must appear.
        AdJobsTest.watch(g, "video").onBackPressed();
        assertTrue(Screens.until(() -> ShadowDialog.getLatestDialog() instanceof DialogCreateRewardCode));
        assertEquals(codes + 1, codes("103"));
    }

    /**
     * Reads user.codes from the backend state. A goods id with no entry counts as 0, so the first
     * draw for it goes from 0 to 1.
     */
    private static int codes(String good) {
        JsonObject codes = AdJobsTest.state().getAsJsonObject("user").getAsJsonObject("codes");
        return codes.has(good) ? codes.getAsJsonArray(good).size() : 0;
    }
}
