package com.obvetor.changshua.merchants.helper.rxjavahelper;

import com.obvetor.changshua.merchants.model.ResponseData;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/** Unwraps the server's {code, message, data}: code 1 gives data, any other code an error with the server's message. */
public class RxResultHelper {
    public static <T> ObservableTransformer<ResponseData<T>, T> handleResult() {
        return upstream -> upstream.flatMap(result -> {
            if (result.getCode() == 1) {
                return result.getData() != null ? Observable.just(result.getData()) : Observable.<T>empty();
            }
            return Observable.error(new IllegalStateException(result.getMessage()));
        });
    }
}
