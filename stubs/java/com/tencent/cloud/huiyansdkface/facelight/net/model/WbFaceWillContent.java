/* Stand-in for the Tencent face SDK's will-question content (com.tencent.cloud.huiyansdkface.facelight.net.model),
 * not served: the question read to the user and the answer expected. */
package com.tencent.cloud.huiyansdkface.facelight.net.model;

import java.io.Serializable;

public class WbFaceWillContent implements Serializable {
    public String question;
    public String answer;

    @Override
    public String toString() {
        return "WbFaceWillContent{question='" + question + "', answer='" + answer + "'}";
    }
}
