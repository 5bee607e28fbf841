/*
 * Robolectric tests that drive the badge screens (the card tab in MainActivity, DebrisActivity and
 * the ExchangeActivity mall) and check what they show against the backend's own answers. Each test
 * builds a real activity, lets the main looper run through the Screens helpers, clicks views, and
 * reads JSON with backend() from the same ServiceUrl the app calls. Expected values therefore come
 * from the server at run time, not from constants. Tests that spend or earn draws read myinfo
 * before and after and compare the difference. Tests that draw a box pause the Choreographer while
 * the requests run, and frames() unpauses it after every test.
 */
package com.pelvavik.community.debris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvavik.community.R;
import com.pelvavik.community.Screens;
import com.pelvavik.community.activity.MainActivity;
import com.pelvavik.community.advert.AdJobsTest;
import com.pelvavik.community.application.MyApplication;
import com.pelvavik.community.http.BaseUrl;
import com.pelvavik.community.shopping.ShoppingDetailsActivity;
import com.pelvavik.community.util.IntentUtil;
import com.pelvavik.community.view.dialog.DialogDebrisActivityRule;
import com.pelvavik.community.view.dialog.DialogDebrisRewards;
import com.pelvavik.community.view.dialog.DialogDebrisRewards1;
import com.pelvavik.community.view.dialog.DialogPrizeStep;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** The card tab, the fragment activity page and the exchange mall. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class DebrisJobsTest {

    /**
     * Parallel arrays indexed by badge type 1 to 3, so a backend fragment_type picks its entry
     * directly; BADGES holds the myinfo keys and NAMES the labels the prize list prints, while
     * entry 0 is skipped by every loop.
     */
    static final String[] BADGES = {"", "gold", "silver", "bronze"}, NAMES = {"", "金徽章", "银徽章", "铜徽章"};

    /** The backend's answer data for a GET, read the way any client would. */
    static JsonObject backend(String path) throws Exception {
        // Reads the whole body as UTF-8 and keeps only its "data" object; the stream is closed by
        // try-with-resources even when parsing throws.
        try (InputStreamReader in = new InputStreamReader(new URL(BaseUrl.ServiceUrl + path).openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data");
        }
    }

    /**
     * Rethrows any failure unchecked, so the draw count can be polled inside the until conditions
     * below with no throws clause.
     */
    static int draws() {
        try {
            return backend("api/Fragment/myinfo").get("luckydraw_number").getAsInt();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The last dialog Robolectric saw shown, which may already be dismissed; callers check
     * isShowing() or the class where that matters.
     */
    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Scans every dialog shown so far and returns the first of the class that is still showing, so
     * a later dialog of another kind does not hide it; returns null when none is open.
     */
    static Dialog shown(Class<? extends Dialog> cls) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (cls.isInstance(d) && d.isShowing()) {
                return d;
            }
        }
        return null;
    }

    /**
     * Kept so a test can pause and resume the host after returning from an ad.
     */
    ActivityController<MainActivity> host;

    /**
     * The Choreographer pause is static shadow state, so it is lifted even when a test fails
     * midway, or the next test would run with frames stopped.
     */
    @After
    public void frames() {
        ShadowChoreographer.setPaused(false);
    }

    View cardTab() {
        host = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("no_show_ad", 0)).setup();
        MainActivity main = host.get();
        // The card tab is reached through MainActivity's tab bar, and goldTv turning non-empty is
        // the sign that the tab's myinfo answer has been bound.
        Screens.run(1000);
        main.findViewById(R.id.cardLayout).performClick();
        Screens.run(100);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DebrisFragment) {
                View card = f.getView();
                assertTrue(Screens.until(() -> ((TextView) card.findViewById(R.id.goldTv)).getText().length() > 0));
                return card;
            }
        }
        // Reached only when no DebrisFragment exists after the tab click.
        throw new AssertionError("no card tab");
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        Screens.run(1500);
        return a;
    }

    @Test
    public void cardTabShowsBadgeBalancesLuckAndRules() throws Exception {
        JsonObject info = backend("api/Fragment/myinfo");
        View card = cardTab();
        String shown = Screens.texts(card);
        // Screens.texts joins visible texts with newlines in order, so for gold 3, silver 0,
        // bronze 5, luck 40 the text must hold "x3\nx0\nx5\n40\n" followed by the luck
        // description.
        assertTrue(shown, shown.contains("x" + info.get("gold").getAsInt() + "\nx" + info.get("silver").getAsInt() + "\nx" + info.get("bronze").getAsInt()
                + "\n" + info.get("luckyvalue").getAsInt() + "\n" + info.get("luckyvalue_desc").getAsString()));
        assertTrue(shown, shown.contains("刚刚兑换了"));
        card.findViewById(R.id.ruleTv).performClick();
        Screens.run(50);
        // The rule tap must open DialogDebrisActivityRule showing its title text.
        assertTrue(dialog() instanceof DialogDebrisActivityRule && Screens.texts(dialog().getWindow().getDecorView()).contains("活动规则"));
    }

    @Test
    public void spinningOnTheCardTabOpensDemoGoods() {
        View card = cardTab();
        card.findViewById(R.id.animationLayout).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the shake
        assertTrue(Screens.until(() -> dialog() instanceof DialogDebrisRewards1));
        // Confirming the reward starts ShoppingDetailsActivity; the test rebuilds it from that
        // same intent to prove the goods id it carries loads a real page.
        dialog().findViewById(R.id.sureTv).performClick();
        Intent goods = shadowOf((Activity) card.getContext()).getNextStartedActivity();
        assertEquals(ShoppingDetailsActivity.class.getName(), goods.getComponent().getClassName());
        ShoppingDetailsActivity page = Robolectric.buildActivity(ShoppingDetailsActivity.class, goods).setup().get();
        assertTrue(Screens.until(() -> ((TextView) page.findViewById(R.id.titleTv)).getText().length() > 0)); // a goods page, not "商品不存在或已下架"
    }

    /** What the prize list of DialogDebrisRewards says about each badge count's change. */
    static void assertPrize(String prize, JsonObject before, JsonObject after) {
        // For each badge type, got = after minus before, and the prize text must contain
        // "<name>x<got>" exactly when got is positive; before silver 2 and after 4 requires
        // "银徽章x2", while an unchanged count must not appear as "x0".
        for (int b = 1; b < BADGES.length; b++) {
            int got = after.get(BADGES[b]).getAsInt() - before.get(BADGES[b]).getAsInt();
            assertEquals(prize, got > 0, prize.contains(NAMES[b] + "x" + got));
        }
    }

    @Test
    public void aWatchedVideoOnTheCardTabEarnsADrawThatSpinsForBadges() throws Exception {
        MyApplication.getInstance().initAll(); // what SplashActivity runs on the first start
        View card = cardTab();
        JsonObject before = backend("api/Fragment/myinfo");
        card.findViewById(R.id.getNumTv).performClick();
        // Watching the video to its end and backing out must add exactly one draw on the backend,
        // checked at once.
        AdJobsTest.watch(host.get(), "video").onBackPressed();
        assertEquals(before.get("luckydraw_number").getAsInt() + 1, draws());
        ShadowChoreographer.setPaused(true); // the clock stands while the draw's two requests run
        // The pause and resume stand in for the return from the ad; the tab then spends the new
        // draw, shown by spaceLayout turning visible and the backend count falling back to its
        // starting value.
        host.pause().resume();
        assertTrue(Screens.until(() -> card.findViewById(R.id.spaceLayout).getVisibility() == View.VISIBLE));
        assertTrue(Screens.until(() -> draws() == before.get("luckydraw_number").getAsInt())); // the box is drawn
        // Lets the draw's answers arrive while frames are still held, so the prize is known before
        // the shake starts.
        Screens.run(300);
        ShadowChoreographer.setPaused(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the shake
        assertTrue(Screens.until(() -> shown(DialogDebrisRewards.class) != null
                && !Screens.texts(shown(DialogDebrisRewards.class).findViewById(R.id.recycler)).isEmpty()));
        // Read only once the prize list is filled, so the counts already include the prize.
        JsonObject after = backend("api/Fragment/myinfo");
        assertPrize(Screens.texts(shown(DialogDebrisRewards.class).findViewById(R.id.recycler)), before, after);
        shown(DialogDebrisRewards.class).findViewById(R.id.cancleTv).performClick();
        // Closing the reward dialog makes the tab reload, so its gold and bronze labels must match
        // the after counts.
        assertTrue(Screens.until(() -> ((TextView) card.findViewById(R.id.goldTv)).getText().toString().equals("x" + after.get("gold").getAsInt())
                && ((TextView) card.findViewById(R.id.bronzeTv)).getText().toString().equals("x" + after.get("bronze").getAsInt())));
    }

    @Test
    public void fragmentActivityPageGuidesSpinsAndEarnsDrawsByVideo() throws Exception {
        MyApplication.getInstance().initAll(); // what SplashActivity runs on the first start
        // Exchanging an item through the backend first leaves one home-list entry in status 2,
        // which the label check further down needs.
        backend("api/Fragment/exchange?fragment_id=" + firstExchangeable(backend("api/Fragment/homelist")).get("id").getAsString()); // waits to be claimed
        // The route only starts an activity, so the test takes the started intent from the
        // application shadow and builds DebrisActivity from it.
        IntentUtil.intent(RuntimeEnvironment.getApplication(), "community://debris.DebrisActivity");
        ActivityController<DebrisActivity> controller = Robolectric.buildActivity(DebrisActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        DebrisActivity page = controller.get();
        Screens.run(1500);
        // The first visit shows five dialogs in this order, each appearing after the previous one
        // is tapped.
        String[] guide = {"DialogDebrisActivityTip", "DialogDebrisGuideOne", "DialogDebrisGuideTwo", "DialogDebrisGuideThree", "DialogDebrisGuideFour"};
        for (String step : guide) {
            assertEquals(step, dialog().getClass().getSimpleName());
            // Dialogs with a sureTv are closed through it; the guide steps without one close on a
            // tap of their whole layout.
            View next = dialog().findViewById(R.id.sureTv) != null ? dialog().findViewById(R.id.sureTv) : dialog().findViewById(R.id.layout);
            next.performClick();
            Screens.run(50);
        }
        assertFalse(dialog().isShowing());
        JsonObject before = backend("api/Fragment/myinfo");
        TextView draws = page.findViewById(R.id.numTv);
        assertEquals(before.get("luckydraw_number").getAsString(), draws.getText().toString());
        assertTrue(Screens.texts(page.findViewById(R.id.recycler)).contains("蓝牙音箱"));
        RecyclerView items = page.findViewById(R.id.recycler);
        JsonArray home = backend("api/Fragment/homelist").getAsJsonArray("list");
        StringBuilder labels = new StringBuilder(), expected = new StringBuilder();
        // Only laid-out children are compared, child k against home-list item k: status 2 gives
        // "查看" and any other status "兑换", so statuses 1, 2, 1 expect "兑换\n查看\n兑换\n".
        for (int k = 0; k < items.getChildCount(); k++) {
            labels.append(((TextView) items.getChildAt(k).findViewById(R.id.textView)).getText()).append('\n');
            expected.append(home.get(k).getAsJsonObject().get("status").getAsInt() == 2 ? "查看" : "兑换").append('\n');
        }
        assertTrue(labels.toString(), labels.toString().contains("查看"));
        assertEquals(expected.toString(), labels.toString());

        ShadowChoreographer.setPaused(true); // the clock stands while the box is drawn
        page.findViewById(R.id.getDebrisTv).performClick();
        // The box draw must spend one draw on the backend before the shake runs.
        assertTrue(Screens.until(() -> draws() == before.get("luckydraw_number").getAsInt() - 1));
        Screens.run(300);
        ShadowChoreographer.setPaused(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the shake
        assertTrue(Screens.until(() -> dialog() instanceof DialogDebrisRewards && !Screens.texts(dialog().findViewById(R.id.recycler)).isEmpty()));
        JsonObject after = backend("api/Fragment/myinfo");
        assertPrize(Screens.texts(dialog().findViewById(R.id.recycler)), before, after);
        dialog().findViewById(R.id.cancleTv).performClick();
        // numTv takes the after count only once the reward dialog is closed.
        assertTrue(Screens.until(() -> draws.getText().toString().equals(after.get("luckydraw_number").getAsString())));

        page.findViewById(R.id.getNumTv).performClick();
        AdJobsTest.watch(page, "video").onBackPressed();
        controller.pause().resume();
        // One more watched video must raise the shown count by one, after the resume that follows
        // the ad.
        assertTrue(Screens.until(() -> draws.getText().toString().equals(String.valueOf(after.get("luckydraw_number").getAsInt() + 1))));

        page.findViewById(R.id.lookAllTv).performClick();
        Screens.run(50);
        // lookAllTv leads to the exchange mall.
        assertEquals(ExchangeActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * First ExchangeTabFragment in the mall's fragment manager; the test compares its grid with
     * category 1 results.
     */
    static ExchangeTabFragment firstTab(ExchangeActivity mall) {
        for (Fragment f : mall.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExchangeTabFragment) {
                return (ExchangeTabFragment) f;
            }
        }
        throw new AssertionError("no tab");
    }

    /** The tiles a grid shows, name by name in order. */
    static String names(JsonObject page) {
        StringBuilder names = new StringBuilder();
        page.getAsJsonArray("list").forEach(x -> names.append(x.getAsJsonObject().get("name").getAsString()).append('\n'));
        return names.toString();
    }

    static String tiles(RecyclerView grid) {
        StringBuilder names = new StringBuilder();
        for (int k = 0; k < grid.getChildCount(); k++) {
            names.append(((TextView) grid.getChildAt(k).findViewById(R.id.titleTv)).getText()).append('\n');
        }
        return names.toString();
    }

    /** The first item that can be exchanged now and is claimed by steps (not a web page). */
    static JsonObject firstExchangeable(JsonObject page) {
        // No upper bound: if no entry matches, get() runs past the list end and throws
        // IndexOutOfBoundsException, which fails the test.
        for (int k = 0; ; k++) {
            JsonObject x = page.getAsJsonArray("list").get(k).getAsJsonObject();
            if (x.get("status").getAsInt() == 1 && x.get("award_way").getAsInt() == 0) {
                return x;
            }
        }
    }

    static int status(String name) throws Exception {
        // Searches by name and takes the first result's status, so the name must find its own item
        // first.
        return backend("api/Fragment/list?keywork=" + URLEncoder.encode(name, "UTF-8")).getAsJsonArray("list").get(0).getAsJsonObject().get("status").getAsInt();
    }

    @Test
    public void exchangeMallSearchesExchangesAndFiltersByType() throws Exception {
        ActivityController<ExchangeActivity> page = Robolectric.buildActivity(ExchangeActivity.class, new Intent(RuntimeEnvironment.getApplication(), ExchangeActivity.class)).setup();
        ExchangeActivity mall = page.get();
        Screens.run(1500);
        RecyclerView grid = firstTab(mall).getView().findViewById(R.id.recycler);
        JsonObject hot = backend("api/Fragment/list?category_id=1&page=1&size=15");
        // The first tab must show page 1 of category 1, fifteen items, in the backend's order.
        assertEquals(names(hot), tiles(grid));

        JsonObject item = firstExchangeable(hot);
        String name = item.get("name").getAsString(), badge = BADGES[item.get("fragment_type").getAsInt()];
        mall.findViewById(R.id.searchImg1).performClick();
        Screens.run(50);
        RecyclerView found = mall.findViewById(R.id.searchRecycler);
        ((EditText) mall.findViewById(R.id.searchEt)).setText("  ");
        mall.findViewById(R.id.searchImg2).performClick();
        Screens.run(500);
        assertEquals(0, found.getAdapter().getItemCount()); // a blank search asks for nothing
        assertEquals(View.GONE, mall.findViewById(R.id.noDataLayout).getVisibility());
        ((EditText) mall.findViewById(R.id.searchEt)).setText(name);
        mall.findViewById(R.id.searchImg2).performClick();
        assertTrue(Screens.until(() -> tiles(found).equals(name + "\n")));

        // Balance of the badge type the item costs, read before the exchange.
        int had = backend("api/Fragment/myinfo").get(badge).getAsInt();
        found.getChildAt(0).findViewById(R.id.textView).performClick();
        assertEquals("是否确认兑换?", ((TextView) dialog().findViewById(R.id.describeTv)).getText().toString());
        dialog().findViewById(R.id.sureTv).performClick();
        assertTrue(Screens.until(() -> dialog() instanceof DialogPrizeStep));
        // The exchange deducts fragment_number of that badge, so a balance of 10 and a cost of 3
        // must leave 7.
        assertEquals(had - item.get("fragment_number").getAsInt(), backend("api/Fragment/myinfo").get(badge).getAsInt());
        assertTrue(Screens.until(() -> ((TextView) found.getChildAt(0).findViewById(R.id.textView)).getText().toString().equals("查看")));
        // After the exchange the row label becomes "查看" and the backend reports status 2 for the
        // item.
        assertEquals(2, status(name));
        dialog().findViewById(R.id.sureTv).performClick();
        Screens.run(500);
        // Confirming DialogPrizeStep claims the item, which moves its status away from 2.
        assertTrue(status(name) != 2);

        mall.findViewById(R.id.debrisCloseImg).performClick();
        Screens.run(50);
        mall.findViewById(R.id.allLayout).performClick();
        // The type filter opens as a popup window, whose first entry selects gold badges (type_id
        // 1).
        View types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listLayout);
        ((ViewGroup) types).getChildAt(0).performClick();
        assertEquals("金徽章", ((TextView) mall.findViewById(R.id.allTv)).getText().toString());
        String golds = names(backend("api/Fragment/list?category_id=1&type_id=1&page=1&size=15"));
        assertTrue(Screens.until(() -> tiles(grid).equals(golds)));

        // Made again, as when the device turns, the page starts over with its first tab's goods.
        page.recreate();
        Screens.run(1500);
        RecyclerView again = firstTab(page.get()).getView().findViewById(R.id.recycler);
        // After recreation the gold filter is gone and the first tab shows the unfiltered hot list
        // again.
        assertTrue(Screens.until(() -> tiles(again).equals(names(hot))));
    }
}
