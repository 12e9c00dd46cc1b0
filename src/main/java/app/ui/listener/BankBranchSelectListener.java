/*
 * Callback for the bank-branch picker dialog on the billing-information screen. A chosen branch's
 * name and number are written to the activity and shown in the branch field. A search keyword is
 * sent, together with the activity's province and city codes, to the bank-list query. That query's
 * result goes to a RegisterJsonType4Observer bound to the activity's presenter.
 */
package app.ui.listener;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.ui.activity.BilingInformationActivtiy;
import app.torredor.presenter.RegisterJsonType4Observer;
import app.torredor.presenter.RegisterPresenter;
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
        activity.bankNo = branchNo;
        activity.bankName = branchName;
        activity.bankbranch.setText(branchName);
        // Clearing branchPicker after a pick, and likewise on cancel, drops the activity's
        // reference to the picker dialog.
        activity.branchPicker = null;
    }

    @Override
    public void onSearch(String keyword) {
        RegisterPresenter presenter = (RegisterPresenter) activity.presenter;
        String provinceCode = activity.provinceCode;
        String cityCode = activity.cityCode;
        Objects.requireNonNull(presenter);
        MerchantApi.queryBankList(provinceCode, cityCode, keyword)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RegisterJsonType4Observer(presenter));
    }

    @Override
    public void cancel() {
        activity.branchPicker = null;
    }
}
