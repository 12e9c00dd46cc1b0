/* Stand-in for the OAID (advertising id) helper inside the carrier "one-click login" SDK
 * (lib.onekey.sdk.oaid.OaidHelper in the app), which Maven Central does not serve. The OAID comes from a phone
 * maker's service that is not rebuilt: the app only keeps one shared helper in {@link #instance}. */
package lib.onekey.sdk.oaid;

public class OaidHelper {
    /** The shared helper, created by the app on first use. */
    public static OaidHelper instance;

    public OaidHelper() {
    }
}
