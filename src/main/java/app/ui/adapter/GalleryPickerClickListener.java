/*
 * Opens the PictureSelector image gallery for the feedback screen, configured for multi-select
 * with a camera entry, compression and no cropping. The adapter's activityRef is cast to
 * FeedbackActivity.AddPictureListener. Its activity supplies the maximum image count, the current
 * selection and the result callback. Results go to a MediaResultCallback bound to the activity's
 * imageAdapter, which receives the picked images.
 */
package app.ui.adapter;

import com.obvetor.changshua.merchants.R;
import android.view.View;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.obvetor.changshua.merchants.ui.activity.mine.FeedbackActivity;

import app.util.ImageEngine;

import java.util.Objects;

public final class GalleryPickerClickListener implements View.OnClickListener {
    public final FeedbackImageAdapter adapter;

    public GalleryPickerClickListener(FeedbackImageAdapter adapter) {
        this.adapter = adapter;
    }

    // 打开相册选择反馈图片
    @Override
    public final void onClick(View view) {
        // activityRef must be an AddPictureListener, or this cast throws ClassCastException.
        FeedbackActivity.AddPictureListener activityRef = (FeedbackActivity.AddPictureListener) this.adapter.activityRef;
        PictureSelectionModel pageStrategy = PictureSelector.create(activityRef.activity).openGallery(PictureMimeType.ofImage()).
                loadImageEngine(ImageEngine.getInstance()).theme(R.style.PictureStyle).isWeChatStyle(false).isUseCustomCamera(false).setLanguage(0).isPageStrategy(false);
        FeedbackActivity activity = activityRef.activity;
        String tag = FeedbackActivity.TAG;
        // These requireNonNull calls end the chain with NullPointerException if the listener holds
        // no activity.
        Objects.requireNonNull(activity);
        PictureSelectionModel styleModel = pageStrategy.setPictureStyle(null);
        Objects.requireNonNull(activityRef.activity);
        PictureSelectionModel model = styleModel.setPictureCropStyle(null);
        Objects.requireNonNull(activityRef.activity);
        // selectionMode(2) is multiple selection, capped at the activity's maxImageCount with a
        // minimum of 0. selectionData passes the imageAdapter's current items so the gallery opens
        // with them already selected. forResult delivers the picks to a MediaResultCallback bound
        // to that adapter.
        model.setPictureWindowAnimationStyle(null).setRecyclerAnimationMode(-1)
                .isWithVideoImage(true)
                .isMaxSelectEnabledMask(true).maxSelectNum(activityRef.activity.maxImageCount).minSelectNum(0).maxVideoSelectNum(1).imageSpanCount(4).isReturnEmpty(false).setRequestedOrientation(-1).isOriginalImageControl(false).selectionMode(2).isSingleDirectReturn(true).previewImage(true).previewVideo(true).isCamera(true).isZoomAnim(true).enableCrop(false).compress(true).synOrAsy(true).withAspectRatio(0, 0).isGif(false).freeStyleCropEnabled(true).circleDimmedLayer(false).showCropFrame(true).showCropGrid(true).openClickSound(false).selectionData(activityRef.activity.imageAdapter.getData()).previewEggs(true).cutOutQuality(90).minimumCompressSize(100).forResult(activityRef.activity.new MediaResultCallback(activityRef.activity.imageAdapter));
    }
}
