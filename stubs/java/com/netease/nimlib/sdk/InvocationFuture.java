/*
 * Stand-in for the NIM SDK's InvocationFuture (NIM SDK not served; the IM cloud can't be had): the
 * pending result of an SDK call, handed to the callback on the main thread (also when the callback
 * is set after the call has completed).
 */
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
