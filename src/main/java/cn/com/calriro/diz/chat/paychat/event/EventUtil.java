/*
 * Thin static wrappers over the default EventBus: subscribers register and unregister there, and
 * sendEvent posts to every subscriber registered at that moment.
 */
package cn.com.calriro.diz.chat.paychat.event;

import org.greenrobot.eventbus.EventBus;

/**
 * 聊天界面之间的事件
 */
public class EventUtil {

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void sendEvent(Object event) {
        EventBus.getDefault().post(event);
    }
}
