package app.module.common.core.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import app.common.AppUtils;

/** 状态栏颜色、文字深浅与沉浸式设置，以及首页的第二套主题开关。 */
public class StatusBarUtils {

    /** 存储中保存主题开关的键。 */
    public static final String KEY_SECOND_THEME = "secondTheme";

    private static boolean secondTheme;

    /** 当前是否使用第二套主题（refreshTheme 时从存储读取）。 */
    public static boolean isSecondTheme() {
        return secondTheme;
    }

    public static void refreshTheme() {
        secondTheme = AppUtils.getBoolean(KEY_SECOND_THEME, false);
    }

    public static void setStatusBarColor(Activity activity, int colorRes) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(activity.getResources().getColor(colorRes));
    }

    /** 透明状态栏，内容延伸到状态栏下。 */
    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** darkText 为 true 时状态栏用深色文字图标。 */
    public static void setStatusBarMode(Activity activity, boolean darkText) {
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (darkText) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /** darkText 同上；layoutBehind 为 true 时内容延伸到状态栏下。 */
    public static void setStatusBarMode(Activity activity, boolean darkText, boolean layoutBehind) {
        setStatusBarMode(activity, darkText);
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (layoutBehind) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /** 设置内容根视图的 fitsSystemWindows；窗口还没有内容视图时不做处理。 */
    public static void setFitsSystemWindows(Activity activity, boolean fits) {
        View decorView = activity.getWindow().peekDecorView();
        if (decorView == null) {
            return;
        }
        ViewGroup content = decorView.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fits);
        }
    }
}
