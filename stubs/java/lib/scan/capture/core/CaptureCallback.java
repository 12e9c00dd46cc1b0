/* Stand-in for the result callback of the QR/barcode scanner library (lib.scan.capture.core, also seen in the app as
 * shared.scanner.lib.capture), which Maven Central does not serve: the decoded text, or a cancel when nothing was
 * decoded. */
package lib.scan.capture.core;

import android.graphics.Bitmap;

public interface CaptureCallback {
    /** Nothing was scanned (no image, or no code found in it). */
    void onCancel();

    /** A code was decoded from bitmap; result is its text. */
    void onScanResult(Bitmap bitmap, String result);
}
