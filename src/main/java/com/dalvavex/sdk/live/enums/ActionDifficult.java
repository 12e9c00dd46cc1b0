package com.dalvavex.sdk.live.enums;

/**
 * 活体动作难度：EASY 只检测当前动作，HARD 同时检测其余动作。
 */
public enum ActionDifficult {
    EASY,
    HARD
}
