/*
 * Immutable event carrying only an action string set at construction.
 */
package cn.com.calriro.diz.chat.paychat.event;

public class MessageEvent {

    private final String action;

    public MessageEvent(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
