/*
 * Serializable response to a video upload holding a code, message and sequence number; toString
 * renders all three quoted in one line.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.result;

import java.io.Serializable;

public class FaceWillVideoUploadResult implements Serializable {

    public String code;
    public String msg;
    public String bizSeqNo;

    @Override
    public String toString() {
        return "FaceWillVideoUploadResult{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", bizSeqNo='" + bizSeqNo + '\'' +
                '}';
    }
}
