/*
 * Carries an unread count to unread-number callbacks; it has no setter.
 */
package cn.com.calriro.diz.chat.main;

/**
 * 未读数提醒项
 */
public class ReminderItem {

    private int unread;

    public int getUnread() {
        return unread;
    }
}
