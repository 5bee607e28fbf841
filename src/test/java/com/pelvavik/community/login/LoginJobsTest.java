/*
 * Walks the login screen through a refused sign-in and an accepted one. With the agreement box
 * unticked, the login button only shows a toast and saves no token. Once the box is ticked, the
 * screen finishes, a token starting with "tk" is saved and MainActivity is started. A fresh
 * MineActivity then shows the signed-in name. The only state the login screen shares with the
 * profile screen is the saved token in shared preferences.
 */
package com.pelvavik.community.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelvavik.community.R;
import com.pelvavik.community.Screens;
import com.pelvavik.community.activity.MainActivity;
import com.pelvavik.community.mine.MineActivity;
import com.pelvavik.community.util.SharedPreferencedUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Logging in with WeChat. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void weChatSignInStoresTheTokenAndOpensTheApp() {
        // With isLaunch set to true, the close image is expected to be visible.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class).putExtra("isLaunch", true)).setup().get();
        assertEquals(View.VISIBLE, login.findViewById(R.id.colseImg).getVisibility());
        Screens.run(1100);
        login.findViewById(R.id.loginTv).performClick();
        assertEquals("请阅读并同意用户协议和隐私协议", ShadowToast.getTextOfLatestToast());
        Screens.run(100);
        // The empty default comes back, which means nothing was written under SYS_TOKEN.
        assertEquals("", SharedPreferencedUtils.getString(app, SharedPreferencedUtils.SYS_TOKEN, ""));

        login.findViewById(R.id.selectImg).performClick();
        Screens.run(100);
        login.findViewById(R.id.loginTv).performClick();
        assertTrue(Screens.until(login::isFinishing));
        assertTrue(SharedPreferencedUtils.getString(app, SharedPreferencedUtils.SYS_TOKEN, "").startsWith("tk"));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Built with no extras, so the name it loads can only come from the token saved by the
        // sign-in above.
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        TextView name = mine.findViewById(R.id.name);
        assertTrue(Screens.until(() -> "福利小达人".contentEquals(name.getText())));
    }
}
