/*
 * Dialog at the bottom of the screen offering camera, gallery or cancel to pick one image through
 * PictureSelector. The listener set by setOnBtnOnClickListener is cast to UserFragmentCallback,
 * and its owner's fragment starts the picker. The picker is started for a result from that
 * fragment, with request code 909 for the camera and 188 for the gallery. Camera and gallery act
 * only when a listener is set and dismiss after starting the picker, while cancel always
 * dismisses.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.ui.fragment.UserFragment;

import app.ui.listeners.UserFragmentCallback;
import app.util.ImageEngine;

public class PhotoPickDialog implements View.OnClickListener {

    public Dialog dialog;

    public TextView             cameraView;
    public TextView             galleryView;
    public TextView             cancelView;
    public PhotoPickListener listener;

    public interface PhotoPickListener {

    }

    /**
     * setCancelable(true) lets the back key close this dialog as well.
     */
    public PhotoPickDialog(Context context) {
        dialog = new Dialog(context, R.style.CenterTheme);
        dialog.setCanceledOnTouchOutside(true);

        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.module_photo_pick_layout);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        cameraView = window.findViewById(R.id.btn_camera);
        galleryView = window.findViewById(R.id.btn_gallery);
        cancelView = window.findViewById(R.id.cancel);
        cameraView.setOnClickListener(this);
        galleryView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_camera:
                if (listener != null) {
                    // The cast requires the listener to be a UserFragmentCallback, and any other
                    // PhotoPickListener throws ClassCastException here.
                    Fragment fragment = ((UserFragmentCallback) listener).owner.fragment;
                    // Colors are resolved against fragment.getActivity(), so the fragment must be
                    // attached to an activity when the button is pressed.
                    PictureCropParameterStyle cropStyle = new PictureCropParameterStyle(
                            ContextCompat.getColor(fragment.getActivity(), R.color.picture_status_bar),
                            ContextCompat.getColor(fragment.getActivity(), R.color.picture_status_bar),
                            ContextCompat.getColor(fragment.getActivity(), R.color.picture_navigation_bar), true);
                    // Opens the camera for images only, with cropping enabled. The result comes
                    // back to the fragment with request code 909.
                    PictureSelector.create(fragment).openCamera(PictureMimeType.ofImage()).enableCrop(true)
                            .setPictureCropStyle(cropStyle).forResult(909);
                    dialog.dismiss();
                }
                break;
            case R.id.btn_gallery:
                if (listener != null) {
                    UserFragment fragment = ((UserFragmentCallback) listener).owner.fragment;
                    // Exactly one item can be picked, because both minSelectNum and maxSelectNum
                    // are 1. Items show in a 4-column grid, and the picked image is cropped and
                    // compressed. The result comes back to the fragment with request code 188.
                    PictureSelector.create(fragment).openGallery(PictureMimeType.ofImage())
                            .loadImageEngine(ImageEngine.getInstance()).theme(R.style.PictureStyle).isWeChatStyle(false)
                            .isUseCustomCamera(false).setLanguage(0).isPageStrategy(false).setPictureStyle(null)
                            .setPictureCropStyle(null).setPictureWindowAnimationStyle(null)
                            .setRecyclerAnimationMode(-1).isWithVideoImage(true).isMaxSelectEnabledMask(true)
                            .maxSelectNum(1).minSelectNum(1).maxVideoSelectNum(1).imageSpanCount(4)
                            .isReturnEmpty(false).setRequestedOrientation(-1).isOriginalImageControl(false)
                            .selectionMode(1).isSingleDirectReturn(true).previewImage(true).isCamera(false)
                            .isZoomAnim(true).enableCrop(true).compress(true).synOrAsy(true).withAspectRatio(0, 0)
                            .isGif(false).freeStyleCropEnabled(true).circleDimmedLayer(false).showCropFrame(true)
                            .showCropGrid(true).openClickSound(false).previewEggs(false).cutOutQuality(90)
                            .minimumCompressSize(100).forResult(188);
                    // Dismisses right after starting the picker, so the dialog does not wait for
                    // the result.
                    dialog.dismiss();
                }
                break;
            case R.id.cancel:
                // Cancel does not need a listener.
                dialog.dismiss();
                break;
        }
    }

    /**
     * 设置监听
     */
    public void setOnBtnOnClickListener(PhotoPickListener listener) {
        this.listener = listener;
    }
}
