/*
 * Receives the download-complete broadcast and opens one given file in a viewing activity.
 * onReceive builds an ACTION_VIEW intent for mFile, gets its Uri from getUri and its MIME type
 * from OpenFileUtil, then starts the activity and unregisters itself.
 */
package com.pelvavik.community.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.pelvavik.community.util.OpenFileUtil;

import java.io.File;

public class DownloadBroadcast extends BroadcastReceiver {
    /**
     * File to open when the broadcast arrives; it is set once in the constructor.
     */
    private final File mFile;

    public DownloadBroadcast(File file) {
        mFile = file;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action is ignored, and the receiver stays registered.
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
            Intent intent1 = new Intent(Intent.ACTION_VIEW);
            //如果不设置flag会报: Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            Uri data = getUri(context, intent1, mFile);
            intent1.setDataAndType(data, OpenFileUtil.getMIMEType(mFile));
            // unregisterReceiver runs only after startActivity returns, so if starting fails the
            // exception is printed and the receiver stays registered for a later broadcast.
            try {
                context.startActivity(intent1);
                context.unregisterReceiver(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Android 7.0 之后,file://Uri是禁止直接访问而是用fileProvider意图向外传播Uri
     */
    private Uri getUri(Context context, Intent intent, File file) throws NullPointerException {
        Uri fileUri;
        // On API 24 and up the read grant is added to the intent passed in, so getUri has to be
        // given the viewing intent before that intent is started.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(context.getApplicationContext(), "com.pelvavik.community.MyFileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            fileUri = Uri.fromFile(file);
        }
        return fileUri;
    }

}
