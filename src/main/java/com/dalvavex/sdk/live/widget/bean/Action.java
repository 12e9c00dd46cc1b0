package com.dalvavex.sdk.live.widget.bean;

import com.dalvavex.sdk.live.enums.ActionDifficult;
import com.dalvavex.sdk.live.enums.ActionType;

/**
 * 一个活体动作：类型与难度。
 */
public class Action {
    private final ActionType type;
    private final ActionDifficult difficult;

    public Action(ActionType type, ActionDifficult difficult) {
        this.type = type;
        this.difficult = difficult;
    }

    public ActionType getType() {
        return type;
    }

    public ActionDifficult getDifficult() {
        return difficult;
    }
}
