/*
 * Exercises the profile screens as a user reaches them: the mine tab inside MainActivity, and
 * MineActivity opened from the shopping tab's mine image. Each step taps a real view and then
 * reads the intent Robolectric recorded as the next started activity. That way the checks see the
 * exact class, url and title the screen chose. Web page urls are expected as BaseUrl.ServiceUrl
 * plus "page/", the name and ".html". The log-out test first signs in through ApiManager and saves
 * the returned token, so MineActivity loads a named profile before log-out clears it.
 */
package com.pelvavik.community.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavik.community.R;
import com.pelvavik.community.Screens;
import com.pelvavik.community.activity.CommentWebViewActivity;
import com.pelvavik.community.activity.MainActivity;
import com.pelvavik.community.bean.LoginBean;
import com.pelvavik.community.http.ApiManager;
import com.pelvavik.community.http.BaseUrl;
import com.pelvavik.community.login.LoginActivity;
import com.pelvavik.community.shopping.ShoppingFragment;
import com.pelvavik.community.shopping.TenRewardsActivity;
import com.pelvavik.community.util.SharedPreferencedUtils;
import com.google.gson.Gson;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** The mine tab and MineActivity: profile and banners, account pages, log out. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each call builds and sets up a new MainActivity, so tests share no tab state.
     */
    private MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("no_show_ad", 0)).setup().get();
    }

    /**
     * Returns the first fragment of the given type among the activity's top-level fragments, or
     * null while none is attached. The mine-tab test polls on that null.
     */
    private static Fragment fragment(MainActivity main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    /** MineActivity opened the way the shopping tab's mineImg opens it, with its profile loaded. */
    private MineActivity mineActivity() {
        MainActivity main = main();
        fragment(main, ShoppingFragment.class).getView().findViewById(R.id.mineImg).performClick();
        // The click only records an intent. Building MineActivity from that same intent makes it
        // start with the extras the shopping tab supplied.
        MineActivity mine = Robolectric.buildActivity(MineActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        TextView name = mine.findViewById(R.id.name);
        // The name view being filled marks the profile answer as applied.
        assertTrue(Screens.until(() -> name.getText().length() > 0));
        return mine;
    }

    /**
     * Robolectric removes the intent it returns, so a call with nothing newly started returns
     * null; the wish-row check relies on this.
     */
    private Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Banner item index sits at adapter position index + 1, so item 0 is clicked at position 1 and
     * item 2 at position 3. Measuring and laying out the page list at 700 by 120 pixels creates
     * the view holder for that position before its item view is clicked.
     */
    private static Intent tap(Banner<?, ?> banner, int index) {
        banner.setCurrentItem(index + 1, false);
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 700, 120);
        pages.findViewHolderForAdapterPosition(index + 1).itemView.performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void profileAndBannersShowOnTheMineTab() {
        MainActivity main = main();
        main.findViewById(R.id.mineLayout).performClick();
        assertTrue(Screens.until(() -> fragment(main, MineFragment.class) != null));
        View mine = fragment(main, MineFragment.class).getView();
        TextView name = mine.findViewById(R.id.name);
        assertTrue(Screens.until(() -> name.getText().length() > 0));
        // No token is saved in this test, so the tab shows its signed-out texts.
        assertEquals("点击登录", name.getText().toString());
        assertEquals("登录后同步你的奖励", ((TextView) mine.findViewById(R.id.describeTv)).getText().toString());
        assertEquals("切换账号", ((TextView) mine.findViewById(R.id.stateTv)).getText().toString());

        Banner<?, ?> banner = mine.findViewById(R.id.mineBanner);
        Intent web = tap(banner, 0);
        assertEquals(CommentWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(BaseUrl.ServiceUrl + "page/invite.html", web.getStringExtra("url"));
        // Banner item 2 leads to a native screen, not a web page.
        assertEquals(TenRewardsActivity.class.getName(), tap(banner, 2).getComponent().getClassName());
    }

    @Test
    public void accountRowsOpenTheirWebPages() {
        MineActivity mine = mineActivity();
        // Each row holds a view id, a page name and the expected title. A null title means the
        // intent is expected to carry no title extra.
        Object[][] rows = {{R.id.orderTv, "orders", "我的订单"}, {R.id.adressTv, "address", "收货地址"}, {R.id.helpTv, "helper", "帮助中心"},
                {R.id.recordTv, "exchange_list", "购买记录"}, {R.id.aboutLayout, "about", null}, {R.id.protocolLayout, "protocol", null},
                {R.id.privateLayout, "privacy", null}, {R.id.page_desire, "desire", null}, {R.id.page_cancelAccount, "cancel_account", null},
                {R.id.page_contact, "contact", null}};
        Intent order = null;
        for (Object[] row : rows) {
            // Before each click, waits until mine.pages is set, since the rows' urls are expected
            // to match that address map.
            Screens.until(() -> mine.pages != null);
            mine.findViewById((Integer) row[0]).performClick();
            Intent page = started();
            assertEquals(CommentWebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(BaseUrl.ServiceUrl + "page/" + row[1] + ".html", page.getStringExtra("url"));
            assertEquals(row[2], page.getStringExtra("title"));
            // Keeps the first row's intent, the orders page, for the WebView check below.
            order = order == null ? page : order;
        }
        mine.findViewById(R.id.wishLayout).performClick();
        // The wish row starts no activity.
        assertNull(started());

        // Opening the recorded intent checks the receiving side: the title extra reaches titleTv
        // and the url is the one the WebView loads.
        CommentWebViewActivity web = Robolectric.buildActivity(CommentWebViewActivity.class, order).setup().get();
        assertEquals("我的订单", ((TextView) web.findViewById(R.id.titleTv)).getText().toString());
        assertEquals(BaseUrl.ServiceUrl + "page/orders.html", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void logOutClearsTheProfileAndTokenAndOpensLogin() {
        Gson gson = new Gson();
        // Signs in through the API directly. The answer's data goes through Gson and back to be
        // read as a LoginBean, whose token is then saved.
        Object data = ApiManager.instance.loginWx(Collections.singletonMap("wx_info", "code-mine")).blockingFirst().data;
        SharedPreferencedUtils.setString(app, SharedPreferencedUtils.SYS_TOKEN, gson.fromJson(gson.toJson(data), LoginBean.class).token);
        MineActivity mine = mineActivity();
        TextView name = mine.findViewById(R.id.name);
        assertEquals("福利小达人", name.getText().toString());

        mine.findViewById(R.id.exitLayout).performClick();
        // Log-out clears the name and hides describeTv at once, before any new profile request.
        assertEquals("", name.getText().toString());
        assertEquals(View.GONE, mine.findViewById(R.id.describeTv).getVisibility());
        assertEquals("", SharedPreferencedUtils.getString(app, SharedPreferencedUtils.SYS_TOKEN, null));
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());

        // A fresh userInfo call, with the token now empty, loads the signed-out profile again.
        mine.userInfo();
        assertTrue(Screens.until(() -> "点击登录".contentEquals(name.getText())));
    }
}
