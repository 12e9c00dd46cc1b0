package com.obvetor.changshua.merchants.helper.rxjavahelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** An Observer that hands each event to the underscore methods that the screens override; errors come as text. */
public class RxObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
        _onSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        _onError(e.getMessage() != null ? e.getMessage() : e.toString());
    }

    @Override
    public void onComplete() {
        _onComplete();
    }

    public void _onSubscribe(Disposable d) {
    }

    public void _onNext(T t) {
    }

    public void _onError(String message) {
    }

    public void _onComplete() {
    }
}
