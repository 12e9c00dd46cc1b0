/* Stand-in for a listener interface of the carrier "one-click login" SDK (obfuscated as f.c.a.g.g_2 in the app), which
 * Maven Central does not serve: the result of one-click login on the auth page (token on code 1000). */
package f.c.a.g;

public interface g_2 {
    void a(int code, String message);
}
