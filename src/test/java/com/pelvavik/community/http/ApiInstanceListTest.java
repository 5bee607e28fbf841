/*
 * Checks that ApiInstanceList.pages, called with a live CommentWebViewActivity, gives its callback
 * a map from page names to addresses. A "pages" query narrows that map to one name, and an unknown
 * name shows a toast with no callback. The pages helper clears the shared called flag before each
 * request and stores what the callback receives in result, so each check reads its own request's
 * answer.
 */
package com.pelvavik.community.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.pelvavik.community.Screens;
import com.pelvavik.community.activity.CommentWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** ApiInstanceList.pages hands the H5 page addresses to its caller as a map. */
@RunWith(RobolectricTestRunner.class)
public class ApiInstanceListTest {

    /**
     * A one-slot array lets the anonymous callback write the answer back. It still holds the
     * previous answer after a failed request, so the unknown-name check tests called rather than
     * result.
     */
    private final Object[] result = new Object[1];
    private boolean called;

    private void pages(Activity activity, Map<String, String> query) {
        called = false;
        ApiInstanceList.pages(activity, new ApiInstanceList.ApiInstanceListCallback() {
            @Override
            public void onCallback(Object data) {
                called = true;
                result[0] = data;
            }
        }, query);
        // Returns once the callback has run or a toast is showing, so a request answered only by a
        // toast does not wait for a callback.
        Screens.until(() -> called || ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void pagesGiveAMapOfAddresses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentWebViewActivity.class).putExtra("url", "page/about.html");
        Activity activity = Robolectric.buildActivity(CommentWebViewActivity.class, intent).setup().get();

        pages(activity, null);
        HashMap<?, ?> all = (HashMap<?, ?>) result[0];
        assertTrue(all.keySet().containsAll(java.util.Arrays.asList("desire", "cancelAccount", "contact", "strategy")));
        assertTrue(((String) all.get("strategy")).startsWith(BaseUrl.ServiceUrl));

        pages(activity, Collections.singletonMap("pages", "contact"));
        assertEquals(Collections.singleton("contact"), ((HashMap<?, ?>) result[0]).keySet());

        pages(activity, Collections.singletonMap("pages", "nowhere"));
        assertFalse(called);
        assertEquals("页面不存在：nowhere", ShadowToast.getTextOfLatestToast());
    }
}
