// Stand-in for the NetEase NIM SDK written for this project.
package com.netease.nimlib.sdk;

/** Result of an asynchronous NIM call, delivered on the main looper. */
public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
