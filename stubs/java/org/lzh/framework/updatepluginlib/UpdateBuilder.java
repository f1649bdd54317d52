// Stand-in for UpdatePlugin (org.lzh.framework.updatepluginlib), which no registry serves: only the members this app calls.
package org.lzh.framework.updatepluginlib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.lzh.framework.updatepluginlib.base.CheckNotifier;
import org.lzh.framework.updatepluginlib.base.CheckWorker;
import org.lzh.framework.updatepluginlib.base.DownloadCallback;
import org.lzh.framework.updatepluginlib.base.InstallNotifier;
import org.lzh.framework.updatepluginlib.base.UpdateParser;
import org.lzh.framework.updatepluginlib.base.UpdateStrategy;
import org.lzh.framework.updatepluginlib.model.CheckEntity;
import org.lzh.framework.updatepluginlib.model.Update;
import org.lzh.framework.updatepluginlib.util.SafeDialogHandle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One update run: check (worker + parser), compare with the installed version code, show the
 * check dialog, download the apk with progress, then install or show the install dialog.
 */
public class UpdateBuilder {
    private static final String PREFS = "update_plugin";
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UpdateConfig config;
    private DownloadCallback downloadCallback;
    private UpdateStrategy updateStrategy;

    private UpdateBuilder(UpdateConfig config) {
        this.config = config;
        this.downloadCallback = config.getDownloadCallback();
        this.updateStrategy = config.getUpdateStrategy();
    }

    public static UpdateBuilder create() {
        return new UpdateBuilder(UpdateConfig.getConfig());
    }

    public UpdateBuilder setDownloadCallback(DownloadCallback callback) {
        this.downloadCallback = callback;
        return this;
    }

    public UpdateBuilder setUpdateStrategy(UpdateStrategy strategy) {
        this.updateStrategy = strategy;
        return this;
    }

    public void check() {
        final CheckWorker worker;
        try {
            Class<? extends CheckWorker> c = config.getCheckWorker();
            worker = c != null ? c.newInstance() : new CheckWorker() { };
        } catch (Exception e) {
            Log.e("UpdateBuilder", "no check worker", e);
            return;
        }
        final CheckEntity entity = new CheckEntity().setUrl(config.getUrl());
        Runnable run = () -> {
            try {
                String response = worker.check(entity);
                UpdateParser parser = config.getUpdateParser();
                Update update = parser != null ? parser.parse(response) : null;
                main.post(() -> onChecked(update));
            } catch (Exception e) {
                Log.e("UpdateBuilder", "check failed", e);
            }
        };
        if (worker.useAsync()) {
            new Thread(run, "update-check").start();
        } else {
            run.run();
        }
    }

    private void onChecked(Update update) {
        Context app = application();
        if (update == null || app == null) return;
        if (update.getVersionCode() <= installedVersion(app)) return;
        if (!update.isForced() && prefs(app).getBoolean(ignoreKey(update), false)) return;
        UpdateStrategy strategy = updateStrategy;
        CheckNotifier notifier = config.getCheckNotifier();
        if (strategy != null && !strategy.isShowUpdateDialog(update) || notifier == null) {
            download(update);
            return;
        }
        Activity activity = topActivity();
        if (activity == null) return;
        notifier.setBuilder(this);
        notifier.setUpdate(update);
        SafeDialogHandle.safeShowDialog(notifier.create(activity));
    }

    /** Downloads the apk of [update] into the app's cache, reporting progress on the main thread. */
    public void download(Update update) {
        if (update == null || update.getUpdateUrl() == null || update.getUpdateUrl().isEmpty()) {
            DownloadCallback cb = downloadCallback;
            if (cb != null) cb.onDownloadError(new IllegalArgumentException("no update url"));
            return;
        }
        final DownloadCallback cb = downloadCallback;
        if (cb != null) cb.onDownloadStart();
        new Thread(() -> {
            try {
                Context app = application();
                File file = new File(app.getExternalCacheDir() != null ? app.getExternalCacheDir() : app.getCacheDir(),
                        "update_" + update.getVersionCode() + ".apk");
                Response response = new OkHttpClient().newCall(new Request.Builder().url(update.getUpdateUrl()).build()).execute();
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IllegalStateException("download failed: HTTP " + response.code());
                }
                long total = response.body().contentLength();
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    long current = 0;
                    long last = 0;
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                        current += n;
                        if (cb != null && current - last > 64 * 1024) {
                            last = current;
                            final long c = current;
                            main.post(() -> cb.onDownloadProgress(c, total));
                        }
                    }
                    final long c = current;
                    if (cb != null) main.post(() -> cb.onDownloadProgress(c, total));
                }
                main.post(() -> {
                    if (cb != null) cb.onDownloadComplete(file);
                    onDownloaded(update, file);
                });
            } catch (Exception e) {
                main.post(() -> {
                    if (cb != null) cb.onDownloadError(e);
                });
            }
        }, "update-download").start();
    }

    private void onDownloaded(Update update, File file) {
        InstallNotifier notifier = config.getInstallNotifier();
        if (updateStrategy != null && updateStrategy.isAutoInstall() || notifier == null) {
            install(file);
            return;
        }
        Activity activity = topActivity();
        if (activity == null) return;
        notifier.setBuilder(this);
        notifier.setUpdate(update);
        notifier.setFile(file);
        Dialog dialog = notifier.create(activity);
        SafeDialogHandle.safeShowDialog(dialog);
    }

    /** Hands the apk to the system installer (through the app's FileProvider on N and later). */
    public void install(File file) {
        Context app = application();
        if (app == null || file == null) return;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = androidx.core.content.FileProvider.getUriForFile(app, app.getPackageName() + ".fileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
    }

    public void ignore(Update update) {
        Context app = application();
        if (app != null && update != null) prefs(app).edit().putBoolean(ignoreKey(update), true).apply();
    }

    public void cancel() {
        // Nothing is running between the dialogs.
    }

    private static String ignoreKey(Update update) {
        return "ignore_" + update.getVersionCode();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @SuppressWarnings("deprecation")
    private static int installedVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    @SuppressLint("PrivateApi")
    private static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    /** The resumed activity, read from ActivityThread's records (Activity.mResumed). */
    @SuppressLint("PrivateApi")
    @SuppressWarnings("unchecked")
    private static Activity topActivity() {
        try {
            Class<?> at = Class.forName("android.app.ActivityThread");
            Object thread = at.getMethod("currentActivityThread").invoke(null);
            Field f = at.getDeclaredField("mActivities");
            f.setAccessible(true);
            Map<Object, Object> records = (Map<Object, Object>) f.get(thread);
            Field resumed = Activity.class.getDeclaredField("mResumed");
            resumed.setAccessible(true);
            Activity fallback = null;
            for (Object record : records.values()) {
                Field af = record.getClass().getDeclaredField("activity");
                af.setAccessible(true);
                Activity a = (Activity) af.get(record);
                if (a == null || a.isFinishing()) continue;
                if (resumed.getBoolean(a)) return a;
                fallback = a;
            }
            return fallback;
        } catch (Exception e) {
            return null;
        }
    }
}
