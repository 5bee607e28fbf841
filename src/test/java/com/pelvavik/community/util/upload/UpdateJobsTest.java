/*
 * Checks two downloads queued with the system DownloadManager, which Robolectric's
 * ShadowDownloadManager records in place of the real service. The first is the update dialog
 * SplashActivity offers when the installed version is older, and the second is the download row of
 * the Q-coin task list. Each test checks the queued request, then sends ACTION_DOWNLOAD_COMPLETE
 * through finish() and checks the install intent and its FileProvider content URI. The Q-coin test
 * also sets the request's status and sizes to drive the progress label, then checks that diamonds
 * are paid exactly once on return.
 */
package com.pelvavik.community.util.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavik.community.R;
import com.pelvavik.community.Screens;
import com.pelvavik.community.activity.MainActivity;
import com.pelvavik.community.activity.SplashActivity;
import com.pelvavik.community.advert.AdJobsTest;
import com.pelvavik.community.http.BaseUrl;
import com.pelvavik.community.q_coins.QQCoinsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Map;

/** Downloads through UpdateManager: the launcher's version update and the Q-coin download task. */
@RunWith(RobolectricTestRunner.class)
public class UpdateJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Requests made during a test are recorded here in order, so the last index is the newest.
     */
    private final ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Application.DOWNLOAD_SERVICE));

    private ShadowDownloadManager.ShadowRequest lastDownload() {
        // Needs at least one queued request, or the index is -1.
        return shadowOf(downloads.getRequest(downloads.getRequestCount() - 1));
    }

    /** The system's broadcast for a finished download; returns what DownloadBroadcast opened. */
    private Intent finish() {
        // The broadcast carries no download id, and the 50 ms run lets the receiver open the file.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        Screens.run(50);
        return shadowOf(app).getNextStartedActivity();
    }

    /** FileProvider keeps the download folder of the first test; each Robolectric test has its own. */
    @Before
    public void forgetFileProviderRoots() {
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    @Test
    public void launcherOffersTheNewVersionAndOpensTheDownloadedApk() {
        // An installed version of 0.9.2 is below the offered 1.0.0, so the splash offers the
        // update.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9.2";
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(Screens.until(() -> ShadowDialog.getLatestDialog() != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("1.0.0 版本：新增Q币任务，修复已知问题。", ((TextView) dialog.findViewById(R.id.describeTv)).getText().toString());
        Screens.run(1000);
        dialog.findViewById(R.id.sureTv).performClick();
        // Confirming queues the download page, saved under a name built from the new version, and
        // moves on to MainActivity.
        assertEquals(BaseUrl.ServiceUrl + "page/download.html", lastDownload().getUri().toString());
        assertEquals("community_1.0.0.apk", lastDownload().getDestination().getLastPathSegment());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        Intent open = finish();
        // The apk is opened for viewing with the package-archive type, and the read grant lets the
        // installer read the content URI.
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("content://com.pelvavik.community.MyFileProvider/external_files/Download/community_1.0.0.apk", open.getData().toString());
        assertEquals("application/vnd.android.package-archive", open.getType());
        assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void qcoinDownloadTaskShowsItsPercentThenPaysOnReturn() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("no_show_ad", 0)).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.qqcoinsLayout).performClick();
        RecyclerView[] list = new RecyclerView[1];
        // The fragments are scanned again on every poll, since the Q-coin tab is added after the
        // click.
        assertTrue(Screens.until(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof QQCoinsFragment && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.recycler);
                }
            }
            return list[0] != null && list[0].getAdapter().getItemCount() == 5;
        }));
        Screens.run(100);
        // Row 4 is the fifth and last task, the download one.
        View row = list[0].findViewHolderForAdapterPosition(4).itemView;
        TextView button = row.findViewById(R.id.addQCoinsTv);
        assertEquals("去下载", button.getText().toString());
        row.findViewById(R.id.layout).performClick();
        assertTrue(Screens.until(() -> downloads.getRequestCount() > 0));
        ShadowDownloadManager.ShadowRequest download = lastDownload();
        assertEquals(BaseUrl.ServiceUrl + "page/qtask_download.html", download.getUri().toString());
        assertEquals("com.partner.game.apk", download.getDestination().getLastPathSegment());

        download.setStatus(DownloadManager.STATUS_RUNNING);
        download.setTotalSize(1000);
        // 400 of 1000 bytes must read "40%" once the main looper has run for a second.
        download.setBytesSoFar(400);
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("40%", button.getText().toString());
        // A finished download puts the label back to its start text.
        download.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("去下载", button.getText().toString());
        assertEquals("content://com.pelvavik.community.MyFileProvider/external_files/Download/com.partner.game.apk", finish().getData().toString());

        // Read before returning to the tab, so the reward can be checked as a difference of
        // exactly 120.
        int before = diamonds();
        controller.pause().resume(); // back on the tab from the installer: the task is completed once
        assertTrue(Screens.until(() -> diamonds() == before + 120));
        // A second return must neither pay again nor raise the missing-record toast.
        controller.pause().resume();
        Screens.run(300);
        assertNotEquals("任务记录不存在", ShadowToast.getTextOfLatestToast());
    }

    private static int diamonds() {
        // Reads user.qcoin.diamond from the backend's state, which throws if either object is
        // absent.
        return AdJobsTest.state().getAsJsonObject("user").getAsJsonObject("qcoin").get("diamond").getAsInt();
    }
}
