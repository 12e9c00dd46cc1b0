/*
 * A mutable pair of id and code, assigned together through set.
 */
package com.veldevia.so.struct;

public class jySDKHandle {
    public int id;
    public int code;


    public void set(int id, int code) {
        this.id = id;
        this.code = code;
    }
}
