/* Stand-in for BannerViewPager's utilities (com.zhpan.bannerview.utils.BannerUtils), which Maven Central does not
   serve: dp to px with the system display density. */
package com.zhpan.bannerview.utils;

import android.content.res.Resources;

public final class BannerUtils {
    private BannerUtils() {
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
