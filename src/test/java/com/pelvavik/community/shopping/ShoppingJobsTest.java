/*
 * Exercises the shopping tab of the started app and the goods detail screen. home() waits until
 * the tab's fragment exists with its four category fragments, and search() types into the search
 * box and fires the keyboard's search action. Checks compare what the screen shows (Screens.texts,
 * toasts, intents caught by Taps.started) with what the backend now holds, read back through
 * ApiManager and unwrapped by Taps.data in collected() and status(). Paging is driven with
 * Taps.pull: a refresh refills a list, and a pull at its end loads the next page.
 */
package com.pelvavik.community.shopping;

import static com.pelvavik.community.Taps.data;
import static com.pelvavik.community.Taps.pull;
import static com.pelvavik.community.Taps.started;
import static com.pelvavik.community.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.pelvavik.community.R;
import com.pelvavik.community.Screens;
import com.pelvavik.community.Taps;
import com.pelvavik.community.activity.CommentWebViewActivity;
import com.pelvavik.community.bean.ExchangeActivityListBean;
import com.pelvavik.community.http.ApiManager;
import com.pelvavik.community.view.dialog.DialogPrizeStep;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The shopping tab and a goods item's detail. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingJobsTest {

    /** The shopping tab of the started app, once its categories have loaded. */
    private static ShoppingFragment home() {
        // A one-element array, because the lambda below may only capture effectively final locals
        // yet must hand the fragment out.
        ShoppingFragment[] shop = new ShoppingFragment[1];
        com.pelvavik.community.activity.MainActivity main = Taps.main();
        assertTrue(Screens.until(() -> {
            // The fragments are scanned again on every poll, since the tab may be added after
            // MainActivity starts.
            main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ShoppingFragment)
                    .forEach(f -> shop[0] = (ShoppingFragment) f);
            // Ready only once the tab has built all four category fragments.
            return shop[0] != null && shop[0].mFragments.size() == 4;
        }));
        return shop[0];
    }

    private static void search(ShoppingFragment shop, String text) {
        shop.searchEt.setText(text);
        // Fires the same action the keyboard's search key sends, and the 50 ms run lets the screen
        // act on it.
        shop.searchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.run(50);
    }

    private static String shown(ShoppingFragment shop) {
        return Screens.texts(shop.getView());
    }

    @Test
    public void homeCategoriesTickerAndEachCategorysGoods() {
        ShoppingFragment shop = home();
        ShoppingTabFragment first = (ShoppingTabFragment) shop.mFragments.get(0);
        // The first category has loaded nine goods and the ticker has at least one line.
        assertTrue(Screens.until(() -> first.list.size() == 9 && shop.viewFlipper.getChildCount() > 0));
        String screen = shown(shop);
        // Category names, a ticker line, a goods name and a purchase counter must all be on screen
        // at once.
        for (String s : new String[] {"数码", "家电", "美妆", "食品", "张*明 刚刚兑换了 蓝牙音箱", "蓝牙耳机", "累计"}) {
            assertTrue(s + " in\n" + screen, screen.contains(s));
        }
        TextView ticker = Taps.find(shop.viewFlipper, "张*明");
        // The ticker line carries two colour spans.
        assertEquals(2, ((Spanned) ticker.getText()).getSpans(0, ticker.length(), ForegroundColorSpan.class).length);

        tap(shop.magicIndicator, "家电");
        ShoppingTabFragment second = (ShoppingTabFragment) shop.mFragments.get(1);
        assertTrue(Screens.until(() -> Screens.texts(second.getView()).contains("空气炸锅")));
        // The list is emptied and the adapter told, so the refresh below must refill it from
        // nothing to nine goods.
        second.list.clear();
        second.adapter.notifyDataSetChanged();
        pull(second.smartRefreshLayout, true);
        assertTrue(Screens.until(() -> second.list.size() == 9));
        // Scrolling to the last row comes first, so the following pull loads the next page, which
        // is empty and answered with a toast.
        second.recycler.scrollToPosition(8);
        Screens.run(100);
        pull(second.smartRefreshLayout, false);
        assertEquals("暂无更多数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeSearchResultsBannerRowsAndNextPage() {
        ShoppingFragment shop = home();
        // A whitespace-only search keeps the home content up, shows no results area and gives no
        // toast.
        search(shop, "   ");
        assertEquals(View.VISIBLE, shop.coordinatorLayout.getVisibility());
        assertEquals(View.GONE, shop.smartRefreshLayout.getVisibility());
        assertNull(ShadowToast.getTextOfLatestToast());

        search(shop, "包邮");
        // The first result page has 10 goods, and the next page adds 7 for 17 in all.
        assertTrue(Screens.until(() -> shop.list.size() == 10));
        assertEquals(View.GONE, shop.coordinatorLayout.getVisibility());
        shop.searchRecycler.scrollToPosition(9);
        Screens.run(100);
        pull(shop.smartRefreshLayout, false);
        assertTrue(Screens.until(() -> shop.list.size() == 17));

        search(shop, "数码"); // a new search starts again at page 1
        // The child count check makes sure the rows are laid out before one is clicked.
        assertTrue(Screens.until(() -> shop.list.size() == 10 && shop.searchRecycler.getChildCount() > 0));
        shop.searchRecycler.scrollToPosition(0);
        Screens.run(100);
        assertTrue(shown(shop).contains("蓝牙耳机") && shown(shop).contains("累计157人购买"));
        // The first row's picture opens a web page for its category, while tapping the goods name
        // opens the detail for good 101.
        shop.searchRecycler.getChildAt(0).findViewById(R.id.pic).performClick();
        Intent web = started();
        assertEquals(CommentWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("page/category_1.html"));
        tap(shop.searchRecycler, "蓝牙耳机");
        assertEquals("101", started().getStringExtra("good_id"));
    }

    @Test
    public void recommendedItemExchangedAndAwardClaimedWhenSearchFindsNothing() {
        ShoppingFragment shop = home();
        search(shop, "没有这种东西");
        // A search with no results shows the empty layout together with recommended goods.
        assertTrue(Screens.until(() -> shop.noDataLayout.getVisibility() == View.VISIBLE && shop.recommendRecycler.getChildCount() > 0));
        assertTrue(shown(shop).contains("价格:"));
        // Takes the first recommendation with status 1; get() throws if there is none.
        ExchangeActivityListBean item = shop.reList.stream().filter(x -> x.status == 1).findFirst().get();

        tap(shop.recommendRecycler, item.name);
        Dialog ask = ShadowDialog.getLatestDialog();
        // Tapping the item asks for confirmation, and confirming exchanges it.
        assertTrue(Screens.texts(ask.getWindow().getDecorView()).contains("您确定要兑换吗？"));
        ask.findViewById(R.id.sureTv).performClick();
        assertTrue(Screens.until(() -> ShadowDialog.getLatestDialog() instanceof DialogPrizeStep));
        // After the exchange the status is 2 both in the shown bean and on the backend.
        assertEquals(2, item.status);
        assertEquals(2.0, status(item.id), 0);

        // Confirming the prize dialog claims the award, which moves the backend's status off 2.
        ShadowDialog.getLatestDialog().findViewById(R.id.sureTv).performClick();
        assertTrue(Screens.until(() -> status(item.id) != 2));
    }

    private static ShoppingDetailsActivity details(String goodId) {
        // The className extra is always set, while good_id is left out for a null id, the case the
        // error test relies on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShoppingDetailsActivity.class).putExtra("className", "ShoppingFragment");
        return Taps.open(goodId == null ? intent : intent.putExtra("good_id", goodId));
    }

    @Test
    public void goodsDetailRelatedGoodsAndBuyLink() {
        ShoppingDetailsActivity d = details("101");
        // The first page of related goods holds 10 items, and loading more makes 20.
        assertTrue(Screens.until(() -> "蓝牙耳机".equals(d.titleTv.getText().toString()) && d.reList.size() == 10));
        String screen = Screens.texts(d.getWindow().getDecorView());
        for (String s : new String[] {"市场价￥1299.00", "￥1169.10", "￥129", "蓝牙耳机，正品保障，抽中包邮到家", "智能手表"}) {
            assertTrue(s + " in\n" + screen, screen.contains(s));
        }
        assertEquals(View.VISIBLE, d.youhuiLayout.getVisibility());
        // Scrolling to the bottom comes first, so the pull-up loads more instead of refreshing.
        d.scrollView.scrollTo(0, 100000);
        pull(d.smartRefreshLayout, false);
        assertTrue(Screens.until(() -> d.reList.size() == 20));

        d.findViewById(R.id.buy).performClick();
        Intent web = started();
        assertEquals(CommentWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("page/buy_101.html"));
    }

    @Test
    public void favouriteAndUnfavourite() {
        ShoppingDetailsActivity d = details("102");
        assertTrue(Screens.until(() -> d.shoppingDetailsBean != null));
        // The starting state is saved so the flip works either way: 1 - before turns 0 into 1 and
        // 1 into 0.
        int before = d.shoppingDetailsBean.is_collect;
        d.collect.performClick();
        assertTrue(Screens.until(() -> d.shoppingDetailsBean.is_collect == 1 - before));
        // A delta of 0 demands an exact match with the backend's value.
        assertEquals(1 - before, collected("102"), 0);
        d.collect.performClick();
        assertTrue(Screens.until(() -> d.shoppingDetailsBean.is_collect == before));
        assertEquals(before, collected("102"), 0);
    }

    @Test
    public void detailErrorsAreShownOnceAndLeaveTheScreenUp() {
        // An id the backend does not know shows this toast, and the favourite and buy clicks that
        // follow start no activity.
        ShoppingDetailsActivity gone = details("999");
        assertTrue(Screens.until(() -> "商品不存在或已下架".equals(ShadowToast.getTextOfLatestToast())));
        gone.collect.performClick();
        Screens.run(50);
        gone.findViewById(R.id.buy).performClick();
        Screens.run(300);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Without a good_id the requests fail before they are sent: each error reaches the screen
        // once, and nothing is left over that would end the app.
        List<Throwable> crashes = new ArrayList<>();
        // RxJava's default handler passes undeliverable errors to the thread's uncaught-exception
        // handler. Collecting them here turns any such error into a test failure instead of a
        // crash.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            details(null).collect.performClick();
            Screens.run(500);
        } finally {
            // Reset in finally so later tests get the default handler back even if this one fails.
            RxJavaPlugins.reset();
        }
        // Compared with an empty list, so a failure message shows every error collected.
        assertEquals(new ArrayList<>(), crashes);
    }

    /** is_collect of the goods item as the backend now has it. */
    private static double collected(String id) {
        Map<String, String> q = new HashMap<>();
        q.put("good_id", id);
        // The number comes back as a Double, which the cast relies on.
        return (Double) data(ApiManager.instance.goodInfo(q)).get("is_collect");
    }

    /** The item's status in the backend's recommendations (2: an award waits to be claimed). */
    private static double status(String id) {
        // Unchecked cast of the parsed list, each entry a map of the item's fields.
        List<Map<String, Object>> list = (List<Map<String, Object>>) data(ApiManager.instance.debrisRecommend()).get("list");
        // findFirst().get() throws NoSuchElementException if the id is not among the
        // recommendations.
        return (Double) list.stream().filter(x -> id.equals(x.get("id"))).findFirst().get().get("status");
    }
}
