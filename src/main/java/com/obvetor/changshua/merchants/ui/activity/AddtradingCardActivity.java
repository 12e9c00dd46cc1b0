/*
 * Collects and binds a merchant's trading card. On start, the cardholder name is fetched from an
 * identity endpoint. The card number comes either from a photo that the server recognises or from
 * a number the user checks in a dialog, and the other fields are typed in. Every request carries
 * the stored cookie, and its reply returns through ShopPresenter observers into the BaseModelView
 * callbacks. Those callbacks update the shared fields bankData, bankName, bankCardType, imageUrl
 * and orderId. Binding takes two steps in order: the verification-code request must succeed and
 * store orderId before the add request is sent, and a successful add posts an event and closes the
 * screen.
 */
package com.obvetor.changshua.merchants.ui.activity;

import app.common.AppUtils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.BankAndType;
import com.obvetor.changshua.merchants.model.BaseModel;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.UpdateBankModel;
import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.model.pojo.BasicDataBean;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.CountDownButton;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import api.merchant.BaseModelConvert;
import api.merchant.MerchantApi;
import api.merchant.PlainResponseConvert;

import app.torredor.presenter.CheckBoundObserver;
import app.torredor.presenter.ShopJsonType1Observer;
import app.torredor.presenter.ShopPresenter;
import app.torredor.presenter.ShopBaseModelObserver;
import app.torredor.presenter.ShopJsonType2Observer;
import app.torredor.presenter.ShopJsonType3Observer;

import app.ui.listener.AddCardSingleClickListener;
import app.ui.listener.AddCardPermissionCallback;
import app.ui.listener.CardInputClickListener;
import app.ui.listener.CardDismissClickListener;
import app.ui.listener.AddCardDismissClickListener;
import app.ui.listener.AddCardConfirmClickListener;
import app.ui.listener.BankCardSubmitClickListener;

import app.util.text.StringUtils;
import app.merchant.client.common.mvp.view.BaseModelView;
import app.ui.base.BasePresenter;
import app.ui.helper.PermissionUtils;
import app.util.ToastUtils2;

import io.reactivex.Observable;
import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * Implements BaseModelView so the presenter's observers can hand parsed replies, errors and
 * loading state back to this screen.
 */
public class AddtradingCardActivity extends BaseActivity  implements  BaseModelView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.add_card_no)
    public ImageView add_card_no;

    /**
     * Filled from the identity reply in showCodeError code 1 rather than typed here; while it is
     * empty, both the SMS and the submit requests are refused.
     */
    @BindView(R.id.edt_name)
    public TextView edt_name; //持卡人
    /**
     * Spaces are stripped before sending. After a resultType 2 lookup, it is filled from
     * dialogCardNum and disabled.
     */
    @BindView(R.id.bank_num)
    public EditText bank_num;//银行卡号

    @BindView(R.id.edt_cvn2)
    public EditText edt_cvn2;//cvn2
    @BindView(R.id.edt_youxiaoqi)
    public EditText edt_youxiaoqi;//有效期
    @BindView(R.id.edt_phone)
    public EditText edt_phone;//手机号
    @BindView(R.id.edt_phonecode)
    public EditText edt_phonecode;//验证码
    @BindView(R.id.countDownButton)
    public CountDownButton countDownButton;//获取验证码

    /**
     * Starts as an empty LocalMedia and is replaced by the first picked item in onActivityResult.
     */
    public LocalMedia selectedMedia = new LocalMedia();
    /**
     * Path of the last file uploaded, kept so that a 4004 recognition reply can upload the same
     * image again.
     */
    public String imagePath;//图片路径

    /**
     * Taken from bankData.getImgUrl() when a resultType 2 bank lookup succeeds, then loaded into
     * add_card_no with Glide.
     */
    public  String imageUrl="";//识别返回的银行卡图片地址

    /**
     * 0 means unknown and blocks both requests. A successful bank lookup sets 1 for 借记卡 or 2 for
     * 贷记卡; any other type string leaves the value as it was.
     */
    public  int bankCardType=0;//判断借记卡还是贷记卡
    public  String bankName="";//银行名称

    /**
     * Set from a code 2 reply whose status is 1; the resultType 2 branch later reads its image
     * URL.
     */
    public  UpdateBankModel.DataDTO bankData;//银行卡识别信息

    public Dialog guideDialog;

    /**
     * Dialog showing the recognised number; it is dismissed when a resultType 2 lookup succeeds.
     */
    public Dialog cardDialog;
    /**
     * Editable number field inside cardDialog; its text, with spaces removed, becomes bank_num.
     */
    public EditText dialogCardNum;//对话框中银行卡号

    /**
     * Order id returned by the SMS request. While it is empty, submit stops with a toast asking
     * for a code first.
     */
    public  String orderId="";
    @Override
    public int getLayoutId() {
        return R.layout.activity_addtrading_card;
    }

    @Override
    public void initView() {
        getIntent().getIntExtra("listSize",DEFAULT_VALUE);


        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.mipmap.arrow_left);
        titlebarView.setBackgroundResource(R.color.app_bg);
        titlebarView.setTitleColor(getResources().getColor(R.color.clr_000000));
        titlebarView.setTitle("添加交易卡");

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

    @Override
    public BasePresenter createPresenter() {
        // Every request site casts presenter back to ShopPresenter, so this type must stay in step
        // with those casts.
        return new ShopPresenter();
    }
    @Override
    public void initData() {
        /** 认证接口 **/
        ShopPresenter shopPresenter = (ShopPresenter) presenter;
        // Identity lookup: the reply is read as plain text by PlainResponseConvert, passes through
        // handleResult and reaches ShopJsonType1Observer.
        String url = MerchantApi.merchantIdentityUrl;
        ((Observable) StringUtils.toObservable((GetRequest) ((GetRequest) new GetRequest<>(url)
                .headers("cookie", AppUtils.getString("cookie")))
                .converter(new PlainResponseConvert())))
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new ShopJsonType1Observer(shopPresenter));

    }
    public static final int DEFAULT_VALUE = 0;//默认值

    /**
     * All five clickable views wired in the binding class end up here and are told apart by view
     * id.
     */
    @OnClick({R.id.add_card_a, R.id.countDownButton, R.id.add_card_r, R.id.add_card_no,R.id.add_card_uploud})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The photo slot and the upload button run the same permission request for camera and
            // storage. The same AddCardPermissionCallback, built with this activity, decides what
            // happens next.
            case R.id.add_card_no:
                PermissionUtils.requestPermissions(this, new AddCardPermissionCallback(this),
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE);
                break;

            case R.id.add_card_uploud:

                PermissionUtils.requestPermissions(this, new AddCardPermissionCallback(this),
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE);

                break;

            case R.id.add_card_a:
                // A new guide dialog is created on each click. Its continue button is handed to
                // AddCardSingleClickListener with this activity.
                guideDialog = new Dialog(this, R.style.DialogTheme);
                View inflate = View.inflate(this, R.layout.dialog_identityauthentication_bottom, null);
                guideDialog.setContentView(inflate);
                guideDialog.setCancelable(false);//设置点击空白处不会返回
                // 居中显示，宽度为屏幕的90%
                StringUtils.setDialogWindow(guideDialog, Gravity.CENTER, R.style.print_dialog_animstyle)
                        .setLayout((int) (AppUtils.getScreenWidth(activity) * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
                guideDialog.show();
                TextView Dialog_success = inflate.findViewById(R.id.dialog_continue);
                Dialog_success.setOnClickListener(new AddCardSingleClickListener(this));

                break;

            case R.id.countDownButton:
                //获取验证码

                //验证是否输入全部
                if (TextUtils.isEmpty(edt_name.getText().toString())){
                    ToastUtils2.show(this,"获取持卡人失败，请返回上一页重试");
                }else if (StringUtils.isEmpty(bank_num)){
                    ToastUtils2.show(this,"请上传银行卡");
                }else if (bankCardType==0){
                    ToastUtils2.show(this,"银行卡类型获取错误");
                }
                else if (StringUtils.isEmpty(edt_cvn2)){
                    ToastUtils2.show(this,"请输入3位数安全码");
                }
                else if (StringUtils.isEmpty(edt_youxiaoqi)){
                    ToastUtils2.show(this,"请输入信用卡有效期");
                }
                else if (StringUtils.isEmpty(edt_phone)){
                    ToastUtils2.show(this,"请输入银行预留手机号");
                } else {
                    ShopPresenter shopPresenter = (ShopPresenter) presenter;
                    String baseUrl = MerchantApi.baseUrl;
                    // Same body as the submit request except for smsCode and orderID. Unlike
                    // initData, no handleResult step is composed here.
                    JSONObject params = new JSONObject();
                    params.put("bankCardType", bankCardType);
                    // Removing spaces turns a number shown as "6222 0000 1111" into
                    // "622200001111".
                    params.put("cardNo", bank_num.getText().toString().replaceAll(" ", ""));
                    params.put("cardNoName", bankName);
                    params.put("cvn2", edt_cvn2.getText().toString());
                    params.put("expireDate", edt_youxiaoqi.getText().toString());
                    params.put("phone", edt_phone.getText().toString());
                    params.put("userName", edt_name.getText().toString());
                    String url = MerchantApi.tradingCardSmsUrl;
                    ((Observable) StringUtils.toObservable((PostRequest) ((PostRequest) ((PostRequest) new PostRequest<>(url)
                            .upJson(params.toJSONString())).headers("cookie", AppUtils.getString("cookie")))
                            .converter(new BaseModelConvert())))
                            .compose(RxSchedulersHelper.io_main())
                            .subscribe(new ShopBaseModelObserver(shopPresenter));

                }
                break;

            case R.id.add_card_r:
                //提交

                if (TextUtils.isEmpty(edt_name.getText().toString())){
                    ToastUtils2.show(this,"获取持卡人失败，请返回上一页重试");
                }else if (StringUtils.isEmpty(bank_num)){
                    ToastUtils2.show(this,"请上传银行卡");
                }else if (bankCardType==0){
                    ToastUtils2.show(this,"请上传银行卡");
                }
                else if (StringUtils.isEmpty(edt_cvn2)){
                    ToastUtils2.show(this,"请输入3位数安全码");
                }
                else if (StringUtils.isEmpty(edt_youxiaoqi)){
                    ToastUtils2.show(this,"请输入信用卡有效期");
                }
                else if (StringUtils.isEmpty(edt_phone)){
                    ToastUtils2.show(this,"请输入银行预留手机号");
                }
                else if (StringUtils.isEmpty(edt_phonecode)){
                    ToastUtils2.show(this,"请输入验证码");
                }
                else if(TextUtils.isEmpty(orderId)){
                    ToastUtils2.show(this,"请先获取验证码");
                }
                else {
                    ShopPresenter shopPresenter = (ShopPresenter) presenter;
                    String baseUrl = MerchantApi.baseUrl;
                    JSONObject params = new JSONObject();
                    params.put("bankCardType", bankCardType);
                    params.put("cardNo", bank_num.getText().toString().replaceAll(" ", ""));
                    params.put("cardNoName", bankName);
                    params.put("cvn2", edt_cvn2.getText().toString());
                    params.put("expireDate", edt_youxiaoqi.getText().toString());
                    params.put("phone", edt_phone.getText().toString());
                    params.put("userName", edt_name.getText().toString());
                    params.put("smsCode", edt_phonecode.getText().toString());
                    // The JSON key is "orderID", with a capital D, and its value comes from
                    // showBaseResult.
                    params.put("orderID", orderId);
                    String url = MerchantApi.tradingCardAddUrl;
                    ((Observable) StringUtils.toObservable((PostRequest) ((PostRequest) ((PostRequest) new PostRequest<>(url)
                            .upJson(params.toJSONString())).headers("cookie", AppUtils.getString("cookie")))
                            .converter(new BaseModelConvert())))
                            .compose(RxSchedulersHelper.io_main())
                            .subscribe(new CheckBoundObserver(shopPresenter));

                }


                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. Both handled request codes end in uploadImage with a file
        // path.
        if (resultCode == Activity.RESULT_OK) {
         switch (requestCode){
            case PictureConfig.CHOOSE_REQUEST: // 相册选择
                // Only the first selected item is used, and its compressed path is uploaded.
                if (PictureSelector.obtainMultipleResult(data).get(0) != null) {
                    selectedMedia = PictureSelector.obtainMultipleResult(data).get(0);
                    String path = selectedMedia.getCompressPath();
                    // 上传图片
                    uploadImage(path);
                }
                break;
             // Request 101 passes the path as the "filePath" extra; a null intent returns without
             // uploading.
             case 101:
                 if (data == null) {
                     return;
                 }
                 String filePath = data.getStringExtra("filePath");
                 uploadImage(filePath);
                 break;
         }
        }
    }
    /**
     * 上传图片
     */
    public final void uploadImage(String filePath) {
        // The path is stored before the request so that a 4004 reply can upload it again. It is
        // posted as a multipart "file" field with type 3, and the raw text reply goes to
        // ShopJsonType2Observer.
        imagePath = filePath;
        ShopPresenter shopPresenter = (ShopPresenter) presenter;
        String url = MerchantApi.uploadIdentityUrl;
        ((Observable) StringUtils.toObservable((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) new PostRequest<>(url)
                .params("type", 3)).params("file", new File(filePath))).headers("cookie", AppUtils.getString("cookie")))
                .converter(new PlainResponseConvert())))
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new ShopJsonType2Observer(shopPresenter));

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cancels a running countdown when leaving. onDestroy repeats this check because the title
        // bar's back arrow calls finish and never reaches onBackPressed.
        if (!countDownButton.isFinish()){
            countDownButton.cancel();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!countDownButton.isFinish()){
            countDownButton.cancel();
        }
    }

    /**
     * Chooses what a successful bank lookup (code 4) does: 1 updates bankName, 2 also applies the
     * recognised image and number and closes cardDialog, and any other value only updates
     * bankCardType.
     */
    public int  resultType=0;//银行卡识别结果的处理方式
    @Override
    public void showCodeError(int code,String bean) {

        // Each code parses a different model from the raw JSON: 1 BasicDataBean, 2
        // UpdateBankModel, 3 UploadimgDTO, 4 BankAndType. Any other code is ignored.
        if (code ==1){
            //认证接口

            BasicDataBean basicDataBean = JSON.parseObject(bean, BasicDataBean.class);
            edt_name.setText(basicDataBean.getCommissary());

        }else if (code ==2){

            UpdateBankModel updateBankModel = JSON.parseObject(bean, UpdateBankModel.class);
            // Status 1 shows the recognised number for confirmation, 4004 sends imagePath again
            // through MerchantApi.uploadImage, and any other status shows the server message.
            if (updateBankModel.getCode() == 1) {
                 bankData=updateBankModel.getData();


                //弹窗
                cardDialog = new Dialog(activity, R.style.DialogTheme);
                View inflate = View.inflate(activity, R.layout.dialog_addcardlayout, null);
                cardDialog.setContentView(inflate);
                cardDialog.setCancelable(false);//设置点击空白处不会返回
                // 居中显示，宽度为屏幕的90%
                StringUtils.setDialogWindow(cardDialog, Gravity.CENTER, R.style.print_dialog_animstyle)
                        .setLayout((int) (AppUtils.getScreenWidth(activity) * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
                cardDialog.show();

                dialogCardNum = inflate.findViewById(R.id.dialog_bank_num);//银行卡号

                // The recognised number arrives Base64-encoded and is decoded with the platform
                // default charset before display.
                String bankNum = new String(Base64.decode(bankData.getBankCardNumber().getBytes(), Base64.DEFAULT));
                dialogCardNum.setText(bankNum);

                ImageView dialog_close = inflate.findViewById(R.id.dialog_card_close);
                TextView card_num = inflate.findViewById(R.id.dialog_tv_btn_no);
                TextView dialog_success = inflate.findViewById(R.id.dialog_continue);
                // Each of the three dialog controls gets its own listener built with this
                // activity: the close icon, the next-step button and the no button.
                dialog_close.setOnClickListener(new CardInputClickListener(this));

                //点下一步
                dialog_success.setOnClickListener(new BankCardSubmitClickListener(this));
                card_num.setOnClickListener(new CardDismissClickListener(this));


            }else if (updateBankModel.getCode() ==4004){
                //重新上传图片
                ShopPresenter shopPresenter = (ShopPresenter) presenter;
                MerchantApi.uploadImage(imagePath)
                        .compose(RxSchedulersHelper.io_main())
                        .subscribe(new ShopJsonType3Observer(shopPresenter));

            }else {
                ToastUtils2.show(activity, updateBankModel.getMessage());
            }

        }else   if (code==3){
            UploadimgDTO uploadimgDTO = JSON.parseObject(bean, UploadimgDTO.class);
            // On success the user is told recognition failed and is offered manual entry. The
            // confirm button gets the returned image data and the dialog, while the cancel button
            // gets only the dialog.
            if (uploadimgDTO.getCode()==1){
                //调用成功
                UploadimgDTO.DataDTO img=uploadimgDTO.getData();
                Dialog     dialog = new Dialog(activity, R.style.DialogTheme);
                View inflate = View.inflate(activity, R.layout.dialog_addcarderr_layout, null);
                dialog.setContentView(inflate);
                dialog.setCancelable(false);//设置点击空白处不会返回
                // 居中显示，宽度为屏幕的90%
                StringUtils.setDialogWindow(dialog, Gravity.CENTER, R.style.print_dialog_animstyle)
                        .setLayout((int) (AppUtils.getScreenWidth(activity) * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.show();

                TextView tv_msg = inflate.findViewById(R.id.tv_msg);
                tv_msg.setText("照片识别失败，请手动输入信用卡号。");
                Button dialog_btn_error = inflate.findViewById(R.id.dialog_btn_error);
                Button dialog_btn_success = inflate.findViewById(R.id.dialog_btn_success);
                dialog_btn_success.setOnClickListener(new AddCardConfirmClickListener(this,img,dialog));
                dialog_btn_error.setOnClickListener(new AddCardDismissClickListener(dialog));


            }else {

                ToastUtils2.show(activity, uploadimgDTO.getMessage());
            }
        }else   if (code==4){
            BankAndType bankAndType = JSON.parseObject(bean, BankAndType.class);
            if (bankAndType.getCode()==1){
                //调用成功
                if (resultType ==1){
                    // Only the bank name is taken; the card field is left as typed.
                    bankName=bankAndType.getData().getBank();
                    String bankNum= bank_num.getText().toString().replaceAll(" ", "");

                }else  if (resultType ==2){
                    ToastUtils2.show(this, "保存成功");
                    imageUrl=bankData.getImgUrl();
                    bankName=bankAndType.getData().getBank();
                    Glide.with(this)
                            .load(imageUrl)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(add_card_no);
                    //银行卡号
                    bank_num.setText(dialogCardNum.getText().toString().replace(" ",""));
                    bank_num.setEnabled(false);
                    String bankNum= bank_num.getText().toString().replaceAll(" ", "");


                    cardDialog.dismiss();
                }


                // Exact string match. A first lookup that returns any other type leaves
                // bankCardType at 0, so the SMS request stays blocked.
                if (bankAndType.getData().getType().equals("借记卡")) {
                    bankCardType=1;
                }else   if (bankAndType.getData().getType().equals("贷记卡")) {
                    bankCardType=2;
                }



            }else {

                ToastUtils2.show(activity, bankAndType.getMessage());
            }
        }

    }

    @Override
    public void showBaseModel(BaseModel baseModel) {

        // On code 1 the bind is done: EventMessage("bindTradingCard") is posted for any EventBus
        // subscriber and the screen closes. Otherwise the server message is shown and the form
        // stays.
        if (baseModel.getCode() == 1) {
            //绑定成功
            EventBus.getDefault().post(new EventMessage("bindTradingCard"));//绑定交易卡成功
            finish();

        } else {
            ToastUtils2.show(this, baseModel.getMessage());
        }

    }

    @Override
    public void showBaseResult(BaseModel baseModel) {
        // Stores the order id from a successful SMS reply. The countdown starts only if it is not
        // already running, so a second success during the countdown does not restart it.
        if (baseModel.getCode() == 1) {
          orderId=baseModel.getData();
          if (countDownButton.isFinish()){
              countDownButton.start();
          }
        } else {
            ToastUtils2.show(this, baseModel.getMessage());
        }
    }

    @Override
    public void onError(String errr) {

        ToastUtils2.show(this, errr);
    }

    @Override
    public void hideLoading() {
        // Loading state from the presenter is mapped onto BaseActivity's custom dialog.
        dismissCustomDialog();
    }

    @Override
    public void showLoading(String title) {
        showCustomDialog(title);
    }
}
