package com.pelvavik.community.advert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelvavik.community.R;
import com.pelvavik.community.Screens;
import com.pelvavik.community.activity.MainActivity;
import com.pelvavik.community.application.MyApplication;
import com.pelvavik.community.application.TestMyApplication;

import adnetwork.AdActivity;
import adnetwork.AdNetwork;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** J46, J47: ads fetched, shown by the stand-in network and reported; reward videos verified. */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {

    @Before
    public void startSdks() {
        MyApplication.getInstance().initAll(); // what SplashActivity runs on the first start
    }

    static JsonObject state() {
        return TestMyApplication.backend.state();
    }

    static int count(String pos, String event) {
        int n = 0;
        if (state().has("ad_events")) {
            for (com.google.gson.JsonElement e : state().getAsJsonArray("ad_events")) {
                JsonObject x = e.getAsJsonObject();
                n += x.get("pos").getAsString().equals(pos) && x.get("event").getAsString().equals(event) ? 1 : 0;
            }
        }
        return n;
    }

    static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text) && root.isShown()) {
            return root;
        }
        for (int k = 0; root instanceof ViewGroup && k < ((ViewGroup) root).getChildCount(); k++) {
            View v = find(((ViewGroup) root).getChildAt(k), text);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    static void click(View v) {
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The ad page the host started, with its video played to the end and its reward answered. */
    static AdActivity watch(Activity host, String pos) {
        int verified = count(pos, "rdcompleted");
        assertTrue(Screens.until(() -> {
            Intent next = shadowOf(host).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(AdActivity.class.getName());
        }));
        AdActivity ad = Robolectric.buildActivity(AdActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(AdNetwork.VIDEO_SECONDS));
        assertTrue(Screens.until(() -> count(pos, "rdcompleted") > verified));
        Screens.run(300);
        return ad;
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void qcoinVideoIsVerifiedThenItsTaskCredited() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.until(() -> main.findViewById(R.id.qqcoinsLayout) != null);
        main.findViewById(R.id.qqcoinsLayout).performClick();
        View root = main.getWindow().getDecorView();
        assertTrue(Screens.until(() -> find(root, "观看视频") != null));
        int diamonds = state().getAsJsonObject("user").getAsJsonObject("qcoin").get("diamond").getAsInt();

        click(find(root, "观看视频"));
        watch(main, "video").onBackPressed();
        assertTrue(Screens.until(() -> state().getAsJsonObject("user").getAsJsonObject("qcoin").get("diamond").getAsInt() == diamonds + 100));
    }
}
