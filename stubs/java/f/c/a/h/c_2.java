/* Stand-in for the auth page UI config of the carrier "one-click login" SDK (obfuscated as f.c.a.h.c_2, builder
 * c_2.a_2, in the app), which Maven Central does not serve. The app fills the builder's public fields and adds its
 * custom views; b() wraps them into the config that the manager keeps (the page itself is never shown). */
package f.c.a.h;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import lib.onekey.sdk.listener.ClickAction;

public class c_2 {
    /** The builder's settings. */
    private final a_2 settings;

    c_2(a_2 settings) {
        this.settings = settings;
    }

    /** A view that the app adds to the auth page, with its click callback. */
    private static final class CustomView {
        final View view;
        final boolean finishOnClick;
        final boolean inTitleBar;
        final ClickAction action;

        CustomView(View view, boolean finishOnClick, boolean inTitleBar, ClickAction action) {
            this.view = view;
            this.finishOnClick = finishOnClick;
            this.inTitleBar = inTitleBar;
            this.action = action;
        }
    }

    /** Builder: the app writes these fields directly (colours, sizes in dp/sp, offsets, drawables, texts). */
    public static class a_2 {
        public int a_5;
        public boolean b;
        public boolean c;
        public int d;
        public int e;
        public int f;
        public int g;
        public int h;
        public int i;
        public int j;
        public int k;
        public int l;
        public Drawable m;
        public boolean n;
        public Drawable o;
        public Drawable p;
        public boolean q;
        public int r;
        public int s;
        public boolean t;
        public String u;
        public String v;
        public String w;
        public String x;
        public String y;
        public int z;
        public int E;
        public int F;
        public int G;
        public int H;
        public int I;
        public int J;

        private String agreement1Name;
        private String agreement1Url;
        private String agreement2Name;
        private String agreement2Url;
        private final List<CustomView> customViews = new ArrayList<>();

        /** Adds a view of the app's to the auth page; action (may be null) hears its clicks. */
        public a_2 a(View view, boolean finishOnClick, boolean inTitleBar, ClickAction action) {
            customViews.add(new CustomView(view, finishOnClick, inTitleBar, action));
            return this;
        }

        /** First agreement shown under the login button: its name and page. */
        public a_2 c(String name, String url) {
            agreement1Name = name;
            agreement1Url = url;
            return this;
        }

        /** Second agreement shown under the login button: its name and page. */
        public a_2 d(String name, String url) {
            agreement2Name = name;
            agreement2Url = url;
            return this;
        }

        /** Builds the config from the settings made so far. */
        public c_2 b() {
            return new c_2(this);
        }
    }
}
