/* Stand-in for the carrier "one-click login" SDK's static settings (obfuscated as f.c.a.d_2 in the app), which Maven
 * Central does not serve: d switches the SDK's debug log, o holds the auth page's action listener. */
package f.c.a;

import lib.onekey.sdk.listener.ActionListener;

public class d_2 {
    /** Debug output of the SDK (the app turns it off after the privacy agreement). */
    public static volatile boolean d = true;
    /** Listener for actions on the auth page; cleared when the manager removes its listeners. */
    public static volatile ActionListener o;
}
