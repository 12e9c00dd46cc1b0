/* Stand-in for the Tencent face SDK's verification modes (com.tencent.cloud.huiyansdkface.facelight.process), not
 * served: the mode the app asks for. */
package com.tencent.cloud.huiyansdkface.facelight.process;

public class FaceVerifyStatus {
    public enum Mode {
        GRADE
    }
}
