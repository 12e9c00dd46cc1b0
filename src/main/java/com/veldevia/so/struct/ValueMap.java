/*
 * An int-to-int store written through set, which overwrites any earlier value for the key.
 */
package com.veldevia.so.struct;

import java.util.HashMap;

public class ValueMap {
    public final HashMap<Integer, Integer> map;

    public ValueMap() {
        map = new HashMap<>();
    }

    public void set(int key, int value) {
        map.put(key, value);
    }
}
