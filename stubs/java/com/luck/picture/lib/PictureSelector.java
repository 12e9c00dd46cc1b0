/* Stand-in for the PictureSelector v2 library (com.luck.picture.lib), which Maven Central does not serve: the entry
   point. create(activity|fragment) remembers who asks; openGallery/openCamera return the option chain
   (PictureSelectionModel); themeStyle starts a preview chain; obtainMultipleResult reads the picked LocalMedia out of
   the result Intent that PictureSelectorHostActivity delivers to the caller's onActivityResult. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private final WeakReference<Activity> activity;
    private final WeakReference<Fragment> fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = new WeakReference<>(activity);
        this.fragment = new WeakReference<>(fragment);
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    /** Picks from the gallery folder. */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode, false);
    }

    /** "Takes" a picture: the newest image of the gallery folder. */
    public PictureSelectionModel openCamera(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode, true);
    }

    /** Starts a chain for the external preview (openExternalPreview / externalPictureVideo). */
    public PictureSelectionModel themeStyle(int themeStyleId) {
        return new PictureSelectionModel(this, 0, false).theme(themeStyleId);
    }

    public void externalPictureVideo(String path) {
        Activity a = getActivity();
        if (a != null) {
            GalleryPanel.playVideo(a, path);
        }
    }

    public void externalPictureAudio(String path) {
        Activity a = getActivity();
        if (a != null) {
            GalleryPanel.playAudio(a, path);
        }
    }

    /** The picked media of a result Intent; an empty list when there is none. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        if (data != null) {
            ArrayList<LocalMedia> result = data.getParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION);
            if (result != null) {
                return result;
            }
        }
        return new ArrayList<>();
    }

    /** The result Intent that carries the picked media. */
    public static Intent putIntentResult(List<LocalMedia> data) {
        return new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION,
                data == null ? new ArrayList<LocalMedia>() : new ArrayList<>(data));
    }

    Activity getActivity() {
        return activity.get();
    }

    Fragment getFragment() {
        return fragment.get();
    }
}
