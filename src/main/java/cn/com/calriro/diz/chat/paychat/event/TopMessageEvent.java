/*
 * Immutable event carrying an action string, whether the chat is now pinned, and a list position.
 */
package cn.com.calriro.diz.chat.paychat.event;

/**
 * 聊天置顶变化
 */
public class TopMessageEvent {

    private final String action;
    private final boolean top;
    private final int position;

    public TopMessageEvent(String action, boolean top, int position) {
        this.action = action;
        this.top = top;
        this.position = position;
    }
}
