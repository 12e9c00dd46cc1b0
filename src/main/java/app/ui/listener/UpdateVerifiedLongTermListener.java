/*
 * Handles the picker's long-term option. It stores a fixed far-future marker in loseDate and sets
 * the date view's label to the long-term text.
 */
package app.ui.listener;

import com.bigkoo.pickerview.listener.LongtermListener;
import com.obvetor.changshua.merchants.ui.activity.UpdateVerifiedActivity;

public final class UpdateVerifiedLongTermListener implements LongtermListener {

    public final UpdateVerifiedActivity activity;

    public UpdateVerifiedLongTermListener(UpdateVerifiedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void longTerm() {
        // UpdateVerifiedSaveListener compares loseDate with this exact string to show the
        // long-term label, so the two strings must match.
        activity.loseDate = "2999年12月12日";
        // The view may be null if it has not been set on the activity yet. Only the stored date is
        // updated then.
        if (activity.loseDateView != null) {
            activity.loseDateView.setText("长期");
        }
    }
}
