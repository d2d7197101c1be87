/*
 * Event type whose only purpose is its distinct class; fields come from BaseEvent.
 */
package com.example.com.meimeng.main.event;

import com.example.com.meimeng.core.base.BaseEvent;

public class ChatRemoveSelectionListEvent extends BaseEvent {
}
