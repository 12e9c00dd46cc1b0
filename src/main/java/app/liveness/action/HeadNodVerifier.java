/*
 * Scores a nod by measuring how far the current frame's head-up and head-down readings differ from
 * each stored frame, once the pose and face-box gates pass. Pitch is not checked in either pose
 * gate. The center test allows twice as much vertical offset as horizontal offset. The threshold
 * is fixed at 99000 for every difficulty.
 */
package app.liveness.action;

import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.dalvavex.sdk.live.enums.ActionDifficult;
import com.veldevia.so.Log;
import com.veldevia.so.struct.FrameInfo;

import java.util.LinkedList;

public class HeadNodVerifier extends ActionVerifier {

    public HeadNodVerifier(@NonNull ActionDifficult difficulty) {
        super(difficulty, 5);
    }

    @Override
    public int getThreshold() {
        return 99000;
    }

    @Override
    public boolean isHeadStraight(FrameInfo frameInfo) {
        // A neutral pose here also needs both the head-up and head-down values at 0.
        return super.isHeadStraight(frameInfo)
                && frameInfo.getHeadUp() == 0
                && frameInfo.getHeadDown() == 0;
    }

    @Override
    public int verify(ActionDifficult difficulty, LinkedList<FrameInfo> linkedList, FrameInfo currentFrame) {
        Log.d("Verify", "HeadNod featureVerify start");
        // Only yaw and roll are bounded; any pitch passes this test.
        boolean toward = Math.abs(currentFrame.getYaw()) < 15 && Math.abs(currentFrame.getRoll()) < 15;
        if (!toward) {
            Log.d("HeadNod", "toward fail: 水平倾斜" + currentFrame.getYaw() + " |  倾斜倾斜" + currentFrame.getRoll());
            return -10603;
        }
        // The list must not be empty, since getLast throws otherwise; its newest frame anchors
        // every comparison below.
        Rect frist = linkedList.getLast().getFaceRect();
        Rect current = currentFrame.getFaceRect();

        boolean size;
        if (current.width() == 0 || current.height() == 0) {
            Log.d("HeadNod", "sizeCompare fail: width or height 为0");
            size = false;
        } else {
            float sizeVariation = 1.0f * (frist.width() * frist.height()) / (current.width() * current.height());
            // The ratio of stored area to current area must lie between 0.7 and 1.3. Example:
            // 10000 against 12000 gives 0.83, a change of 0.17, which passes.
            size = Math.abs(1 - sizeVariation) <= 0.3f;
            if (!size) {
                Log.d("HeadNod", "sizeCompare fail: size变化=" + Math.abs(1 - 1.0f * (frist.width() * frist.height()) / (current.width() * current.height())));
            }
        }
        if (!size) {
            Log.d("HeadNod", "当前帧分数清空");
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

        // The vertical tolerance is 2*sip: at ordinal 0, a 30-pixel Y shift passes, while a
        // 20-pixel X shift fails.
        if (Math.abs(currentCenterX - frameCenterX) >= sip || Math.abs(currentCenterY - frameCenterY) >= sip * 2) {
            location = false;
            Log.d("HeadNod", "locationCompare fail: 中心X偏移" + Math.abs(currentCenterX - frameCenterX) + " | 中心Y偏移" + Math.abs(currentCenterY - frameCenterY));
        }

        if (!location) {
            Log.d("HeadNod", "当前帧分数清空");
            return -1;
        }

        boolean stepToward = true;
        FrameInfo last = linkedList.getLast();
        if (Math.abs(last.getYaw() - currentFrame.getYaw()) >= 15
                || Math.abs(last.getRoll() - currentFrame.getRoll()) >= 15
        ) {
            stepToward = false;
            Log.d("HeadNod", "towardCompare fail: 水平变化" + Math.abs(last.getYaw() - currentFrame.getYaw()) + " | 倾斜变化" + Math.abs(last.getRoll() - currentFrame.getRoll()));
        }
        if (!stepToward) {
            Log.d("HeadNod", "当前帧分数清空");
            return -1;
        }

        int score = 0, size2 = linkedList.size();
        FrameInfo it = null;

        // EASY scores the net up-minus-down value, so movement in either direction counts; other
        // difficulties score only the change in head-down.
        if (difficulty == ActionDifficult.EASY) {
            int or = currentFrame.getHeadUp() - currentFrame.getHeadDown();
            for (int i = 0; i < size2; i++) {
                it = linkedList.get(i);
                // Example: current up 0 and down 6000, against a stored frame with both at 0,
                // gives 6000, then 60, then a score of 6.
                int v = Math.round(Math.abs(or - (it.getHeadUp() - it.getHeadDown())) / 100.0f) / 10;
                if (v > score) {
                    score = v;
                }
            }
            Log.d("HeadNod", "当前帧分数：" + score);
        } else {
            int or = currentFrame.getHeadDown();
            for (int i = 0; i < size2; i++) {
                it = linkedList.get(i);
                // A head-down difference below 950 scores 0 here; score never drops below its
                // starting 0.
                int v = Math.round(Math.abs(or - it.getHeadDown()) / 100.0f) / 10;
                if (v > score) {
                    score = v;
                }
            }
            Log.d("HeadNod", "当前帧分数：" + score);
        }
        return score;
    }
}
