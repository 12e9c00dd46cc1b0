/*
 * Scores a head shake from the change in head-left minus head-right between the current frame and
 * each stored frame, once the pose and face-box gates pass. Yaw is not checked in either pose
 * gate. The center test allows twice as much horizontal offset as vertical offset. The threshold
 * is fixed at 99000 regardless of difficulty.
 */
package app.liveness.action;

import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.dalvavex.sdk.live.enums.ActionDifficult;
import com.veldevia.so.Log;
import com.veldevia.so.struct.FrameInfo;

import java.util.LinkedList;

public class HeadShakeVerifier extends ActionVerifier {

    public HeadShakeVerifier(@NonNull ActionDifficult difficulty) {
        super(difficulty, 5);
    }

    @Override
    public int getThreshold() {
        return 99000;
    }

    @Override
    public boolean isHeadStraight(FrameInfo frameInfo) {
        // A neutral pose here also needs the head-left and head-right values both at 0.
        return super.isHeadStraight(frameInfo)
                && frameInfo.getHeadLeft() == 0
                && frameInfo.getHeadRight() == 0;
    }

    @Override
    public int verify(ActionDifficult difficulty, LinkedList<FrameInfo> linkedList, FrameInfo currentFrame) {
        Log.d("Verify", "HeadShake featureVerify start");

        // Only pitch and roll are bounded; any yaw passes this test.
        boolean toward = Math.abs(currentFrame.getPitch()) < 15 && Math.abs(currentFrame.getRoll()) < 15;
        if (!toward) {
            Log.d("HeadShake", "toward fail: 垂直倾斜" + currentFrame.getPitch() + " | 倾斜倾斜" + currentFrame.getRoll());
            return -10603;
        }
        // The window must not be empty, because getLast throws on an empty list.
        Rect frist = linkedList.getLast().getFaceRect();
        Rect current = currentFrame.getFaceRect();

        boolean size;
        if (current.width() == 0 || current.height() == 0) {
            Log.d("HeadShake", "sizeCompare fail: width or height 为0");
            size = false;
        } else {
            // Passing needs the stored box's area to be within 30% of the current one in either
            // direction, 0.7 to 1.3 inclusive.
            float sizeVariation = 1.0f * (frist.width() * frist.height()) / (current.width() * current.height());
            size = Math.abs(1 - sizeVariation) <= 0.3f;
            if (!size) {
                Log.d("HeadShake", "sizeCompare fail: size变化=" + Math.abs(1 - 1.0f * (frist.width() * frist.height()) / (current.width() * current.height())));
            }
        }
        if (!size) {
            return -1;
        }

        // allowed center offset by difficulty ordinal
        int sip = 0;
        switch (difficulty.ordinal()) {
            case 0:
                sip = 20;
                break;
            case 1:
                sip = 10;
                break;
        }

        boolean location = true;

        int currentCenterX = (current.left + current.width() / 2);
        int frameCenterX = (frist.left + frist.width() / 2);
        int currentCenterY = (current.top + current.height() / 2);
        int frameCenterY = (frist.top + frist.height() / 2);

        // The X tolerance is 2*sip: at ordinal 1, an X shift of 19 passes and 20 fails, while the
        // Y shift must stay under 10.
        if (Math.abs(currentCenterX - frameCenterX) >= sip * 2
                || Math.abs(currentCenterY - frameCenterY) >= sip) {
            location = false;
            Log.d("HeadShake", "locationCompare fail: 中心X偏移" + Math.abs(currentCenterX - frameCenterX) + " | 中心Y偏移" + Math.abs(currentCenterY - frameCenterY));
        }

        if (!location) {
            return -1;
        }

        boolean stepToward = true;
        FrameInfo last = linkedList.getLast();
        if (Math.abs(last.getPitch() - currentFrame.getPitch()) >= 15
                || Math.abs(last.getRoll() - currentFrame.getRoll()) >= 15
        ) {
            stepToward = false;
            Log.d("HeadShake", "towardCompare fail: 垂直变化" + Math.abs(last.getPitch() - currentFrame.getPitch()) + " | 倾斜变化" + Math.abs(last.getRoll() - currentFrame.getRoll()));
        }
        if (!stepToward) {
            return -1;
        }

        int score = 0, size2 = linkedList.size();
        FrameInfo it = null;
        int or = currentFrame.getHeadLeft() - currentFrame.getHeadRight();
        // This divisor takes the place of the 100 used by the other verifiers, so each point needs
        // a larger difference. Example: 6000 scores 5 on EASY (6000/120 = 50) and 4 otherwise
        // (6000/150 = 40).
        float div = difficulty == ActionDifficult.EASY ? 120.0f : 150.0f;
        for (int i = 0; i < size2; i++) {
            it = linkedList.get(i);
            // Each stored frame is compared using its own left-minus-right value, and the highest
            // result wins; the score starts at 0.
            int v = Math.round(Math.abs(or - (it.getHeadLeft() - it.getHeadRight())) / div) / 10;
            if (v > score) {
                score = v;
            }
        }
        Log.d("HeadShake", "当前帧分数：" + score);
        return score;
    }
}
