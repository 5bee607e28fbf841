/*
 * Tests the points centre, PointsActivity, against the live service at BaseUrl.ServiceUrl. Each
 * expectation is read through backend from the same endpoints, so the checks hold for whatever
 * data the server returns. shown finds an open dialog by class, and texts joins its visible texts;
 * this is how the task-complete, exchange, reward, guide and log dialogs are checked. The
 * 3000dp-high screen gives the task list room for many rows, which matters because row only
 * searches rows that are laid out. Several tests change server state and compare totals before and
 * after.
 */
package com.pelvavik.community.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvavik.community.R;
import com.pelvavik.community.Screens;
import com.pelvavik.community.activity.MainActivity;
import com.pelvavik.community.debris.DebrisFragment;
import com.pelvavik.community.http.BaseUrl;
import com.pelvavik.community.util.SharedPreferencedUtils;
import com.pelvavik.community.view.dialog.DialogDebrisRewards;
import com.pelvavik.community.view.dialog.DialogPointsCompound;
import com.pelvavik.community.view.dialog.DialogPointsLogs;
import com.pelvavik.community.view.dialog.DialogPointsSpeed;
import com.pelvavik.community.view.dialog.DialogPointsTaskComplete;
import com.pelvavik.community.view.dialog.DialogPointsToCompound;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** The points centre, its bubbles, tasks, badge exchange, log and beginner guide. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class PointsJobsTest {

    /**
     * Fetches the endpoint with a plain URL connection, outside the app's own client, and returns
     * the data member of the JSON envelope. The try block closes the stream. Some paths, such as
     * receiveBubble, change server state just by being read.
     */
    static JsonElement backend(String path) throws Exception {
        try (InputStreamReader in = new InputStreamReader(new URL(BaseUrl.ServiceUrl + path).openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().get("data");
        }
    }

    /** The points total, read without taking the pending change that myinfo hands out once. */
    static int total() throws Exception {
        // Reads integral from the fragment list answer, the same figure the exchange dialog shows
        // first.
        return backend("api/integral.Fragment/list").getAsJsonObject().get("integral").getAsInt();
    }

    static Dialog shown(Class<? extends Dialog> cls) {
        // Dismissed dialogs stay in ShadowDialog's list, so only one that is still showing is
        // returned. Returns null when none is showing.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (cls.isInstance(d) && d.isShowing()) {
                return d;
            }
        }
        return null;
    }

    static String texts(Dialog d) {
        return Screens.texts(d.getWindow().getDecorView());
    }

    /**
     * Waits until both the points total and the task list are filled, then lets 300 ms more pass
     * for work queued during start-up.
     */
    static PointsActivity open() {
        PointsActivity page = Robolectric.buildActivity(PointsActivity.class).setup().get();
        assertTrue(Screens.until(() -> ((TextView) page.findViewById(R.id.pointsTv)).getText().length() > 0
                && ((RecyclerView) page.findViewById(R.id.recycler)).getChildCount() > 0));
        Screens.run(300);
        return page;
    }

    @Test
    public void pointsCentreOpensFromTheCardTabWithEarnedPointsTickerBubblesAndTasks() throws Exception {
        JsonArray bubbles = backend("api/integral.Task/bubble").getAsJsonArray();
        JsonObject elsewhere = bubbles.get(bubbles.size() - 1).getAsJsonObject();
        // Takes the last bubble through the service, not the app. The next opening of the points
        // centre then has points earned elsewhere to report in its task-complete dialog.
        backend("api/integral.Task/receiveBubble?id=" + elsewhere.get("id").getAsString());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("no_show_ad", 0)).setup().get();
        Screens.run(1000);
        main.findViewById(R.id.cardLayout).performClick();
        Screens.run(1000);
        View card = null;
        // Keeps the view of the last DebrisFragment attached to MainActivity. It is null if the
        // card tab never attached.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            card = f instanceof DebrisFragment ? f.getView() : card;
        }
        card.findViewById(R.id.toPointImg).performClick();
        Screens.run(50);
        Intent points = shadowOf(main).getNextStartedActivity();
        assertEquals(PointsActivity.class.getName(), points.getComponent().getClassName());

        PointsActivity page = Robolectric.buildActivity(PointsActivity.class, points).setup().get();
        assertTrue(Screens.until(() -> shown(DialogPointsTaskComplete.class) != null));
        // The dialog lists its title, the points with 张, and its button, one per line. For
        // example, a 5-point bubble reads 任务完成, then +5张, then 确定.
        assertEquals("任务完成\n+" + elsewhere.get("integral").getAsInt() + "张\n确定\n", texts(shown(DialogPointsTaskComplete.class)));
        Screens.run(500);
        String screen = Screens.texts(page.getWindow().getDecorView());
        assertTrue(screen, screen.contains(((JsonObject) backend("api/integral.Integral/home")).getAsJsonArray("broadcast").get(0).getAsString()));
        // The total appears as its own line directly above the 合成 and 记录 buttons.
        assertTrue(screen, screen.contains("\n" + total() + "\n合成\n记录\n"));
        JsonObject first = backend("api/integral.Task/bubble").getAsJsonArray().get(0).getAsJsonObject();
        // The first remaining bubble shows its points and then its text, each on its own line.
        assertTrue(screen, screen.contains(first.get("integral").getAsInt() + "\n" + first.get("text").getAsString() + "\n"));
        for (JsonElement task : ((JsonObject) backend("api/integral.Task/list")).getAsJsonArray("list")) {
            assertTrue(screen, screen.contains(task.getAsJsonObject().get("title").getAsString()));
        }
    }

    @Test
    public void collectingABubbleAddsItsPoints() throws Exception {
        PointsActivity page = open();
        JsonObject bubble = backend("api/integral.Task/bubble").getAsJsonArray().get(0).getAsJsonObject();
        // The server total is read before the tap and matched against the shown figure, so both
        // start from the same number.
        int before = total();
        assertEquals(String.valueOf(before), ((TextView) page.findViewById(R.id.pointsTv)).getText().toString());
        page.findViewById(R.id.bubbleLayout1).performClick();
        // For example, 120 before the tap plus a 5-point bubble gives the expected text 125.
        String after = String.valueOf(before + bubble.get("integral").getAsInt());
        assertTrue(Screens.until(() -> ((TextView) page.findViewById(R.id.pointsTv)).getText().toString().equals(after)));
        // The bubble's quoted id must be gone from the service's list, so it was taken on the
        // server and not only hidden on screen.
        assertFalse(backend("api/integral.Task/bubble").toString().contains("\"" + bubble.get("id").getAsString() + "\""));
        // The first bubble slot then shows something other than the taken bubble's text.
        assertTrue(Screens.until(() -> !((TextView) page.findViewById(R.id.bubbleState1)).getText().toString().equals(bubble.get("text").getAsString())));
    }

    @Test
    public void exchangingPointsForABadgeShowsTheReward() throws Exception {
        PointsActivity page = open();
        page.findViewById(R.id.compoundTv).performClick();
        assertTrue(Screens.until(() -> shown(DialogPointsCompound.class) != null));
        JsonObject list = backend("api/integral.Fragment/list").getAsJsonObject();
        Dialog compound = shown(DialogPointsCompound.class);
        // The dialog starts with the total and then today's allowance. For example, 300 and 2 read
        // 300, then 今日可兑：2张.
        assertTrue(texts(compound).startsWith(list.get("integral").getAsInt() + "\n今日可兑：" + list.get("surplus").getAsInt() + "张\n"));
        // Row 2 of the list is the bronze badge, and its integral is the cost in points.
        JsonObject bronze = list.getAsJsonArray("list").get(2).getAsJsonObject();
        int badges = backend("api/Fragment/myinfo").getAsJsonObject().get("bronze").getAsInt();
        ((RecyclerView) compound.findViewById(R.id.recycler)).getChildAt(2).findViewById(R.id.compoundTv).performClick();
        Dialog confirm = shown(DialogPointsToCompound.class);
        // The confirmation names the cost and the badge name from that same row.
        assertTrue(texts(confirm).contains("您确定要消耗" + bronze.get("integral").getAsInt() + "张万能卡合成1张" + bronze.get("name").getAsString() + "吗？"));
        confirm.findViewById(R.id.sureTv).performClick();
        assertTrue(Screens.until(() -> shown(DialogDebrisRewards.class) != null));
        assertEquals(bronze.get("name").getAsString() + "x1\n", Screens.texts(shown(DialogDebrisRewards.class).findViewById(R.id.recycler)));
        // One more bronze badge, and a total lowered by exactly the row's cost; for example, 300
        // with a cost of 100 leaves 200.
        assertEquals(badges + 1, backend("api/Fragment/myinfo").getAsJsonObject().get("bronze").getAsInt());
        assertEquals(list.get("integral").getAsInt() - bronze.get("integral").getAsInt(), total());
        assertTrue(Screens.until(() -> ((TextView) page.findViewById(R.id.pointsTv)).getText().toString().equals(String.valueOf(list.get("integral").getAsInt() - bronze.get("integral").getAsInt()))));
    }

    @Test
    public void beginnerGuideOnceThenOnAskAndThePointsLog() throws Exception {
        PointsActivity page = open();
        // The first opening shows the guide without any tap. It lists each row as name*1=N张万能卡.
        Dialog guide = shown(DialogPointsSpeed.class);
        for (JsonElement row : backend("api/integral.Fragment/list").getAsJsonObject().getAsJsonArray("list")) {
            assertTrue(texts(guide).contains(row.getAsJsonObject().get("name").getAsString() + "*1=" + row.getAsJsonObject().get("integral").getAsInt() + "张万能卡"));
        }
        // Once the guide has shown, FIRST_SHOW_SPEED is false, so a later opening skips it.
        assertFalse(SharedPreferencedUtils.getBoolean(page, SharedPreferencedUtils.FIRST_SHOW_SPEED, true));
        guide.dismiss();
        PointsActivity again = open();
        // The second opening shows no guide; rightImg brings it up on request.
        assertTrue(shown(DialogPointsSpeed.class) == null);
        again.findViewById(R.id.rightImg).performClick();
        assertTrue(Screens.until(() -> shown(DialogPointsSpeed.class) != null));
        shown(DialogPointsSpeed.class).dismiss();

        again.findViewById(R.id.recordTv).performClick();
        assertTrue(Screens.until(() -> shown(DialogPointsLogs.class) != null));
        // Entry 0 of the service's log is taken as the latest. The log dialog must show its
        // description and time on consecutive lines.
        JsonObject last = backend("api/integral.Integral/logs").getAsJsonArray().get(0).getAsJsonObject();
        assertTrue(texts(shown(DialogPointsLogs.class)).contains(last.get("desc").getAsString() + "\n" + last.get("time").getAsString() + "\n"));
        Screens.run(50);
    }

    /**
     * Returns the first task whose key holds the given value as a string, for example type sign or
     * inside_type 1. It fails the test rather than returning null.
     */
    static JsonObject task(String key, String value) throws Exception {
        for (JsonElement t : ((JsonObject) backend("api/integral.Task/list")).getAsJsonArray("list")) {
            if (t.getAsJsonObject().has(key) && t.getAsJsonObject().get(key).getAsString().equals(value)) {
                return t.getAsJsonObject();
            }
        }
        throw new AssertionError("no task with " + key + " " + value);
    }

    /**
     * Matches task rows by titleTv among the laid-out children only, and fails the test when no
     * row matches.
     */
    static View row(PointsActivity page, String title) {
        RecyclerView tasks = page.findViewById(R.id.recycler);
        for (int k = 0; k < tasks.getChildCount(); k++) {
            if (((TextView) tasks.getChildAt(k).findViewById(R.id.titleTv)).getText().toString().equals(title)) {
                return tasks.getChildAt(k);
            }
        }
        throw new AssertionError("no row " + title);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void doingPointsTasksSignsInAndGoesWhereTheTaskLeads() throws Exception {
        PointsActivity page = open();
        JsonObject sign = task("type", "sign");
        String title = sign.get("title").getAsString();
        int before = total(), gain = sign.get("integral").getAsInt();
        // The button reads done_text when is_complete is 1 and btn_text otherwise. Signing in
        // happens only when it is 0, so the test works whether or not the task was already done.
        assertEquals(sign.get("is_complete").getAsInt() == 1 ? sign.get("done_text").getAsString() : sign.get("btn_text").getAsString(), text(row(page, title), R.id.rightTv));
        if (sign.get("is_complete").getAsInt() == 0) {
            row(page, title).findViewById(R.id.rightTv).performClick();
            assertTrue(Screens.until(() -> shown(DialogPointsTaskComplete.class) != null));
            assertEquals(sign.get("integral_text").getAsString() + "\n+" + gain + "张\n确定\n", texts(shown(DialogPointsTaskComplete.class)));
            // Signing adds exactly the task's integral to the server total.
            assertEquals(before + gain, total());
            assertTrue(Screens.until(() -> text(row(page, title), R.id.rightTv).equals(sign.get("done_text").getAsString())));
            shown(DialogPointsTaskComplete.class).dismiss();
        }
        row(page, title).findViewById(R.id.rightTv).performClick();
        Screens.run(300);
        // Tapping the completed button again opens no second task-complete dialog.
        assertTrue(shown(DialogPointsTaskComplete.class) == null);

        // The task with inside_type 1 is the browse task. Tapping it both credits points and
        // starts MainActivity.
        JsonObject browse = task("inside_type", "1");
        int points = total();
        row(page, browse.get("title").getAsString()).findViewById(R.id.rightTv).performClick();
        assertTrue(Screens.until(() -> shown(DialogPointsTaskComplete.class) != null));
        assertEquals(points + browse.get("integral").getAsInt(), total());
        Intent home = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

        row(page, browse.get("title").getAsString()).findViewById(R.id.maxNumTv).performClick();
        row(page, browse.get("title").getAsString()).findViewById(R.id.describeTv).performClick();
        // maxNumTv is tapped but not checked. describeTv opens the rules dialog, which is checked
        // as the latest dialog.
        assertTrue(texts(ShadowDialog.getLatestDialog()).contains("任务详细规则\n" + browse.get("rule_description").getAsString()));
    }

    @Test
    public void hourSlotsSignTheOpenHourOnlyAndSayWhenTheOthersOpen() throws Exception {
        PointsActivity page = open();
        JsonObject hour = task("type", "hour_sign");
        // Each hour slot is a child of the row's own list, at the same index as in sign_list.
        RecyclerView slots = row(page, hour.get("title").getAsString()).findViewById(R.id.recycler);
        JsonArray list = hour.getAsJsonArray("sign_list");
        // open keeps the last slot with status 3, and locked keeps the first with status 4; -1
        // means none. For example, statuses 1, 3, 4, 4 give open 1 and locked 2.
        int open = -1, locked = -1;
        for (int k = 0; k < list.size(); k++) {
            int status = list.get(k).getAsJsonObject().get("status").getAsInt();
            open = status == 3 ? k : open;
            locked = status == 4 && locked < 0 ? k : locked;
        }
        // At least one kind of slot must exist, or the test would check nothing.
        assertTrue(open >= 0 || locked >= 0);
        if (locked >= 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past ClickUtil's one-second guard
            slots.getChildAt(locked).findViewById(R.id.layout).performClick();
            // A locked slot only shows a toast of its text followed by 才能打开哦, and gives no points.
            assertEquals(list.get(locked).getAsJsonObject().get("text").getAsString() + "才能打开哦", ShadowToast.getTextOfLatestToast());
            assertTrue(shown(DialogPointsTaskComplete.class) == null);
        }
        if (open >= 0) {
            int before = total();
            slots.getChildAt(open).findViewById(R.id.layout).performClick();
            assertTrue(Screens.until(() -> shown(DialogPointsTaskComplete.class) != null));
            // The open slot signs in, showing integral_text first, and credits hour.integral to
            // the total.
            assertTrue(texts(shown(DialogPointsTaskComplete.class)).startsWith(hour.get("integral_text").getAsString() + "\n"));
            assertEquals(before + hour.get("integral").getAsInt(), total());
        }
    }
}
