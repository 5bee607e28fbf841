package com.pelvavik.community;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelvavik.community.activity.MainActivity;
import com.pelvavik.community.bean.BaseBean;

import adnetwork.AdActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import io.reactivex.Observable;

/** What the job tests do as a user does it: open screens, tap texts, pull lists; and read the backend. */
public final class Taps {

    private Taps() {
    }

    /** MainActivity as SplashActivity starts it. */
    public static MainActivity main() {
        // No wait here, unlike Flows.main. The caller waits for the data it needs.
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("no_show_ad", 0)).setup().get();
    }

    /**
     * The next Activity the app asks to start (waiting for it up to 10 s, else null), taken off the
     * queue; ad pages (adnetwork.AdActivity, shown once an earlier test has started the ad SDK) are passed over.
     */
    public static Intent started() {
        // An array, because the lambda can only write through an effectively final holder.
        Intent[] next = new Intent[1];
        Screens.until(() -> {
            // Each read removes the intent from the queue, so ad intents in a row are all drained.
            do {
                next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            } while (next[0] != null && next[0].getComponent() != null && next[0].getComponent().getClassName().equals(AdActivity.class.getName()));
            return next[0] != null;
        });
        return next[0];
    }

    /** Opens the screen intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            // The intent must name a component class; an implicit intent has none.
            return (T) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The first visible TextView under root whose text contains text, or null. */
    public static TextView find(View root, String text) {
        // Invisible or gone subtrees are never searched.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contains, not equals: "" matches the first visible TextView. The first match in
        // depth-first child order wins.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text, or the nearest view around it that reacts to taps. */
    public static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("not shown: " + text + "\n" + Screens.texts(root));
        }
        // Climbs to the first view with a click listener. If none has one, the topmost view is
        // clicked.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        Screens.run(50);
    }

    /** A finger drag on view: down pulls the list down (refresh), up pulls it up (load more). */
    public static void pull(View view, boolean down) {
        long t = SystemClock.uptimeMillis();
        // Down: y goes 300 → 900 in ten moves of 60 px. Up: 300 → -300 in moves of -60 px. x stays
        // at 20.
        float y0 = 300, y1 = down ? 900 : -300;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, y0, 0));
        for (int i = 1; i <= 10; i++) {
            // Moves are 16 ms apart, the last at t+160 and the up at t+200.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 20, y0 + (y1 - y0) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 20, y1, 0));
        Screens.run(50);
    }

    /** The data of a backend answer, read through the app's own ApiManager, as a map. */
    public static Map<String, Object> data(Observable<BaseBean> call) {
        Gson gson = new Gson();
        // Going through JSON turns any data bean into a map. Gson reads every number in it as a
        // Double, so 1 comes back as 1.0.
        return gson.fromJson(gson.toJson(call.blockingFirst().data), Map.class);
    }
}
