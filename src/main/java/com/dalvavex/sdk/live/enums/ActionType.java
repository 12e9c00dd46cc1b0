package com.dalvavex.sdk.live.enums;

/**
 * 活体动作类型。value 为引擎的模型/动作位（0x01 为人脸检测模型 DT），label 为提示用户的动作名。
 */
public enum ActionType {
    EYE(0x02, "眨眨眼"),
    NOD(0x04, "点点头"),
    SHAKE(0x08, "摇摇头"),
    MOUTH(0x10, "张张嘴");

    private final int value;
    private final String label;

    ActionType(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public int getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
