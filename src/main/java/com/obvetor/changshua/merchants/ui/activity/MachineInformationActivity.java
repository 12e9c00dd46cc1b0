/*
 * Runs a merchant-registration step where the user types or scans a terminal serial number, looks
 * it up, and binds it to the merchant. Clicks call a DevicePresenter, and results come back
 * through the VerifyView callbacks. A successful lookup shows the terminal's image and details and
 * enables submit. Submit fetches a verification status, which either binds at once or, for status
 * 6, goes through a confirmation dialog, a double-record load or a liveness result before binding.
 * The screen keeps snVerified, snCode and depositAmount in fields and writes willingType, snCode
 * and depositAmount to AppUtils strings, which showWillingDialog and the double-record call read
 * back.
 */
package com.obvetor.changshua.merchants.ui.activity;

import app.common.AppUtils;
import app.ui.helper.AmountFormatter;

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
import android.view.ViewGroup;
import android.view.Window;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.model.DataModel;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.GDoubleRecordModel;
import com.obvetor.changshua.merchants.model.GVerifyStatusModel;
import com.obvetor.changshua.merchants.model.pojo.BasicDataBean;
import com.obvetor.changshua.merchants.model.pojo.LivingBean;
import com.obvetor.changshua.merchants.model.pojo.SubmitSnBean;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import com.alibaba.fastjson.JSON;
import app.startup.ActivityStack;
import app.ui.listener.MachineInfoWillClickListener;
import app.ui.listener.MachineInfoPermissionCallback;
import app.ui.listener.MachineDialogDismissListener;
import app.torredor.presenter.DevicePresenter;
import app.ui.base.BasePresenter;
import app.merchant.client.common.mvp.view.VerifyView;
import app.ui.helper.PermissionUtils;
import app.util.ToastUtils2;

import org.greenrobot.eventbus.EventBus;

public class MachineInformationActivity extends BaseActivity implements VerifyView {
    public static final int INITIAL_STATE = 0;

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
    @BindView(R.id.mEdtMachineNum)
    public EditText mEdtMachineNum;
    @BindView(R.id.mIvScan)
    public ImageView mIvScan;
    @BindView(R.id.mRlConmit)
    public RelativeLayout mRlConmit;
    @BindView(R.id.mTvDefine)
    public TextView mTvDefine;
    @BindView(R.id.mBtnSubmit)
    public Button mBtnSubmit;
    @BindView(R.id.mTvSnCopy)
    public TextView mTvSnCopy;

    @BindView(R.id.title)
    public TitlebarView titlebarView;

    @BindView(R.id.ly_snimage)
    public LinearLayout ly_snimage;
    @BindView(R.id.sn_image)
    public ImageView sn_image;
    @BindView(R.id.sn_name)
    public TextView sn_name;

    /**
     * Set from the verification status or from a scan result; starts empty.
     */
    public String snCode = "";
    /**
     * showMessageX sets this to 1 after a successful lookup; every non-empty edit resets it to 0
     * and disables submit, so a changed serial must be looked up again.
     */
    public int snVerified = 0; // snCode 是否已认证
    /**
     * Taken from the verification status and stored formatted in AppUtils for the dialog text.
     */
    public double depositAmount = 0; // 机具费用
    /**
     * Both this and appId come from showDoubleRecord, which shows the dialog only when both are
     * non-empty.
     */
    public String outTradeNo = "";
    public String appId = "";
    /**
     * Liveness photo bytes as one-line Base64 (NO_WRAP), sent with the card data to
     * loadLivingInfo.
     */
    public String photoBase64 = ""; // 图片
    /**
     * The three card fields are read from intent extras in initView; a missing extra leaves null,
     * which is passed on unchanged to loadDoubleRecord and loadLivingInfo.
     */
    public String cardNo;
    public String cardName;
    public String idCardFrontUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_machine_information;
    }

    @Override
    public BasePresenter createPresenter() {
        return new DevicePresenter();
    }

    @Override
    public void initView() {
        // Registers this screen in ActivityStack.activities; the title's left button, back press
        // and a successful bind all call ActivityStack.finishAll rather than finishing only this
        // screen.
        ActivityStack.activities.add(this);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.mipmap.back_white);
        titlebarView.setBackgroundResource(R.color.main_blue);
        titlebarView.setTitleColor(getResources().getColor(R.color.title_white));
        titlebarView.setTitle("商户注册");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
					ActivityStack.finishAll();
            }

            @Override
            public void rightClick() {

            }
        });

        // 从传过来的基本信息中取出来
        Intent intent = getIntent();
        cardNo = intent.getStringExtra("cardNo");
        cardName = intent.getStringExtra("cardName");
        idCardFrontUrl = intent.getStringExtra("idCardFrontUrl");

        // 监听edittext 内容变化
        mEdtMachineNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text hides the confirm row and greys out and disables submit.
                if (s.toString().equals("")) {
                    mRlConmit.setVisibility(View.GONE);
                    mBtnSubmit.setBackgroundResource(R.drawable.shape_coloraccent_gary22);
                    mBtnSubmit.setEnabled(false);
                } else {
                    // Any non-empty text shows the confirm row with a copy of the text, hides the
                    // earlier lookup result and resets snVerified; since it was just reset, the
                    // button ends up grey and disabled until showMessageX reports a successful
                    // lookup.
                    mRlConmit.setVisibility(View.VISIBLE);
                    mTvSnCopy.setText(mEdtMachineNum.getText().toString());
                    snVerified = 0;
                    ly_snimage.setVisibility(View.GONE);
                    rl_tusn.setVisibility(View.GONE);

                    if (snVerified == 1) {
                        mBtnSubmit.setBackgroundResource(R.drawable.shape_coloraccent22);
                        mBtnSubmit.setEnabled(true);
                    } else {
                        mBtnSubmit.setBackgroundResource(R.drawable.shape_coloraccent_gary22);
                        mBtnSubmit.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Plays the guide animation in the guide panel, which tv_skip or a successful scan
        // replaces with ly_all.
        Glide.with(MachineInformationActivity.this).asGif().load(R.drawable.guidesucc_gif).into(zhanwei_img);
    }

    @Override
    public void showVerifyStatus(GVerifyStatusModel data) {
        // 信息同步本地
        // 投入意愿情况
        String willingType = "";
        // A willingType of 0 is stored as an empty string and any other as its decimal text, e.g.
        // 3 becomes "3"; showWillingDialog treats empty and "2" the same way.
        if (data.getWillingType() != 0) {
            willingType = data.getWillingType() + "";
        }
        AppUtils.putString("willingType", willingType);

        // 投入金额情况
        depositAmount = data.getDepositAmount();

        snCode = data.getSnCode();
        AppUtils.putString("snCode", snCode);
        AppUtils.putString("depositAmount", AmountFormatter.format(depositAmount));

        // With status 6, willingType 0 or 2 closes the loading dialog and shows the confirmation
        // dialog directly; any other willingType loads the double record using the card data and
        // the snCode just saved. Any other status binds the serial currently in the edit text
        // right away.
        if (data.getStatus() == 6) {
            if (data.getWillingType() == 0 || data.getWillingType() == 2) {
                dismissCustomDialog();
                showWillingDialog();
            } else {
                ((DevicePresenter) presenter).loadDoubleRecord(cardNo, cardName, AppUtils.getString("snCode"));
            }

        } else {
            ((DevicePresenter) presenter).bindSn(mEdtMachineNum.getText().toString());
        }
    }

    /**
     * The scan icon and tv_camera both request the camera permission with the same callback;
     * tv_skip swaps the guide panel for the main one; lookup and submit need non-empty text and
     * otherwise show a toast and stop.
     */
    @OnClick({R.id.mIvScan, R.id.mTvDefine, R.id.mBtnSubmit, R.id.tv_camera, R.id.tv_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mIvScan:
                PermissionUtils.requestPermissions((FragmentActivity) activity, new MachineInfoPermissionCallback(this), Manifest.permission.CAMERA);
                break;
            case R.id.tv_camera:
                PermissionUtils.requestPermissions((FragmentActivity) activity, new MachineInfoPermissionCallback(this), Manifest.permission.CAMERA);
                break;
            case R.id.tv_skip:
                guideLin.setVisibility(View.GONE);
                ly_all.setVisibility(View.VISIBLE);
                break;
            case R.id.mTvDefine: // 显示sn详情
                if (mEdtMachineNum.getText().toString().equals("")) {
                    ToastUtils2.show(this, "请输入sn");
                    return;
                }
                ((DevicePresenter) presenter).loadSnInfo(mEdtMachineNum.getText().toString());
                break;
            case R.id.mBtnSubmit:
                if (mEdtMachineNum.getText().toString().equals("")) {
                    ToastUtils2.show(this, "请输入sn");
                    return;
                }
                ((DevicePresenter) presenter).loadVerifyStatus(mEdtMachineNum.getText().toString());
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // The default back handling runs first, then every activity in ActivityStack is finished.
        super.onBackPressed();
			ActivityStack.finishAll();
    }






    @Override
    public void showMessageX(String data) {
        // The raw response is parsed with fastjson. Code 1 marks the serial verified, hides the
        // confirm row, and shows and enables submit together with the terminal image and details;
        // any other code shows the server message and hides the result rows and the submit button
        // itself.
        SubmitSnBean snBean = JSON.parseObject(data, SubmitSnBean.class);
        if (snBean.getCode() == 1) {
            snVerified = 1;
            mRlConmit.setVisibility(View.GONE);
            ly_snimage.setVisibility(View.VISIBLE);
            rl_tusn.setVisibility(View.VISIBLE);
            mBtnSubmit.setVisibility(View.VISIBLE);

            mBtnSubmit.setBackgroundResource(R.drawable.shape_coloraccent22);
            mBtnSubmit.setEnabled(true);

            Glide.with(this)
                    .load(snBean.getData().getMachineUrl())
                    .placeholder(R.mipmap.terminal_placeholder)
                    .error(R.mipmap.terminal_placeholder)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(sn_image);
            tv_tusn.setText(snBean.getData().getTuSn());
            sn_changs.setText(snBean.getData().getVendor());
            // Wraps the machine type in parentheses, e.g. "X9" becomes "(X9)".
            sn_name.setText(new StringBuilder("(").append(snBean.getData().getMachineType()).append(")").toString());


        } else {
            ToastUtils2.show(activity, snBean.getMessage());
            ly_snimage.setVisibility(View.GONE);
            rl_tusn.setVisibility(View.GONE);
            mBtnSubmit.setVisibility(View.GONE);
        }
    }


    @Override
    public void showBasicInfo(BasicDataBean basicDataBean) {

    }

    @Override
    public void showLiving(LivingBean livingBean) {
        // After a successful liveness check, binding goes ahead with the serial in the edit text.
        ToastUtils2.show(activity, "认证成功!");
        ((DevicePresenter) presenter).bindSn(mEdtMachineNum.getText().toString());
    }

    @Override
    public void showDoubleRecord(GDoubleRecordModel data) {
        appId = data.getAppId();
        outTradeNo = data.getOutTradeNo();
        // Both identifiers are required; if either is null or empty, a toast is shown and no
        // dialog opens.
        if (TextUtils.isEmpty(appId)) {
            ToastUtils2.show(activity, "平台商户号为空！");
            return;
        }
        if (TextUtils.isEmpty(outTradeNo)) {
            ToastUtils2.show(activity, "商户订单号为空！");
            return;
        }

        showWillingDialog();
    }


    @Override
    public void onVerifyDone() {
        // After the confirmation step completes, binding goes ahead with the serial in the edit
        // text.
        ToastUtils2.show(activity, "意愿性成功！");
        ((DevicePresenter) presenter).bindSn(mEdtMachineNum.getText().toString());
    }


    @Override
    public void showLoading(String message) {
        showCustomDialog(message);
    }

    @Override
    public void hideLoading() {
        dismissCustomDialog();
    }

    @Override
    public void showMessageS(String data) {
        // Also hides the terminal image area, so no earlier lookup result stays on screen next to
        // the message.
        ToastUtils2.show(this, data);
        ly_snimage.setVisibility(View.GONE);
    }

    @Override
    public void showMessageV(String data) {
        ToastUtils2.show(this, data);
    }

    @Override
    public void showDataModel(DataModel data) {
        // Code 1 posts a "userStatusUpdate" event, confirms with a toast and closes all registered
        // activities; any other code shows the server message and stays on this screen.
        if (data.getCode() == 1) {
            EventBus.getDefault().post(new EventMessage("userStatusUpdate"));
            ToastUtils2.show(this, "绑定成功！");
			ActivityStack.finishAll();
        } else {
            ToastUtils2.show(this, data.getMessage());
        }
    }

    //============================对弹窗UI处理===================================
    public final void showWillingDialog() {
        String des = "";
        // The text depends on the stored willingType: empty or "2" gives the free-terminal
        // message, and any other value gives the fee message with the stored depositAmount string
        // inserted; Html.fromHtml renders the font colours.
        if (TextUtils.isEmpty(AppUtils.getString("willingType")) || AppUtils.getString("willingType").equals("2")) {
            des = "<font color='#333333'>您绑定的终端可免费使用，切勿轻信任何人员收费要求，请点击‘</font><font color='#2F73FF'>确认</font>’根据引导完成活体认证。";
        } else { // 弹框提示需要缴纳多少金钱
            des = new StringBuilder("<font color='#333333'>您绑定的终端需一次性支付POS机具款</font>").append(AppUtils.getString("depositAmount")).append("元，" + "机具费不予退还，请点击‘<font color='#2F73FF'>确认</font>’根据引导完成意愿录制，" + "录制成功后在终端完成支付。").toString();
        }

        final Dialog dialog = new Dialog(activity, R.style.PlainDialog);
        final View inflate = View.inflate(activity, R.layout.dialog_tip_ok, null);
        dialog.setContentView(inflate);
        // Back presses and outside touches do not close the dialog; only the confirm and cancel
        // buttons handle it.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.DialogScaleAnimation);
        // Width is 80% of the screen, truncated to int, e.g. 1080 px gives 864 px; height wraps
        // the content.
        window.setLayout((int) (AppUtils.getScreenWidth(activity) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        Button btcancle = (Button) inflate.findViewById(R.id.btn_cancel);
        Button btsure = (Button) inflate.findViewById(R.id.dialog_ok);
        View lin = inflate.findViewById(R.id.line_view);
        btcancle.setVisibility(View.VISIBLE);
        lin.setVisibility(View.VISIBLE);
        TextView tvMsg = (TextView) inflate.findViewById(R.id.tip_content);
        tvMsg.setText(Html.fromHtml(des));
        btsure.setText("确认");
        // Confirm hands both this activity and the dialog to MachineInfoWillClickListener; cancel
        // only gets the dialog to dismiss.
        btsure.setOnClickListener(new MachineInfoWillClickListener(MachineInformationActivity.this, dialog));
        btcancle.setOnClickListener(new MachineDialogDismissListener(dialog));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an intent returns here for both request codes, so no toast is shown for
        // it.
        if (data == null) {
            return;
        }
        if (requestCode == 0) {
            int type = resultCode;
            // For request code 0, result code 1 encodes the "data" byte array and starts the
            // liveness lookup, 0 shows an interrupted message, and any other code asks the user to
            // retry liveness.
            if (type == 1) {// 认证成功

                photoBase64 = Base64.encodeToString(data.getByteArrayExtra("data"), Base64.NO_WRAP);
                ((DevicePresenter) presenter).loadLivingInfo(photoBase64, cardNo, cardName, idCardFrontUrl);
            } else if (type == 0) {// 检测中断
                ToastUtils2.show(activity, "检测中断");
            } else {
                ToastUtils2.show(activity, "检测失败,请重新活体认证");
            }
        } else if (requestCode == 200) {// 扫码结果的回调
            if (data == null) {

                return;
            }
            //处理扫描结果（在界面上显示）
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                guideLin.setVisibility(View.GONE);
                ly_all.setVisibility(View.VISIBLE);
                snCode = bundle.getString("result_string");
                mTvSnCopy.setText(snCode);
                // Setting the text fires the watcher, which shows the confirm row and resets
                // snVerified, so a scanned serial still has to be looked up.
                mEdtMachineNum.setText(snCode);
                //设置光标位置
                mEdtMachineNum.requestFocus();
                // Puts the cursor after the last character, e.g. a 12-character serial gives
                // position 12.
                mEdtMachineNum.setSelection(String.valueOf(snCode).length());
            } else if (bundle.getInt("result_type") == 2) {
                ToastUtils2.show(this, "解析条码失败");
            }
        }
    }

}
