/* Stand-in for the HTTP method type inside the carrier "one-click login" SDK (lib.onekey.sdk.net.HttpMethod in the
 * app), which Maven Central does not serve; the app's HttpRequestTask switches on it. */
package lib.onekey.sdk.net;

public enum HttpMethod {
    GET,
    POST
}
