/*
 * Base for the per-action liveness checks: each subclass scores a current FrameInfo against a
 * sliding window of earlier frames. This class holds that window, a threshold based on difficulty
 * and a shared head-pose test. pushFrame appends a snapshot of currentFrame to frames, while
 * verify takes its list and frame as arguments.
 */
package app.liveness.action;

import androidx.annotation.NonNull;

import com.dalvavex.sdk.live.enums.ActionDifficult;
import com.veldevia.so.struct.BitmapInfo;
import com.veldevia.so.struct.FrameInfo;

import java.util.ArrayList;
import java.util.LinkedList;

public abstract class ActionVerifier {
    public final FrameInfo currentFrame;
    public final LinkedList<FrameInfo> frames;
    public final ArrayList<BitmapInfo> bitmaps;

    public final ActionDifficult difficulty;

    /**
     * Capacity of frames; pushFrame drops the oldest entry once this size is reached.
     */
    public final int maxFrames;
    public int score;

    public ActionVerifier(@NonNull ActionDifficult difficulty, int maxFrames) {
        this.difficulty = difficulty;
        this.frames = new LinkedList<>();
        this.currentFrame = new FrameInfo();
        this.maxFrames = maxFrames;
        this.bitmaps = new ArrayList<>();
    }

    /**
     * Implementations read only the list and frame passed in, not this object's fields.
     */
    public abstract int verify(ActionDifficult difficulty, LinkedList<FrameInfo> linkedList, FrameInfo currentFrame);

    public int getThreshold() {
        int result;
        switch (difficulty.ordinal()) {
            case 0:
                result = 99000;
                break;
            case 1:
                result = 99800;
                break;
            default:
                result = 0;
                break;
        }
        return result;
    }

    public void pushFrame() {
        // A new instance is stored because currentFrame is a single final object; adding it
        // directly would make every list entry the same reference.
        FrameInfo frameInfo = new FrameInfo();
        frameInfo.copy(currentFrame);

        // Evicting before adding keeps frames at most maxFrames long, as long as nothing else adds
        // to it; with maxFrames 5, the sixth push removes the first entry.
        if (frames.size() == maxFrames) {
            frames.removeFirst();
        }
        frames.add(frameInfo);
    }

    public boolean isHeadStraight(FrameInfo frameInfo) {
        // The bounds are strict, so an angle of exactly 15 on any axis counts as not straight.
        return Math.abs(frameInfo.getYaw()) < 15
                && Math.abs(frameInfo.getPitch()) < 15
                && Math.abs(frameInfo.getRoll()) < 15;
    }

}
