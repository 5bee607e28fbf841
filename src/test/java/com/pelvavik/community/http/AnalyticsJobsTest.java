/*
 * A Robolectric test taps a hot-search term on SearchActivity and waits for the matching analytics
 * event in the backend state. The term is found with AdJobsTest.find and tapped with
 * AdJobsTest.click. events counts the stored reports whose event name and param both match. The
 * test compares that count with a baseline taken before the tap, because reports from earlier
 * tests may already be present.
 */
package com.pelvavik.community.http;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelvavik.community.Screens;
import com.pelvavik.community.advert.AdJobsTest;
import com.pelvavik.community.application.TestMyApplication;
import com.pelvavik.community.search.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's analytics events (ApiInstanceList.upEvent) reach the server. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsJobsTest {

    /**
     * Counts matching reports. An empty array is used while no event has been stored yet, giving
     * 0.
     */
    static int events(String event, String param) {
        int n = 0;
        JsonObject state = TestMyApplication.backend.state();
        for (JsonElement e : state.has("events") ? state.getAsJsonArray("events") : new com.google.gson.JsonArray()) {
            n += e.getAsJsonObject().get("event").getAsString().equals(event) && e.getAsJsonObject().get("param").getAsString().equals(param) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void hotSearchTapIsReportedWithItsTerm() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        View root = search.getWindow().getDecorView();
        assertTrue(Screens.until(() -> AdJobsTest.find(root, "坚果") != null));
        int before = events("HotSearch", "坚果");

        AdJobsTest.click(AdJobsTest.find(root, "坚果"));
        // The report is sent in the background, so the test waits for exactly one more than the
        // baseline.
        assertTrue(Screens.until(() -> events("HotSearch", "坚果") == before + 1));
    }
}
