/*
 * Connects AgreementSignedActivity's fields to the views in the given root, and routes clicks on
 * the sign prompt, clear and submit views to the activity's onViewClicked. Each clickable view is
 * looked up once, cast to its field type and also kept in its own field here, so that unbind can
 * remove its listener. The listeners are DebouncingOnClickListener instances, which filter out
 * repeated clicks that arrive in quick succession.
 */
package com.obvetor.changshua.merchants.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.widget.SignatureView;
import com.obvetor.changshua.merchants.widget.TitlebarView;

public class AgreementSignedActivity_ViewBinding implements Unbinder {
  public AgreementSignedActivity target;

  public View btnSignView;

  public View removeView;

  public View submitView;

  @UiThread
  public AgreementSignedActivity_ViewBinding(final AgreementSignedActivity target,
      View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    // findRequiredView throws if the id is missing, and castView throws if the view has a
    // different type. The description string names both the field and the method so that the error
    // message points at them.
    view = Utils.findRequiredView(source, R.id.rl_btnsign, "field 'rl_btnsign' and method 'onViewClicked'");
    target.rl_btnsign = Utils.castView(view, R.id.rl_btnsign, "field 'rl_btnsign'", RelativeLayout.class);
    // Keeping the raw view here lets unbind detach the listener even after the activity's field
    // has been nulled.
    btnSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_remove, "field 'ly_remove' and method 'onViewClicked'");
    target.ly_remove = Utils.castView(view, R.id.ly_remove, "field 'ly_remove'", LinearLayout.class);
    removeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_submit, "field 'ly_submit' and method 'onViewClicked'");
    target.ly_submit = Utils.castView(view, R.id.ly_submit, "field 'ly_submit'", LinearLayout.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The signature view takes no click handler, so a plain typed lookup is enough.
    target.mSignatureView = Utils.findRequiredViewAsType(source, R.id.mSignatureView, "field 'mSignatureView'", SignatureView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementSignedActivity target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.rl_btnsign = null;
    target.ly_remove = null;
    target.ly_submit = null;
    target.mSignatureView = null;

    // Removing each listener stops these views from calling back into the released activity.
    btnSignView.setOnClickListener(null);
    btnSignView = null;
    removeView.setOnClickListener(null);
    removeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
