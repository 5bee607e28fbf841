/*
 * Robolectric tests that drive the launcher and MainActivity as a user does. SplashActivity is
 * built, its next start request is taken from the shadow application, and MainActivity is built
 * from that intent. The main looper is then run until the shopping categories and alert data have
 * arrived. Checks read state from the activity's fields, the ShadowDialog list of shown dialogs,
 * the latest toast, and the queue of start requests. One test also reads sign-in info from
 * BaseUrl.ServiceUrl, so its expectation follows the same data the app receives.
 */
package com.pelvavik.community.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvavik.community.R;
import com.pelvavik.community.Screens;
import com.pelvavik.community.bean.FragmentAlertSubBean;
import com.pelvavik.community.debris.DebrisActivity;
import com.pelvavik.community.event.EventTags;
import com.pelvavik.community.http.BaseUrl;
import com.pelvavik.community.mine.MineFragment;
import com.pelvavik.community.order.ShowOrderFragment;
import com.pelvavik.community.q_coins.QQCoinsFragment;
import com.pelvavik.community.search.SearchActivity;
import com.pelvavik.community.shopping.ShoppingDetailsActivity;
import com.pelvavik.community.shopping.ShoppingFragment;
import com.pelvavik.community.view.dialog.DialogExitIntercept1;
import com.pelvavik.community.view.dialog.DialogExitIntercept2;
import com.pelvavik.community.view.dialog.DialogExitIntercept3;
import com.pelvavik.community.view.dialog.DialogFirstEnter;
import com.pelvavik.community.view.dialog.DialogSevenSign;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The app's start, the main screen's bottom tabs, its floating icon, leaving with Back, and deep links. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityJobsTest {

    /**
     * Pops the oldest queued start request, or returns null. Each call consumes one, so a second
     * call sees the next request.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Builds SplashActivity with the given launcher intent and returns the intent it starts next.
     * Normally that is the MainActivity request with its extras.
     */
    private static Intent fromLauncher(Intent launch) {
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        Intent[] main = new Intent[1];
        Screens.until(() -> {
            // On each of up to 500 tries the looper clock moves forward 100 ms, letting the splash
            // screen's delayed posts fire. The start request is taken off the queue in the same
            // step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the splash ad's time runs out
            return (main[0] = next()) != null;
        });
        return main[0];
    }

    private static MainActivity main(Intent intent) {
        MainActivity a = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Ready means the shopping tab lists its categories, with "数码" among them, and alertBean
        // is filled. If the wait times out the method still returns, and later asserts on
        // alertBean fail.
        Screens.until(() -> Screens.texts(a.findViewById(R.id.content)).contains("数码") && a.alertBean != null);
        return a;
    }

    /** The exit dialogs shown so far, oldest first; start-up dialogs may still arrive meanwhile. */
    private static List<Dialog> intercepts() {
        // ShadowDialog keeps every dialog shown in the test in showing order, dismissed ones
        // included, so this list only grows. Comparing two results shows whether a new exit dialog
        // appeared.
        List<Dialog> exits = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof DialogExitIntercept1 || d instanceof DialogExitIntercept2 || d instanceof DialogExitIntercept3) {
                exits.add(d);
            }
        }
        return exits;
    }

    /**
     * Sends Back straight to onKeyDown, then runs the looper 100 ms so any dialog or toast it
     * triggers gets shown.
     */
    private static void back(MainActivity a) {
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Screens.run(100);
    }

    @Test
    public void opensWithItsTabsBoundOnTheShoppingTab() {
        // Built with no extras, unlike main(). The single idle only drains work already posted, so
        // the test checks bound views and the initial tab, not loaded data.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (View v : new View[]{a.shoppingImg, a.shoppingTv, a.shoppingLayout, a.qqcoinsImg, a.qqcoinsTv, a.qqcoinsLayout,
                a.orderImg, a.orderTv, a.orderLayout, a.videoImg, a.videoTv, a.videoLayout, a.mineImg, a.mineTv,
                a.mineLayout, a.userConfigImg, a.skinImg, a.dotTv, a.bottomLayout}) {
            assertNotNull(v);
        }
        assertEquals(MainActivity.INDEX_SHOPPING_PAGE, a.currMenuIndex);
        assertTrue(a.mContent instanceof ShoppingFragment);
        assertEquals(a.getResources().getColor(R.color.normal_color), a.shoppingTv.getCurrentTextColor());
        // Visible tab labels in layout order, one per line. A hidden tab would drop out of this
        // string.
        assertEquals("首页\nQ币\n集碎片\n晒单\n视频\n我的\n", Screens.texts(a.bottomLayout));
    }

    /** The launcher -> MainActivity on the shopping tab with the categories; the new-user dialog. */
    @Test
    public void launcherLandsOnTheShoppingTabAndShowsTheNewUserDialog() throws Exception {
        JsonObject sign;
        // Reads the sign-in info from the service itself, so the dialog expectation below follows
        // the server's current state.
        try (InputStreamReader in = new InputStreamReader(new URL(BaseUrl.ServiceUrl + "api/Fragment/signInfo").openStream(), StandardCharsets.UTF_8)) {
            sign = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data");
        }
        Intent intent = fromLauncher(new Intent());
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, intent.getIntExtra("no_show_ad", -1));
        MainActivity a = main(intent);
        assertTrue(Screens.texts(a.findViewById(R.id.content)).contains("数码\n家电\n美妆\n食品"));
        assertTrue(a.mContent instanceof ShoppingFragment);

        // Start-up shows either the sign-in dialog or the new-user dialog. The sign dialog is
        // closed first so the new-user dialog can follow it.
        Screens.until(() -> ShadowDialog.getLatestDialog() instanceof DialogSevenSign || ShadowDialog.getLatestDialog() instanceof DialogFirstEnter);
        if (ShadowDialog.getLatestDialog() instanceof DialogSevenSign) {
            ShadowDialog.getLatestDialog().findViewById(R.id.closeImg).performClick();
            Screens.run(100);
        }
        // Today signed, or the sign dialog closed with no lucky draw used yet: the new-user dialog.
        boolean expected = sign.get("day_is_complete").getAsInt() == 1 || sign.get("luckydraw_number_used").getAsInt() == 0;
        // Example: day_is_complete 0 with luckydraw_number_used 2 gives expected false, so the
        // latest dialog must not be a showing DialogFirstEnter.
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(expected, d instanceof DialogFirstEnter && d.isShowing());
        if (expected) {
            assertTrue(Screens.texts(d.getWindow().getDecorView()).contains("新人专享"));
            // Taking the offer switches MainActivity to the card tab, which is checked after a 400
            // ms run.
            d.findViewById(R.id.receiveTv).performClick();
            Screens.run(400);
            assertEquals(MainActivity.INDEX_CARD_PAGE, a.currMenuIndex);
        }

        // Each finished debris video fetches the alert again: a new-user dialog waiting on sign-in shows once.
        a.showNewUser = true;
        // Baseline for the counts below. The first finish event adds one dialog and the second
        // adds none. A direct call with an empty FragmentAlertSubBean still adds one.
        long shown = firstEnters();
        EventBus.getDefault().post(new EventTags.DebrisVideoFinishEvent());
        assertTrue(Screens.until(() -> firstEnters() == shown + 1));
        EventBus.getDefault().post(new EventTags.DebrisVideoFinishEvent());
        Screens.run(500);
        assertEquals(shown + 1, firstEnters());
        a.showDialogFirstEnter(new FragmentAlertSubBean()); // an alert without its text
        assertEquals(shown + 2, firstEnters());
    }

    /**
     * Counts every DialogFirstEnter shown so far in this test, whether dismissed or not.
     */
    private static long firstEnters() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof DialogFirstEnter).count();
    }

    /** The six bottom tabs each show their page, kept between switches; another screen opens a show-order sub-page. */
    @Test
    public void bottomTabsShowTheirPages() {
        MainActivity a = main(new Intent());
        View content = a.findViewById(R.id.content);
        Fragment shopping = a.mContent;
        // Each row holds the tab's layout id, the expected fragment class, and a text the page
        // must show. A null class means the fragment type is not checked. The video tab expects a
        // QQCoinsFragment showing the same "Q币福利" as the Q coins tab. The loop ends on the
        // shopping tab so the check below can prove its fragment instance was kept.
        Object[][] tabs = {{R.id.orderLayout, ShowOrderFragment.class, "碎片之家"}, {R.id.cardLayout, null, "集碎片"},
                {R.id.qqcoinsLayout, QQCoinsFragment.class, "Q币福利"}, {R.id.videoLayout, QQCoinsFragment.class, "Q币福利"},
                {R.id.mineLayout, MineFragment.class, "点击登录"}, {R.id.shoppingLayout, ShoppingFragment.class, "数码"}};
        for (Object[] tab : tabs) {
            a.findViewById((Integer) tab[0]).performClick();
            // The tab's text is the failure message, so a timeout names the tab that did not load.
            assertTrue(tab[2] + "", Screens.until(() -> Screens.texts(content).contains((String) tab[2])));
            if (tab[1] != null) {
                assertTrue(((Class<?>) tab[1]).isInstance(a.mContent));
            }
        }
        assertSame(shopping, a.mContent);
        assertEquals(a.getResources().getColor(R.color.normal_color), a.shoppingTv.getCurrentTextColor());

        // A second screen built in the same process. Its show-order button must move MainActivity
        // to the order tab and turn that page's ViewPager to item 2.
        ActivityController<DebrisActivity> debris = Robolectric.buildActivity(DebrisActivity.class).setup();
        Screens.run(500);
        debris.get().findViewById(R.id.toShowOrderLayout).performClick();
        Screens.run(500);
        assertEquals(MainActivity.INDEX_ORDER_PAGE, a.currMenuIndex);
        ViewPager pages = a.mContent.getView().findViewById(R.id.viewPager);
        assertEquals(2, pages.getCurrentItem());
    }

    /** The floating "福利中心" icon shows the tab's icon and opens its page. */
    @Test
    public void welfareIconOpensTheTabsPage() {
        MainActivity a = main(new Intent());
        assertTrue(Screens.until(() -> a.userConfigImg.getVisibility() == View.VISIBLE));
        // Takes one already queued start request off the queue, so the next pop is the request
        // made by the icon tap.
        next();
        a.userConfigImg.performClick();
        Intent web = next();
        assertEquals(CommentWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The page address travels in the intent as icon1.url of the loaded user config.
        assertEquals(a.userConfigBean.icon1.url, web.getStringExtra("url"));
        CommentWebViewActivity page = Robolectric.buildActivity(CommentWebViewActivity.class, web).setup().get();
        assertEquals("福利中心", page.titleTv.getText().toString());
        assertEquals(BaseUrl.ServiceUrl + "page/sign_rule.html", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        // Switching to the card tab hides the floating icon.
        a.findViewById(R.id.cardLayout).performClick();
        Screens.run(100);
        assertEquals(View.GONE, a.userConfigImg.getVisibility());
    }

    /** Back shows the day's exit dialog; after it, two presses within 2 s leave the app. */
    @Test
    public void backShowsTheDayExitDialogThenTwoPressesLeave() {
        MainActivity a = main(new Intent());
        back(a);
        // The first exit dialog in this test. With the default alert style it must be a
        // DialogExitIntercept2 showing alertBean.dayexit.text.
        Dialog d = intercepts().get(0);
        assertTrue(d instanceof DialogExitIntercept2 && d.isShowing());
        assertTrue(Screens.texts(d.getWindow().getDecorView()).contains(a.alertBean.dayexit.text));
        // Confirming sends the user to the card tab instead of leaving the app.
        d.findViewById(R.id.sureLayout).performClick();
        Screens.run(400);
        assertEquals(MainActivity.INDEX_CARD_PAGE, a.currMenuIndex);

        // The window is wall-clock time: no looper work between the two presses.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first press only shows a toast and keeps the activity. The second press, inside the
        // window, finishes it.
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
    }

    /** Exit intercept rules: none when ads are off; styles 1 and 3 intercept once per install. */
    @Test
    public void exitInterceptsFollowTheirRules() {
        // no_show_ad 1 turns the intercept off, so Back goes straight to the double-press toast.
        MainActivity noAds = main(new Intent().putExtra("no_show_ad", 1));
        back(noAds);
        assertTrue(intercepts().isEmpty());
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());

        MainActivity a = main(new Intent());
        // Indexed by alert style, so dialogs[1] is DialogExitIntercept1 and dialogs[3] is
        // DialogExitIntercept3. The null entries only fill indexes 0 and 2.
        Class<?>[] dialogs = {null, DialogExitIntercept1.class, null, DialogExitIntercept3.class};
        for (int style : new int[]{1, 3}) {
            // The style is changed in place on the loaded alert, so the next Back acts on it.
            a.alertBean.dayexit.alert_style = style;
            back(a);
            List<Dialog> exits = intercepts();
            Dialog shown = exits.get(exits.size() - 1);
            assertTrue(dialogs[style].isInstance(shown) && shown.isShowing());
            // After the dismiss, another Back must add no exit dialog. The list staying equal
            // shows that each style intercepts only once.
            shown.dismiss();
            back(a);
            assertFalse(shown.isShowing());
            assertEquals(exits, intercepts());
        }
    }

    /** A deep link through the launcher, and one handed to the running MainActivity, reach their screens. */
    @Test
    public void deepLinksReachTheirScreens() {
        Intent intent = fromLauncher(new Intent(Intent.ACTION_VIEW, Uri.parse("community://search.SearchActivity")));
        // The splash screen passes the link to MainActivity as the pushUrl extra. MainActivity
        // then starts the linked screen during setup.
        assertEquals("community://search.SearchActivity", intent.getStringExtra("pushUrl"));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        Intent search = next();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        View screen = Robolectric.buildActivity(SearchActivity.class, search).setup().get().getWindow().getDecorView();
        // Waits for search data, so the test covers the screen loading its content and not just
        // starting.
        assertTrue(Screens.until(() -> Screens.texts(screen).contains("扫地机器人")));

        // With MainActivity running, the launcher's intent reaches it through onNewIntent.
        main.newIntent(fromLauncher(new Intent(Intent.ACTION_VIEW, Uri.parse("community://shopping.ShoppingDetailsActivity?good_id=101"))));
        // The query parameter good_id=101 arrives as a string extra on the details intent.
        Intent details = next();
        assertEquals("101", details.getStringExtra("good_id"));
        View goods = Robolectric.buildActivity(ShoppingDetailsActivity.class, details).setup().get().getWindow().getDecorView();
        assertTrue(Screens.until(() -> Screens.texts(goods).contains("蓝牙耳机")));

        // An address of no screen opens nothing and leaves the main screen as it was.
        main.newIntent(fromLauncher(new Intent(Intent.ACTION_VIEW, Uri.parse("community://shopping.NoSuchActivity"))));
        // An unknown address queues no start request and leaves MainActivity running.
        assertNull(next());
        assertFalse(main.get().isFinishing());
    }
}
