/*
 * Fills CameraCardActivity's four view fields from a root view and clears them on unbind. Each id
 * is looked up as a required view of a fixed class, so a layout that lacks one fails as soon as it
 * is bound.
 */
package com.obvetor.changshua.merchants.ui.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.R;

public class CameraCardActivity_ViewBinding implements Unbinder {
    public CameraCardActivity target;


    @UiThread
    public CameraCardActivity_ViewBinding(CameraCardActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is missing or the view
        // has another class.
        target.photoAlbum = Utils.findRequiredViewAsType(source, R.id.photoAlbum, "field 'photoAlbum'", TextView.class);
        target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
        target.photoGraph = Utils.findRequiredViewAsType(source, R.id.photoGraph, "field 'photoGraph'", ImageView.class);
        target.surfaceview = Utils.findRequiredViewAsType(source, R.id.surfaceview, "field 'surfaceview'", SurfaceView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        CameraCardActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the views once bindings are
        // released.
        target.photoAlbum = null;
        target.cancel = null;
        target.photoGraph = null;
        target.surfaceview = null;

    }
}
