/*
 * Tests MainActivity's order tab through its three pages, hot, newest and exchange, which are
 * child fragments of ShowOrderFragment at indexes 0, 1 and 2. orderTab opens the tab from the
 * bottom bar, switches the indicator to the wanted page and waits for that page's list to fill.
 * main keeps the activity so later checks can inspect its fragments and window. Lists are checked
 * by their drawn texts. Taps are checked through the next started intent, such as the good_id
 * passed to ShoppingDetailsActivity.
 */
package com.pelvavik.community.order;

import static com.pelvavik.community.Taps.pull;
import static com.pelvavik.community.Taps.started;
import static com.pelvavik.community.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavik.community.Flows;
import com.pelvavik.community.R;
import com.pelvavik.community.Screens;
import com.pelvavik.community.Taps;
import com.pelvavik.community.activity.MainActivity;
import com.pelvavik.community.browse.DebrisPhotoViewActivity;
import com.pelvavik.community.browse.PhotoViewActivity;
import com.pelvavik.community.debris.DebrisFragment;
import com.pelvavik.community.event.EventTags;
import com.pelvavik.community.http.ApiManager;
import com.pelvavik.community.http.ApiServicePath;
import com.pelvavik.community.shopping.ShoppingDetailsActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.net.ConnectException;

import io.reactivex.Observable;

/** The order tab (ShowOrderFragment): hot, newest and exchange show-orders, and their photos. */
@RunWith(RobolectricTestRunner.class)
public class ShowOrderJobsTest {

    /**
     * Set by orderTab. Later steps of a test read this activity's fragments and window.
     */
    MainActivity main;

    /** The order tab, opened from the bottom bar, with its page index showing its first page of posts. */
    private ShowOrderFragment orderTab(int page) {
        main = Taps.main();
        Screens.run(300);
        main.findViewById(R.id.orderLayout).performClick();
        // A one-slot array lets the polling lambda store the fragment it finds.
        ShowOrderFragment[] tab = new ShowOrderFragment[1];
        assertTrue(Screens.until(() -> {
            // Keeps the last visible ShowOrderFragment. Waiting also requires viewPager to be set,
            // since it is read right after the indicator tap.
            main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ShowOrderFragment && f.isVisible())
                    .forEach(f -> tab[0] = (ShowOrderFragment) f);
            return tab[0] != null && tab[0].viewPager != null;
        }));
        // Pages 0, 1 and 2 match the indicator titles in that order; for example, page 2 taps
        // 碎片之家.
        tap(tab[0].magicIndicator, new String[] {"热门", "最新", "碎片之家"}[page]);
        assertEquals(page, tab[0].viewPager.getCurrentItem());
        assertTrue(Screens.until(() -> list(tab[0], page).getChildCount() > 0));
        return tab[0];
    }

    private static RecyclerView list(ShowOrderFragment tab, int page) {
        // Relies on the child fragments being kept in page order, so index page is that page's
        // fragment.
        return tab.getChildFragmentManager().getFragments().get(page).getView().findViewById(R.id.recycler);
    }

    /** A finger's tap on the screen at the middle of v as it is laid out. */
    private static void touch(View screen, View v) {
        // getLocationInWindow gives coordinates in the same frame as the decor view that receives
        // the events, so the touch lands on v's centre. For example, a view 100 wide whose left
        // edge is at 20 is hit at x 70.
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // DOWN and then UP 50 ms later at the same point go through the whole view tree, so the
        // parents' touch handling takes part too, which performClick would bypass.
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Screens.run(50);
    }

    @Test
    public void hotShowOrdersPagedAndDrawn() {
        ShowOrderFragment tab = orderTab(0);
        HotFragment hot = (HotFragment) tab.getChildFragmentManager().getFragments().get(0);
        // The first page holds 10 posts.
        assertTrue(Screens.until(() -> hot.list.size() == 10));
        String shown = Screens.texts(hot.recycler);
        for (String s : new String[] {"张*明", "第346期中奖", "31415926", "中奖了！包装很用心，物流也快，感谢平台～", "北京", "蓝牙耳机", "￥1299.00"}) {
            assertTrue(s + " in\n" + shown, shown.contains(s));
        }
        // A load-more that fails, as when the network drops, is asked for again by the next one.
        ApiServicePath api = ApiManager.instance;
        // A proxy fails only shareordersHot, with ConnectException, and passes every other call to
        // the real instance. The finally block restores the real instance so later tests are
        // unaffected.
        ApiManager.instance = (ApiServicePath) Proxy.newProxyInstance(api.getClass().getClassLoader(), new Class<?>[] {ApiServicePath.class},
                (proxy, m, args) -> m.getName().equals("shareordersHot") ? Observable.error(new ConnectException()) : m.invoke(api, args));
        try {
            hot.pageNo++; // as a pull up does
            hot.shareordersHot();
            Screens.run(100);
        } finally {
            ApiManager.instance = api;
        }
        assertEquals(10, hot.list.size());
        for (int page = 2; page <= 3; page++) {
            // Scrolls to the last row before each pull, so the pull happens at the end of the
            // list.
            hot.recycler.scrollToPosition(hot.list.size() - 1);
            Screens.run(100);
            pull(hot.smartRefreshLayout, false);
        }
        // The failed request added nothing. The two pulls then take the list from 10 to 14 rows
        // and end on the toast saying there is no more data.
        assertEquals(14, hot.list.size());
        assertEquals("暂无更多数据", ShadowToast.getTextOfLatestToast());

        hot.recycler.scrollToPosition(0);
        Screens.run(100);
        View screen = main.getWindow().getDecorView();
        // Lays out the whole window so the button has a real size and position before it is
        // touched.
        Flows.layout(screen);
        View draw = Taps.find(hot.recycler.getChildAt(0), "抽奖");
        // The message shows the measured size. A zero size would mean the touch misses the button.
        assertTrue(draw.getWidth() + "x" + draw.getHeight(), draw.getWidth() > 0 && draw.getHeight() > 0);
        touch(screen, draw);
        Intent detail = started();
        assertNotNull("a touch on 抽奖 opens nothing", detail);
        assertEquals(ShoppingDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", detail.getStringExtra("good_id"));
        // Arriving from this button is expected to set autoRewardAd to true.
        assertTrue(detail.getBooleanExtra("autoRewardAd", false));
    }

    @Test
    public void newestWinners() {
        ShowOrderFragment tab = orderTab(1);
        NewFragment fresh = (NewFragment) tab.getChildFragmentManager().getFragments().get(1);
        assertTrue(Screens.until(() -> fresh.list.size() == 10));
        String shown = Screens.texts(fresh.recycler);
        assertTrue(shown, shown.contains("赵*强") && shown.contains("第346期中奖") && shown.contains("机械键盘"));
        tap(fresh.recycler, "抽奖");
        // The first newest row's draw button leads to good 104.
        assertEquals("104", started().getStringExtra("good_id"));
    }

    @Test
    public void exchangeShowOrdersLeadToTheCardTab() {
        ShowOrderFragment tab = orderTab(2);
        ExchangeFragment exchange = (ExchangeFragment) tab.getChildFragmentManager().getFragments().get(2);
        assertTrue(Screens.until(() -> exchange.list.size() == 10));
        String shown = Screens.texts(exchange.recycler);
        assertTrue(shown, shown.contains("杨*丽") && shown.contains("蓝牙音箱") && shown.contains("2金徽章") && shown.contains("累计80人已成功兑换"));
        // 领券购买 is expected to switch MainActivity to the card tab, where DebrisFragment becomes
        // visible.
        tap(exchange.recycler, "领券购买");
        assertTrue(Screens.until(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof DebrisFragment && f.isVisible())));

        // Another screen asks MainActivity for the order tab's exchange page (DebrisActivity does).
        EventBus.getDefault().post(new EventTags.ToMainActivityEvent(1, 2));
        // The event's arguments 1 and 2 are expected to bring back the order tab on its exchange
        // page, pager item 2.
        assertTrue(Screens.until(() -> tab.isVisible() && tab.viewPager.getCurrentItem() == 2));
    }

    @Test
    public void fullScreenPhotos() {
        ShowOrderFragment tab = orderTab(0);
        HotFragment hot = (HotFragment) tab.getChildFragmentManager().getFragments().get(0);
        // Tapping a post's picture opens the photo viewer for that post.
        hot.recycler.getChildAt(0).findViewById(R.id.pic).performClick();
        PhotoViewActivity photos = Taps.open(started());
        String shown = Screens.texts(photos.getWindow().getDecorView());
        assertTrue(shown, shown.contains("蓝牙耳机") && shown.contains("1299.00"));
        // 去抽奖 passes on good 101, the same good as the hot list's draw button, and finishes the
        // viewer.
        tap(photos.getWindow().getDecorView(), "去抽奖");
        assertEquals("101", started().getStringExtra("good_id"));
        assertTrue(photos.isFinishing());

        tap(tab.magicIndicator, "碎片之家");
        // Reads the exchange list again after switching pages; it is the list of child fragment 2.
        RecyclerView exchange = list(tab, 2);
        assertTrue(Screens.until(() -> exchange.getChildCount() > 0));
        exchange.getChildAt(0).findViewById(R.id.pic).performClick();
        DebrisPhotoViewActivity debris = Taps.open(started());
        tap(debris.getWindow().getDecorView(), "免费抽");
        // The started intent targets MainActivity, and the existing main is then expected to show
        // its card tab.
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(Screens.until(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof DebrisFragment && f.isVisible())));
    }
}
