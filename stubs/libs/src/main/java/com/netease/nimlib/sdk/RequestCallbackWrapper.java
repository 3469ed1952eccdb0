// Stand-in for the NetEase NIM SDK written for this project.
package com.netease.nimlib.sdk;

/** A RequestCallback that folds the three outcomes into onResult(code, result, exception). */
public abstract class RequestCallbackWrapper<T> implements RequestCallback<T> {
    public abstract void onResult(int code, T result, Throwable exception);

    @Override
    public void onSuccess(T param) {
        onResult(NimHub.CODE_SUCCESS, param, null);
    }

    @Override
    public void onFailed(int code) {
        onResult(code, null, null);
    }

    @Override
    public void onException(Throwable exception) {
        onResult(NimHub.CODE_EXCEPTION, null, exception);
    }
}
