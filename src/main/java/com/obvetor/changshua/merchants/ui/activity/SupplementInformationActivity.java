/*
 * Collects extra merchant details for one merchant. It shows values passed in the launching intent
 * and lets the user pick an industry, an account province and city, and an account branch from
 * lists supplied by the server, then submits the choices. Clicks on the bound rows go through
 * onClick to CodeErrorPresenter requests. Each response comes back as raw JSON to showCodeError,
 * which picks a parser by requestCode: 1 industry, 2 branch, 3 submission, 4 area list. The two
 * selection dialogs are kept in fields and reused, and a successful submission posts an event and
 * closes the screen.
 */
package com.obvetor.changshua.merchants.ui.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;
import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.model.AreaBean;
import com.obvetor.changshua.merchants.model.BankBranchDTO;
import com.obvetor.changshua.merchants.model.BankFilialDTO;
import com.obvetor.changshua.merchants.model.DataModel;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import app.ui.dialog.BankBranchDialog;
import app.ui.dialog.BankFilialSelectDialog;
import app.ui.listener.SupplementBankSelectCallback;
import app.ui.listener.SupplementCityPickerListener;
import app.ui.listener.SupplementProfessionListener;
import app.ui.base.BasePresenter;
import app.torredor.presenter.CodeErrorPresenter;
import app.merchant.client.common.mvp.view.CodeErrorView;
import app.util.ToastUtils2;
import com.alibaba.fastjson.JSON;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements CodeErrorView so the presenter can report loading state, errors and JSON results back
 * to this screen.
 */
public class SupplementInformationActivity extends BaseActivity implements CodeErrorView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.tv_merName)
    public TextView tv_merName;
    @BindView(R.id.rl_hy)
    public RelativeLayout rl_hy;
    @BindView(R.id.tv_professionName)
    public TextView tv_professionName;
    @BindView(R.id.tv_pop)
    public TextView tv_pop;
    @BindView(R.id.tv_card)
    public TextView tv_card;
    @BindView(R.id.tv_cityP)
    public TextView tv_cityP;
    @BindView(R.id.rl_bank)
    public RelativeLayout rl_bank;
    @BindView(R.id.tv_bankName)
    public TextView tv_bankName;
    @BindView(R.id.btn_next)
    public Button btn_next;

    /**
     * Merchant identifier read from the "dmCode" intent extra in initView and passed as the first
     * argument of the submission.
     */
    public String dmCode;
    public String businessName;

    /**
     * Shown in tv_pop. Like businessName and screenNum, it is read from the intent once and only
     * displayed.
     */
    public String commissary;

    public String screenNum;

    //行业Mcc
    public String mcc;
    /**
     * Sent with the submission together with mcc and screenNo. None of the three is assigned
     * within this class.
     */
    public String bankName;

    /**
     * Separate from screenNum: screenNum comes from the intent for display, while this field is
     * what btn_next submits.
     */
    public String screenNo;



    //获取银行支行地区
    public String provinceName;
    /**
     * Must be non-empty, together with provinceName, before the bank row will request a branch
     * list. Neither field is assigned within this class.
     */
    public String cityName;

    //行业类型
    public BankFilialSelectDialog industryPicker;
    //开户支行
    public BankBranchDialog bankBranchPicker;


    //地区列表picker
    public List<AreaBean.DataDTO.AreaDTO> areaList = new ArrayList<>();
    /**
     * Second-column picker data kept index-aligned with areaList: entry i holds the child names of
     * areaList.get(i).
     */
    public ArrayList<ArrayList<String>> cityOptions = new ArrayList<>();
    public static final int DEFAULT_INDEX = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_supplement_information;
    }

    @Override
    public BasePresenter createPresenter() {
        return new CodeErrorPresenter();
    }

    @Override
    public void showLoading(String msg) {
        showCustomDialog(msg);
    }

    @Override
    public void hideLoading() {
        dismissCustomDialog();
    }

    @Override
    public void onError(String errorMsg) {
        ToastUtils2.show(SupplementInformationActivity.this, errorMsg);
    }

    /**
     * Every presenter response arrives here as raw JSON, and requestCode selects the DTO to parse
     * it into. In each branch a code of 1 counts as success, and any other code shows the server's
     * message as a toast.
     */
    @Override
    public void showCodeError(int requestCode, String json) {
        if (requestCode == 1) {//行业
            BankFilialDTO bankFilialDTO = JSON.parseObject(json, BankFilialDTO.class);
            if (bankFilialDTO.getCode() == 1) {
                List<BankFilialDTO.DataDTO> dataDTOS = bankFilialDTO.getData();
                // The dialog is built and shown only on the first successful response. Later
                // responses hand the new list to the existing dialog instead of creating another
                // one.
                if (industryPicker != null) {
                    industryPicker.updateItems(dataDTOS);
                } else {
                    industryPicker = new BankFilialSelectDialog(SupplementInformationActivity.this, "请选择行业类型", dataDTOS);
                    industryPicker.setOnBtnOnClickListener(new SupplementProfessionListener(SupplementInformationActivity.this));
                    industryPicker.dialog.show();
                }
            } else {
                ToastUtils2.show(SupplementInformationActivity.this, bankFilialDTO.getMessage());
            }
        } else if (requestCode == 2) {//支行
            BankBranchDTO bankBranchDTO = JSON.parseObject(json, BankBranchDTO.class);
            if (bankBranchDTO.getCode() == 1) {
                // Branch rows sit one level deeper than the industry list, under data.rows.
                List<BankBranchDTO.DataDTO.RowsDTO> rowsDTOS = bankBranchDTO.getData().getRows();
                if (bankBranchPicker != null) {
                    bankBranchPicker.updateBranches(rowsDTOS);
                } else {
                    bankBranchPicker = new BankBranchDialog(SupplementInformationActivity.this, "请选择开户支行", rowsDTOS);
                    bankBranchPicker.setOnBtnOnClickListener(new SupplementBankSelectCallback(SupplementInformationActivity.this));
                    bankBranchPicker.dialog.show();
                }
            } else {
                ToastUtils2.show(SupplementInformationActivity.this, bankBranchDTO.getMessage());
            }
        } else if (requestCode == 3) {//提交补件
            DataModel codeModel = JSON.parseObject(json, DataModel.class);
            if (codeModel.getCode() == 1) {
                // Subscribers on the default EventBus receive a "binding" message before this
                // screen closes.
                EventBus.getDefault().post(new EventMessage("binding"));
                finish();
            } else {
                ToastUtils2.show(SupplementInformationActivity.this, codeModel.getMessage());
            }
        } else if (requestCode == 4) {//获取地区列表
            AreaBean areaBean = JSON.parseObject(json, AreaBean.class);
            if (areaBean.getCode() == 1) {
                // An empty area list is reported as a failure and no picker opens, so areaList and
                // cityOptions keep their previous contents.
                if (areaBean.getData().getArea().size() == 0) {
                    ToastUtils2.show(SupplementInformationActivity.this, "获取地区失败");
                } else {
                    areaList = areaBean.getData().getArea();
                    // Cleared before refilling so a repeated area response does not append a
                    // second copy and lose alignment with areaList, which is replaced as a whole.
                    // For example, two provinces with three and two children give cityOptions
                    // [[c1,c2,c3],[c4,c5]].
                    cityOptions.clear();
                    for (int i = 0; i < areaList.size(); i++) {
                        ArrayList<String> cityList = new ArrayList<>();
                        for (int j = 0; j < areaList.get(i).getChildren().size(); j++) {
                            // This local cityName shadows the field of the same name, and the
                            // field is not touched here.
                            String cityName = areaList.get(i).getChildren().get(j).getName();
                            cityList.add(cityName);
                        }
                        cityOptions.add(cityList);
                    }
                    // A new picker is built on every successful area response, and the user's
                    // selection is delivered to SupplementCityPickerListener, which receives this
                    // activity.
                    OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(SupplementInformationActivity.this, new SupplementCityPickerListener(SupplementInformationActivity.this))
                            .setBgColor(getResources().getColor(R.color.colorWhite))//弹框背景颜色

                            .setDividerType(WheelView.DividerType.FILL)
                            .setTitleBgColor(Color.WHITE)
                            .setOutSideColor(Color.WHITE)
                            .setSelectItemBgColor(getResources().getColor(R.color.colorWhite))
                            .setBgColor(getResources().getColor(R.color.colorWhite))
                            .setTitleText("开户省市")
                            .setDividerColor(Color.BLACK)
                            .setTextColorCenter(Color.BLACK)
                            .setContentTextSize(14).build();
                    // Two linked columns: the first lists the areaList items, and the second shows
                    // the cityOptions row at the same index as the first column's selection.
                    pvNoLinkOptions.setPicker(areaList, cityOptions);
                    pvNoLinkOptions.show();
                }
            } else {
                ToastUtils2.show(SupplementInformationActivity.this, areaBean.getMessage());
            }
        }
    }

    @Override
    public void initView() {
        // Extras are read once here. A missing extra leaves its field null, and the matching
        // TextView then shows no text.
        dmCode = getIntent().getStringExtra("dmCode");
        businessName=getIntent().getStringExtra("businessName");

        commissary=getIntent().getStringExtra("commissary");

        screenNum=getIntent().getStringExtra("screenNum");

        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.mipmap.backarrow);
        titlebarView.setBackgroundResource(R.color.colorPrimary);
        titlebarView.setTitle("信息补录");
        titlebarView.setTitleColor(getResources().getColor(R.color.colorWhite));
        // Only the left (back) action is handled; the right action does nothing.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        //默认赋值
        tv_merName.setText(businessName);

        tv_pop.setText(commissary);

        tv_card.setText(screenNum);

    }

    // R.id.query: the row that opens the province/city picker
    @OnClick({R.id.rl_hy, R.id.rl_bank, R.id.btn_next, R.id.query})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_hy:
                ((CodeErrorPresenter) presenter).queryMcc("");
                break;
            case R.id.rl_bank:
                // A branch lookup needs a province and a city, so the request is held back with a
                // toast until both names are set.
                if (TextUtils.isEmpty(provinceName) || TextUtils.isEmpty(cityName)) {
                    ToastUtils2.show(SupplementInformationActivity.this, "请先选择开户省市");
                    return;
                }
                ((CodeErrorPresenter) presenter).queryBankList(provinceName, cityName, "");
                break;
            // Passes mcc, bankName and screenNo as they stand at click time. The result arrives in
            // showCodeError as requestCode 3.
            case R.id.btn_next:
                ((CodeErrorPresenter) presenter).supplyInformation(dmCode, mcc, bankName, screenNo);
                break;
            // The province and city picker opens only when a requestCode 4 response reaches
            // showCodeError, not directly from this click.
            case R.id.query:
                ((CodeErrorPresenter) presenter).query();
                break;
        }
    }
}
