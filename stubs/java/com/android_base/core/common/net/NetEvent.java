/*
 * Stand-in for com.android_base.core's reply event (not served): NetManager fills in the reply
 * body, or the failure, before it posts the event on the bus.
 */
package com.android_base.core.common.net;

public class NetEvent {
    private String result;
    private Throwable error;

    void setReply(String result, Throwable error) {
        this.result = result;
        this.error = error;
    }

    public String getResult() {
        return result;
    }

    public Throwable getError() {
        return error;
    }
}
