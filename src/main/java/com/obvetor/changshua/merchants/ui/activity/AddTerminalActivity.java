/*
 * Runs the screen that binds a payment terminal to the merchant by its SN: the user types or scans
 * an SN, queries it, then submits, and the view callbacks carry the flow on to binding. A query
 * reply in showMessageX is the only place that enables submit. Submit asks for the verification
 * status, and the status chooses one of three paths: bind at once, a liveness check, or a
 * recorded-consent step whose dialog states a deposit. State passes between callbacks through
 * fields and through AppUtils keys such as willingType, which showVerifyStatus writes before
 * showBasicInfo and showBindDialog read it. A DataModel reply with code 1 posts a status update
 * and closes the screen.
 */
package com.obvetor.changshua.merchants.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.DataModel;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.GDoubleRecordModel;
import com.obvetor.changshua.merchants.model.GVerifyStatusModel;
import com.obvetor.changshua.merchants.model.pojo.BasicDataBean;
import com.obvetor.changshua.merchants.model.pojo.LivingBean;
import com.obvetor.changshua.merchants.model.pojo.SubmitSnBean;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import api.merchant.MerchantApi;
import app.ui.base.BasePresenter;
import app.ui.listener.AddTerminalLoginClickListener;
import app.ui.listener.AddTerminalPermissionCallback;
import app.ui.listener.DismissDialogClickListener;
import app.torredor.presenter.DeviceBindObserver;
import app.torredor.presenter.DevicePresenter;
import app.merchant.client.common.mvp.view.VerifyView;
import app.ui.helper.PermissionUtils;
import app.util.ToastUtils2;

import app.common.AppUtils;
import app.ui.helper.AmountFormatter;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements VerifyView to receive the results below; presenter is cast to DevicePresenter
 * throughout, which holds because createPresenter returns one.
 */
public class AddTerminalActivity extends BaseActivity implements VerifyView{
    public static final int DEFAULT_STATUS;

    static {
        DEFAULT_STATUS = 0;
    }

    @BindView(R.id.ly_all)
    public LinearLayout ly_all;
    @BindView(R.id.guide_lin)
    public LinearLayout guideLin;
    @BindView(R.id.zhanwei_img)
    public ImageView zhanwei_img;
    @BindView(R.id.sn_changs)
    public TextView sn_changs;
    @BindView(R.id.rl_tusn)
    public RelativeLayout rl_tusn;
    @BindView(R.id.tv_tusn)
    public TextView tv_tusn;
    @BindView(R.id.edt_machine_num)
    public EditText mEdtMachineNum;
    @BindView(R.id.iv_scan)
    public ImageView mIvScan;
    @BindView(R.id.rl_conmit)
    public RelativeLayout mRlConmit;
    @BindView(R.id.tv_define)
    public TextView mTvDefine;
    @BindView(R.id.btn_submit)
    public Button mBtnSubmit;
    @BindView(R.id.tv_sn_copy)
    public TextView mTvSnCopy;
    @BindView(R.id.title)
    public TitlebarView titlebarView;

    @BindView(R.id.ly_sn_image)
    public LinearLayout ly_snimage;
    @BindView(R.id.sn_image)
    public ImageView sn_image;
    @BindView(R.id.sn_name)
    public TextView sn_name;


    /**
     * 1 only after a successful SN query in showMessageX; every edit of the SN box resets it to 0.
     */
    public int snStatus = 0;
    /**
     * Filled from the verify-status reply or from a scan result, and also persisted under the key
     * "snCode".
     */
    public String snCode = "";
    /**
     * accountNum, commissary and idCardFrontUrl are set in showBasicInfo and later sent with the
     * liveness photo or the consent-record request, so they are null until that callback runs.
     */
    public String accountNum;
    public String commissary;
    public String idCardFrontUrl;
    /**
     * Raw deposit from the verify-status reply, formatted into the consent dialog text.
     */
    public double depositAmount;
    /**
     * outTradeNo and appId come from showDoubleRecord, which refuses to open the dialog when
     * either is empty.
     */
    public String outTradeNo = "";
    public String appId = "";
    /**
     * Last liveness photo as Base64 with NO_WRAP, so the string has no line breaks.
     */
    public String imageBase64 = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_terminal;
    }

    @Override
    public BasePresenter createPresenter() {
        return new DevicePresenter();
    }

    /**
     * The back arrow only finishes the activity; the right title action does nothing.
     */
    @Override
    public void initView() {

        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.mipmap.back_white);
        titlebarView.setBackgroundResource(R.color.main_blue);
        titlebarView.setTitleColor(getResources().getColor(R.color.title_white));
        titlebarView.setTitle("终端信息");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });

        mEdtMachineNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change, including the setText after a scan, drops the verified state, so
                // submitting needs a fresh query of the exact text now in the box.
                snStatus = 0;
                // Empty input hides the copy row and greys out submit.
                if (s.toString().equals("")) {
                    mRlConmit.setVisibility(View.GONE);
                    mBtnSubmit.setBackgroundResource(R.drawable.shape_coloraccent_gary22);
                    mBtnSubmit.setEnabled(false);
                } else {
                    mRlConmit.setVisibility(View.VISIBLE);
                    mTvSnCopy.setText(mEdtMachineNum.getText().toString());
                    // Submit stays disabled on this path; only showMessageX enables it after a
                    // successful query.
                    if(snStatus == 1){
                        mBtnSubmit.setBackgroundResource(R.drawable.shape_coloraccent22);
                        mBtnSubmit.setEnabled(true);
                    }else{
                        mBtnSubmit.setBackgroundResource(R.drawable.shape_coloraccent_gary22);
                        mBtnSubmit.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {


            }

        });

        // Animates the guide image shown in guideLin until the user skips it or a scan result
        // arrives.
        Glide.with(this).asGif().load(R.drawable.guidesucc_gif).into(zhanwei_img);
    }

    @Override
    public void showMessageV(String s) {
        ToastUtils2.show(this, s);
    }

    @Override
    public void hideLoading() {
        dismissCustomDialog();
    }

    /**
     * showLoading and hideLoading map the view's loading state onto the base activity's custom
     * dialog.
     */
    @Override
    public void showLoading(String s) {
        showCustomDialog(s);
    }

    @Override
    public void showLiving(LivingBean object) {

        // Liveness passed, so the SN currently in the box is bound.
        ToastUtils2.show(activity, "认证成功!");
        ((DevicePresenter) presenter).bindSn(mEdtMachineNum.getText().toString());
    }

    @Override
    public void showBasicInfo(BasicDataBean object) {
        this.commissary = object.getCommissary();
        this.accountNum = object.getAccountNum();
        this.idCardFrontUrl = object.getIdCardFrontUrl();

        // An empty or "2" willingType (a server value of 0 is stored as empty) opens the liveness
        // dialog at once; any other value first requests a consent-record order, which is then
        // checked in showDoubleRecord.
        if (TextUtils.isEmpty(AppUtils.getString("willingType")) || AppUtils.getString("willingType").equals("2")){
            // The loading dialog is dropped here because no further request runs in this branch
            // before the user confirms.
            dismissCustomDialog();
            showBindDialog();
        }else{
            ((DevicePresenter) presenter).loadDoubleRecord(accountNum, commissary, mEdtMachineNum.getText().toString());
        }
    }

    //五个button
    @OnClick({R.id.iv_scan, R.id.tv_define, R.id.btn_submit, R.id.camera, R.id.skip_guide})
    public void onViewClicked(View view) {
        // Scan and camera both ask for the CAMERA permission through
        // AddTerminalPermissionCallback; query and submit return early with a toast when the SN
        // box is empty.
        switch (view.getId()) {
            case R.id.iv_scan:
                //扫一扫

                PermissionUtils.requestPermissions((FragmentActivity) activity, new AddTerminalPermissionCallback(this),
                        Manifest.permission.CAMERA);

                break;

            case R.id.tv_define:
                //查询

                if (mEdtMachineNum.getText().toString().equals("")) {
                    ToastUtils2.show(this, "请输入sn");
                    return;
                }
                ((DevicePresenter) presenter).loadSnInfo(mEdtMachineNum.getText().toString());
                break;
            // Submit starts the bind flow with the verification-status request for the SN in the
            // box.
            case R.id.btn_submit:
                //确定提交

                if (mEdtMachineNum.getText().toString().equals("")) {
                    ToastUtils2.show(this, "请输入sn");
                    return;
                }
                ((DevicePresenter) presenter).loadVerifyStatus(mEdtMachineNum.getText().toString());
                break;
            case R.id.camera:
                PermissionUtils.requestPermissions((FragmentActivity) activity, new AddTerminalPermissionCallback(this),
                        Manifest.permission.CAMERA);
                break;
            // Skip hides the guide and reveals the form, as a successful scan also does.
            case R.id.skip_guide:
                guideLin.setVisibility(View.GONE);
                ly_all.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onVerifyDone() {
        // Consent recording finished, so the SN in the box is bound.
        ToastUtils2.show(activity, "意愿性成功！");
        ((DevicePresenter) presenter).bindSn(mEdtMachineNum.getText().toString());
    }

    /**
     * Reads the query reply as SubmitSnBean JSON. Code 1 marks the SN verified, enables submit and
     * fills in image, TUSN, vendor and machine type. Any other code shows the server message and
     * hides those views.
     */
    @Override
    public void showMessageX(String messaage) {
        SubmitSnBean model = JSON.parseObject(messaage, SubmitSnBean.class);
        if (model.getCode() == 1) {
            snStatus = 1;
            mRlConmit.setVisibility(View.GONE);
            ly_snimage.setVisibility(View.VISIBLE);
            rl_tusn.setVisibility(View.VISIBLE);
            mBtnSubmit.setVisibility(View.VISIBLE);
            mBtnSubmit.setBackgroundResource(R.drawable.shape_coloraccent22);
            mBtnSubmit.setEnabled(true);

            // Same placeholder for loading and for errors; DiskCacheStrategy.ALL keeps both the
            // downloaded and the transformed image on disk.
            Glide.with(this).load(model.getData().getMachineUrl())
                    .placeholder(R.mipmap.terminal_placeholder)//占位图
                    .error(R.mipmap.terminal_placeholder)//错误图
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)//磁盘缓存策略
                    .into(sn_image);

            tv_tusn.setText(model.getData().getTuSn());
            sn_changs.setText(model.getData().getVendor());

            // Wraps the machine type in parentheses, e.g. type A8 gives "(A8)".
            StringBuilder sb = new StringBuilder();
            sb.append("(");
            sb.append(model.getData().getMachineType());
            sb.append(")");

            sn_name.setText(sb.toString());
        } else {
            ToastUtils2.show(activity, model.getMessage());
            ly_snimage.setVisibility(View.GONE);
            rl_tusn.setVisibility(View.GONE);
            mBtnSubmit.setVisibility(View.GONE);
        }

    }

    /**
     * Stores the reply for later steps. Status 6 then fetches basic account data before binding;
     * any other status binds the SN straight away.
     */
    @Override
    public void showVerifyStatus(GVerifyStatusModel model) {
        // A willingType of 0 is stored as an empty string, which later checks treat like "2"; e.g.
        // 1 is stored as "1" and leads to the consent-record path.
        AppUtils.putString("willingType", model.getWillingType() == 0 ? "" : model.getWillingType()+"");
        depositAmount = model.getDepositAmount();
        snCode = model.getSnCode();
        AppUtils.putString("snCode",snCode);
        // Kept pre-formatted by AmountFormatter, beside the raw double in depositAmount.
        AppUtils.putString("depositAmount", AmountFormatter.format(depositAmount));
        if (model.getStatus() == 6){
            DevicePresenter devicePresenter = (DevicePresenter) presenter;
            // The basic-data request is composed with the scheduler and result helpers and handed
            // to a DeviceBindObserver built on this screen's presenter.
            MerchantApi.getBasicData()
                    .compose(RxSchedulersHelper.io_main())
                    .compose(RxResultHelper.handleResult())
                    .subscribe(new DeviceBindObserver(devicePresenter));
        }else{
            ((DevicePresenter) presenter).bindSn(mEdtMachineNum.getText().toString());
        }

    }

    /**
     * Keeps appId and outTradeNo and opens the bind dialog only when both are non-empty; if either
     * is missing, a toast is shown and the flow stops.
     */
    @Override
    public void showDoubleRecord(GDoubleRecordModel model) {
        appId = model.getAppId();
        outTradeNo = model.getOutTradeNo();
        if (TextUtils.isEmpty(appId)){
            ToastUtils2.show(activity, "平台商户号为空！");
            return;
        }
        if (TextUtils.isEmpty(outTradeNo)){
            ToastUtils2.show(activity, "商户订单号为空！");
            return;
        }
        showBindDialog();
    }

    /**
     * Text depends on willingType. Empty or "2" says the terminal is free and leads to liveness;
     * any other value states the deposit for a consent recording. Both texts are HTML fragments
     * rendered through Html.fromHtml for their colours.
     */
    private void showBindDialog() {
        String hintString;
        if (TextUtils.isEmpty(AppUtils.getString("willingType")) || AppUtils.getString("willingType").equals("2")) {
            hintString = "<font color='#333333'>您绑定的终端可免费使用，切勿轻信任何人员收费要求，请点击‘</font><font color='#2F73FF'>确认</font>’根据引导完成活体认证。";
        } else {
            hintString = new StringBuilder("<font color='#333333'>您绑定的终端需一次性支付POS机具款</font>")
                    .append(AmountFormatter.format(Double.valueOf(depositAmount)))
                    .append("元，机具费不予退还，请点击‘<font color='#2F73FF'>确认</font>’根据引导完成意愿录制，录制成功后在终端完成支付。").toString();
        }

        final Dialog dialog = new Dialog(activity, R.style.PlainDialog);
        View view = View.inflate(activity, R.layout.dialog_tip_ok, null);
        dialog.setContentView(view);
        // Back presses and outside taps cannot close it, so it has to be closed through its
        // buttons.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.DialogScaleAnimation);
        // Width is 80% of the screen width, truncated to int, e.g. 1079 gives 863; height wraps
        // content.
        window.setLayout((int) (AppUtils.getScreenWidth(activity) * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        //确定
        Button btn_ok = (Button) view.findViewById(R.id.dialog_ok);
        //取消
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        View lineView = view.findViewById(R.id.line_view);
        TextView tv_context = (TextView) view.findViewById(R.id.tip_content);
        // The cancel button and its divider are made visible for this two-button form.
        btn_cancel.setVisibility(View.VISIBLE);
        lineView.setVisibility(View.VISIBLE);


        tv_context.setText(Html.fromHtml(hintString));
        btn_ok.setText("确认");

        // Confirm gets both this activity and the dialog; cancel gets only the dialog.
        btn_ok.setOnClickListener(new AddTerminalLoginClickListener(this, dialog));
        btn_cancel.setOnClickListener(new DismissDialogClickListener(dialog));
    }



    /**
     * Request 0 is the liveness camera and request 200 the scanner; a null intent ends handling
     * for both without any toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if(intent == null) return;

        if(requestCode == 0){
            // Result 1 carries the photo bytes under "data", which are encoded and sent with the
            // account data from showBasicInfo. Result 0 reports an interruption; any other code
            // asks the user to retry liveness.
            if(resultCode == 1){
                imageBase64 = Base64.encodeToString(intent.getByteArrayExtra("data"), Base64.NO_WRAP);
                ((DevicePresenter) presenter).loadLivingInfo(imageBase64, accountNum, commissary, idCardFrontUrl);
            }else{
                if(resultCode == 0){
                    ToastUtils2.show(activity, "检测中断");
                }else{
                    ToastUtils2.show(activity, "检测失败,请重新活体认证");
                }
            }
        } else if(requestCode == 200 && intent != null) { // 扫码返回
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                return;
            }
            // Result type 1 fills the SN box and reveals the form, type 2 reports an unreadable
            // code, and other types are ignored.
            if (bundle.getInt("result_type") == 1) {
                guideLin.setVisibility(View.GONE);
                ly_all.setVisibility(View.VISIBLE);
                snCode = bundle.getString("result_string");
                mTvSnCopy.setText(snCode);
                // setText fires the watcher, so snStatus resets and the scanned SN still has to be
                // queried before submitting.
                mEdtMachineNum.setText(snCode);
                mEdtMachineNum.requestFocus();
                // Puts the cursor after the last character.
                mEdtMachineNum.setSelection(String.valueOf(snCode).length());
            } else if (bundle.getInt("result_type") == 2) {
                ToastUtils2.show(this, "解析条码失败");
            }
        }
    }

    /**
     * Hides the terminal image block along with showing the message.
     */
    @Override
    public void showMessageS(String s) {
        ToastUtils2.show(this, s);
        ly_snimage.setVisibility(View.GONE);
    }

    @Override
    public void showDataModel(DataModel model) {
        // Code 1 posts "userStatusUpdate" on the default EventBus for any subscribers, toasts
        // success and closes the screen; otherwise the server message is shown.
        if (model.getCode() == 1) {
            EventBus.getDefault().post(new EventMessage("userStatusUpdate"));
            ToastUtils2.show(this, "绑定成功！");
            finish();
        }else{
            ToastUtils2.show(this, model.getMessage());
        }
    }
}
