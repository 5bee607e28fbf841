/*
 * Checks the shopping tab's daily check-in dialog, the blind box, the my-prizes page and the
 * universal lucky code against the test backend's state. The blind-box tests compare the
 * box_awards array before and after an opening to find which award moved. A test whose daily count
 * is already used up only checks the refusal and stops. The last test drives PointsActivity until
 * its universal code completes.
 */
package com.pelvavik.community.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import com.pelvavik.community.advert.AdJobsTest;
import com.pelvavik.community.points.PointsActivity;
import com.pelvavik.community.view.dialog.DialogAlmightyCode;
import com.pelvavik.community.view.dialog.DialogAlmightyCodeComplete;
import com.pelvavik.community.view.dialog.DialogBlindBox;
import com.pelvavik.community.view.dialog.DialogRecommendGoodsList;
import com.pelvavik.community.view.dialog.DialogClockLottery;
import com.pelvavik.community.view.dialog.DialogGetBlindBox;
import com.pelvavik.community.application.TestMyApplication;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Daily check-in, the blind box, my blind-box prizes and the universal lucky code: from the shopping tab. */
@RunWith(RobolectricTestRunner.class)
public class DailyRewardsJobsTest {

    @After
    public void close() {
        Flows.closeAll();
    }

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
        // The (?s) flag lets .* span lines, so the whole dialog text is replaced by the single
        // digit between （ and /3）. A text with （, 2 and /3） on their own lines gives 2; with no
        // match the text comes back whole, and the caller's parseInt fails.
        return Flows.texts(d).replaceAll("(?s).*今日看3次创意视频完成打卡（\n(\\d)\n/3）\n.*", "$1");
    }

    @Test
    public void dailyCheckInTapCountsAndShowsTheProgress() {
        MainActivity main = Flows.main();
        Flows.click(main.findViewById(R.id.newImg));
        DialogClockLottery clock = Flows.dialog(DialogClockLottery.class);
        int before = Integer.parseInt(progress(clock));
        String button = ((TextView) clock.findViewById(R.id.clockLotteryTv)).getText().toString();
        // A check-in already done today shows 明日继续, and nothing more can be tested.
        if (!button.equals("打卡")) {
            assertEquals("明日继续", button);
            return;
        }
        Flows.click(clock.findViewById(R.id.clockLotteryLayout));
        assertTrue(Screens.until(() -> clock.isShowing() && progress(clock).equals(String.valueOf(before + 1))));
        // Going from 1 to 2 must give the progress toast; going from 2 to 3 must give the
        // finished-for-today toast.
        assertEquals(before + 1 < 3 ? "打卡进度+1，继续完成打卡吧！" : "今日打卡任务完成，明日继续吧！", ShadowToast.getTextOfLatestToast());
    }

    private static JsonArray awards() {
        return TestMyApplication.backend.state().getAsJsonObject("user").getAsJsonArray("box_awards");
    }

    /** The title of the award whose progress a box just raised. */
    private static String raised(JsonArray before) {
        for (JsonElement e : awards()) {
            JsonObject x = e.getAsJsonObject();
            if (!before.contains(x)) {
                return x.get("title").getAsString();
            }
        }
        throw new AssertionError("no award changed");
    }

    @Test
    public void blindBoxOpensOneAndCountsItDown() {
        MainActivity main = Flows.main();
        Flows.click(main.findViewById(R.id.limitTimeImg));
        DialogBlindBox box = Flows.dialog(DialogBlindBox.class);
        // The remaining count is read from MainActivity's own bean, and the box's text must match
        // it.
        int left = main.blindBoxBean.surplus_number;
        assertTrue(Flows.texts(box).contains("今日可开" + left + "次"));
        JsonArray before = awards();
        Flows.click(box.findViewById(R.id.openBlindBoxLayout));
        if (left == 0) {
            assertEquals("今日次数已用完，明日继续哦", ShadowToast.getTextOfLatestToast());
            return;
        }
        DialogGetBlindBox got = Flows.dialog(DialogGetBlindBox.class);
        Flows.layout(got.getWindow().getDecorView());
        String shown = Flows.texts(got);
        // The result dialog must open with the raised award's title and show a 25% step.
        assertTrue(shown, shown.startsWith(raised(before) + "\n") && shown.contains("\n+25%\n"));
        assertTrue(shown, shown.contains("今日可开" + (left - 1) + "次"));
        assertTrue(Screens.until(() -> Flows.texts(box).contains("今日可开" + (left - 1) + "次")));
    }

    @Test
    public void myPrizesListTheAwardsAndOpenAnotherBox() {
        MainActivity main = Flows.main();
        Flows.click(main.findViewById(R.id.limitTimeImg));
        DialogBlindBox box = Flows.dialog(DialogBlindBox.class);
        int left = main.blindBoxBean.surplus_number;
        Flows.click(box.findViewById(R.id.myPrize));

        MyPrizeActivity prizes = Flows.next();
        View waiting = page(prizes, WaitPrizeFragment.class), won = page(prizes, PrizedFragment.class);
        // Both pages must show the same remaining count once they have loaded.
        assertTrue(Screens.until(() -> surplus(waiting).length() > 0 && surplus(won).length() > 0));
        assertTrue(Screens.texts(prizes.findViewById(R.id.magicIndicator)).equals("待领奖\n已领奖\n"));
        assertEquals("今日可开" + left + "次", surplus(waiting));
        assertEquals("今日可开" + left + "次", surplus(won));
        Flows.layout(won);
        for (JsonElement award : awards()) {
            assertTrue(Screens.texts(won).contains(award.getAsJsonObject().get("title").getAsString()));
        }

        // The snapshot is taken before the tap, so raised() can name the award this opening
        // changes.
        JsonArray before = awards();
        Flows.click(waiting.findViewById(R.id.openBlindBoxLayout));
        if (left == 0) {
            assertEquals("今日次数已用完，明日继续哦", ShadowToast.getTextOfLatestToast());
            return;
        }
        assertTrue(prizes.isFinishing()); // back on the main screen, which opens the box
        assertTrue(Flows.texts(Flows.dialog(DialogGetBlindBox.class)).startsWith(raised(before) + "\n"));
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void universalCodeCollectedThenPicksAGoodsToDraw() {
        PointsActivity points = Flows.launch(new Intent(RuntimeEnvironment.getApplication(), PointsActivity.class));
        View root = points.getWindow().getDecorView();
        assertTrue(Screens.until(() -> AdJobsTest.find(root, "去收集") != null && points.universalIndexBean != null));
        AdJobsTest.click(AdJobsTest.find(root, "去收集")); // a points task that leads to the universal code
        DialogAlmightyCode codes = Flows.dialog(DialogAlmightyCode.class);
        // Each pass completes one universal-code task, and the loop ends when the server marks the
        // set complete.
        while (points.universalIndexBean.is_completed == 0) {
            int done = points.universalIndexBean.completed_task_number;
            String before = Flows.texts(codes);
            // Resetting the toasts stops the previous pass's identical toast from meeting the wait
            // at once.
            ShadowToast.reset();
            Flows.click(AdJobsTest.find(codes.getWindow().getDecorView(), "去完成"));
            assertTrue(Screens.until(() -> "万能号进度+1，中奖率又增加了^_^".equals(ShadowToast.getTextOfLatestToast())
                    && !Flows.texts(codes).equals(before)));
            // The completed count must not drop between passes.
            assertTrue(points.universalIndexBean.completed_task_number >= done);
        }
        DialogAlmightyCodeComplete complete = Flows.dialog(DialogAlmightyCodeComplete.class);
        assertTrue(Flows.texts(complete).contains("恭喜集齐万能码，中奖率提升100%"));
        Flows.click(complete.findViewById(R.id.closeImg));
        Flows.click(AdJobsTest.find(codes.getWindow().getDecorView(), "去抽奖")); // the codes' own rows now lead to the draw
        DialogRecommendGoodsList hot = Flows.dialog(DialogRecommendGoodsList.class);
        assertTrue(Flows.texts(hot).contains("热抽提醒"));
        Flows.click(hot.findViewById(R.id.toLotteryTv));
        // The goods page is checked through its intent, which must ask for the reward ad to start
        // by itself.
        Intent goods = shadowOf(points).getNextStartedActivity();
        assertEquals(ShoppingDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertTrue(goods.getBooleanExtra("autoRewardAd", false));

        points.showRecommendGoodsDialog(new ArrayList<>(), 2); // nothing to recommend: 抽奖 opens nothing
        Flows.click(Flows.dialog(DialogRecommendGoodsList.class).findViewById(R.id.toLotteryTv));
        // The goods intent was consumed above, so null here means this tap started nothing.
        assertNull(shadowOf(points).getNextStartedActivity());
    }
}
