// Stand-in for the NetEase NIM SDK written for this project.
package com.netease.nimlib.sdk;

import java.io.Serializable;

/** Told of an event; NIM stand-in observers are called on the main looper. */
public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
