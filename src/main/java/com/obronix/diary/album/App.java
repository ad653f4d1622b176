/*
 * Application subclass that keeps its own instance in a static field for app-wide access and
 * installs MultiDex when the base context is attached. On creation it sets up the QMUI swipe-back
 * manager, AppInitializer, LitePal and the UMConfigure pre-initialization. It also hands out
 * storage paths: a cache directory that prefers external storage, a database folder under it, and
 * the public Pictures folder with an app subfolder.
 */
package com.obronix.diary.album;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.obronix.diary.album.ad.AdConfig;
import com.obronix.diary.album.util.AppInitializer;
import com.obronix.diary.album.util.FileUtils;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;

import org.litepal.LitePal;
import org.litepal.R;

public class App extends Application {
    private static App instance;
    /**
     * Null until onCreate has run.
     */
    public static App getInstance() {
        return instance;
    }

    private void logDebug(String... message) {
        StringBuilder sb = new StringBuilder();
        // Parts are joined without separators, and null or empty input logs an empty message.
        if (message != null && message.length > 0) {
            for (String str : message) {
                sb.append(str);
            }
        }
        Log.d("Q_TAG", sb.toString());
    }

    public String getCachePath() {
        File file = getExternalCacheDir();
        // The external cache can be null or absent when shared storage is unavailable, so the
        // internal cache directory is the fallback.
        if (file != null && file.exists()) {
            return file.getAbsolutePath();
        }
        return getCacheDir().getAbsolutePath();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        //加载dex
        MultiDex.install(this);
    }

    public String getDatabasePath() {
        // Sits under getCachePath, so it follows the external or internal choice made there.
        String path = getCachePath() + "/databases";
        System.out.println(FileUtils.checkPath(path));
        return path;
    }

    public String getPicturesPath() {
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        String path = file.getAbsolutePath();
        logDebug("getPrivatePath(): ", path, FileUtils.describePath(path));
        return path;
    }

    public String getAppPicturesPath() {
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Adds the app_name text and a "p" folder under the public Pictures directory.
        String path = file.getAbsolutePath() + "/" + getText(R.string.app_name) + "/p";
        logDebug("getPrivatePath(): ", path, FileUtils.describePath(path));
        return path;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance returns this app for everything called after this point.
        instance = this;
        QMUISwipeBackActivityManager.init(this);
        AppInitializer.init(this);
        //初始化LitePal
        LitePal.initialize(this);
        //友盟预初始化
        UMConfigure.preInit(this, AdConfig.appKey, getString(hduawoi.vbwir.bhwoqp.R.string.channel));
    }
}
