/*
 * Scans a QR code and returns the outcome to the activity that started this one. initView puts a
 * CaptureFragment into the container and gives it scanCallback, and the callback packs a
 * result_type and result_string into the result Intent before it finishes. A successful scan sends
 * type 1 with the decoded text, and a cancel sends type 2 with an empty string. Both use
 * RESULT_OK, so callers must read result_type. The flash toggle and the back button are wired by
 * hand with findViewById.
 */
package com.obvetor.changshua.merchants.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obvetor.changshua.merchants.R;

import com.obvetor.changshua.merchants.ui.base.BaseActivity;

import app.ui.base.BasePresenter;
import app.util.FlashlightUtils;
import app.module.common.core.utils.StatusBarUtils;
import lib.scan.capture.core.CaptureCallback;
import lib.scan.capture.core.CaptureFragment;

/**
 * @ClassName: QrCodeActivity
 * @Description: 二维码
 */
public class QrCodeActivity extends BaseActivity {

    public CaptureFragment captureFragment;

    public ImageView backButton;

    /**
     * Static, so the flash state is shared by every instance and outlives this activity. A newly
     * opened scan screen starts from whatever value the previous one left.
     */
    public static boolean flashOn = false;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        // Changing the status bar mode here is a side effect that runs whenever the base class
        // asks for the layout id.
        StatusBarUtils.setStatusBarMode(this, true);
        return R.layout.activity_qr_code;
    }

    @Override
    public void initView() {
        captureFragment = new CaptureFragment();

        Bundle bundle = new Bundle();
        // The capture layout's resource id is passed to the fragment through its arguments under
        // the key "layout_id".
        bundle.putInt("layout_id", R.layout.layout_capture);
        captureFragment.setArguments(bundle);
        // The callback is assigned before the transaction is committed, so it is already in place
        // once the fragment is attached.
        captureFragment.callback = scanCallback;
        getSupportFragmentManager().beginTransaction().replace(R.id.container, captureFragment).commit();

        LinearLayout switchFlash = (LinearLayout) findViewById(R.id.open_flash);
        switchFlash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the flashlight and the static flag together, which keeps them in
                // step.
                if (!flashOn) {
                    FlashlightUtils.setFlashlight(true);
                    flashOn = true;
                } else {
                    FlashlightUtils.setFlashlight(false);
                    flashOn = false;
                }
            }
        });

        backButton = (ImageView) findViewById(R.id.iv_back);
        // Back finishes without calling setResult, so the caller receives Android's default
        // RESULT_CANCELED with no extras.
        backButton.setOnClickListener(new BaseActivity.BaseClickListener() {
            @Override
            public void onSingleClick(View view) {
                finish();
            }
        });
    }

    /**
     * Initialised as a field, so it already exists when initView hands it to the fragment.
     */
    public CaptureCallback scanCallback = new CaptureCallback() {
        @Override
        public void onCancel() {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            // Type 2 marks a cancelled scan; the empty result_string keeps the bundle shape the
            // same as on success.
            bundle.putInt("result_type", 2);
            bundle.putString("result_string", "");
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);
            finish();
        }

        @Override
        public void onScanResult(Bitmap bitmap, String result) {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 1);
            bundle.putString("result_string", result);
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    };


}
