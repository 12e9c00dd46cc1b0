/*
 * RxJava Consumer that shows the activity's progress dialog with the withdrawing message whenever
 * it receives a value; the value itself is ignored.
 */
package app.wallet.listener;

import androidx.annotation.NonNull;

import com.obvetor.changshua.merchants.ui.activity.wallet.WithdrawalActivity;

import io.reactivex.functions.Consumer;

public class WithdrawalSubmitConsumer implements Consumer {

    public final WithdrawalActivity activity;

    @Override
    public void accept(
            @NonNull Object o) throws Exception {
        activity.showCustomDialog("提现中...");
    }

    public WithdrawalSubmitConsumer(WithdrawalActivity activity) {
        this.activity = activity;
    }
}
