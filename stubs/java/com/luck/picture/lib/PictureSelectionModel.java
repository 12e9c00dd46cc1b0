/* Stand-in for the PictureSelector v2 library (com.luck.picture.lib), which Maven Central does not serve: the chain of
   picker options. Selection mode, max/min count, gif and the pre-selected media shape the stand-in's gallery list;
   the look, crop, compression and animation options are accepted and have no effect (the stand-in neither crops nor
   compresses: a picked LocalMedia's compress path is the file itself). forResult(requestCode) starts
   PictureSelectorHostActivity for a result; forResult(listener) shows the gallery in a dialog over the caller and
   reports to the listener. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private final PictureSelector selector;
    private final int chooseMode;
    private final boolean camera;
    private int themeStyleId;
    private int selectionMode = 2;
    private int maxSelectNum = 9;
    private int minSelectNum = 0;
    private boolean returnEmpty;
    private boolean singleDirectReturn;
    private boolean gif;
    private boolean compress;
    private boolean enableCrop;
    private int requestedOrientation = -1;
    private List<LocalMedia> selectionData = new ArrayList<>();

    PictureSelectionModel(PictureSelector selector, int chooseMode, boolean camera) {
        this.selector = selector;
        this.chooseMode = chooseMode;
        this.camera = camera;
    }

    public PictureSelectionModel loadImageEngine(ImageEngine engine) {
        GalleryPanel.imageEngine = engine;
        return this;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        this.themeStyleId = themeStyleId;
        return this;
    }

    public PictureSelectionModel themeStyle(int themeStyleId) {
        return theme(themeStyleId);
    }

    public PictureSelectionModel isWeChatStyle(boolean weChatStyle) {
        return this;
    }

    public PictureSelectionModel isUseCustomCamera(boolean useCustomCamera) {
        return this;
    }

    public PictureSelectionModel setLanguage(int language) {
        return this;
    }

    public PictureSelectionModel isPageStrategy(boolean pageStrategy) {
        return this;
    }

    public PictureSelectionModel setPictureStyle(PictureParameterStyle style) {
        return this;
    }

    public PictureSelectionModel setPictureCropStyle(PictureCropParameterStyle style) {
        return this;
    }

    public PictureSelectionModel setPictureWindowAnimationStyle(PictureWindowAnimationStyle style) {
        return this;
    }

    public PictureSelectionModel setRecyclerAnimationMode(int mode) {
        return this;
    }

    public PictureSelectionModel isWithVideoImage(boolean withVideoImage) {
        return this;
    }

    public PictureSelectionModel isMaxSelectEnabledMask(boolean mask) {
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = Math.max(1, maxSelectNum);
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        this.minSelectNum = Math.max(0, minSelectNum);
        return this;
    }

    public PictureSelectionModel maxVideoSelectNum(int maxVideoSelectNum) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int spanCount) {
        return this;
    }

    public PictureSelectionModel isReturnEmpty(boolean returnEmpty) {
        this.returnEmpty = returnEmpty;
        return this;
    }

    public PictureSelectionModel setRequestedOrientation(int requestedOrientation) {
        this.requestedOrientation = requestedOrientation;
        return this;
    }

    public PictureSelectionModel isOriginalImageControl(boolean originalControl) {
        return this;
    }

    /** 1: single (a tap returns the picture), 2: multiple. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel isSingleDirectReturn(boolean singleDirectReturn) {
        this.singleDirectReturn = singleDirectReturn;
        return this;
    }

    public PictureSelectionModel previewImage(boolean preview) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean preview) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean showCamera) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synchronous) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    public PictureSelectionModel isGif(boolean gif) {
        this.gif = gif;
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyle) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circle) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean show) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean sound) {
        return this;
    }

    /** Media already chosen; in multiple mode they start checked. */
    public PictureSelectionModel selectionData(List<LocalMedia> selectionData) {
        this.selectionData = selectionData == null ? new ArrayList<LocalMedia>() : selectionData;
        return this;
    }

    public PictureSelectionModel previewEggs(boolean previewEggs) {
        return this;
    }

    public PictureSelectionModel cutOutQuality(int quality) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        return this;
    }

    public PictureSelectionModel isNotPreviewDownload(boolean notDownload) {
        return this;
    }

    private GalleryPanel.Options options() {
        GalleryPanel.Options o = new GalleryPanel.Options();
        o.camera = camera;
        o.selectionMode = selectionMode;
        o.maxSelectNum = selectionMode == 1 ? 1 : maxSelectNum;
        o.minSelectNum = returnEmpty ? minSelectNum : Math.max(1, minSelectNum);
        o.singleDirectReturn = singleDirectReturn;
        o.gif = gif;
        o.compress = compress;
        o.selectedPaths = new ArrayList<>(GalleryPanel.paths(selectionData));
        return o;
    }

    /** Starts PictureSelectorHostActivity; the caller's onActivityResult gets requestCode and the picked media. */
    public void forResult(int requestCode) {
        Activity activity = selector.getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, PictureSelectorHostActivity.class);
        options().writeTo(intent);
        intent.putExtra("picture.orientation", requestedOrientation);
        Fragment fragment = selector.getFragment();
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /** Shows the gallery over the caller (or, for the camera, takes a copy of the newest picture) and reports to listener. */
    public void forResult(final OnResultCallbackListener<LocalMedia> listener) {
        final Activity activity = selector.getActivity();
        if (activity == null || listener == null) {
            return;
        }
        if (camera) {
            final LocalMedia taken = GalleryPanel.takePicture(activity);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (taken == null) {
                        ToastUtils.s(activity, "没有拍摄到照片");
                        listener.onCancel();
                    } else {
                        List<LocalMedia> result = new ArrayList<>();
                        result.add(taken);
                        listener.onResult(result);
                    }
                }
            });
            return;
        }
        GalleryPanel.showPickerDialog(activity, options(), new GalleryPanel.Callback() {
            @Override
            public void onPicked(List<LocalMedia> picked) {
                listener.onResult(picked);
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }
        });
    }

    /** Full-screen preview of the list from position, with delete (broadcast) and close. */
    public void openExternalPreview(int position, List<LocalMedia> list) {
        Activity activity = selector.getActivity();
        if (activity != null) {
            GalleryPanel.showPreview(activity, list, position);
        }
    }

    public void externalPictureVideo(String path) {
        selector.externalPictureVideo(path);
    }

    public void externalPictureAudio(String path) {
        selector.externalPictureAudio(path);
    }
}
