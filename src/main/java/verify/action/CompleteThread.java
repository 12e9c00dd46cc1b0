/*
 * Runs once all actions are done. It JPEG-encodes each captured photo into JYManager's photo list
 * and, when the engine is ready, also pushes the photo to the engine. It then asks the engine for
 * the packed result and hands it to allActionComplete, or stops with an error.
 */
package verify.action;

import com.veldevia.so.JYJpgUtil;
import com.veldevia.so.JYManager;
import com.veldevia.so.struct.BitmapInfo;
import com.veldevia.so.struct.BufParam;
import com.veldevia.so.struct.jyDataParam;

import sdk.live.face.detect.Engine;

public class CompleteThread extends Thread {
    public final VerifySession session;
    public CompleteThread(VerifySession session) {
        this.session = session;
    }

    @Override
    public void run() {
        if (session.stopped) {
            return;
        }
        // 编码已采集的图片并打包结果数据
        jyDataParam jyDataParam = new jyDataParam();
        // Cleared first so the list holds only this session's encodings.
        JYManager.getInstance().getPhotos().clear();
        if (!session.capturedImages.isEmpty()) {
            for (BitmapInfo bitmap : session.capturedImages) {
                BufParam bufferBuf = new BufParam();
                JYJpgUtil.getJpgBuf(bitmap.getRgb(), bitmap.getWidth(), bitmap.getHeight(), 100, 0, bufferBuf);
                JYManager.getInstance().getPhotos().add(bufferBuf.DataBuf);
                if (Engine.getInstance().ready()) {
                    JYManager.getInstance().pushCaptureImg(bitmap);
                }
            }
        }
        // Nonzero means failure, so an engine that is not ready ends the session with "getPicData"
        // and code -5003.
        int value = -5003;
        if (Engine.getInstance().ready()) {
            value = JYManager.getInstance().getPicDataArray(jyDataParam);
        }
        // Checked again because encoding and packing can take a while and the session may be
        // stopped meanwhile; nothing is reported after a stop.
        if (session.stopped) {
            return;
        }
        if (value != 0) {
            session.stopWithError(session.actionIndex, "getPicData", value);
            return;
        }

        session.listener.allActionComplete(jyDataParam.DataBuf);
        session.stopTask();
    }
}
