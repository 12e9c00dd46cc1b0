/* Stand-in for the liveness engine's camera choice (face.live.core.CameraType), not served: the front camera. */
package face.live.core;

public enum CameraType {
    FONT
}
