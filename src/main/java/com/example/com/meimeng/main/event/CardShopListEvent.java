package com.example.com.meimeng.main.event;

import com.example.com.meimeng.core.base.BaseEvent;

/**
 * 模特页自己的用户列表结果（与卡片页的 CardHotEvent 分开）
 */
public class CardShopListEvent extends BaseEvent {
}
