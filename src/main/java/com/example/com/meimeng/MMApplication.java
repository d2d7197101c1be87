/*
 * Application entry point. It keeps a static reference to itself for code that has no Context,
 * starts ARouter, and tells the chat SDK how to parse and display the two custom message types.
 */
package com.example.com.meimeng;

import android.app.Application;
import android.content.Context;

import cn.com.calriro.diz.chat.session.extension.CustomAttachParser;
import cn.com.calriro.diz.chat.session.extension.PayChatAttachment;
import cn.com.calriro.diz.chat.session.extension.PayChatLocationAttachment;
import cn.com.calriro.diz.chat.session.viewholder.MsgViewHolderLocationPayChat;
import cn.com.calriro.diz.chat.session.viewholder.MsgViewHolderPayChat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

public class MMApplication extends Application {

    /**
     * 七牛图片域名，登录时由服务器返回
     */
    public static String mQiniuUrlPrefix;

    private static Context mContext;

    public static Context getContext() {
        return mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set first, so getContext returns the application to anything called later during
        // startup.
        mContext = this;
        ARouter.init(this);
        // 聊天自定义消息：解析器与消息卡片
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        NimUIKit.registerMsgItemViewHolder(PayChatAttachment.class, MsgViewHolderPayChat.class);
        NimUIKit.registerMsgItemViewHolder(PayChatLocationAttachment.class, MsgViewHolderLocationPayChat.class);
    }
}
