package start;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.OkGo;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

/**
 * Runs the app under Robolectric as a user would: starts the launcher activity, follows the activities the app
 * starts and finishes (delivering results), types into and clicks views, and reads or draws what is on screen.
 */
public class AppDriver {
    /**
     * Work the app has handed to RxJava's schedulers and that has not run yet, with the time it was handed over;
     * work that was cancelled never runs, so work waiting longer than two seconds no longer counts.
     */
    public static final java.util.Map<Runnable, Long> RX_PENDING = new java.util.concurrent.ConcurrentHashMap<>();

    static {
        io.reactivex.plugins.RxJavaPlugins.setScheduleHandler(work -> {
            Runnable[] self = new Runnable[1];
            self[0] = () -> {
                try {
                    work.run();
                } finally {
                    RX_PENDING.remove(self[0]);
                }
            };
            RX_PENDING.put(self[0], System.currentTimeMillis());
            return self[0];
        });
    }

    public static boolean rxBusy() {
        long now = System.currentTimeMillis();
        RX_PENDING.values().removeIf(since -> now - since > 2000);
        return !RX_PENDING.isEmpty();
    }

    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    public final List<Integer> requestCodes = new ArrayList<>();

    /** Starts the activity that the manifest names as launcher. */
    public Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("no launcher activity in the manifest");
        }
        String name = found.get(0).activityInfo.name;
        main.setComponent(new ComponentName(app.getPackageName(), name));
        return start(main, -1);
    }

    @SuppressWarnings("unchecked")
    public Activity start(Intent intent, int requestCode) throws ClassNotFoundException {
        signed();
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        stack.add(controller);
        requestCodes.add(requestCode);
        controller.setup();
        settle(300);
        return controller.get();
    }

    /**
     * The app as a device has it installed: signed. The host's package manager knows the app from its manifest
     * alone, so it is given a signing certificate (this host's own, made up: the app's is not at hand).
     */
    public static void signed() {
        Application app = RuntimeEnvironment.getApplication();
        android.content.pm.PackageInfo info = Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        if (info != null && info.signingInfo == null) {
            android.content.pm.Signature certificate = new android.content.pm.Signature(
                    "host certificate of the merchant app".getBytes(java.nio.charset.StandardCharsets.UTF_8));
            info.signingInfo = new android.content.pm.SigningInfo();
            Shadows.shadowOf(info.signingInfo).setSignatures(new android.content.pm.Signature[]{certificate});
            info.signatures = new android.content.pm.Signature[]{certificate};
        }
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * Lets the main looper and the app's background work run for at least {@code millis} ms and until no request
     * is in flight and the main looper has been idle for a moment (at most 20 s); the looper's clock moves on with it,
     * so delayed posts and animations run. Then follows the activities that were started and the ones that finished.
     */
    public void settle(long millis) {
        long start = System.currentTimeMillis();
        long quietSince = -1;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            long now = System.currentTimeMillis();
            boolean busy = rxBusy()
                    || OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0
                    || !Shadows.shadowOf(Looper.getMainLooper()).isIdle();
            if (busy) {
                quietSince = -1;
            } else if (quietSince < 0) {
                quietSince = now;
            }
            if ((now - start >= millis && quietSince >= 0 && now - quietSince >= 100) || now - start > 20000) {
                break;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (follow()) {
            settle(0);
        }
    }

    /** Starts the activities that were started and closes the ones that finished; true when the stack changed. */
    public boolean follow() {
        boolean moved = false;
        boolean changed = true;
        while (changed) {
            changed = false;
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity activity = stack.get(i).get();
                ShadowActivity shadow = Shadows.shadowOf(activity);
                ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
                if (next != null && next.intent.getComponent() != null
                        && next.intent.getComponent().getPackageName().equals(activity.getPackageName())) {
                    try {
                        start(next.intent, next.requestCode);
                    } catch (ClassNotFoundException e) {
                        throw new IllegalStateException(e);
                    }
                    changed = true;
                    break;
                }
            }
            for (int i = stack.size() - 1; i >= 0 && !changed; i--) {
                Activity activity = stack.get(i).get();
                if (activity.isFinishing()) {
                    ShadowActivity shadow = Shadows.shadowOf(activity);
                    int requestCode = requestCodes.get(i);
                    ActivityController<? extends Activity> controller = stack.remove(i);
                    requestCodes.remove(i);
                    if (i > 0 && i == stack.size()) {
                        stack.get(i - 1).resume();
                    }
                    controller.pause().stop().destroy();
                    if (requestCode >= 0 && i > 0) {
                        Shadows.shadowOf(stack.get(i - 1).get()).receiveResult(
                                new Intent().setClassName(activity, activity.getClass().getName()),
                                shadow.getResultCode(), shadow.getResultIntent());
                    }
                    changed = true;
                }
            }
            moved |= changed;
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return moved;
    }

    /** The root views of all windows (activity first, dialogs above it), visible ones only. */
    public List<View> windows() {
        List<View> roots = new ArrayList<>();
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            for (Object view : new ArrayList<>((List<?>) views.get(instance))) {
                View root = (View) view;
                if (root.getVisibility() == View.VISIBLE && root.isAttachedToWindow()) {
                    roots.add(root);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return roots;
    }

    /** The texts that show on screen (the top activity and the windows above it), in layout order. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View root : screen()) {
            collect(root, texts);
        }
        return texts;
    }

    /** The top activity's window first, then the other windows that are not activities below it (dialogs). */
    public List<View> screen() {
        List<View> roots = new ArrayList<>();
        if (top() != null) {
            roots.add(top().getWindow().getDecorView());
        }
        for (View root : windows()) {
            boolean activity = false;
            for (ActivityController<? extends Activity> controller : stack) {
                activity |= controller.get().getWindow().getDecorView() == root;
            }
            if (!activity) {
                roots.add(root);
            }
        }
        return roots;
    }

    public static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            String text = textView.getText().toString().trim();
            if (!text.isEmpty()) {
                texts.add(textView instanceof EditText && textView.getInputType() != 0
                        && (textView.getInputType() & 0x80) != 0 ? "••••" : text);
            } else if (textView.getHint() != null && textView.getHint().length() > 0) {
                texts.add("[" + textView.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** A view on screen, by resource id name ("@login") or by its text (exact, else contained). */
    public View find(String what) {
        List<View> all = new ArrayList<>();
        for (View root : screen()) {
            all(root, all);
        }
        for (int pass = 0; pass < 2; pass++) {
            for (int i = all.size() - 1; i >= 0; i--) {
                View view = all.get(i);
                if (!view.isShown()) {
                    continue;
                }
                if (what.startsWith("@")) {
                    if (view.getId() != View.NO_ID && name(view).equals(what.substring(1))) {
                        return view;
                    }
                } else if (view instanceof TextView) {
                    String text = ((TextView) view).getText().toString();
                    CharSequence hint = ((TextView) view).getHint();
                    if (pass == 0 ? text.equals(what) || (hint != null && hint.toString().equals(what))
                            : text.contains(what)) {
                        return view;
                    }
                }
            }
        }
        throw new IllegalArgumentException("nothing on screen matches " + what + "; the screen shows " + texts());
    }

    public static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static void all(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                all(group.getChildAt(i), out);
            }
        }
    }

    public void click(String what) {
        // ButterKnife's click guard is re-armed by a runnable posted to the main looper it met first; a later test
        // has a fresh looper, so the harness re-arms it as that runnable would
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        View view = find(what);
        // a text inside a clickable row or span: the nearest clickable view takes the click
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle(800);
    }

    public void type(String what, String text) {
        TextView view = (TextView) find(what);
        view.requestFocus();
        view.setText(text);
        settle(200);
    }

    /** Presses the back key on the topmost window (a dialog above its activity, else the activity). */
    public void back() {
        List<View> roots = windows();
        View root = roots.isEmpty() ? top().getWindow().getDecorView() : roots.get(roots.size() - 1);
        root.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        root.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        settle(800);
    }

    /** Answers the top screen's last permission request as a user who allows it. */
    public void allow() {
        Activity activity = top();
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            throw new IllegalStateException("no permission was asked for");
        }
        Shadows.shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        settle(800);
    }

    /** Draws the top activity's window and the windows above it (dialogs centred, dimmed behind) into a PNG. */
    public File screenshot(File file) throws IOException {
        View base = top().getWindow().getDecorView();
        int width = Math.max(base.getWidth(), 1);
        int height = Math.max(base.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        base.draw(canvas);
        List<View> roots = screen();
        for (View root : roots.subList(1, roots.size())) {
            ViewGroup.LayoutParams params = root.getLayoutParams();
            if (params instanceof WindowManager.LayoutParams
                    && (((WindowManager.LayoutParams) params).flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb(128, 0, 0, 0));
            }
            canvas.save();
            canvas.translate((width - root.getWidth()) / 2f, (height - root.getHeight()) / 2f);
            root.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
