/*
 * Named integer status codes: zero for success, negative values for failures such as a missing,
 * small, large or offset face.
 */
package com.veldevia.so;

public class ResultCode {
    // 成功
    public static final int OK = 0;
    // 未初始化
    public static final int UN_INIT = -5003;
    // 未检测到人脸
    public static final int FACE_MISS = -5004;

    // 人脸较小
    public static final int FACE_SMALL = -10601;
    // 人脸较大
    public static final int FACE_BIG = -10600;
    // 人脸偏移
    public static final int FACE_BIASED = -10603;

    // 非法的动作
    public static final int ILLEGALACTION = -10618;
}
