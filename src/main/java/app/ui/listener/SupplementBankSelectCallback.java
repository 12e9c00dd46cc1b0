/*
 * Acts on the bank branch dialog. A pick stores the branch number and name on the activity and
 * shows the name. A search queries branches for the activity's province and city names plus the
 * keyword, and the result goes to the activity's presenter, which must be a CodeErrorPresenter.
 */
package app.ui.listener;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.ui.activity.SupplementInformationActivity;

import api.merchant.MerchantApi;
import app.torredor.presenter.CodeErrorJsonType2Observer;
import app.torredor.presenter.CodeErrorPresenter;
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
        // bankBranchPicker is set to null after a pick or cancel so the activity creates the
        // dialog again next time.
        activity.bankBranchPicker = null;
    }

    @Override
    public void onSearch(String keywords) {
        // This cast throws ClassCastException if the presenter is some other type.
        CodeErrorPresenter presenter = (CodeErrorPresenter) this.activity.presenter;

        // The province and city names are read when each search runs, so a search uses the area
        // chosen at that moment.
        String branchName = activity.provinceName;
        String branchAddress = activity.cityName;

        MerchantApi.queryBankList(branchName, branchAddress, keywords).compose(RxSchedulersHelper.io_main()).subscribe(new CodeErrorJsonType2Observer(presenter));
    }

    @Override
    public void cancel() {
        activity.bankBranchPicker = null;
    }

}
