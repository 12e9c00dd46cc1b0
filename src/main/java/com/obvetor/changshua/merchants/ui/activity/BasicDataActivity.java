/*
 * Collects the basic data for a merchant registration: it loads the owner's identity data from the
 * server, masks it for display, lets the user pick an industry and an area, gets location
 * permission and starts locating, reads a shop name and address, then submits everything and moves
 * on to the billing screen. Server calls run through RxJava with io_main scheduling and are handed
 * to observers built with the HomePresenter, while the IntoView callbacks implemented here receive
 * results. The public String fields are the shared state: showBasicInfo fills the identity values,
 * the picker listeners and the location listener are given this activity, and
 * jumpToBillingInformation forwards all of them in a Bundle. Submitting first requires
 * locationReady, which is set only inside the location permission callback.
 */
package com.obvetor.changshua.merchants.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.contrarywind.view.WheelView;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.BankFilialDTO;
import com.obvetor.changshua.merchants.model.pojo.BasicDataBean;
import com.obvetor.changshua.merchants.model.pojo.IntoBean;
import com.obvetor.changshua.merchants.model.pojo.LivingBean;
import com.obvetor.changshua.merchants.model.pojoVO.AreaBeanVO;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import app.common.AppUtils;

import app.util.text.StringUtils;

import api.merchant.AreaResponseConverter;
import api.merchant.IntoResponseConverter;
import api.merchant.MerchantApi;

import app.startup.ActivityStack;

import app.ui.dialog.BankFilialSelectDialog;
import app.ui.dialog.ConfirmDialog;

import app.listener.PermissionCallback;

import app.ui.listener.BasicDataAreaSelectListener;
import app.ui.listener.BasicDataIndustryCallback;
import app.ui.listener.LocationChangedListener;

import app.ui.base.BasePresenter;

import app.torredor.presenter.AreaObserver;
import app.torredor.presenter.BasicDataObserver2;
import app.torredor.presenter.HomePresenter;
import app.torredor.presenter.IntoObserver;
import app.torredor.presenter.LivingObserver;
import app.torredor.presenter.ResultObserver;

import app.merchant.client.common.mvp.view.IntoView;

import app.ui.helper.LogUtils;
import app.ui.helper.PermissionUtils;
import app.util.ToastUtils2;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BasicDataActivity extends BaseActivity implements IntoView {
    /**
     * Request code checked in onActivityResult; only results carrying this code trigger the
     * face-data upload or the failure toasts.
     */
    public static final int INITIAL_CODE = 0;
    /*基础信息*/
    @BindView(R.id.mIvFront)
    public ImageView mIvFront;
    @BindView(R.id.mIvReverse)
    public ImageView mIvReverse;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.edt_card_num)
    public TextView edt_card_num;
    @BindView(R.id.time)
    public TextView time;
    @BindView(R.id.mEdtBusinessName)//商户名称
    public EditText mEdtBusinessName;
    /*联系方式*/
    @BindView(R.id.tv_city)//城市
    public TextView tv_city;
    @BindView(R.id.edt_detailed_address)//详细地址
    public EditText edt_detailed_address;

    /**
     * Copied from the two input fields at the start of every btn_next click, before any
     * validation, so a later jumpToBillingInformation sends the most recently typed values.
     */
    public String merchantName;//店铺名称
    public String detailAddress;//详细地址

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.btn_next)
    public Button btn_next;
    @BindView(R.id.rl_city)
    public RelativeLayout rl_city;
    @BindView(R.id.rl_hyType)
    public RelativeLayout rl_hyType;
    @BindView(R.id.tv_hyType)
    public TextView tv_hyType;

    /**
     * Created from the first industry list response and reused afterwards; later lists only
     * replace its items.
     */
    public BankFilialSelectDialog industryPicker;   //行业类型选择器

    /**
     * These start empty rather than null, so the empty checks in onViewClicked and the equals call
     * on areaCode work before anything is chosen; showBasicInfo overwrites the identity values.
     */
    public String ownerName = "", ownerCertId = "", idCardFront = "", idCardBack = "", idCardInfo = "", areaCode = "", expireDate = "";

    /**
     * Nothing in this class assigns these; they stay null until set through the public fields and
     * are passed unchanged in jumpToBillingInformation.
     */
    public String adCode,latitude,longitude;
    /**
     * Stays empty until an industry is chosen, and while empty it stops submission with the
     * industry prompt.
     */
    public String mccCode = "";//mcc码

    /**
     * Set only in the permission callback, before the location client starts, so it means
     * permission was granted, not that a position has arrived.
     */
    public boolean locationReady;

    /**
     * The returned HomePresenter is what the casts in initData, onViewClicked and onActivityResult
     * depend on.
     */
    @Override
    public BasePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_basic_data;
    }

    @Override
    public void initData() {
        HomePresenter homePresenter = (HomePresenter) presenter;
        // Fetches the stored identity data on an IO thread and delivers it on the main thread;
        // handleResult unwraps the response before BasicDataObserver2, built with the presenter,
        // receives it.
        MerchantApi.getBasicData().compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new BasicDataObserver2(homePresenter));
    }

    //添加定位管理器
    public AMapLocationClient locationClient = null;//定位发起端
    /**
     * One listener instance, given this activity, is attached to every client that
     * checkLocationPermission creates.
     */
    public AMapLocationListener locationListener = new LocationChangedListener(this);


    @Override
    public void initView() {
        // Registered so that ActivityStack.finishAll, called from the leave dialogs, also closes
        // this screen.
        ActivityStack.activities.add(this);
        // Declares privacy display and agreement to the AMap location SDK before any
        // AMapLocationClient is constructed by this activity.
        AMapLocationClient.updatePrivacyShow(activity,true,true);
        AMapLocationClient.updatePrivacyAgree(activity,true);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.mipmap.back_white);
        titlebarView.setBackgroundResource(R.color.main_blue);
        titlebarView.setTitleColor(getResources().getColor(R.color.title_white));
        titlebarView.setTitle("商户注册");

        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                // Leaving an unfinished registration asks for confirmation: onNegative dismisses
                // the dialog and closes every activity in ActivityStack, while onPositive only
                // dismisses it and stays here.
                ConfirmDialog confirmDialog = new ConfirmDialog(BasicDataActivity.this, "商户注册还未完成，确认离开？", false, false, "取消", "确定");
                confirmDialog.setOnBtnOnClickListener(new ConfirmDialog.DualButtonListener() {
                    @Override
                    public void onNegative(View view) {
                        confirmDialog.dialog.dismiss();
                        ActivityStack.finishAll();
                    }

                    @Override
                    public void onPositive(View view) {
                        confirmDialog.dialog.dismiss();
                    }
                });
                confirmDialog.dialog.show();
            }

            @Override
            public void rightClick() {

            }
        });
    }


    @Override
    public void showCodeError(int code, String msg) {
        // Only code 4 is handled, and its msg is a raw JSON body rather than display text, parsed
        // as the industry list.
        switch (code) {
            case 4://行业类型
                /*初始化行业类型选择器*/
                BankFilialDTO bankFilialDTO = JSON.parseObject(msg,BankFilialDTO.class);
                // A code field of 1 means the list is usable; any other value shows the body's
                // message as a toast.
                if(bankFilialDTO.getCode() == 1){
                    List<BankFilialDTO.DataDTO> list = bankFilialDTO.getData();//行业类型数据
                    // An existing picker only gets new items and is not shown again here; the
                    // first list creates the dialog, attaches the industry callback and shows it.
                    if (industryPicker != null) {
                        industryPicker.updateItems(list);
                    } else {
                        industryPicker = new BankFilialSelectDialog(this, "请选择行业类型", list);
                        industryPicker.setOnBtnOnClickListener(new BasicDataIndustryCallback(this));
                        industryPicker.dialog.show();
                    }
                }else {
                    ToastUtils2.show(this,bankFilialDTO.getMessage());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading(String message) {
        showCustomDialog(message);
    }


    @Override
    public void hideLoading() {
        dismissCustomDialog();
    }

    public List<AreaBeanVO.AreaDTO> areaList = new ArrayList<>();
    public ArrayList<ArrayList<String>> cityNameLists = new ArrayList<>();

    @Override
    public void showArea(AreaBeanVO areaBean) {
        // areaList is replaced while cityNameLists is cleared and refilled, so the two stay
        // index-aligned: cityNameLists.get(i) holds the child names of areaList.get(i). Two areas
        // with three and one children give inner lists of sizes 3 and 1.
        areaList = areaBean.getArea();
        cityNameLists.clear();
        for (int i = 0; i < areaList.size(); i++) {
            ArrayList<String> cityNameList = new ArrayList<>();
            for (int j = 0; j < areaList.get(i).getChildren().size(); j++) {
                String cityName = areaList.get(i).getChildren().get(j).getName();
                cityNameList.add(cityName);
            }
            cityNameLists.add(cityNameList);
        }
        // A new picker is built for every area response; the two lists feed its first and second
        // wheels, and BasicDataAreaSelectListener is given this activity.
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, new BasicDataAreaSelectListener(BasicDataActivity.this))
                .setBgColor(this.getResources().getColor(R.color.title_white))
                .setDividerType(WheelView.DividerType.FILL)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.6f)
                .setCancelText("取消")
                .setDividerColor(this.getResources().getColor(R.color.picker_divider))
                .setTextColorCenter(this.getResources().getColor(R.color.text_secondary))
                .setContentTextSize(16)
                .build();
        pvCustomOptions.setPicker(areaList, cityNameLists);
        pvCustomOptions.show();
    }

    /**
     * Some Bundle keys differ from the field names: expireDate is sent as loseDate, idCardInfo as
     * idCardHand and mccCode as mccNum. Called after a face check result arrives or after a
     * submission whose state is 0.
     */
    public void jumpToBillingInformation() {
        Intent intent = new Intent(this, BilingInformationActivtiy.class);
        Bundle bundle = new Bundle();
        bundle.putString("loseDate", expireDate);
        bundle.putString("idCardFront", idCardFront);
        bundle.putString("idCardBack", idCardBack);
        bundle.putString("idCardHand", idCardInfo);
        bundle.putString("owner_name", ownerName);
        bundle.putString("owner_cert_id", ownerCertId);
        bundle.putSerializable("mch_name", merchantName);
        bundle.putString("area_code", areaCode);
        bundle.putString("addressDetail", detailAddress);//详细地址
        bundle.putString("adCode", adCode);//地区编码
        bundle.putString("latitude", latitude);//纬度
        bundle.putString("longitude", longitude);//经度
        bundle.putString("mccNum", mccCode);//mcc码
        intent.putExtras(bundle);
        startActivity(intent);
    }


    /**
     * 获取相关数据
     */
    @Override
    public void showBasicInfo(BasicDataBean basicDataBean) {
        // Stores the full identity values that are later sent on submission and in the Bundle; the
        // views below show only masked forms.
        idCardFront = basicDataBean.getIdCardFrontUrl();
        idCardBack = basicDataBean.getIdCardBackUrl();
        idCardInfo = basicDataBean.getIdCardInfoUrl();
        ownerName = basicDataBean.getCommissary();
        ownerCertId = basicDataBean.getAccountNum();
        String expireTime = basicDataBean.getExpireTime();
        // The expiry text is split on runs of whitespace and only the first token is kept, so a
        // date followed by a time becomes just the date.
        String[] split = expireTime.split("\\s+");
        List<String> split2 = Arrays.asList(split);
        expireDate = split2.get(0);
        Glide.with(BasicDataActivity.this)
                .load(basicDataBean.getIdCardFrontUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mIvFront);
        Glide.with(BasicDataActivity.this)
                .load(basicDataBean.getIdCardBackUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mIvReverse);
        // Shows two asterisks followed by the last character of the name, so a name ABC is shown
        // as **C.
        tv_name.setText(StringUtils.createBuilder("**").append(basicDataBean.getCommissary().substring(basicDataBean.getCommissary().length() - 1, basicDataBean.getCommissary().length())).toString());
        String acountNum = basicDataBean.getAccountNum();
        if (!TextUtils.isEmpty(acountNum)) {
            // Both masks keep the first two and last two characters. A 15-character number gets
            // eleven asterisks between them and keeps its length; an 18-character number such as
            // ABCDEFGHIJKLMNOPQR becomes AB************QR. Numbers of any other length are shown
            // unmasked.
            if (acountNum.length() == 15) {
                acountNum = acountNum.replaceAll("(\\w{2})\\w*(\\w{2})", "$1***********$2");
            }
            if (acountNum.length() == 18) {
                acountNum = acountNum.replaceAll("(\\w{2})\\w*(\\w{2})", "$1************$2");
            }
        }
        edt_card_num.setText(acountNum);
        // One far-future sentinel expiry value is shown as the long-term label instead of a date.
        if (expireDate.equals("2999-12-12")) {
            time.setText("长期");
        } else {
            time.setText(expireDate);
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils2.show(this, message);
    }

    @Override
    public void showLiving(LivingBean livingBean) {
        // Called with the face check result; shows success and continues straight to billing.
        ToastUtils2.show(this, "认证成功!");
        jumpToBillingInformation();
    }

    @Override
    public void showIntoBean(IntoBean intoBean) {
        // State 0 lets registration continue to billing; any other state shows the server's text
        // and keeps the user on this screen.
        if (intoBean.getState() == 0) {
            jumpToBillingInformation();
        } else {
            ToastUtils2.show(this, intoBean.getTxt());
        }


    }

    @Override
    public void showIntoError(String message) {
        ToastUtils2.show(this, message);

    }

    @Override
    public void showIntoMessage(String message) {
        ToastUtils2.show(this, message);
    }


    @OnClick({R.id.rl_city, R.id.btn_next, R.id.rl_hyType})
    public void onViewClicked(View view) {
        HomePresenter homePresenter = (HomePresenter) presenter;
        switch (view.getId()) {
            case R.id.btn_next:
                // Both values are read before any check, so they are stored even when a later
                // check stops the click.
                merchantName = mEdtBusinessName.getText().toString().trim();//店铺名称
                detailAddress = edt_detailed_address.getText().toString().trim();//详细地址
                // Without granted location permission the click only starts the permission and
                // location flow, and the user has to tap again.
                if(!locationReady){
                    checkLocationPermission();
                    return;
                }
                // The checks run in a fixed order and stop at the first failure: name, industry,
                // area, then address, each with its own toast.
                if (StringUtils.textEquals(mEdtBusinessName, "")) {
                    ToastUtils2.show(this, "请填写商户名称");
                    return;
                }
                if (TextUtils.isEmpty(mccCode)) {
                    ToastUtils2.show(this, "请选择行业类型");
                    return;
                }
                if (areaCode.equals("")) {
                    ToastUtils2.show(this, "请选择地区");
                    return;
                }
                if (StringUtils.textEquals(edt_detailed_address, "")) {
                    ToastUtils2.show(this, "请填写详细地址");
                    return;
                }
                String baseUrl = MerchantApi.baseUrl;
                // The body combines the identity values from showBasicInfo with the user's
                // choices; the location values are not part of it and travel only in the Bundle.
                JSONObject params = StringUtils.jsonOf("addressDetail", detailAddress, "area_code", areaCode);
                params.put("idCardBackUrl", idCardBack);
                params.put("idCardFrontUrl", idCardFront);
                params.put("idCardInfoUrl", idCardInfo);
                params.put("mch_name", merchantName);
                params.put("owner_cert_id", ownerCertId);
                params.put("owner_name", ownerName);
                params.put("idCardBackDate", expireDate);
                params.put("mcc", mccCode);
                // Posts the JSON with the stored cookie as a header; IntoResponseConverter parses
                // the reply and IntoObserver, built with the presenter, receives the unwrapped
                // result.
                String checkBoundUrl = MerchantApi.realNameUrl;
                ((Observable) StringUtils.toObservable((PostRequest) ((PostRequest) ((PostRequest) new PostRequest<>(checkBoundUrl)
                        .upJson(params.toJSONString())).headers("cookie", AppUtils.getString("cookie"))).converter(new IntoResponseConverter())))
                        .compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult()).subscribe(new IntoObserver(homePresenter));
                break;
            case R.id.rl_city:
                // Fetches the area tree with the same cookie header; showArea turns an area result
                // into the two-level picker.
                String areaUrl = MerchantApi.cityAreaListUrl;
                ((Observable) StringUtils.toObservable((GetRequest) ((GetRequest) new GetRequest<>(areaUrl)
                        .headers("cookie", AppUtils.getString("cookie"))).converter(new AreaResponseConverter())))
                        .compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult()).subscribe(new AreaObserver(homePresenter));
                break;
            case R.id.rl_hyType://行业类型
                // Unlike the other requests this one skips handleResult, and the code 4 branch of
                // showCodeError checks a JSON code field itself.
                MerchantApi.queryMcc("").compose(RxSchedulersHelper.io_main()).subscribe(new ResultObserver(homePresenter));
                break;
            default:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode 1 equals Activity.RESULT_FIRST_USER and carries the captured face data; 0
        // equals RESULT_CANCELED and is reported as interrupted; any other code is reported as a
        // failed check.
        if (requestCode == INITIAL_CODE) {
            if (resultCode == 1) {
                byte[] bytes = data.getByteArrayExtra("data");
                // NO_WRAP keeps the Base64 text free of line breaks; it is uploaded with the
                // owner's ID number, name and front ID image address.
                String livingData = Base64.encodeToString(bytes, Base64.NO_WRAP);
                HomePresenter homePresenter = (HomePresenter) presenter;
                MerchantApi.uploadLivingIdcard(livingData, ownerCertId, ownerName, idCardFront)//人脸识别
                        .compose(RxSchedulersHelper.io_main())
                        .compose(RxResultHelper.handleResult())
                        .subscribe(new LivingObserver(homePresenter));
            } else if (resultCode == 0) {
                ToastUtils2.show(this, "检测中断");
            } else {
                ToastUtils2.show(this, "检测失败,请重新活体认证");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client exists only once permission was granted, hence the null check before stopping
        // and destroying it.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //对back键进行监听
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            ConfirmDialog confirmDialog = new ConfirmDialog(BasicDataActivity.this, "商户注册还未完成，确认离开？", false, false, "取消", "确定");
            confirmDialog.setOnBtnOnClickListener(new ConfirmDialog.DualButtonListener() {
                @Override
                public void onNegative(View view) {
                    confirmDialog.dialog.dismiss();
                    ActivityStack.finishAll();
                }

                @Override
                public void onPositive(View view) {
                    confirmDialog.dialog.dismiss();
                }
            });
            confirmDialog.dialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 触发定位
     */
    @Override
    public void onStart() {
        super.onStart();
        // Runs every time the screen comes to the foreground, so each return rebuilds the location
        // client and requests a new position when permission is available.
        checkLocationPermission();
    }

    //申请定位权限
    public final void checkLocationPermission() {

        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);// 获取定位服务
        // 判断GPS是否正常启动
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // 判断网络是否正常启动
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean isOpen = false;
        // Either provider being enabled is enough; with both off the user is told to enable
        // location and no permission request is made, so locationReady keeps its value.
        if (gps || network) {
            isOpen = true;
        }
        if (!isOpen) {
            ToastUtils2.show(this, "请在设置中找到定位服务并开启");
            return;
        }
        // Asks for coarse and fine location; the skipped and denied callbacks only show the same
        // prompt, and onCameraRequested is the branch that starts locating.
        PermissionUtils.requestPermissions((FragmentActivity) activity,
                new PermissionCallback() {

                    @Override
                    public void onPermissionSkipped() {
                        ToastUtils2.show(BasicDataActivity.this, "请在设置中找到定位服务并开启");
                    }

                    @Override
                    public void onPermissionDenied() {
                        ToastUtils2.show(BasicDataActivity.this, "请在设置中找到定位服务并开启");
                    }

                    @Override
                    public void onCameraRequested() {//获取定位信息
                        try {
                            // Set before the client is built, so even if building or starting it
                            // throws, btn_next passes its location check.
                            locationReady = true;
                            // Any earlier client is stopped and destroyed first, so repeated
                            // onStart calls do not leave several clients reporting to the shared
                            // listener.
                            if (locationClient != null) {
                                locationClient.stopLocation();
                                locationClient.onDestroy();
                            }
                            locationClient = new AMapLocationClient(getApplicationContext());
                            locationClient.setLocationListener(locationListener);
                            AMapLocationClientOption option = new AMapLocationClientOption();
                            //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
                            LogUtils.debug("获取位置信息mLocationClient= " + locationClient);
                            if (locationClient != null) {
                                option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                                // 设置是否返回地址信息（默认返回地址信息）
                                option.setNeedAddress(true);
                                locationClient.setLocationOption(option);

                                // 停止定位
                                locationClient.stopLocation();
                                // The stop call just before start ends any request already running
                                // on this client before a new high-accuracy request that also
                                // returns address data.
                                locationClient.startLocation();  //开始定位
                            }
                        } catch (Exception e) {
                            // Errors from creating or configuring the client are only logged, and
                            // the user sees no message.
                            e.printStackTrace();
                            LogUtils.debug("获取位置信息异常 " + e);
                        }
                    }
                }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }
}
