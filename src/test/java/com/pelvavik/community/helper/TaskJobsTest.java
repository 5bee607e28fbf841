/*
 * A Robolectric test takes the points screen's video task through to its reward and checks the
 * user's integral in the backend state. The interstitial the screen opens on entry is taken off
 * the queue first, so the next ad page found belongs to the task. A video closed before its end
 * must fail the task with a toast and leave the points unchanged. A video watched through watch
 * must bring up DialogPointsTaskComplete and add 20 points.
 */
package com.pelvavik.community.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.pelvavik.community.Screens;
import com.pelvavik.community.advert.AdJobsTest;
import com.pelvavik.community.advert.Advert;
import com.pelvavik.community.application.MyApplication;
import com.pelvavik.community.application.TestMyApplication;
import com.pelvavik.community.points.PointsActivity;
import com.pelvavik.community.view.dialog.DialogPointsTaskComplete;

import adnetwork.AdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Tasks run through Task.StartTask to their reward. */
@RunWith(RobolectricTestRunner.class)
public class TaskJobsTest {

    private static JsonObject user() {
        return TestMyApplication.backend.state().getAsJsonObject("user");
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void videoTaskClaimsItsPointsOnlyAfterAVerifiedVideo() {
        MyApplication.getInstance().initAll(); // what SplashActivity runs on the first start
        PointsActivity points = Robolectric.buildActivity(PointsActivity.class).setup().get();
        AdJobsTest.adPage(points); // its interstitial, left unseen
        View root = points.getWindow().getDecorView();
        // The task list loads in the background, so the test waits for the "去观看" button before
        // reading the integral baseline.
        assertTrue(Screens.until(() -> AdJobsTest.find(root, "去观看") != null));
        int before = user().get("integral").getAsInt();

        AdJobsTest.click(AdJobsTest.find(root, "去观看"));
        Robolectric.buildActivity(AdActivity.class, AdJobsTest.adPage(points)).setup().get().onBackPressed(); // closed early
        assertTrue(Screens.until(() -> "失败了：非常遗憾，本次任务没有完成！".equals(ShadowToast.getTextOfLatestToast())));
        // A failed task must not change the integral.
        assertEquals(before, user().get("integral").getAsInt());

        AdJobsTest.click(AdJobsTest.find(root, "去观看"));
        AdJobsTest.watch(points, "video").onBackPressed();
        assertTrue(Screens.until(() -> ShadowDialog.getLatestDialog() instanceof DialogPointsTaskComplete));
        // A verified video credits exactly 20 points over the baseline.
        assertEquals(before + 20, user().get("integral").getAsInt());
        Advert.ONEWAYSDK_ISOK = false; // static: other tests start like a new process
    }
}
