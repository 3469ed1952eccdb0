// Stand-in for the NetEase NIM SDK written for this project.
package com.netease.nimlib.sdk;

/** Pending result of a NIM call; the callback is called on the main looper. */
public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
