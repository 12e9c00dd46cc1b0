/* Stand-in for the PictureSelector v2 library (com.luck.picture.lib), which Maven Central does not serve: request
   codes and the Intent extra keys the stand-in's picker uses. */
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** Request code the app uses for a gallery pick. */
    public static final int CHOOSE_REQUEST = 188;
    /** Request code for a picture taken with the camera. */
    public static final int REQUEST_CAMERA = 909;

    /** Extra holding the ArrayList of picked LocalMedia in a result Intent. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
    /** Extra (int) with the position of the media deleted from the preview. */
    public static final String EXTRA_PREVIEW_DELETE_POSITION = "position";
    /** Broadcast action sent when the preview deletes an entry. */
    public static final String ACTION_DELETE_PREVIEW_POSITION = "com.luck.picture.lib.action.delete_preview_position";

    private PictureConfig() {
    }
}
