package app.ui.listener;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.ui.activity.SupplementInformationActivity;

import app.api.ApiRequests;
import app.ui.presenter.BankBranchObserver;
import app.ui.presenter.SupplementInformationPresenter;
import app.ui.dialog.BankBranchDialog;

public class SupplementBankSelectCallback implements BankBranchDialog.BankBranchCallback {

    public final SupplementInformationActivity activity;

    public SupplementBankSelectCallback(SupplementInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBranchSelected(String bankName, String bankNo) {
        activity.screenNo = bankNo;
        activity.bankName = bankName;
        activity.tv_bankName.setText(bankName);
        activity.bankBranchPicker = null;
    }

    @Override
    public void onSearch(String keywords) {
        SupplementInformationPresenter presenter = (SupplementInformationPresenter) this.activity.presenter;

        String branchName = activity.provinceName;
        String branchAddress = activity.cityName;

        ApiRequests.queryBankBranch(branchName, branchAddress, keywords).compose(RxSchedulersHelper.io_main()).subscribe(new BankBranchObserver(presenter));
    }

    @Override
    public void cancel() {
        activity.bankBranchPicker = null;
    }

}
