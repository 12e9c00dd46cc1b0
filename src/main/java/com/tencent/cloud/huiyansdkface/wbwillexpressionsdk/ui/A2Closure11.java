/*
 * Volume listener that acts only on a negative check: when no volume is reported, the fragment's
 * no-voice handling runs, and a positive result is ignored.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.ui;

import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.voice.VoiceListener;

public final class A2Closure11 implements VoiceListener {
    public final FaceWillFragment outer;

    public A2Closure11(final FaceWillFragment fragment) {
        this.outer = fragment;
    }

    @Override
    public final void onVolumeChecked(boolean hasVolume) {
        if (!hasVolume) {
            FaceWillFragment.onNoVoiceDetected(this.outer);
        }
    }
}
