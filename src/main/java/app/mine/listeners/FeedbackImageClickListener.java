/*
 * Opens a viewer for a tapped item in the feedback screen's attachment list. The picker library
 * maps the item's MIME type string to a type code. Code 2 goes to the library's external video
 * player and code 3 to its audio player. Any other code opens a full-screen preview of the whole
 * list at the tapped position, with download disabled.
 */
package app.mine.listeners;

import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.ui.activity.mine.FeedbackActivity;

import app.util.ImageEngine;

import java.util.List;

/**
 * Handles clicks on selected or attached images inside the feedback page.
 */
public final class FeedbackImageClickListener implements OnItemClickListener {
    public final FeedbackActivity activity;

    public FeedbackImageClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(View v, int position) {
        FeedbackActivity feedbackActivity = this.activity;
        List<LocalMedia> selectList = feedbackActivity.imageAdapter.getData();
        // Taps on an empty list are ignored.
        if (selectList.size() > 0) {
            LocalMedia media = selectList.get(position);
            String pictureType = media.getMimeType();
            int mediaType = PictureMimeType.getMimeType(pictureType);
            if (mediaType != 2) {
                if (mediaType != 3) {
                    // Passing the full list with the position lets the preview page through every
                    // attachment, not just the tapped one.
                    PictureSelector.create(feedbackActivity)
                            .themeStyle(R.style.picture_default_style)
                            .setPictureStyle(null)
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .isNotPreviewDownload(true)
                            .loadImageEngine(ImageEngine.getInstance())
                            .openExternalPreview(position, selectList);
                } else {
                    // Content URIs are played through the item's AndroidQToPath, and other paths
                    // are played as they are.
                    PictureSelector.create(feedbackActivity)
                            .externalPictureAudio(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
                }
            } else {
                // Video prefers AndroidQToPath when it is non-empty and otherwise uses the plain
                // path.
                PictureSelector.create(feedbackActivity)
                        .themeStyle(R.style.picture_default_style)
                        .setPictureStyle(null)
                        .externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
            }
        }
    }
}
