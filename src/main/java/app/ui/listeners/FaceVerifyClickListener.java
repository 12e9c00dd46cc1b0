/*
 * Starts face verification for the home fragment on click and then closes the dialog. If the
 * stored willingType is non-empty and not "2", it shows a loading message and initialises the
 * willingness SDK with the fragment's order number and merchant id, reporting to
 * FaceVerifyListener. Any other value launches a liveness activity for a result.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dalvavex.sdk.live.widget.LiveActivity;
import com.brivivan.facebodywill.api.FaceWillVerifySdk;
import com.obvetor.changshua.merchants.ui.fragment.HomeFragment;

import app.common.AppUtils;
import app.util.FlashlightUtils;

import java.util.Objects;

public final class FaceVerifyClickListener implements View.OnClickListener {
    public final HomeFragment homeFragment;

    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        HomeFragment fragment = this.homeFragment;
        Dialog dialog = this.dialog;
        Objects.requireNonNull(fragment);
        // willingness verification, or liveness detection when willingType is empty or "2"
        if (!TextUtils.isEmpty(AppUtils.getString("willingType")) && !AppUtils.getString("willingType").equals("2")) {
            fragment.showLoading("正在加载");
            Bundle bundle = new Bundle();
            // The third InputData argument is a fixed string literal in the code, not a value read
            // from the fragment.
            bundle.putSerializable("face_inputData",
                    new FaceWillVerifySdk.InputData(fragment.merchantOrderNo, fragment.platformMerchantId,
                    "b+BTAJ0YtVSY5PjOVfQfXNUD+5JlLOV6dIfk4DR8jGoE9/NdjbKlRIuvrpLcyUiQnSs4KsUDlV34ZDsty9pIY6Yg7QDt2uRo3IwA25spKLoJz4M+Etxulo9Zs+huS6VgoX8w0eGCvAOG2U+1e4bPDCfTymAll0xOr8JviOAiv8G4jGl3vdI09Fd+1QF3GFJ1TOADZ2K+Vrm3I+IZSj/slCslqJIqV7rF+n6U189/E/ArMnQlTkCJ/rpaK5113iq5ZGmVvueKw8m+q9UVnqhv0WpwG8/lmhM3YuOBCaL+JZVThRKahjsnTASSzA+dbhqheNr9lNYbXu6VZRhoPKFZFw=="));
            bundle.putBoolean("face_videoUpload", false);
            bundle.putBoolean("face_playVoice", false);
            bundle.putString("face_customerTipsInLive", "");
            bundle.putString("face_customerTipsInUpload", "");
            bundle.putString("face_customerLongTip",
                    "本demo提供的appId仅用于体验，实际生产请使用控制台给您分配的appId！");
            bundle.putBoolean("face_recordWillVideo", false);
            bundle.putBoolean("face_checkWillVideo", false);
            // Video upload, voice playback, will-video recording and checking are all off and both
            // tips are empty, while the production flag is on.
            bundle.putBoolean("face_isProduction", true);
            FaceWillVerifySdk.initSandFaceWillSdk(fragment.getActivity(), bundle, new FaceVerifyListener(fragment));
        } else {
            Intent intent = new Intent(fragment.getActivity(), LiveActivity.class);
            // setFlags replaces any flags already on the intent with this single value.
            intent.setFlags(4194304);
            intent.putExtra("actionArray", FlashlightUtils.createActionArray(2, false, true, true, true, true));
            intent.putExtra("timeout", 10);
            intent.putExtra("showTip", true);
            intent.putExtra("openVoice", true);
            intent.putExtra("stopWhenWrong", true);
            // Started from the fragment with request code 0, so the result comes back to the
            // fragment's onActivityResult with that code.
            fragment.startActivityForResult(intent, 0);
        }
        dialog.dismiss();
    }

    public FaceVerifyClickListener(HomeFragment homeFragment, Dialog dialog) {
        super();
        this.homeFragment = homeFragment;
        this.dialog = dialog;
    }
}
