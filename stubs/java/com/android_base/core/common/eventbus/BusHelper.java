/*
 * Stand-in for com.android_base.core's BusHelper (not served): the app's RxBus.
 */
package com.android_base.core.common.eventbus;

import com.hwangjr.rxbus.RxBus;

public class BusHelper {
    public static void registe(Object object) {
        RxBus.get().register(object);
    }

    public static void unRegiste(Object object) {
        RxBus.get().unregister(object);
    }

    public static void postEvent(Object event) {
        RxBus.get().post(event);
    }
}
