/*
 * An RxJava Observer base that splits each enveloped answer into onSuccess with its data or onFail
 * with a message. Subclasses implement only those two; HttpEngine subscribes them on the main
 * thread.
 */
package com.rallalio.mylibrary.net.observer;

import com.rallalio.mylibrary.bean.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Unwraps the server's envelope: onSuccess with its data, onFail with its message or the network
 * error.
 */
public abstract class BaseObserver<T> implements Observer<BaseResponse<T>> {

    /**
     * The Disposable is not kept, so nothing in this observer can cancel a request.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        // Any code other than 200 counts as failure, and only the server's msg is passed on.
        if (response.getCode() == 200) {
            onSuccess(response.getData());
        } else {
            onFail(response.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        // Network and parsing errors reach the same onFail as server errors, with the throwable's
        // message, which may be null.
        onFail(e.getMessage());
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T t);

    public abstract void onFail(String message);
}
