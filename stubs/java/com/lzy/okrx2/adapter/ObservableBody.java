/* Stand-in for OkRx2's ObservableBody adapter (com.lzy.okrx2.adapter.ObservableBody), which Maven Central does not
   serve: request.adapt(new ObservableBody<T>()) gives an Observable that, when subscribed, sends the request and
   emits the converter's result (failures go to onError; disposing cancels the call). */
package com.lzy.okrx2.adapter;

import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.request.base.Request;

import io.reactivex.Observable;
import io.reactivex.exceptions.Exceptions;
import okhttp3.Call;

public class ObservableBody<T> implements CallAdapter<T, Observable<T>> {
    @Override
    public Observable<T> adapt(final Request<T, ?> request) {
        return Observable.create(emitter -> {
            T body;
            try {
                Call call = request.newCall();
                emitter.setCancellable(call::cancel);
                body = request.execute(call);
            } catch (Throwable t) {
                Exceptions.throwIfFatal(t);
                emitter.tryOnError(t);
                return;
            }
            if (emitter.isDisposed()) {
                return;
            }
            if (body == null) {
                emitter.onError(new NullPointerException("the converter returned null for " + request.getUrl()));
                return;
            }
            emitter.onNext(body);
            emitter.onComplete();
        });
    }
}
