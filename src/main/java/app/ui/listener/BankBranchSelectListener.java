package app.ui.listener;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.ui.activity.BilingInformationActivtiy;
import app.merchants.module.common.ui.presenter.BankBranchObserver;
import app.merchants.module.common.ui.presenter.BilingInformationPresenter;
import api.merchant.MerchantApi;
import app.ui.dialog.BankBranchDialog;

import java.util.Objects;

public class BankBranchSelectListener implements BankBranchDialog.BankBranchCallback {
    public final BilingInformationActivtiy activity;

    public BankBranchSelectListener(BilingInformationActivtiy activity) {
        this.activity = activity;
    }

    @Override
    public void onBranchSelected(String branchName, String branchNo) {
        activity.bankBranchNo = branchNo;
        activity.bankBranchName = branchName;
        activity.bankbranch.setText(branchName);
        activity.branchPicker = null;
    }

    @Override
    public void onSearch(String keyword) {
        BilingInformationPresenter presenter = (BilingInformationPresenter) activity.presenter;
        String provinceCode = activity.provinceCode;
        String cityCode = activity.cityCode;
        Objects.requireNonNull(presenter);
        MerchantApi.queryBankList(provinceCode, cityCode, keyword)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new BankBranchObserver(presenter));
    }

    @Override
    public void cancel() {
        activity.branchPicker = null;
    }
}
