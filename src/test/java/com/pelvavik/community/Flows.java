package com.pelvavik.community;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.pelvavik.community.activity.MainActivity;
import com.pelvavik.community.util.IntentUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

/** Opening screens (by the app's in-app addresses too) and closing them, finding dialogs, tapping, pressing Back. */
public final class Flows {

    /**
     * Keyed by Activity, so resume and closeAll find a screen's controller. Insertion order makes
     * closeAll destroy screens in launch order.
     */
    private static final Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new LinkedHashMap<>();

    private Flows() {
    }

    /** Routes url through util/IntentUtil and launches the Activity it starts. */
    public static <T extends Activity> T open(String url) {
        Application app = RuntimeEnvironment.getApplication();
        IntentUtil.intent(app, url);
        // url must make IntentUtil start an Activity. With none started, launch fails on the null
        // intent.
        return launch(shadowOf(app).getNextStartedActivity());
    }

    /** The main screen as the launcher starts it, once its shopping tab is on. */
    public static MainActivity main() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("no_show_ad", 0);
        MainActivity main = launch(intent);
        // limitTimeImg exists only once the shopping tab's content is in. The wait is up to 10 s.
        Screens.until(() -> main.findViewById(R.id.limitTimeImg) != null);
        return main;
    }

    /** Launches the Activity the screen started last. */
    public static <T extends Activity> T next() {
        return launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            // The intent must name a component class; an implicit intent has none.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
            CONTROLLERS.put(c.get(), c);
            return (T) c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The latest shown dialog of type that is still on screen, waiting up to 10 s for it; null if none. */
    public static <T extends Dialog> T dialog(Class<T> type) {
        // Read again after waiting, since until returns false at its timeout, and then this is
        // null.
        Screens.until(() -> showing(type) != null);
        return showing(type);
    }

    /** The latest shown dialog of type that is on screen now; null if none. */
    public static <T extends Dialog> T showing(Class<T> type) {
        T found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The last match in the list is kept, so a later dialog of the same type wins.
            if (type.isInstance(d) && d.isShowing()) {
                found = type.cast(d);
            }
        }
        return found;
    }

    /** The texts a dialog shows. */
    public static String texts(Dialog d) {
        return Screens.texts(d.getWindow().getDecorView());
    }

    /**
     * Closes every screen launched here, as leaving the app does: the ones left open would still
     * get the EventBus events of later tests (each MainActivity opening a blind box, say).
     */
    public static void closeAll() {
        for (ActivityController<? extends Activity> c : CONTROLLERS.values()) {
            // Screens the app already destroyed are skipped.
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        // Cleared, so the next test starts with no controllers.
        CONTROLLERS.clear();
    }

    /** Takes a screen launched here to the background and back (as when a page opened over it closes). */
    public static void resume(Activity a) {
        // a must come from launch here. Other screens have no controller.
        CONTROLLERS.get(a).pause().resume();
        Screens.run(100);
    }

    /** Lays out root again at a phone's size, so lists filled since the last layout show their rows. */
    public static void layout(View root) {
        // Width exactly 720 px, height at most 1280. layout uses the measured height, so a short
        // screen stays short.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 720, root.getMeasuredHeight());
    }

    /** Taps a view, then lets the looper run (ButterKnife drops a second tap until it does). */
    public static void click(View v) {
        v.performClick();
        // run(50) idles three times, about 60 ms in all.
        Screens.run(50);
    }

    /** Presses the hardware Back key on the screen. */
    public static void back(Activity a) {
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Screens.run(100);
    }
}
