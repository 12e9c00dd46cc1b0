/*
 * Shows one card-transaction receipt passed in through the launching intent and lets the user save
 * it as an image. initView reads the record into signBill, fills each text field from it, masks
 * the card number and decodes the signature from fieldCode into signImg. Tapping share first
 * requests storage permissions. Only after they are granted is the receipt container drawn to a
 * bitmap, written as a JPEG, added to the media store and announced to the media scanner. The
 * bound view fields must be set before initView runs, since it writes to them directly.
 */
package com.obvetor.changshua.merchants.ui.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.model.earning.GTranDetailsModel;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import app.listener.PermissionCallback;
import app.ui.base.BasePresenter;
import app.ui.helper.AmountFormatter;
import app.ui.helper.LogUtils;
import app.ui.helper.PermissionUtils;
import app.util.ToastUtils2;
import app.util.text.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class SignUpActivity extends BaseActivity {

    @BindView(R.id.title)
    public TitlebarView titlebarView;

    @BindView(R.id.transactionAmount)
    public TextView transactionAmount;  //交易金额

    @BindView(R.id.tradingStatus)
    public TextView tradingStatus;  //交易状态

    @BindView(R.id.transactionCardNumber)
    public TextView transactionCardNumber;  //交易卡号

    @BindView(R.id.time)
    public TextView time;//日期时间

    @BindView(R.id.businessName)
    public TextView businessName; //商户名称


    @BindView(R.id.merchantID)
    public TextView merchantID;//商户号

    @BindView(R.id.terminalNumber)
    public TextView terminalNumber;//终端号

    @BindView(R.id.issuer)
    public TextView issuer;//发卡行

    @BindView(R.id.acquiringBank)
    public TextView acquiringBank;//收单行

    @BindView(R.id.batchNumber)
    public TextView batchNumber;//批次号

    @BindView(R.id.voucherNumber)
    public TextView voucherNumber;//凭证号

    @BindView(R.id.authorizationNumber)
    public TextView authorizationNumber;//授权码

    @BindView(R.id.referenceNo)
    public TextView referenceNo;//交易参考号

    @BindView(R.id.signImg)
    public ImageView signImg;//签名照片

    @BindView(R.id.rootView)
    public LinearLayout rootView;

    /**
     * Receipt record read from the "data" extra in initView; it stays null if the activity starts
     * without an intent.
     */
    public GTranDetailsModel.SignBillDTO signBill;

    @Override
    public void initView() {
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() { }
        });

        // With no intent the screen stays empty; past this point the code needs a non-null "data"
        // extra.
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        signBill = (GTranDetailsModel.SignBillDTO)intent.getSerializableExtra("data");
        transactionAmount.setText(AmountFormatter.format(signBill.getAmount())); //订单金额
        // Only the exact string "SUCCESS" shows the success text; any other status shows the
        // failure text.
        tradingStatus.setText(signBill.getTradeStatus().equals("SUCCESS")? "交易成功":"交易失败"); //订单状态
        String cardCode = signBill.getCardCode();
        // Numbers longer than 8 characters keep only their first and last four digits around a
        // fixed mask, e.g. "1234567890123456" becomes "1234**** ****3456"; empty, null or shorter
        // numbers are shown unchanged.
        transactionCardNumber.setText(!TextUtils.isEmpty(cardCode)&&cardCode.length()>8?cardCode.substring(0, 4) + "**** ****" + cardCode.substring(cardCode.length()-4, cardCode.length()):cardCode); //交易卡号
        time.setText(signBill.getCreateTime()); //日期时间
        businessName.setText(signBill.getMerName()); //商户名称
        merchantID.setText(signBill.getMerNo()); //商户号
        terminalNumber.setText(signBill.getTermNo()); //终端号
        issuer.setText(signBill.getIssuingNo()); //发卡行
        acquiringBank.setText(signBill.getReceiveNo()); //收单行
        batchNumber.setText(signBill.getBatchNo());//批次号
        voucherNumber.setText(signBill.getProofNo()); //凭证号
        authorizationNumber.setText(signBill.getAuthCode());//授权码
        referenceNo.setText(signBill.getSysno()); //交易参考号

        // 设置签名图
        String substring = signBill.getFieldCode().split(",")[1];

        // The image is the second comma-separated segment of fieldCode, so fieldCode must contain
        // a comma. For "x,abc" the segment "abc" is Base64-decoded to raw bytes, and Glide loads
        // them into signImg.
        Glide.with(this).load(Base64.decode(substring, Base64.DEFAULT)).into(signImg);
    }

    @OnClick(R.id.share)
    public void onClick() {
        // The save runs only after READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE are granted; a
        // denial or skip just shows a toast pointing to settings.
        PermissionUtils.requestPermissions(this, new PermissionCallback() {
            @Override
            public void onCameraRequested() {
                Bitmap viewBitmap;
                View view = rootView;
                Drawable drawable;
                // An ImageView holding a BitmapDrawable would reuse its bitmap. Any other view is
                // drawn onto a new ARGB_8888 bitmap of its current laid-out size, so the view must
                // already be measured.
                if ((view instanceof ImageView)
                        && ((drawable = ((ImageView) view).getDrawable()) instanceof BitmapDrawable)) {
                    viewBitmap = ((BitmapDrawable) drawable).getBitmap();
                } else {
                    view.clearFocus();
                    viewBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                    if (viewBitmap != null) {
                        Canvas canvas = new Canvas(viewBitmap);
                        view.draw(canvas);
                        // Detaches the bitmap from the canvas once drawing is done.
                        canvas.setBitmap(null);
                    }
                }

                // The millisecond timestamp keeps each saved file name distinct.
                String str = System.currentTimeMillis()+"";
                File appDir;
                boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);//判断sd卡是否存在
                // Without mounted external storage, nothing is written and the user is told so.
                if (!sdCardExist) {
                    ToastUtils2.show(App.context, "sdcard未使用");
                    return;
                }
                // On API 30 and above, the image goes into a Media folder under the app's own
                // external files directory, created with mkdirs when absent. Older versions write
                // to the public DCIM directory.
                if (Build.VERSION.SDK_INT >= 30) {
                    String path = "";
                    if (Build.VERSION.SDK_INT >= 29) {
                        path = App.context.getExternalFilesDir("") + File.separator + "Media" + File.separator;
                    } else {
                        path = Environment.getExternalStorageDirectory() + File.separator + "DCIM" + File.separator + "Camera" + File.separator;
                    }
                    File file = new File(path);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    String appDir1 = path + File.separator;
                    appDir = new File(appDir1);
                } else {
                    appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsoluteFile();
                }
                if (!appDir.exists()) {
                    appDir.mkdir(); //自己创建文件夹
                }
                // The file name is the timestamp plus a fixed suffix, e.g. 123 becomes
                // "/123purchaseOrder.jpg", resolved inside appDir.
                str = "/"+str+"purchaseOrder.jpg"; //拼接名称
                File file = new File(appDir,str);  //初始化文件路径
                if(StringUtils.fileExists(str)){
                    file.delete(); //删除重复
                }
                // Writes a JPEG at quality 100. If writing fails, the error is logged and the
                // method returns before the media store insert and the success toast.
                try (FileOutputStream fos = new FileOutputStream(file)) {  //文件流
                    viewBitmap.compress(Bitmap.CompressFormat.JPEG,100,fos); //压缩图片
                    fos.flush(); //缓冲输出
                    fos.close(); //关闭文件流
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.debug("appDir e="+e);
                    return;
                }
                try {
                    // Copies the saved file into the system image store with the file name as its
                    // title; a FileNotFoundException is only printed and the flow continues.
                    MediaStore.Images.Media.insertImage(App.context.getContentResolver(),
                            file.getAbsolutePath(), str, null);  //插入图片
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // 最后通知图库更新
                App.context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                // Shown after the scan broadcast even when the media store insert threw.
                ToastUtils2.show(App.context, "保存成功");
            }

            @Override
            public void onPermissionDenied() {
                ToastUtils2.show(SignUpActivity.this,"请前往设置开启相应权限");
            }
            @Override
            public void onPermissionSkipped() {
                ToastUtils2.show(SignUpActivity.this,"请前往设置开启相应权限");
            }

        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE );
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_up;
    }

    /**
     * Returns no presenter; this screen works only from the intent data.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

}
