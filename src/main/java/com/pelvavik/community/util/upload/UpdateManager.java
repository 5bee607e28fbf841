package com.pelvavik.community.util.upload;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.pelvavik.community.receiver.DownloadBroadcast;
import com.pelvavik.community.util.ToastUtil;

import java.io.File;

/**
 * APK 下载：交给系统 DownloadManager 下载到应用外部私有目录，下载期间轮询进度报给 PercentListener，
 * 完成后由 DownloadBroadcast 打开安装界面。
 */
public class UpdateManager {
    // 进度轮询间隔（毫秒）
    private static final long QUERY_INTERVAL = 500;

    /**
     * true：下载的是其他应用（任务 APK），文件以其包名命名；false：本应用的新版本，文件以版本号命名。
     */
    public boolean ohterDownload;

    private final String version;
    private PercentListener percentListener;
    /**
     * Main looper, so listener calls and the failure toast run on the UI thread, as
     * PercentListener requires.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public UpdateManager(String version) {
        this.version = version;
    }

    /**
     * May be set after downloadApk: the first progress report comes one interval later.
     */
    public void setPercentListener(PercentListener percentListener) {
        this.percentListener = percentListener;
    }

    /**
     * @param url   APK 下载地址
     * @param apkid 任务应用的包名
     */
    public void downloadApk(String url, Context context, String apkid) {
        Context appContext = context.getApplicationContext();
        // ohterDownload is read only here, so it must be set before this call. For example,
        // version "2.1" gives "community_2.1.apk".
        String fileName = (ohterDownload ? apkid : "community_" + version) + ".apk";
        // App-specific external directory: it needs no storage permission and is removed with the
        // app.
        File file = new File(appContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        // An old file of the same name would make DownloadManager pick another name, and
        // DownloadBroadcast would then open the old file.
        file.delete();

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDestinationUri(Uri.fromFile(file));
        request.setTitle(fileName);
        // The notification shows during the download and stays after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        final DownloadManager manager = (DownloadManager) appContext.getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue returns at once. The id is the only link to this download for the polling below.
        final long downloadId = manager.enqueue(request);

        // Registered on the application context so the installer still opens after the calling
        // screen is gone; the receiver unregisters itself once it has opened the file.
        appContext.registerReceiver(new DownloadBroadcast(file), new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        // Polls on the main thread every 500 ms until queryProgress returns false. Nothing else
        // stops it, and each downloadApk call starts its own loop.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (queryProgress(manager, downloadId)) {
                    handler.postDelayed(this, QUERY_INTERVAL);
                }
            }
        }, QUERY_INTERVAL);
    }

    /**
     * Reports the download's progress; returns whether it is still running and should be polled
     * again.
     */
    private boolean queryProgress(DownloadManager manager, long downloadId) {
        Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(downloadId));
        if (cursor == null) {
            // A null cursor ends polling without any listener callback.
            return false;
        }
        try {
            // No row: the download was cancelled from the notification.
            if (!cursor.moveToFirst()) {
                return false;
            }
            // Pending, paused and running all fall through, report bytes so far and keep polling.
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            if (status == DownloadManager.STATUS_FAILED) {
                // Failure ends polling without telling the listener. Only the toast shows.
                ToastUtil.showToast("下载失败");
                return false;
            }
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                if (percentListener != null) {
                    // 100 is sent first because the last poll while running may have reported
                    // less.
                    percentListener.getPercent(100);
                    percentListener.downloadFinish();
                }
                return false;
            }
            long downloaded = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            long total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            // total stays -1 until the server has sent the length.
            if (total > 0 && percentListener != null) {
                // Multiplied before dividing, in long: 3145728 of 12582912 bytes gives 314572800 /
                // 12582912 = 25.
                percentListener.getPercent((int) (downloaded * 100 / total));
            }
            return true;
        } finally {
            // Closed on every path, including the early returns.
            cursor.close();
        }
    }
}
