/* Stand-in for OkRx2's ObservableResponse adapter (com.lzy.okrx2.adapter.ObservableResponse), which Maven Central does
   not serve: request.adapt(new ObservableResponse<T>()) gives an Observable that, when subscribed, sends the request
   and emits a Response holding the converter's result and the raw response (failures go to onError; disposing
   cancels the call). */
package com.lzy.okrx2.adapter;

import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.exceptions.Exceptions;
import okhttp3.Call;

public class ObservableResponse<T> implements CallAdapter<T, Observable<Response<T>>> {
    @Override
    public Observable<Response<T>> adapt(final Request<T, ?> request) {
        return Observable.create(emitter -> {
            Response<T> result;
            try {
                Call call = request.newCall();
                emitter.setCancellable(call::cancel);
                try (okhttp3.Response raw = call.execute()) {
                    // same failures as Request.execute: 404 and server errors
                    if (raw.code() == 404 || raw.code() >= 500) {
                        throw new IOException("HTTP " + raw.code() + " " + raw.message() + " for " + raw.request().url());
                    }
                    result = new Response<>(request.getConverter().convertResponse(raw), raw);
                }
            } catch (Throwable t) {
                Exceptions.throwIfFatal(t);
                emitter.tryOnError(t);
                return;
            }
            if (emitter.isDisposed()) {
                return;
            }
            emitter.onNext(result);
            emitter.onComplete();
        });
    }
}
