/*
 * Connects the industry selection dialog to SupplementInformationActivity. A selection stores the
 * code as mcc, shows the name and resets industryPicker to null. A search query goes to
 * MerchantApi.queryMcc on io_main schedulers, and CodeErrorJsonType1Observer passes the result to
 * the activity's presenter. A cancel also resets industryPicker.
 */
package app.ui.listener;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.ui.activity.SupplementInformationActivity;

import java.util.Objects;

import api.merchant.MerchantApi;
import app.torredor.presenter.CodeErrorJsonType1Observer;
import app.torredor.presenter.CodeErrorPresenter;
import app.ui.dialog.BankFilialSelectDialog;

public class SupplementProfessionListener implements BankFilialSelectDialog.BankFilialSelectListener {
    public final SupplementInformationActivity activity;

    public SupplementProfessionListener(SupplementInformationActivity supplementInformationActivity) {
        this.activity = supplementInformationActivity;
    }

    @Override // app.ui.dialog.BankFilialSelectDialog.BankFilialSelectListener
    public void onSelect(String str, String str2) {
        // The second argument is kept as the code and the first is shown as the label, so callers
        // must pass them in that order.
        this.activity.mcc = str2;
        this.activity.tv_professionName.setText(str);
        // Both selecting and cancelling leave industryPicker null.
        this.activity.industryPicker = null;
    }

    @Override // app.ui.dialog.BankFilialSelectDialog.BankFilialSelectListener
    public void onSearch(String str) {
        CodeErrorPresenter presenter = (CodeErrorPresenter) this.activity.presenter;
        // The cast expects the activity's presenter to be a CodeErrorPresenter; any other type
        // throws ClassCastException.
        Objects.requireNonNull(presenter);
        MerchantApi.queryMcc(str).compose(RxSchedulersHelper.io_main()).subscribe(new CodeErrorJsonType1Observer(presenter));
    }

    @Override // app.ui.dialog.BankFilialSelectDialog.BankFilialSelectListener
    public void cancel() {
        this.activity.industryPicker = null;
    }
}
