/*
 * Stand-in for com.android_base.core's RequestCallback (not served): the reply body or the failure.
 */
package com.android_base.core.common.net.callbacks;

public interface RequestCallback<T> {
    void onSuccess(T data);

    void onFailed(String message);
}
