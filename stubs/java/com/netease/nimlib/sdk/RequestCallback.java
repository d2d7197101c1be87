/*
 * Stand-in for the NIM SDK's RequestCallback (NIM SDK not served; the IM cloud can't be had): the
 * result of an asynchronous SDK call.
 */
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
