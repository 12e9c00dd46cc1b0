package lib.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import lib.thread.MainHandler;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the update package at {@link #url} through the app's HTTP client into the app's download folder,
 * reporting start, progress and the saved file to {@link #requester} on the main thread; {@link #install} opens
 * the system installer for a saved package.
 */
public class ApkDownloadHelper {

    /** Progress of a download. */
    public interface PermissionRequester {
        void onStart();

        void onProgress(long contentLength, long progress);

        void onSuccess(String filename);

        void onCancel();

        void onFailure(Exception e);
    }

    /** Result of handing a package to the installer. */
    public interface InstallCallback {
        void onSuccess();

        void onFailure(Exception e);
    }

    public static Context context;
    public static ApkDownloadHelper instance;
    public static PermissionRequester requester;

    /** Address of the package. */
    public String url;
    /** File name to save under; empty takes the last part of the address. */
    public String placeholder;

    public Call call;

    /** Starts the download on a background thread; a second start while one runs is ignored. */
    public void start() {
        if (call != null) {
            return;
        }
        final PermissionRequester listener = requester;
        final File file = new File(downloadDir(), fileName());
        call = OkGo.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build());
        final Call current = call;
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStart();
                }
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(current, file, listener);
            }
        }, "apk-download").start();
    }

    public void download(Call current, final File file, final PermissionRequester listener) {
        try (Response response = current.execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            final long total = body.contentLength();
            long done = 0;
            int lastPercent = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    int percent = total > 0 ? (int) (done * 100 / total) : -1;
                    if (percent > lastPercent) {
                        lastPercent = percent;
                        final long progress = done;
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onProgress(total, progress);
                                }
                            }
                        });
                    }
                }
            }
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onSuccess(file.getAbsolutePath());
                    }
                }
            });
        } catch (final Exception e) {
            file.delete();
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener == null) {
                        return;
                    }
                    if (current.isCanceled()) {
                        listener.onCancel();
                    } else {
                        listener.onFailure(e);
                    }
                }
            });
        } finally {
            if (call == current) {
                call = null;
            }
        }
    }

    public String fileName() {
        if (!TextUtils.isEmpty(placeholder)) {
            return placeholder;
        }
        String name = Uri.parse(url).getLastPathSegment();
        return TextUtils.isEmpty(name) ? "update.apk" : name;
    }

    public static File downloadDir() {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        dir.mkdirs();
        return dir;
    }

    public static void post(Runnable runnable) {
        MainHandler.instance.handler.post(runnable);
    }

    /** Forgets the finished download, so that the next update starts afresh. */
    public static void reset() {
        instance = null;
        requester = null;
    }

    /** Opens the system installer for the saved package (through the app's FileProvider from Android 7 on). */
    public static void install(Context context, String filename, InstallCallback callback) {
        try {
            File file = new File(filename);
            Uri uri = Build.VERSION.SDK_INT >= 24
                    ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file)
                    : Uri.fromFile(file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
            callback.onSuccess();
        } catch (Exception e) {
            callback.onFailure(e);
        }
    }
}
