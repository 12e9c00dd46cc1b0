/*
 * Lets a merchant draw a signature, saves it as an image, uploads that image and then submits the
 * uploaded image address to the server. The submit button first checks that the SignatureView was
 * touched and that its offset is above 2. It then saves the drawing, recompresses it through
 * saveSignatureImage and passes the resulting path to the FileUploadPresenter. When the upload
 * returns an image URL, showUploadBean posts it as signUrl with the stored cookie, and
 * showDataModel reacts to the server's DataModel reply. A reply code of 1 finishes every activity
 * in ActivityRegistry.activities, which this screen joins in initView.
 */
package com.obvetor.changshua.merchants.ui.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.DataModel;
import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.SignatureView;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import app.common.AppUtils;
import api.merchant.DataModelBodyConvert;
import api.merchant.MerchantApi;
import app.startup.ActivityRegistry;
import app.ui.base.BasePresenter;
import app.torredor.presenter.FileUploadPresenter;
import app.torredor.presenter.SubmitObserver;
import app.merchant.client.common.mvp.view.UploadView;
import app.util.ToastUtils2;
import com.lzy.okgo.request.PostRequest;
import com.alibaba.fastjson.JSONObject;
import app.util.text.StringUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AgreementSignedActivity extends BaseActivity implements UploadView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;

    @BindView(R.id.rl_btnsign)
    public RelativeLayout rl_btnsign;

    @BindView(R.id.ly_remove)
    public LinearLayout ly_remove;

    @BindView(R.id.ly_submit)
    public LinearLayout ly_submit;

    @BindView(R.id.mSignatureView)
    public SignatureView mSignatureView;
    /**
     * imageFileName and savePath hold the most recent compressed signature file written by
     * saveSignatureImage, and each submit overwrites them.
     */
    public String imageFileName;
    public String savePath = "";

    @Override
    public void initData() {

    }

    /**
     * Compresses the image at bitmapPath into the app image directory under a file name of the
     * form /<current millis>.jpg. It returns the full path only if that file exists afterwards. It
     * returns null if compression throws IOException, in which case a failure toast is shown, or
     * if the output file is missing. The flag b is passed straight to compressImage.
     */
    public final String saveSignatureImage(String bitmapPath, boolean b) {

        try {

            savePath = AppUtils.getImageDir(this);
            File path = new File(savePath);
            // If the directory cannot be created, the output file never appears and the method
            // falls through to return null.
            if (!path.exists()) {
                path.mkdirs();
            }
            imageFileName = "/" + System.currentTimeMillis() + ".jpg";
            AppUtils.compressImage(bitmapPath, savePath + imageFileName, 400, b);

            File takePicFile = new File(savePath + imageFileName);
            if (takePicFile.exists()) {
                return savePath + imageFileName;
            }
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils2.show(this, "上传失败！");
        }
        return null;
    }

    @Override
    public void hideLoading() {
        dismissCustomDialog();
    }

    @Override
    public void showLoading(String title) {
        showCustomDialog(title);
    }

    @Override
    public void showFailure(String msg) {
        ToastUtils2.show(this, msg);
    }

    @Override
    public void initView() {
        // Registering the screen here lets a successful submit in showDataModel finish it together
        // with the other registered screens.
        ActivityRegistry.activities.add(AgreementSignedActivity.this);

        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.mipmap.ic_back);
        titlebarView.setBackgroundResource(R.color.merchant_color_FFFFFF);
        titlebarView.setTitleColor(getResources().getColor(R.color.merchant_color_333333));
        titlebarView.setTitle("协议签署");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    //上传图片成功后.获取图片url绑定
    @Override
    public void showUploadBean(UploadImageBean bean) {
        // A null or empty image URL only shows a toast, and nothing is submitted.
        if (bean.getImgUrl() != null && !bean.getImgUrl().equals("")) {
            // This cast works only because createPresenter returns a FileUploadPresenter.
            FileUploadPresenter uploadPresenter = (FileUploadPresenter) presenter;
            String imgUrl = bean.getImgUrl();
            String apiHost = MerchantApi.baseUrl;
            JSONObject params = new JSONObject();
            params.put("signUrl", imgUrl);
            String submitUrl = MerchantApi.signSaveUrl;
            // Posts {"signUrl": imgUrl} as JSON with the stored cookie header and converts the
            // response body with DataModelBodyConvert. The call is scheduled through
            // RxSchedulersHelper.io_main, and the SubmitObserver built on the upload presenter
            // receives the result.
            StringUtils.toObservable(new PostRequest<DataModel>(submitUrl)
                    .upJson(params.toJSONString())
                    .headers("cookie", AppUtils.getString("cookie"))
                    .converter(new DataModelBodyConvert()))
                    .compose(RxSchedulersHelper.io_main())
                    .subscribe(new SubmitObserver(uploadPresenter));
        } else {
            ToastUtils2.show(this, "签名图片url为空");
        }
    }

    @OnClick({R.id.ly_remove, R.id.rl_btnsign, R.id.ly_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //清空重签
            case R.id.ly_remove:
                mSignatureView.clear();
                break;
            //隐藏签字
            case R.id.rl_btnsign:
                // Tapping rl_btnsign only hides that view and does nothing else.
                rl_btnsign.setVisibility(View.GONE);
                break;
            //提交
            case R.id.ly_submit:
                // Submitting has two guards. An untouched view shows the empty-signature toast. An
                // offset of 2 or less shows the irregular-signature toast, so an offset of 3
                // passes and 2 does not.
                if (mSignatureView.getTouched()) {
                    if (mSignatureView.getOffset() > 2) {
                        // Inside the try, the drawing is saved with the arguments false and 10.
                        // The path reported by getSavePath is then recompressed, and the result
                        // goes to uploadFile; a null from saveSignatureImage is passed on
                        // unchanged.
                        try {
                            // The formatter turns the current time into a 14-digit yyyyMMddHHmmss
                            // string that serves as the file name.
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
                            Date date = new Date(System.currentTimeMillis());
                            String myTime = formatter.format(date);
                            String savePath = "";
                            // Above Android Q the path is built from the app's external files
                            // directory. Otherwise it points to a shandesign folder in shared
                            // external storage, which is created if missing, with the timestamped
                            // .jpg name appended.
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                                //保存图片路径
                                savePath = this.getExternalFilesDir("").getPath() + "myApk";
                            } else {
                                //保存图片路径
                                savePath = Environment.getExternalStorageDirectory() + "/shandesign";
                                File imageFilePath = new File(savePath);//准备建立文件夹
                                if (!imageFilePath.exists()) {//判断文件是否存在
                                    imageFilePath.mkdirs();
                                }
                                //创建文件名称
                                savePath = savePath + "/" + myTime + ".jpg";
                            }
                            //开始生成图片
                            mSignatureView.save(savePath, false, 10);

                            //上传
                            ((FileUploadPresenter) presenter).uploadFile(saveSignatureImage(mSignatureView.getSavePath(), true));
                        } catch (
                                IOException e) {
                            e.printStackTrace();
                            ToastUtils2.show(this, "上传失败！");
                        }
                    } else {
                        ToastUtils2.show(this, "签名不规范，请使用正楷签名！");
                    }
                } else {
                    ToastUtils2.show(this, "签名不能为空");
                }
                break;
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // The casts in showUploadBean and onViewClicked depend on this returning a
        // FileUploadPresenter.
        return new FileUploadPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_signed;
    }

    //绑定成功后
    @Override
    public void showDataModel(DataModel dataModel) {
        // Code 1 means success, and every registered activity that is not already finishing is
        // finished, including this one. Any other code shows the server's message instead.
        if (dataModel.getCode() == 1) {
            ToastUtils2.show(AgreementSignedActivity.this, "提交成功");
            for (Activity activity : ActivityRegistry.activities) {
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        } else {
            ToastUtils2.show(AgreementSignedActivity.this, dataModel.getMessage());
        }
    }

}
