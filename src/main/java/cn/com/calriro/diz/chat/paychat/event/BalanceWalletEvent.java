/*
 * Marker event with no fields of its own, extending BaseEvent.
 */
package cn.com.calriro.diz.chat.paychat.event;

import com.example.com.meimeng.core.base.BaseEvent;

public class BalanceWalletEvent extends BaseEvent {
}
