/* Stand-in for the Umeng common SDK's log helper (com.umeng.commonsdk.debug.UMLogUtils), which Maven Central does
   not serve: makeUrl gives back the text it is given. */
package com.umeng.commonsdk.debug;

public final class UMLogUtils {
    private UMLogUtils() {
    }

    public static String makeUrl(String url) {
        return url == null ? "" : url;
    }
}
