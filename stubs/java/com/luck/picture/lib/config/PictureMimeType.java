/* Stand-in for the PictureSelector v2 library (com.luck.picture.lib), which Maven Central does not serve: the media
   kinds (all/image/video/audio), the mime type of a file name, and the kind of a mime type. */
package com.luck.picture.lib.config;

import java.util.Locale;

public final class PictureMimeType {
    public static final int TYPE_ALL = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    private PictureMimeType() {
    }

    public static int ofAll() {
        return TYPE_ALL;
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }

    public static int ofVideo() {
        return TYPE_VIDEO;
    }

    public static int ofAudio() {
        return TYPE_AUDIO;
    }

    /** Kind of a mime type: 2 for video/*, 3 for audio/*, otherwise 1 (image). */
    public static int getMimeType(String mimeType) {
        if (mimeType != null) {
            if (mimeType.startsWith("video")) {
                return TYPE_VIDEO;
            }
            if (mimeType.startsWith("audio")) {
                return TYPE_AUDIO;
            }
        }
        return TYPE_IMAGE;
    }

    /** True for a content:// Uri string. */
    public static boolean isContent(String path) {
        return path != null && path.startsWith("content://");
    }

    /** The image mime type of a file name by its extension, or null when it is not a jpg/jpeg/png/webp/gif file. */
    public static String ofImageFileName(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (n.endsWith(".png")) {
            return "image/png";
        }
        if (n.endsWith(".webp")) {
            return "image/webp";
        }
        if (n.endsWith(".gif")) {
            return "image/gif";
        }
        return null;
    }
}
