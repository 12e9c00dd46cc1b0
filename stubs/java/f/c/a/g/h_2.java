/* Stand-in for a listener interface of the carrier "one-click login" SDK (obfuscated as f.c.a.g.h_2 in the app), which
 * Maven Central does not serve: the result of opening the auth page (result of a_2.e). */
package f.c.a.g;

public interface h_2 {
    void a(int code, String message);
}
