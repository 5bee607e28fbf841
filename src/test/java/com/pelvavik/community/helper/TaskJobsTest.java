package com.pelvavik.community.helper;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.google.gson.JsonObject;
import com.pelvavik.community.R;
import com.pelvavik.community.Screens;
import com.pelvavik.community.activity.MainActivity;
import com.pelvavik.community.application.TestMyApplication;
import com.pelvavik.community.view.dialog.DialogBlindBox;
import com.pelvavik.community.view.dialog.DialogGetBlindBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J50: tasks run through Task.StartTask to their reward. */
@RunWith(RobolectricTestRunner.class)
public class TaskJobsTest {

    private static JsonObject user() {
        return TestMyApplication.backend.state().getAsJsonObject("user");
    }

    @Test
    public void blindBoxOpensThroughItsTaskToThePrize() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.until(() -> main.findViewById(R.id.limitTimeImg) != null);
        main.findViewById(R.id.limitTimeImg).performClick();
        assertTrue(Screens.until(() -> ShadowDialog.getLatestDialog() instanceof DialogBlindBox));
        int opened = user().has("boxes_opened") ? user().get("boxes_opened").getAsInt() : 0;

        ShadowDialog.getLatestDialog().findViewById(R.id.openBlindBoxLayout).performClick();
        assertTrue(Screens.until(() -> ShadowDialog.getLatestDialog() instanceof DialogGetBlindBox));
        Dialog prize = ShadowDialog.getLatestDialog();
        Screens.run(200);
        String prizes = TestMyApplication.backend.state().getAsJsonObject("blindbox").getAsJsonArray("prizes")
                .get((opened + 1) % 4).getAsJsonObject().get("title").getAsString();
        String shown = Screens.texts(prize.getWindow().getDecorView());
        assertTrue(shown, shown.contains(prizes));
    }
}
