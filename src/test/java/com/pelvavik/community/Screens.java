package com.pelvavik.community;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

/** What the tests share: running the main looper while requests finish, and reading a screen. */
public final class Screens {

    private Screens() {
    }

    /** Runs the main looper for about millis while background requests and image loads finish. */
    public static void run(long millis) {
        // Steps of 20 ms, rounded up: run(50) sleeps three times, about 60 ms, and run(0) runs
        // nothing.
        for (long t = 0; t < millis; t += 20) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the main looper until done holds, for at most 10 s; returns whether it held. */
    public static boolean until(BooleanSupplier done) {
        for (int i = 0; i < 500; i++) {
            // Idles before each check, so work already queued counts even with no wait.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            // 500 rounds of one 20 ms sleep each: about 10 s at most.
            run(20);
        }
        // One last check, so work done in the final round still counts.
        return done.getAsBoolean();
    }

    /** The texts of the visible TextViews under view, one per line. */
    public static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        collect(view, texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        // INVISIBLE and GONE both cut off the whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts add no blank line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
