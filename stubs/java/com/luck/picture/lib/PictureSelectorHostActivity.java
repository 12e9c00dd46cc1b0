/* Stand-in for the PictureSelector v2 library (com.luck.picture.lib), which Maven Central does not serve: the screen
   that forResult(requestCode) starts. It shows the gallery folder's images as a list and finishes with RESULT_OK and
   the chosen LocalMedia (read with PictureSelector.obtainMultipleResult), or RESULT_CANCELED. Started for the camera,
   it takes a new copy of the newest image of the folder as the picture taken and finishes at once. Must be declared in the app's
   AndroidManifest. */
package com.luck.picture.lib;

import android.app.Activity;
import android.os.Bundle;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectorHostActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GalleryPanel.Options options = GalleryPanel.Options.readFrom(getIntent());
        int orientation = getIntent().getIntExtra("picture.orientation", -1);
        if (orientation != -1) {
            setRequestedOrientation(orientation);
        }
        if (options.camera) {
            LocalMedia taken = GalleryPanel.takePicture(this);
            if (taken == null) {
                ToastUtils.s(this, "没有拍摄到照片");
                setResult(RESULT_CANCELED);
            } else {
                List<LocalMedia> result = new ArrayList<>();
                result.add(taken);
                setResult(RESULT_OK, PictureSelector.putIntentResult(result));
            }
            finish();
            return;
        }
        setContentView(GalleryPanel.buildPicker(this, options, new GalleryPanel.Callback() {
            @Override
            public void onPicked(List<LocalMedia> picked) {
                setResult(RESULT_OK, PictureSelector.putIntentResult(picked));
                finish();
            }

            @Override
            public void onCancel() {
                setResult(RESULT_CANCELED);
                finish();
            }
        }));
    }
}
