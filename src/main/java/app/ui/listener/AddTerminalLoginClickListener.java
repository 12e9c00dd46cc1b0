/*
 * Click handler for a confirmation dialog in AddTerminalActivity that starts a face check and then
 * closes the dialog. The stored "willingType" setting chooses the path. A null, empty or "2" value
 * launches LiveActivity through the activity's startActivityForResult with request code 0. Any
 * other value shows a loading dialog and initialises FaceWillVerifySdk, and
 * AddTerminalFaceVerifyListener receives the outcome.
 */
package app.ui.listener;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dalvavex.sdk.live.widget.LiveActivity;
import com.brivivan.facebodywill.api.FaceWillVerifySdk;
import com.obvetor.changshua.merchants.ui.activity.AddTerminalActivity;

import java.util.Objects;

import app.common.AppUtils;
import app.util.FlashlightUtils;

public final class AddTerminalLoginClickListener implements View.OnClickListener {
    public final AddTerminalActivity activity;
    public final Dialog dialog;

    public AddTerminalLoginClickListener(AddTerminalActivity addTerminalActivity, Dialog dialog) {
        this.activity = addTerminalActivity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AddTerminalActivity addTerminalActivity = this.activity;
        Dialog dialog = this.dialog;
        Objects.requireNonNull(addTerminalActivity);
        // Example: "1" takes the SDK branch, while null, "" and "2" take the LiveActivity branch.
        // The empty check runs first, so equals is only reached on a non-empty string.
        if (TextUtils.isEmpty(AppUtils.getString("willingType")) || AppUtils.getString("willingType").equals("2")) {
            Intent intent = new Intent(addTerminalActivity.activity, LiveActivity.class);
            intent.setFlags(4194304);
            intent.putExtra("actionArray", FlashlightUtils.createActionArray(2, false, true, true, true, true));
            intent.putExtra("timeout", 10);
            intent.putExtra("showTip", true);
            intent.putExtra("openVoice", true);
            intent.putExtra("stopWhenWrong", true);
            // Request code 0 is what the activity's result handling receives when LiveActivity
            // returns.
            addTerminalActivity.startActivityForResult(intent, 0);
        } else {
            addTerminalActivity.showCustomDialog("正在加载");
            Bundle bundle = new Bundle();
            // InputData is built from the activity's outTradeNo and appId, so both must be set
            // before this click.
            bundle.putSerializable("face_inputData", new FaceWillVerifySdk.InputData(addTerminalActivity.outTradeNo, addTerminalActivity.appId, "YOUR_FACE_SDK_LICENCE"));
            bundle.putBoolean("face_videoUpload", false);
            bundle.putBoolean("face_playVoice", false);
            bundle.putString("face_customerTipsInLive", "");
            bundle.putString("face_customerTipsInUpload", "");
            bundle.putString("face_customerLongTip", "本demo提供的appId仅用于体验，实际生产请使用控制台给您分配的appId！");
            bundle.putBoolean("face_recordWillVideo", false);
            bundle.putBoolean("face_checkWillVideo", false);
            bundle.putBoolean("face_isProduction", true);
            // This listener never closes the loading dialog shown above.
            FaceWillVerifySdk.initSandFaceWillSdk(addTerminalActivity.activity, bundle, new AddTerminalFaceVerifyListener(addTerminalActivity));
        }
        // This runs after either branch has started, so the confirmation dialog closes whichever
        // path was taken.
        dialog.dismiss();
    }
}
