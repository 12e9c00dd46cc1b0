/*
 * Defers processing of one byte array: the array captured at construction is passed to the
 * fragment's processData when run executes.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.ui;

public final class A2Closure13 implements Runnable {
    public final FaceWillFragment outer;
    public final byte[] val$bytes;

    public A2Closure13(final FaceWillFragment fragment, final byte[] bytes) {
        this.outer = fragment;
        this.val$bytes = bytes;
    }

    @Override
    public final void run() {
        FaceWillFragment.processData(this.outer, this.val$bytes);
    }
}
