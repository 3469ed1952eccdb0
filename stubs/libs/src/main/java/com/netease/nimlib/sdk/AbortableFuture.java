// Stand-in for the NetEase NIM SDK written for this project.
package com.netease.nimlib.sdk;

/** An InvocationFuture whose callback can be cancelled before it runs. */
public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}
