/*
 * Connects the upgrade screen's selection dialog to the activity. Picking an entry stores its
 * mccNum and shows the profession name. A search sends the keyword to queryMcc and reports through
 * UploadResultObserver2 with the file-upload presenter. Cancel clears the dialog reference.
 */
package app.ui.listener;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.ui.activity.MerchantUpgradeActivity;

import app.torredor.presenter.FileUploadPresenter2;
import app.torredor.presenter.UploadResultObserver2;
import app.ui.dialog.BankFilialSelectDialog.BankFilialSelectListener;
import api.merchant.MerchantApi;

public class ProfessionSelectListener implements BankFilialSelectListener {
    public final MerchantUpgradeActivity activity;

    public ProfessionSelectListener(MerchantUpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(String professionName, String mccNum) {
        activity.mccNum = mccNum;
        activity.tv_professionName.setText(professionName);
        // bankFilialDialog is set to null after a selection and after cancel, but not after a
        // search.
        activity.bankFilialDialog = null;
    }

    @Override
    public void onSearch(String keyword) {
        FileUploadPresenter2 presenter = (FileUploadPresenter2) activity.presenter;
        MerchantApi.queryMcc(keyword).compose(RxSchedulersHelper.io_main()).subscribe(new UploadResultObserver2(presenter));
    }

    @Override
    public void cancel() {
        activity.bankFilialDialog = null;
    }
}
