/*
 * Handles the bank branch picker for the add-card screen. A search sends the typed name, with the
 * activity's province and city codes, to the bank-list query, and the results reach the merchant
 * data presenter through an observer. Choosing a branch stores its bank number and shows its name.
 */
package app.ui.listener;

import api.merchant.MerchantApi;
import app.ui.dialog.BankBranchDialog;
import app.torredor.presenter.MerchantDataJsonType4Observer;
import app.torredor.presenter.MerchantDataPresenter;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.ui.activity.AddcardActivity;

public class AddcardBankListener implements BankBranchDialog.BankBranchCallback {
    public final AddcardActivity activity;

    public AddcardBankListener(AddcardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBranchSelected(String branchName, String bankNo) { // 选择支行回调
        // The bank number, not the display name, is what is kept as branchCode.
        activity.branchCode = bankNo; // 设置支行代码
        activity.bankbranch.setText(branchName); // 设置支行文本
        // Selection here and cancel() both drop the activity's reference to the branch dialog.
        activity.branchDialog = null; // 清空对话框引用
    }

    @Override
    public void onSearch(String name) { // 搜索支行回调
        int initialState = AddcardActivity.INITIAL_STATE;
        MerchantDataPresenter presenter = (MerchantDataPresenter) activity.presenter;
        // The search is limited to the province and city codes already held by the activity, so
        // those must be set before searching.
        MerchantApi.queryBankList(activity.provinceCode, activity.cityCode, name)
                .compose(RxSchedulersHelper.io_main()).subscribe(new MerchantDataJsonType4Observer(presenter)); // 查询支行列表
    }

    @Override
    public void cancel() { // 取消回调
        activity.branchDialog = null; // 清空对话框引用
    }
}
