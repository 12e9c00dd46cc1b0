/* Stand-in for the liveness engine's (sdk.live.face, not served) type of a detection task that the engine can stop;
 * the app's TaskController is one. The engine is not rebuilt here, so the type carries no members. */
package sdk.live.face;

public interface Stoppable {
}
