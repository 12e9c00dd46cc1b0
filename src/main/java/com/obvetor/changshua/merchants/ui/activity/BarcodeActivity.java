/*
 * Hosts a CaptureFragment that scans codes and returns the result to the caller. initView passes
 * the fragment its layout through the layout_id argument, attaches scanCallback and places the
 * fragment in fl_ma. The flash row toggles the flashlight, and the back arrow closes the screen.
 * Both callback outcomes finish with RESULT_OK: a scan sends result_type 1 with the scanned text,
 * and a cancel sends result_type 2 with an empty string. Callers therefore tell the two apart by
 * result_type, not by the result code.
 */
package com.obvetor.changshua.merchants.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

import app.ui.base.BasePresenter;
import app.util.FlashlightUtils;
import lib.scan.capture.core.CaptureCallback;
import lib.scan.capture.core.CaptureFragment;

public class BarcodeActivity extends BaseActivity {

    @BindView(R.id.back_btn_left)
    public ImageView back_btn_left;

    public CaptureFragment scanFragment;
    /**
     * isFlashOn is static, so every instance shares it and its value outlives this activity. Each
     * tap on the flash row flips it: false turns the lamp on, true turns it off.
     */
    public static boolean isFlashOn;

    @Override
    public void initView() {

        // 绑定二维码扫描
        // 设置布局
        scanFragment = new CaptureFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("layout_id", R.layout.layout_my_camera);
        // The fragment reads layout_id from its arguments, so the Bundle must be set before the
        // fragment is added.
        scanFragment.setArguments(bundle);
        // 设置扫描回调
        scanFragment.callback = scanCallback;
        // The callback is assigned before the transaction is committed, so the fragment already
        // has it when it starts.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_ma, scanFragment).commit();
        LinearLayout ll_flash = findViewById(R.id.ll_flash);
        // A newly opened scan screen starts with the lamp off.
        isFlashOn = false;
        ll_flash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isFlashOn) {
                    FlashlightUtils.setFlashlight(true);
                    isFlashOn = true;
                } else {
                    FlashlightUtils.setFlashlight(false);
                    isFlashOn = false;
                }
            }
        });

        //标题返回点击事件
        back_btn_left.setOnClickListener(new BaseClickListener() {
            @Override
            public void onSingleClick(View v) {
                BarcodeActivity.this.finish();
            }
        });

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_barcode;
    }

    /**
     * 扫描回调
     */
    public CaptureCallback scanCallback = new CaptureCallback() {
        @Override
        public void onCancel() {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // result_type 2 with an empty result_string marks a cancel, as opposed to 1 for a real
            // scan.
            bundle.putInt("result_type", 2);
            bundle.putString("result_string", "");
            intent.putExtras(bundle);    //返回扫描结果
            setResult(Activity.RESULT_OK, intent);
            BarcodeActivity.this.finish();
        }

        @Override
        public void onScanResult(Bitmap bitmap, String result) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 1);
            bundle.putString("result_string", result);
            intent.putExtras(bundle);    //返回扫描结果
            setResult(Activity.RESULT_OK, intent);
            //关闭扫描界面
            BarcodeActivity.this.finish();
        }
    };
}
