package com.pelvavik.community;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.pelvavik.community.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start, the way a user starts it here (README: the start command): the backend stand-in
 * on loopback (TestMyApplication), the launcher launched, the main looper run until the first screen
 * has its data; then it prints the texts the screen shows and saves target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = null;
        // At most 200 rounds. If nothing starts, next stays null and the launch below fails.
        for (int i = 0; i < 200 && next == null; i++) {
            Screens.run(50);
            // Moves the looper clock 50 ms so the splash's delayed posts fire. The sleeps in run
            // do not advance it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // the splash ad shows for its seconds
            next = shadowOf(app).getNextStartedActivity();
        }
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // About 3 s of real time for the first screen's requests and images.
        Screens.run(3000);

        View root = screen.getWindow().getDecorView();
        System.out.println("== " + screen.getClass().getSimpleName() + " shows:\n" + Screens.texts(root));

        // Exactly 720×1280, so the layout and the bitmap match.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // target/ must exist; FileOutputStream does not create directories.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== saved " + png.getAbsolutePath());
    }
}
