/*
 * Acts on the industry selection dialog. A pick stores the MCC code and name on the activity, and
 * a search keyword queries MCC entries. The result goes to the activity's presenter, which must be
 * a HomePresenter.
 */
package app.ui.listener;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.ui.activity.BasicDataActivity;

import api.merchant.MerchantApi;
import app.torredor.presenter.HomePresenter;
import app.torredor.presenter.ResultObserver;
import app.ui.dialog.BankFilialSelectDialog;

public class BasicDataIndustryCallback implements BankFilialSelectDialog.BankFilialSelectListener {

    public final BasicDataActivity activity;

    public BasicDataIndustryCallback(BasicDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(String name, String mccCode) {
        activity.mccCode = mccCode;
        activity.tv_hyType.setText(name);
        // Setting industryPicker to null after a pick or cancel lets the activity create a new
        // dialog next time.
        activity.industryPicker = null;
    }

    @Override
    public void onSearch(String keywords) {
        // This cast throws ClassCastException if the activity's presenter is not a HomePresenter.
        HomePresenter homePresenter = (HomePresenter) this.activity.presenter;

        // io_main() runs the request off the main thread and delivers it on the main thread, where
        // ResultObserver passes it to the presenter.
        MerchantApi.queryMcc(keywords).compose(RxSchedulersHelper.io_main()).subscribe(new ResultObserver(homePresenter));
    }

    @Override
    public void cancel() {
        activity.industryPicker = null;
    }

}
