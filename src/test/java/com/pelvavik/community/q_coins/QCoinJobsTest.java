/*
 * Drives the Q-coin tab of MainActivity under Robolectric and checks each screen against live JSON
 * fetched over HTTP by backend(), which returns the response's data member. Tests open the tab
 * through qcoinTab(), which stores the activity controller in main, so comeBack() and the
 * started-activity checks only work after it has run. Task rows are found by title with row(),
 * server tasks by type with task(), and dialogs from the shadow's shown list with shown(). The
 * welfare log test compares list rows with server pages through two rows() overloads that build
 * the same desc, time, value text.
 */
package com.pelvavik.community.q_coins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvavik.community.R;
import com.pelvavik.community.Screens;
import com.pelvavik.community.activity.CommentWebViewActivity;
import com.pelvavik.community.activity.MainActivity;
import com.pelvavik.community.application.MyApplication;
import com.pelvavik.community.http.BaseUrl;
import com.pelvavik.community.view.dialog.DialogBindingQQ;
import com.pelvavik.community.view.dialog.DialogQQTaskSucceed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.URL;
import java.time.Duration;
import java.nio.charset.StandardCharsets;

/** The Q-coin tab, its tasks, binding a QQ number and the welfare logs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class QCoinJobsTest {

    /**
     * Each call is a fresh network request to BaseUrl.ServiceUrl plus the path, so tests read the
     * server before and after an action to see what changed; a body without a data member yields
     * null, and the caller's next getAs call then fails.
     */
    static JsonElement backend(String path) throws Exception {
        try (InputStreamReader in = new InputStreamReader(new URL(BaseUrl.ServiceUrl + path).openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().get("data");
        }
    }

    /**
     * Set by qcoinTab(); comeBack() and the started-activity lookups use it, so qcoinTab() must
     * run first in the same test.
     */
    ActivityController<MainActivity> main;

    /**
     * Starts MainActivity with no_show_ad set to 0, lets the looper run, taps the Q-coin entry and
     * returns the QQCoinsFragment's view once its task list has rows and the diamond count has
     * text, so both the wallet and the task list are on screen. Throws AssertionError when no such
     * fragment is attached.
     */
    View qcoinTab() {
        main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("no_show_ad", 0)).setup();
        Screens.run(1000);
        main.get().findViewById(R.id.qqcoinsLayout).performClick();
        Screens.run(100);
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof QQCoinsFragment) {
                View tab = f.getView();
                assertTrue(Screens.until(() -> ((RecyclerView) tab.findViewById(R.id.recycler)).getChildCount() > 0
                        && ((TextView) tab.findViewById(R.id.diamondTv)).getText().length() > 0));
                return tab;
            }
        }
        throw new AssertionError("no Q-coin tab");
    }

    static View row(View tab, String title) {
        RecyclerView tasks = tab.findViewById(R.id.recycler);
        for (int k = 0; k < tasks.getChildCount(); k++) {
            if (((TextView) tasks.getChildAt(k).findViewById(R.id.titleTv)).getText().toString().equals(title)) {
                return tasks.getChildAt(k);
            }
        }
        throw new AssertionError("no task " + title);
    }

    /** The last task of a type (of two comment tasks, the shorter one). */
    static JsonObject task(int type) throws Exception {
        JsonObject last = null;
        // Overwrites last on each match, so with task types 1, 6, 1 in that order task(1) returns
        // the third entry; with no match it returns null.
        for (JsonElement t : backend("api/qcoin.task/tasks").getAsJsonArray()) {
            last = t.getAsJsonObject().get("task_type").getAsInt() == type ? t.getAsJsonObject() : last;
        }
        return last;
    }

    /** The last dialog of a class shown so far (the task reward closes itself after 2 s). */
    static Dialog shown(Class<? extends Dialog> cls) {
        Dialog last = null;
        // Scans the whole shown-dialogs list instead of taking only the latest dialog, so a dialog
        // that opened earlier or has already closed itself is still found; null when none of the
        // class was shown.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            last = cls.isInstance(d) ? d : last;
        }
        return last;
    }

    /** Coming back to the tab from another screen. */
    void comeBack() {
        // Runs the lifecycle in the order Android uses when a user returns from another screen, so
        // the activity's restart and resume code runs as it would on a device.
        main.pause().stop().restart().start().resume();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void qcoinTabShowsWalletGuideAndTasks() throws Exception {
        JsonObject wallet = backend("api/qcoin.user/wallet").getAsJsonObject();
        JsonArray tasks = backend("api/qcoin.task/tasks").getAsJsonArray();
        View tab = qcoinTab();
        assertEquals(wallet.get("diamond").getAsString(), text(tab, R.id.diamondTv));
        assertEquals(wallet.get("qcoin").getAsString(), text(tab, R.id.qqcoinsTv));
        // The cast keeps the fraction that integer division would drop: 150 diamonds at rate 100
        // must read 约1.5Q币, and 200 must read 约2.0Q币, because Java prints the double as 2.0.
        assertEquals("约" + (double) wallet.get("diamond").getAsInt() / wallet.get("rate").getAsInt() + "Q币", text(tab, R.id.aboutqqcoinsTv));
        for (JsonElement e : tasks) {
            JsonObject t = e.getAsJsonObject();
            View row = row(tab, t.get("title").getAsString());
            assertEquals(t.get("desc").getAsString(), text(row, R.id.debrisTv));
            // A finished task (status 1) or one already done today must show its btn text; any
            // other row shows a countdown, so only the digits-then-s shape, such as 45s, is
            // checked. The btn text is used as a regular expression.
            String button = t.get("status").getAsInt() == 1 || t.get("is_day_complete").getAsInt() == 1 ? t.get("btn").getAsString() : "\\d+s";
            // The failure message is the row's actual button text.
            assertTrue(text(row, R.id.addQCoinsTv), text(row, R.id.addQCoinsTv).matches(button));
        }
        View content = main.get().findViewById(android.R.id.content);
        // Removes the text of the app's own content view from the text of the whole window
        // content, so only text outside that view is left, such as a guide placed over the layout.
        String guide = Screens.texts(content).replace(Screens.texts(main.get().findViewById(R.id.content)), "");
        assertTrue(guide, guide.contains("完成任务即可获得钻石"));
    }

    @Test
    public void doingAnAppTaskCreditsDiamondsOnReturn() throws Exception {
        View tab = qcoinTab();
        // Task type 1 is the app task. The diamond count is read from the screen before the tap,
        // so the credit can be checked as a sum.
        JsonObject app = task(1);
        int diamonds = Integer.parseInt(text(tab, R.id.diamondTv)), gain = app.get("diamond").getAsInt();
        row(tab, app.get("title").getAsString()).findViewById(R.id.layout).performClick();
        assertTrue(Screens.until(() -> MyApplication.getInstance().toDownLoadAPP));
        comeBack();
        assertTrue(Screens.until(() -> shown(DialogQQTaskSucceed.class) != null));
        assertEquals(gain + "钻石", text(shown(DialogQQTaskSucceed.class).getWindow().getDecorView(), R.id.diamondTv));
        // If the tab showed 120 and the gain is 30, it must come to read 150.
        assertTrue(Screens.until(() -> text(tab, R.id.diamondTv).equals(String.valueOf(diamonds + gain))));

        // A second tap on the same task straight away must be refused with the cooldown toast
        // instead of counting again.
        row(tab, app.get("title").getAsString()).findViewById(R.id.layout).performClick();
        assertTrue(Screens.until(() -> "任务冷却中，请稍后再来".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void commentTaskPageCountsDownThenCompletes() throws Exception {
        View tab = qcoinTab();
        // Task type 6 is a comment task. It opens in CommentWebViewActivity, and the time extra
        // gives the stay in seconds.
        JsonObject comment = task(6);
        String title = comment.get("title").getAsString();
        row(tab, title).findViewById(R.id.layout).performClick();
        // Peeking leaves the intent in the queue, so the next line can take it with
        // getNextStartedActivity.
        assertTrue(Screens.until(() -> shadowOf(main.get()).peekNextStartedActivity() != null));
        Intent page = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(CommentWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getBooleanExtra("isTaskH5", false));
        assertEquals(title, page.getStringExtra("title"));
        assertTrue(page.getStringExtra("url").startsWith(BaseUrl.ServiceUrl + "page/"));
        int stay = page.getIntExtra("time", 0);
        // The page is built from the captured intent because Robolectric records startActivity
        // calls without launching them.
        CommentWebViewActivity web = Robolectric.buildActivity(CommentWebViewActivity.class, page).setup().get();
        assertEquals(stay + "秒后完成", text(web.getWindow().getDecorView(), R.id.rightTv));
        // Moving the main looper one second past the stay lets the countdown reach zero; with a
        // time of 15 the clock advances 16 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(stay + 1));
        assertTrue(Screens.until(() -> "任务已完成".equals(ShadowToast.getTextOfLatestToast())));
        // row() runs again on every poll, because the list may rebind its views after the
        // completion.
        assertTrue(Screens.until(() -> text(row(tab, title), R.id.addQCoinsTv).equals("明日再来")));
    }

    @Test
    public void bindingAQqNumberChecksTheInput() throws Exception {
        // An empty qq means no number is bound, which selects the other hint line checked below.
        String qq = backend("api/qcoin.user/wallet").getAsJsonObject().get("qq").getAsString();
        // The first page of the qq log is kept and compared again at the end of the test.
        JsonArray log = backend("api/qcoin.user/walletlog?type=qq&page=1&size=10").getAsJsonObject().getAsJsonArray("items");
        View tab = qcoinTab();
        tab.findViewById(R.id.rightTv).performClick();
        Screens.run(50);
        Dialog bind = shown(DialogBindingQQ.class);
        assertEquals(qq.isEmpty() ? "您还没有设置QQ号" : "当前QQ号：" + qq, text(bind.getWindow().getDecorView(), R.id.qqhintTv));
        // Each pair is an input and the toast it must raise. An empty input gets its own message,
        // while a leading zero, only four digits or a letter are all rejected as malformed, and
        // after each of them the dialog must stay open.
        String[][] wrong = {{"", "请输入QQ号"}, {"0123456", "请输入正确的QQ号"}, {"1234", "请输入正确的QQ号"}, {"12345a78", "请输入正确的QQ号"}};
        for (String[] input : wrong) {
            ((EditText) bind.findViewById(R.id.editTv)).setText(input[0]);
            bind.findViewById(R.id.sureTv).performClick();
            assertEquals(input[1], ShadowToast.getTextOfLatestToast());
            assertTrue(bind.isShowing());
        }
        // Takes whichever of the two fixed numbers differs from the current one, so every run
        // saves a real change.
        String next = qq.equals("20240512") ? "20240513" : "20240512";
        ((EditText) bind.findViewById(R.id.editTv)).setText(" " + next + " ");
        bind.findViewById(R.id.sureTv).performClick();
        assertTrue(!bind.isShowing());
        // backend() throws checked exceptions, which the condition lambda cannot throw, so they
        // are rethrown unchecked.
        assertTrue(Screens.until(() -> {
            try {
                return backend("api/qcoin.user/wallet").getAsJsonObject().get("qq").getAsString().equals(next);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }));
        // After a pause for the save to take effect, the reopened dialog's title line must change
        // to 修改QQ号 and its hint must show the new number.
        Screens.run(300);
        tab.findViewById(R.id.rightTv).performClick();
        Screens.run(50);
        assertTrue(Screens.texts(shown(DialogBindingQQ.class).getWindow().getDecorView()).startsWith("修改QQ号\n当前QQ号：" + next + "\n"));
        shown(DialogBindingQQ.class).dismiss();
        assertEquals(log, backend("api/qcoin.user/walletlog?type=qq&page=1&size=10").getAsJsonObject().getAsJsonArray("items")); // a binding moves no Q-coins
    }

    /**
     * Joins the texts of each laid-out row in order, so only rows that are on screen count.
     */
    static String rows(RecyclerView list) {
        StringBuilder rows = new StringBuilder();
        for (int k = 0; k < list.getChildCount(); k++) {
            rows.append(Screens.texts(list.getChildAt(k)));
        }
        return rows.toString();
    }

    /**
     * Writes desc, time and value for each item, each followed by a newline. This matches the text
     * order of a list row, so the two rows() results can be compared as strings.
     */
    static String rows(JsonArray items) {
        StringBuilder rows = new StringBuilder();
        for (JsonElement e : items) {
            rows.append(e.getAsJsonObject().get("desc").getAsString()).append('\n').append(e.getAsJsonObject().get("time").getAsString())
                    .append('\n').append(e.getAsJsonObject().get("value").getAsString()).append('\n');
        }
        return rows.toString();
    }

    /** A finger dragging the list up past its end, which asks for the next page. */
    static void pullUp(View layout) {
        // All four events share one down time and one event time. They start at the horizontal
        // centre, 10 pixels above the bottom edge: for an 800-pixel-high layout the finger goes
        // down at 790, moves to 740 and then to -210, and lifts at -210.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = layout.getHeight() - 10;
        float[] ys = {y, y - 50, y - 1000, y - 1000};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int k = 0; k < 4; k++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[k], x, ys[k], 0));
        }
    }

    static View page(WelfareDetailActivity welfare, Class<? extends Fragment> cls) {
        for (Fragment f : welfare.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + cls);
    }

    @Test
    public void welfareLogsPageThroughDiamondsAndShowQcoins() throws Exception {
        View tab = qcoinTab();
        tab.findViewById(R.id.walletDiamondLayout).performClick();
        Screens.run(50);
        Intent diamonds = shadowOf(main.get()).getNextStartedActivity();
        WelfareDetailActivity welfare = Robolectric.buildActivity(WelfareDetailActivity.class, diamonds).setup().get();
        JsonObject first = backend("api/qcoin.user/walletlog?type=diamond&page=1&size=10").getAsJsonObject();
        // The diamond log must have more than one page, or the pull-up step below would have
        // nothing to load.
        assertTrue(first.get("cpage").getAsInt() > 1);
        RecyclerView list = page(welfare, WelfareDiamondFragment.class).findViewById(R.id.recycler);
        assertTrue(Screens.until(() -> rows(list).equals(rows(first.getAsJsonArray("items")))));
        assertEquals(0, ((androidx.viewpager.widget.ViewPager) welfare.findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(Screens.texts(welfare.findViewById(R.id.magicIndicator)).equals("钻石明细\n已兑换Q币\n"));

        pullUp(page(welfare, WelfareDiamondFragment.class).findViewById(R.id.smartRefreshLayout));
        // deepCopy keeps first unchanged while the second page is appended, which gives the
        // expected rows for pages one and two together.
        JsonArray two = first.getAsJsonArray("items").deepCopy();
        two.addAll(backend("api/qcoin.user/walletlog?type=diamond&page=2&size=10").getAsJsonObject().getAsJsonArray("items"));
        assertTrue(Screens.until(() -> rows(list).equals(rows(two))));

        tab.findViewById(R.id.walletQcoinLayout).performClick();
        Screens.run(50);
        Intent qcoins = shadowOf(main.get()).getNextStartedActivity();
        // The Q-coin entry opens the same activity on its second page through the index extra, and
        // the pager must start there.
        assertEquals(1, qcoins.getIntExtra("index", 0));
        WelfareDetailActivity exchanged = Robolectric.buildActivity(WelfareDetailActivity.class, qcoins).setup().get();
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) exchanged.findViewById(R.id.viewPager)).getCurrentItem());
        JsonArray qq = backend("api/qcoin.user/walletlog?type=qq&page=1&size=10").getAsJsonObject().getAsJsonArray("items");
        RecyclerView qqList = page(exchanged, WelfareQcoinFragment.class).findViewById(R.id.recycler);
        assertTrue(Screens.until(() -> rows(qqList).equals(rows(qq))));
    }
}
