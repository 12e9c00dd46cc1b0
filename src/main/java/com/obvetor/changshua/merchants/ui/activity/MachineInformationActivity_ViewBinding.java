/*
 * Connects MachineInformationActivity's view fields and click handler to a root view, and
 * disconnects them again. The constructor finds each id as a required view of the expected type
 * and stores it on the target. The five clickable views get a debouncing listener that forwards to
 * onViewClicked, and are also kept in fields of their own so unbind can detach those listeners.
 * unbind nulls every bound field and may run only once.
 */
package com.obvetor.changshua.merchants.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.widget.TitlebarView;

public class MachineInformationActivity_ViewBinding implements Unbinder {
	/**
	 * Cleared by unbind; a null value marks the bindings as already cleared.
	 */
	public MachineInformationActivity target;

	@UiThread
	public MachineInformationActivity_ViewBinding(MachineInformationActivity target, View source) {
		this.target = target;

		// The quoted string names the field in the error ButterKnife raises when the view is
		// missing or has another type.
		target.ly_all = Utils.findRequiredViewAsType(source, R.id.ly_all, "field 'ly_all'", LinearLayout.class);
		target.guideLin = Utils.findRequiredViewAsType(source, R.id.guide_lin, "field 'guideLin'", LinearLayout.class);
		target.zhanwei_img = Utils.findRequiredViewAsType(source, R.id.zhanwei_img, "field 'zhanwei_img'", ImageView.class);
		target.sn_changs = Utils.findRequiredViewAsType(source, R.id.sn_changs, "field 'sn_changs'", TextView.class);
		target.rl_tusn = Utils.findRequiredViewAsType(source, R.id.rl_tusn, "field 'rl_tusn'", RelativeLayout.class);
		target.tv_tusn = Utils.findRequiredViewAsType(source, R.id.tv_tusn, "field 'tv_tusn'", TextView.class);
		target.mEdtMachineNum = Utils.findRequiredViewAsType(source, R.id.mEdtMachineNum, "field 'mEdtMachineNum'", EditText.class);
		// Clickable views are found as plain Views first and cast separately, so the uncast View
		// can take the listener and be kept for unbind.
		View view;
		view = Utils.findRequiredView(source, R.id.mIvScan, "field 'mIvScan' and method 'onViewClicked'");
		target.mIvScan = Utils.castView(view, R.id.mIvScan, "field 'mIvScan'", ImageView.class);
		scanView = view;
		// ButterKnife's debouncing wrapper suppresses rapid repeated clicks before forwarding to
		// onViewClicked.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.mRlConmit = Utils.findRequiredViewAsType(source, R.id.mRlConmit, "field 'mRlConmit'", RelativeLayout.class);
		view = Utils.findRequiredView(source, R.id.mTvDefine, "field 'mTvDefine' and method 'onViewClicked'");
		target.mTvDefine = Utils.castView(view, R.id.mTvDefine, "field 'mTvDefine'", TextView.class);
		defineView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.mBtnSubmit, "field 'mBtnSubmit' and method 'onViewClicked'");
		target.mBtnSubmit = Utils.castView(view, R.id.mBtnSubmit, "field 'mBtnSubmit'", Button.class);
		submitView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.mTvSnCopy = Utils.findRequiredViewAsType(source, R.id.mTvSnCopy, "field 'mTvSnCopy'", TextView.class);
		target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
		target.ly_snimage = Utils.findRequiredViewAsType(source, R.id.ly_snimage, "field 'ly_snimage'", LinearLayout.class);
		target.sn_image = Utils.findRequiredViewAsType(source, R.id.sn_image, "field 'sn_image'", ImageView.class);
		target.sn_name = Utils.findRequiredViewAsType(source, R.id.sn_name, "field 'sn_name'", TextView.class);
		// tv_camera and tv_skip have no field on the activity; they are bound only for their click
		// handling.
		view = Utils.findRequiredView(source, R.id.tv_camera, "method 'onViewClicked'");
		cameraView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_skip, "method 'onViewClicked'");
		skipView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		MachineInformationActivity target = this.target;
		// A second call throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ly_all = null;
		target.guideLin = null;
		target.zhanwei_img = null;
		target.sn_changs = null;
		target.rl_tusn = null;
		target.tv_tusn = null;
		target.mEdtMachineNum = null;
		target.mIvScan = null;
		target.mRlConmit = null;
		target.mTvDefine = null;
		target.mBtnSubmit = null;
		target.mTvSnCopy = null;
		target.titlebarView = null;
		target.ly_snimage = null;
		target.sn_image = null;
		target.sn_name = null;

		// Detaching the listeners drops the views' references to the captured target activity.
		scanView.setOnClickListener(null);
		scanView = null;
		defineView.setOnClickListener(null);
		defineView = null;
		submitView.setOnClickListener(null);
		submitView = null;
		cameraView.setOnClickListener(null);
		cameraView = null;
		skipView.setOnClickListener(null);
		skipView = null;
	}

	/**
	 * Held only so unbind can remove the click listeners it attached.
	 */
	public View scanView;
	public View defineView;
	public View submitView;
	public View cameraView;
	public View skipView;
}
