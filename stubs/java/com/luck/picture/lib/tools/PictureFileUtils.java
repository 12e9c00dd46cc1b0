/* Stand-in for the PictureSelector v2 library (com.luck.picture.lib), which Maven Central does not serve: the
   picker's own cache folder (<cache dir>/picture_selector) and its clean-up. The picked pictures themselves are never
   touched. */
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public final class PictureFileUtils {
    private PictureFileUtils() {
    }

    public static File getCacheDir(Context context) {
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return new File(base, "picture_selector");
    }

    /** Deletes every file in the picker's cache folder. */
    public static void deleteAllCacheDirFile(Context context) {
        if (context == null) {
            return;
        }
        deleteContents(getCacheDir(context));
    }

    private static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                deleteContents(f);
            }
            f.delete();
        }
    }
}
