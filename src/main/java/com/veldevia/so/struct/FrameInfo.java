/*
 * Adds named keys and typed getters over the inherited ValueMap map, for objects such as the one
 * passed to JYManager.getFrameValue. Each key is a distinct power of two from 0x1 to 0x1000000, so
 * no two keys collide. Every getter reads exactly one key and unboxes it, so the map must already
 * hold that key.
 */
package com.veldevia.so.struct;

import android.graphics.Rect;

public class FrameInfo extends ValueMap {
    /**
     * These keys double as single bits, for example KEY_TOP is 0x04 and KEY_MOUTH is 0x200.
     */
    public static final int KEY_LEFT = 0x01;
    public static final int KEY_RIGHT = 0x02;
    public static final int KEY_TOP = 0x04;
    public static final int KEY_BOTTOM = 0x08;

    public static final int KEY_EYE_CLOSE = 0x10;
    public static final int KEY_HEAD_UP = 0x20;
    public static final int KEY_HEAD_DOWN = 0x40;
    public static final int KEY_HEAD_LEFT = 0x80;
    public static final int KEY_HEAD_RIGHT = 0x100;
    public static final int KEY_MOUTH = 0x200;


    public static final int KEY_YAW = 0x400;
    public static final int KEY_PITCH = 0x800;
    public static final int KEY_ROLL = 0x1000;
    public static final int KEY_DTSCORE = 0x2000;
    public static final int KEY_QTSCORE = 0x4000;


    /**
     * The landmark coordinate keys have no getters here; read them from map directly.
     */
    public static final int KEY_LEFT_EYE_X = 0x8000;
    public static final int KEY_LEFT_EYE_Y = 0x10000;
    public static final int KEY_RIGHT_EYE_X = 0x20000;
    public static final int KEY_RIGHT_EYE_Y = 0x40000;
    public static final int KEY_NOSE_X = 0x80000;
    public static final int KEY_NOSE_Y = 0x100000;
    public static final int KEY_LEFT_MOUTH_X = 0x200000;
    public static final int KEY_LEFT_MOUTH_Y = 0x400000;
    public static final int KEY_RIGHT_MOUTH_X = 0x800000;
    public static final int KEY_RIGHT_MOUTH_Y = 0x1000000;


    public FrameInfo() {
        super();
    }

    /**
     * Replaces this map's entries with other's. Passing this same object empties it, because clear
     * runs before putAll.
     */
    public void copy(FrameInfo other) {
        map.clear();
        map.putAll(other.map);
    }

    /**
     * Rect takes left, top, right, bottom in that order. A missing corner key unboxes null and
     * throws NullPointerException.
     */
    public Rect getFaceRect() {
        Integer left = map.get(KEY_LEFT);
        Integer top = map.get(KEY_TOP);
        Integer right = map.get(KEY_RIGHT);
        Integer bottom = map.get(KEY_BOTTOM);
        return new Rect(left, top, right, bottom);
    }

    //闭眼
    public int getEyeClose() {
        // Like every getter below, this throws NullPointerException if the key was never set.
        return map.get(KEY_EYE_CLOSE);
    }

    //抬头
    public int getHeadUp() {
        return map.get(KEY_HEAD_UP);
    }

    //低头
    public int getHeadDown() {
        return map.get(KEY_HEAD_DOWN);
    }

    //左摇头
    public int getHeadLeft() {
        return map.get(KEY_HEAD_LEFT);
    }

    //右摇头
    public int getHeadRight() {
        return map.get(KEY_HEAD_RIGHT);
    }

    //张嘴
    public int getMouth() {
        return map.get(KEY_MOUTH);
    }

    public int getYaw() {
        return map.get(KEY_YAW);
    }

    public int getPitch() {
        return map.get(KEY_PITCH);
    }

    public int getRoll() {
        return map.get(KEY_ROLL);
    }

    public int getDTScore() {
        return map.get(KEY_DTSCORE);
    }
}
