/*
 * Click handler for a confirmation dialog in MachineInformationActivity that starts the
 * willingness face check and then closes the dialog. The stored "willingType" value chooses the
 * path. A null, empty or "2" value starts LiveActivity for a result with request code 0. Any other
 * value shows a loading dialog and hands a configured Bundle to FaceWillVerifySdk, and
 * FaceVerifyListener receives the outcome.
 */
package app.ui.listener;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dalvavex.sdk.live.widget.LiveActivity;
import com.brivivan.facebodywill.api.FaceWillVerifySdk;
import com.obvetor.changshua.merchants.ui.activity.MachineInformationActivity;

import java.util.Objects;

import app.common.AppUtils;
import app.util.FlashlightUtils;

public final class MachineInfoWillClickListener implements View.OnClickListener {
    public final MachineInformationActivity activity;
    public final Dialog dialog;

    public MachineInfoWillClickListener(MachineInformationActivity machineInformationActivity, Dialog dialog) {
        this.activity = machineInformationActivity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MachineInformationActivity machineInformationActivity = this.activity;
        Dialog dialog = this.dialog;
        Objects.requireNonNull(machineInformationActivity);
        // isEmpty is checked before equals, so a null setting never reaches equals. Example: "3"
        // goes to the SDK branch, and "2" goes to LiveActivity.
        if (TextUtils.isEmpty(AppUtils.getString("willingType")) || AppUtils.getString("willingType").equals("2")) {
            Intent intent = new Intent(machineInformationActivity.activity, LiveActivity.class);
            intent.setFlags(4194304);
            // The same six-argument action array and extras are used for the liveness session
            // whenever this branch runs.
            intent.putExtra("actionArray", FlashlightUtils.createActionArray(2, false, true, true, true, true));
            intent.putExtra("timeout", 10);
            intent.putExtra("showTip", true);
            intent.putExtra("openVoice", true);
            intent.putExtra("stopWhenWrong", true);
            // The activity's onActivityResult sees request code 0 when LiveActivity finishes.
            machineInformationActivity.startActivityForResult(intent, 0);
        } else {
            machineInformationActivity.showCustomDialog("正在加载");
            Bundle bundle = new Bundle();
            // InputData reads outTradeNo and appId from the activity at click time, so both need
            // values before the user confirms.
            bundle.putSerializable("face_inputData", new FaceWillVerifySdk.InputData(machineInformationActivity.outTradeNo, machineInformationActivity.appId, "YOUR_FACE_SDK_LICENCE"));
            bundle.putBoolean("face_videoUpload", false);
            bundle.putBoolean("face_playVoice", false);
            bundle.putString("face_customerTipsInLive", "");
            bundle.putString("face_customerTipsInUpload", "");
            bundle.putString("face_customerLongTip", "本demo提供的appId仅用于体验，实际生产请使用控制台给您分配的appId！");
            bundle.putBoolean("face_recordWillVideo", false);
            bundle.putBoolean("face_checkWillVideo", false);
            bundle.putBoolean("face_isProduction", true);
            // The loading dialog opened above is not closed anywhere in this listener.
            FaceWillVerifySdk.initSandFaceWillSdk(machineInformationActivity.activity, bundle, new FaceVerifyListener(machineInformationActivity));
        }
        // The confirmation dialog closes after either branch has been started.
        dialog.dismiss();
    }
}
