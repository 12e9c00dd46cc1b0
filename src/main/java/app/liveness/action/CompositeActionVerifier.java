/*
 * Runs the verifier for the requested action type as the main check, plus verifiers for the other
 * head and mouth actions alongside it. It turns a completed wrong action into an error code. Every
 * verifier scores the same frame list and current frame. The eye verifier is only ever created as
 * a main verifier, never as a side one.
 */
package app.liveness.action;

import androidx.annotation.NonNull;

import com.dalvavex.sdk.live.enums.ActionDifficult;
import com.dalvavex.sdk.live.enums.ActionType;
import com.veldevia.so.Log;
import com.veldevia.so.struct.FrameInfo;

import java.util.ArrayList;
import java.util.LinkedList;

public class CompositeActionVerifier extends ActionVerifier {

    public ArrayList<ActionVerifier> verifiers = new ArrayList<>();
    public ActionVerifier mainVerifier;

    public CompositeActionVerifier(@NonNull ActionDifficult difficulty, ActionType type) {
        super(difficulty, 5);

        // Only EYE, NOD, SHAKE and MOUTH assign mainVerifier. Each other head or mouth type
        // becomes a side verifier, so NOD gets side checks for shake and mouth.
        if (type == ActionType.EYE) {
            mainVerifier = new EyeCloseVerifier(difficulty);
        }

        if (type == ActionType.NOD) {
            mainVerifier = new HeadNodVerifier(difficulty);
        } else {
            verifiers.add(new HeadNodVerifier(difficulty));
        }

        if (type == ActionType.SHAKE) {
            mainVerifier = new HeadShakeVerifier(difficulty);
        } else {
            verifiers.add(new HeadShakeVerifier(difficulty));
        }

        if (type == ActionType.MOUTH) {
            mainVerifier = new MouthOpenVerifier(difficulty);
        } else {
            verifiers.add(new MouthOpenVerifier(difficulty));
        }
    }

    @Override
    public int verify(ActionDifficult difficulty, LinkedList<FrameInfo> linkedList, FrameInfo currentFrame) {
        int score = mainVerifier.verify(difficulty, linkedList, currentFrame);

        int vSize = verifiers.size();
        for (int i = 0; i < vSize; i++) {
            int featureVerify = verifiers.get(i).verify(difficulty, linkedList, currentFrame);
            Log.d("Verify", "other featureVerify:" + featureVerify);

            // another action completed while the requested one did not
            if (score < 100 && featureVerify >= 100) {
                return -10618;
            }
        }
        // Every negative code from the main verifier, such as -10603, becomes -1; scores of 0 or
        // more pass through unchanged.
        return Math.max(-1, score);
    }

    @Override
    public boolean isHeadStraight(FrameInfo frameInfo) {
        // Delegating makes the neutral-pose test include the main action's own extra condition,
        // such as an eye-close value of 0.
        return mainVerifier.isHeadStraight(frameInfo);
    }
}
