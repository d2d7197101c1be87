/*
 * Stand-in for the NIM SDK's AbortableFuture (NIM SDK not served; the IM cloud can't be had): an
 * InvocationFuture that can be aborted. The in-memory cloud completes every call at once, so abort
 * always answers false.
 */
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}
