/*
 * Empty BaseEvent subtype. Having its own class lets bus subscribers pick out this result by
 * parameter type.
 */
package com.example.com.meimeng.login.event;

import com.example.com.meimeng.core.base.BaseEvent;

public class AuthCodeEvent extends BaseEvent {
}
