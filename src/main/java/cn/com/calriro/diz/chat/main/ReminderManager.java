/*
 * Keeps one shared list of callbacks for unread-count changes. Registering the same callback twice
 * has no effect, and unregistering one that is absent does nothing.
 */
package cn.com.calriro.diz.chat.main;

import java.util.ArrayList;
import java.util.List;

/**
 * 未读数变化的观察者管理（单例）
 */
public class ReminderManager {

    private static final ReminderManager instance = new ReminderManager();

    private final List<UnreadNumChangedCallback> unreadNumChangedCallbacks = new ArrayList<>();

    public static ReminderManager getInstance() {
        return instance;
    }

    public void registerUnreadNumChangedCallback(UnreadNumChangedCallback cb) {
        // The contains check keeps each callback in the list at most once, so a single unregister
        // call always removes it.
        if (!unreadNumChangedCallbacks.contains(cb)) {
            unreadNumChangedCallbacks.add(cb);
        }
    }

    public void unregisterUnreadNumChangedCallback(UnreadNumChangedCallback cb) {
        unreadNumChangedCallbacks.remove(cb);
    }

    public interface UnreadNumChangedCallback {
        void onUnreadNumChanged(ReminderItem item);
    }
}
