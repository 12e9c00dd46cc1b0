/*
 * Shows a live camera preview and returns a compressed JPEG path to the caller, taken either from
 * a new photo or from a gallery pick, with result RESULT_OK and "type" 4 or 14. Unlike the other
 * camera screen, it always uses one layout. surfaceCreated opens and configures the camera and
 * surfaceDestroyed releases it, so the shutter button does nothing while camera is null. Captured
 * bytes go to a temporary file first, then compressAndSave writes a compressed copy into the app
 * image directory.
 */
package com.obvetor.changshua.merchants.ui.activity;

import app.common.AppUtils;

import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.os.Build;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

import app.ui.base.BasePresenter;
import app.module.common.core.utils.StatusBarUtils;
import app.util.ToastUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CameraCardActivity extends BaseActivity implements SurfaceHolder.Callback {
    @BindView(R.id.photoAlbum)
    public TextView photoAlbum;
    @BindView(R.id.cancel)
    public TextView cancel;
    @BindView(R.id.photoGraph)
    public ImageView photoGraph;
    @BindView(R.id.surfaceview)
    public SurfaceView surfaceview;

    /**
     * Set in initView; this activity is its callback, so surface creation and destruction open and
     * release the camera.
     */
    public SurfaceHolder surfaceHolder;
    /**
     * Assigned in surfaceCreated and set back to null on IOException during preview setup; the
     * shutter click checks it first.
     */
    public Camera camera=null;

    /**
     * 文件保存的url
     */
    public String saveDir = "";
    /**
     * Replaced on every compressAndSave call; the leading "/" lets it be appended to saveDir.
     */
    public String fileName;
    public static final int ZERO=0;

    @Override
    public BasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    public void initView() {

        surfaceHolder = surfaceview.getHolder();
        // SURFACE_TYPE_PUSH_BUFFERS is deprecated and ignored on current Android versions.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.addCallback(this);

        photoGraph.setOnClickListener(new BaseActivity.BaseClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The camera is null before the surface exists or after opening failed.
                if (camera == null) {
                    return;
                }
                // Only the third callback, which receives the JPEG bytes, does any work.
                camera.takePicture(new Camera.ShutterCallback() {
                    @Override
                    public void onShutter() {
                    }
                }, new Camera.PictureCallback() {
                    @Override
                    public void onPictureTaken(byte[] data, Camera camera) {

                    }
                }, new Camera.PictureCallback() {
                    @Override
                    public void onPictureTaken(byte[] data, Camera camera) {
                        // The preview stops after takePicture and is restarted at once.
                        camera.startPreview();
                        String path = null;
                        Intent intent = new Intent();
                        // The second-resolution timestamp names the temporary file, so two shots
                        // within one second reuse the same name.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
                        String dateTime = formatter.format(new Date());
                        // The comparison is strict, so Android Q itself takes the public
                        // "changshua" folder branch and only later versions use app-specific
                        // storage.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                            //兼容Android Q 沙盒文件存储
                            path = getExternalFilesDir("").getPath()+"myApk";
                        }else{
                            path = Environment.getExternalStorageDirectory() + "/changshua";
                            File dir = new File(path);
                            if (!dir.exists()) {
                                dir.mkdirs();
                            }
                            path = path + "/" + dateTime + ".jpg";

                        }

                        try {
                            FileOutputStream fos = null;
                            // The inner try closes the stream on a write failure and rethrows; the
                            // outer catch then shows a toast and leaves the activity open.
                            try {
                                fos = new FileOutputStream(path);
                                fos.write(data);
                                fos.close();
                            } catch (Exception e) {
                                if (null != fos) {
                                    fos.close();
                                }
                                throw e;
                            }
                            // true asks compressAndSave to delete the temporary capture; a null
                            // path is still returned to the caller.
                            intent.putExtra("filePath", compressAndSave(path,true));
                            // 4 marks a card photo taken with the camera.
                            intent.putExtra("type", 4);
                            setResult(RESULT_OK, intent);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils2.show(CameraCardActivity.this, "上传失败！");
                        }
                    }
                });
            }

        });

        photoAlbum.setOnClickListener(new BaseActivity.BaseClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent it = new Intent(Intent.ACTION_PICK);
                it.setType("image/*");
                // Request code 2 is the one onActivityResult handles.
                startActivityForResult(it, 2);
            }
        });

        cancel.setOnClickListener(new BaseActivity.BaseClickListener() {
            @Override
            public void onSingleClick(View v) {
                CameraCardActivity.this.finish();

            }
        });

    }


    @Override
    public int getLayoutId() {
        StatusBarUtils.setStatusBarMode(this,true);
        String type = getIntent().getStringExtra("type");
        // The layout is fixed regardless of any extra.
        return R.layout.activity_camera_card;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks and results without a Uri end here; resultCode is not checked.
        if(data==null||data.getData()==null){
            return;
        }
        if(2==requestCode){
            String path = null;
            Intent it = new Intent();

            // AppUtils turns the picked content Uri into a file path.
            path = AppUtils.getImagePath(getApplicationContext(), data);

            // false keeps the original gallery image.
            it.putExtra("filePath",  compressAndSave(path,false));

            // 14 marks a card image picked from the gallery.
            it.putExtra("type", 14);
            setResult(RESULT_OK, it);
            finish();
        }
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        // Camera.open() with no argument opens the first back-facing camera.
        camera=Camera.open();
        try {
            Camera.Parameters param=camera.getParameters();
            Configuration config = getResources().getConfiguration();
            // Anything other than landscape, including undefined, gets a 90-degree rotation for
            // both the preview and the saved JPEG.
            if(config.orientation != Configuration.ORIENTATION_LANDSCAPE){
                //竖方向
                param.set("orientation", "portrait");
                camera.setDisplayOrientation(90);

                param.setRotation(90);

            }else{
                //横方向
                param.set("orientation", "landscape");
                camera.setDisplayOrientation(ZERO);
                param.setRotation(ZERO);

            }

            //设置聚焦模式
            List<String> focusModes = param.getSupportedFocusModes();
            // Continuous autofocus is set only when the device lists it, since setParameters
            // rejects unsupported modes.
            if (focusModes != null && focusModes.contains("continuous-picture")) {
                param.setFocusMode("continuous-picture");
            }
            //设置尺寸
            List<Camera.Size> list=camera.getParameters().getSupportedPictureSizes();
            Camera.Size size=null;
            for (int i = 0; i < list.size(); i++) {
                Camera.Size tem=list.get(i);
                if(size==null||size.width<tem.width)
                    size=tem;
            }
            if(size!=null){
                param.setPictureSize(size.width,size.height);
            }
            // Parameters must be set before the preview is attached and started.
            camera. setParameters(param);
            camera.setPreviewDisplay(holder);
            // 启动相机浏览
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
            // Releasing on failure frees the device; the null turns the shutter click into a
            // no-op.
            camera.release();
            camera = null;
        }

    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // Frees the camera whenever the preview surface is destroyed.
        if(null!=camera){
            camera.stopPreview();
            camera.release();
        }
    }

    // 压缩图片并保存到图片目录，返回新文件路径
    public final String compressAndSave(String path,boolean isDelOriginFile) {
        try {
            // The target directory comes from AppUtils and is created if missing.
            saveDir = AppUtils.getImageDir(this);
            File dirFile = new File(saveDir);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            fileName = "/" + System.currentTimeMillis() + ".jpg";
            // The value 400 and the delete flag are handed unchanged to AppUtils.compressImage.
            AppUtils.compressImage(path, saveDir + fileName, 400,isDelOriginFile);
            File newFile = new File(saveDir + fileName);
            // Returns the path only when the output exists; otherwise it returns null, and an
            // IOException also toasts and returns null.
            if (newFile.exists()) {
                return saveDir + fileName;
            }else{
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils2.show(this, "上传失败！");
            return null;
        }


    }
}
