/*
 * Robolectric tests follow ads from the app's screens into adnetwork.AdActivity and check the
 * reports the app sends. The reports are counted from the "ad_events" array of the backend's JSON
 * state. Each test takes its counts first and then waits for them to grow, because reports arrive
 * in the background and earlier tests in the same process leave their events in the state.
 * startSdks runs the SDK start-up before each test and forgetSdks clears Advert.ONEWAYSDK_ISOK
 * after it. The static helpers find, click, adPage and watch are also used by other test classes
 * to locate labelled views, tap them and play an ad's video to its verified reward.
 */
package com.pelvavik.community.advert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelvavik.community.R;
import com.pelvavik.community.Screens;
import com.pelvavik.community.activity.CommentWebViewActivity;
import com.pelvavik.community.activity.MainActivity;
import com.pelvavik.community.activity.SplashActivity;
import com.pelvavik.community.application.MyApplication;
import com.pelvavik.community.application.TestMyApplication;
import com.pelvavik.community.http.BaseUrl;
import com.pelvavik.community.points.PointsActivity;
import com.pelvavik.community.reward.GroupRewardsActivity;

import adnetwork.AdActivity;
import adnetwork.AdNetwork;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.time.Duration;

/** Ads fetched, shown by the stand-in network and reported; reward videos verified. */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {

    @Before
    public void startSdks() {
        MyApplication.getInstance().initAll(); // what SplashActivity runs on the first start
    }

    @After
    public void forgetSdks() {
        Advert.ONEWAYSDK_ISOK = false; // static: other tests start like a new process
    }

    public static JsonObject state() {
        return TestMyApplication.backend.state();
    }

    /**
     * Counts the reported events whose pos and event both match. It returns 0 while no ad event
     * has been reported and the array is absent. For example, two {pos: splash, event: show}
     * entries and one {pos: splash, event: click} entry give count("splash", "show") == 2.
     */
    public static int count(String pos, String event) {
        int n = 0;
        if (state().has("ad_events")) {
            for (com.google.gson.JsonElement e : state().getAsJsonArray("ad_events")) {
                JsonObject x = e.getAsJsonObject();
                n += x.get("pos").getAsString().equals(pos) && x.get("event").getAsString().equals(event) ? 1 : 0;
            }
        }
        return n;
    }

    /**
     * Depth-first search for the first shown TextView whose whole text equals the given text.
     * Hidden views are passed over, and null means no match.
     */
    public static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text) && root.isShown()) {
            return root;
        }
        // The loop condition also guards the cast, so a view that is not a ViewGroup ends its
        // branch at once.
        for (int k = 0; root instanceof ViewGroup && k < ((ViewGroup) root).getChildCount(); k++) {
            View v = find(((ViewGroup) root).getChildAt(k), text);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /**
     * Walks up from the matched label to the nearest clickable ancestor, because the listener may
     * sit on a container rather than on the text. The view passed in must be clickable itself or
     * sit inside a clickable view.
     */
    public static void click(View v) {
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The intent of the next ad page the host starts (other pages it starts are passed over). */
    public static Intent adPage(Activity host) {
        // A one-element array lets the lambda store its result, since it cannot assign a local
        // variable.
        Intent[] next = new Intent[1];
        assertTrue(Screens.until(() -> {
            // Takes the host's started intents off the queue one by one and discards any that are
            // not for AdActivity. Screens.until keeps polling until an AdActivity intent has been
            // found.
            for (Intent i = shadowOf(host).getNextStartedActivity(); i != null && next[0] == null; i = shadowOf(host).getNextStartedActivity()) {
                next[0] = i.getComponent().getClassName().equals(AdActivity.class.getName()) ? i : null;
            }
            return next[0] != null;
        }));
        return next[0];
    }

    /** The ad page the host starts, with its video played to the end and its reward answered. */
    public static AdActivity watch(Activity host, String pos) {
        // This is the baseline of verified-reward reports for this position. The wait below passes
        // only on a new one.
        int verified = count(pos, "rdcompleted");
        // Robolectric records started activities without launching them, so the ad page is built
        // here from the intent the host started.
        AdActivity ad = Robolectric.buildActivity(AdActivity.class, adPage(host)).setup().get();
        // Advancing the main looper by AdNetwork.VIDEO_SECONDS plays the video through to its end
        // in simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(AdNetwork.VIDEO_SECONDS));
        assertTrue(Screens.until(() -> count(pos, "rdcompleted") > verified));
        Screens.run(300);
        return ad;
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void qcoinVideoIsVerifiedThenItsTaskCredited() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.until(() -> main.findViewById(R.id.qqcoinsLayout) != null);
        main.findViewById(R.id.qqcoinsLayout).performClick();
        View root = main.getWindow().getDecorView();
        assertTrue(Screens.until(() -> find(root, "观看视频") != null));
        // Diamonds are read before the tap, because the verified video must add exactly 100.
        int diamonds = state().getAsJsonObject("user").getAsJsonObject("qcoin").get("diamond").getAsInt();

        click(find(root, "观看视频"));
        watch(main, "video").onBackPressed();
        assertTrue(Screens.until(() -> state().getAsJsonObject("user").getAsJsonObject("qcoin").get("diamond").getAsInt() == diamonds + 100));
    }

    /** The launcher shows the config's splash ad, reports it, and opens the main screen once it is closed. */
    @Test
    public void launcherShowsTheSplashAdThenTheMainScreen() {
        // These are baselines for the three splash events, and each must grow by exactly one.
        int shown = count("splash", "show"), clicked = count("splash", "click"), closed = count("splash", "close");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View root = splash.getWindow().getDecorView();
        assertTrue(Screens.until(() -> find(root, "跳过") != null && count("splash", "show") == shown + 1));
        // Tapping the ad itself is reported as a click, but the splash screen stays open, as the
        // null check below shows.
        click(find(root, "广告 · ow-splash-01"));
        assertTrue(Screens.until(() -> count("splash", "click") == clicked + 1));
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Only the skip button ends the splash and starts MainActivity. The close report follows
        // in the background.
        click(find(root, "跳过"));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(Screens.until(() -> count("splash", "close") == closed + 1));
    }

    @Test
    public void interstitialFilledAfterANoFillAndItsEventsReported() {
        // The first request gets no fill (an error report) before one loads, so the page taken
        // from adPage is the filled interstitial.
        int failed = count("interstitial", "error"), loaded = count("interstitial", "loaded");
        int shown = count("interstitial", "show"), closed = count("interstitial", "close");
        PointsActivity points = Robolectric.buildActivity(PointsActivity.class).setup().get();
        Intent page = adPage(points);
        assertTrue(Screens.until(() -> count("interstitial", "error") > failed && count("interstitial", "loaded") == loaded + 1)); // reports arrive in the background

        // Backing out of the ad page closes the interstitial, which should produce exactly one
        // close and one show report.
        Robolectric.buildActivity(AdActivity.class, page).setup().get().onBackPressed();
        assertTrue(Screens.until(() -> count("interstitial", "close") == closed + 1));
        assertEquals(shown + 1, count("interstitial", "show"));
        // Its result is not asserted. The wait only lets the next fetch's reports land before the
        // test ends.
        Screens.until(() -> count("interstitial", "error") == failed + 2); // the next one is fetched at once
        Screens.run(300);
    }

    @Test
    public void linkAdOfTheMineGridShownThenOpensItsPage() {
        int shown = count("mine", "show"), clicked = count("mine", "click");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.until(() -> main.findViewById(R.id.mineLayout) != null);
        main.findViewById(R.id.mineLayout).performClick();
        View root = main.getWindow().getDecorView();
        assertTrue(Screens.until(() -> find(root, "新人福利") != null && count("mine", "show") > shown));

        click(find(root, "新人福利"));
        // The grid item opens its link directly, so the next started activity is the web page with
        // the ad's URL under the backend base URL.
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(CommentWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(BaseUrl.ServiceUrl + "page/ad_newcomer.html", page.getStringExtra("url"));
        assertTrue(Screens.until(() -> count("mine", "click") == clicked + 1));
    }

    /** A draw of the goods item by another client of the same user; false once the day's draws are used up. */
    static boolean draw(String good) throws Exception {
        // A separate OkHttpClient calls the lottery endpoint outside the app. Success is judged by
        // the raw body containing "status":200, not by parsing it, and try-with-resources closes
        // the response.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(BaseUrl.ServiceUrl + "api/good/lottery?good_id=" + good).build()).execute()) {
            return r.body().string().contains("\"status\":200");
        }
    }

    /**
     * Number of codes the backend has given the user for this good, or 0 before any.
     */
    static int codes(String good) {
        JsonObject codes = state().getAsJsonObject("user").getAsJsonObject("codes");
        return codes.has(good) ? codes.getAsJsonArray(good).size() : 0;
    }

    @Test
    public void goodsVideoPastTheDaysDrawsIsNotRewarded() throws Exception {
        String good = "124";
        draw(good);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupRewardsActivity.class).putExtra("good_id", good);
        GroupRewardsActivity screen = Robolectric.buildActivity(GroupRewardsActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        assertTrue(Screens.until(() -> find(root, "待获取") != null));
        // Draws until the server refuses, so the day's limit is reached after the screen has
        // loaded and still shows "待获取".
        while (draw(good)) {
            // the day's draws are used up on another screen meanwhile
        }
        // This is the code count once the limit is reached. The verified video must add no code.
        int drawn = codes(good);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)); // past ClickUtil's one-second guard

        click(find(root, "待获取"));
        watch(screen, "video").onBackPressed();
        assertEquals("今日该商品的抽奖次数已用完，本次没有获得奖励", ShadowToast.getTextOfLatestToast());
        Screens.run(300);
        assertEquals(drawn, codes(good));
    }
}
