/*
 * Stand-in for the NIM SDK's Observer (NIM SDK not served; the IM cloud can't be had): receives
 * the events of an observe* registration.
 */
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T event);
}
