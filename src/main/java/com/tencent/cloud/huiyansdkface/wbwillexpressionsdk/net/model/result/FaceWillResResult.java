/*
 * Serializable response holding a code, a message, two sequence and order strings and an array of
 * will content items. toString prints every field, with the string fields quoted.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.result;

import com.tencent.cloud.huiyansdkface.facelight.net.model.WbFaceWillContent;

import java.io.Serializable;
import java.util.Arrays;

public class FaceWillResResult implements Serializable {

    public String code;
    public String msg;
    public String bizSeqNo;
    public String orderNo;
    public WbFaceWillContent[] willContentList;

    @Override
    public String toString() {
        return "FaceWillResResult{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", bizSeqNo='" + bizSeqNo + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", willContentList=" + Arrays.toString(willContentList) +
                '}';
    }
}
