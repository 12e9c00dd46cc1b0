/* Stand-in for a listener interface of the carrier "one-click login" SDK (obfuscated as f.c.a.g.e_2 in the app), which
 * Maven Central does not serve: the result of SDK init (result of a_2.d). */
package f.c.a.g;

public interface e_2 {
    void a(int code, String message);
}
