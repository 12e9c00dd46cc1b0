package start;

import android.content.Context;
import android.media.MediaPlayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the speaker that plays the app's sounds (android.media.MediaPlayer over a raw resource), a device the
 * host does not have: a raw WAV resource plays for as long as its header says it lasts, then completes.
 */
@Implements(MediaPlayer.class)
public class SpeakerStandIn extends ShadowMediaPlayer {
    @Implementation
    protected static MediaPlayer create(Context context, int resid) {
        addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + resid),
                new MediaInfo(durationMillis(context, resid), 0));
        return ShadowMediaPlayer.create(context, resid);
    }

    /** The length of a WAV resource: its data size over its byte rate (0 when it is not one). */
    public static int durationMillis(Context context, int resid) {
        byte[] header = new byte[44];
        try (InputStream in = context.getResources().openRawResource(resid)) {
            if (in.read(header) < header.length || header[8] != 'W' || header[9] != 'A') {
                return 0;
            }
        } catch (IOException e) {
            return 0;
        }
        long byteRate = littleEndian(header, 28);
        long dataSize = littleEndian(header, 40);
        return byteRate == 0 ? 0 : (int) (dataSize * 1000 / byteRate);
    }

    private static long littleEndian(byte[] data, int at) {
        return (data[at] & 0xffL) | (data[at + 1] & 0xffL) << 8 | (data[at + 2] & 0xffL) << 16 | (data[at + 3] & 0xffL) << 24;
    }
}
