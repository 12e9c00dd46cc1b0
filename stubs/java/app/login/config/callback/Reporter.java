/* Stand-in for the statistics reporter type of the carrier "one-click login" SDK (app.login.config.callback.Reporter in
 * the app), which Maven Central does not serve. The app only declares a field of this type (AppConfig.reporter) and
 * never calls it, so it has no members. */
package app.login.config.callback;

public interface Reporter {
}
