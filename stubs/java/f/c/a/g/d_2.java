/* Stand-in for a listener interface of the carrier "one-click login" SDK (obfuscated as f.c.a.g.d_2 in the app), which
 * Maven Central does not serve: the result of prefetching the phone number (result of a_2.c). */
package f.c.a.g;

public interface d_2 {
    void a(int code, String message);
}
