/*
 * Empty BaseEvent subtype; receivers tell it apart only by its type.
 */
package com.example.com.meimeng.usercenter.event;

import com.example.com.meimeng.core.base.BaseEvent;

public class CommentUploadUserInfoEvent extends BaseEvent {
}
