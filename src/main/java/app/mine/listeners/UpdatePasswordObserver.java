/*
 * Receives the result of a password-change request for UpdataPassActivity. A progress dialog
 * appears when the subscription starts and is removed on completion or on error. A response with
 * code 1 shows a success toast and closes the activity; any other code shows the server's message
 * and keeps the screen open.
 */
package app.mine.listeners;

import io.reactivex.disposables.Disposable;
import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.changshua.merchants.ui.activity.mine.UpdataPassActivity;

import app.util.ToastUtils2;

public class UpdatePasswordObserver extends RxObserver {
    public final UpdataPassActivity activity;

    public UpdatePasswordObserver(UpdataPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void _onNext(Object o) {
        // Expects a ResponseData; any other type throws ClassCastException here.
        ResponseData data = (ResponseData) o;
        if (data.getCode() != 1) {
            ToastUtils2.show(App.context, data.getMessage());
        } else {
            ToastUtils2.show(App.context, "修改成功！");
            activity.finish();
        }
    }

    @Override
    public void _onError(String e) {
        activity.dismissCustomDialog();
        // The error text is passed to the toast unchanged.
        ToastUtils2.show(App.context, e);
    }

    @Override
    public void _onComplete() {
        activity.dismissCustomDialog();
    }

    @Override
    public void _onSubscribe(Disposable d) {
        activity.showCustomDialog("正在修改...");
    }
}
