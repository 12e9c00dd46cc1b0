/*
 * Observes the withdrawal request. Each emitted OkGo Response is parsed with Gson into
 * WithdrawalnowDTO. Code 1 clears the amount input, toasts success and finishes the activity,
 * while any other code toasts the server's message. The progress dialog is closed in onComplete or
 * onError.
 */
package app.wallet.listener;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.luck.picture.lib.tools.ToastUtils;
import com.lzy.okgo.model.Response;
import com.obvetor.changshua.merchants.model.wallet.WithdrawalnowDTO;
import com.obvetor.changshua.merchants.ui.activity.wallet.WithdrawalActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WithdrawalSubscriber implements Observer {

    public final WithdrawalActivity activity;

    @Override
    public void onSubscribe(@NonNull Disposable d) {}

    @Override
    public void onNext(@NonNull Object o) {
        // Emitted values must be Response<String> with a JSON body; the cast is unchecked.
        Response<String> response = (Response<String>) o;
        WithdrawalnowDTO nowdto = new Gson().fromJson(response.body(), WithdrawalnowDTO.class);
        String message = nowdto.getMessage();
        Integer code = nowdto.getCode();
        if (code == 1) {
            activity.amountInput.setText("");
            ToastUtils.s(activity.activity, "提现成功！");
            activity.finish();
        } else {
            ToastUtils.s(activity.activity, message);
        }
    }

    @Override
    public void onError(Throwable e) {
        // onComplete does not follow an error in RxJava, so the dialog is dismissed here too, and
        // the exception message is shown as a toast.
        e.printStackTrace();
        activity.dismissCustomDialog();
        ToastUtils.s(activity.activity, e.getMessage());
    }

    @Override
    public void onComplete() {
        activity.dismissCustomDialog();
    }

    public WithdrawalSubscriber(WithdrawalActivity activity) {
        this.activity = activity;
    }
}
