/*
 * Integer type codes for custom message attachments. PayChatAttachment passes 20 to its superclass
 * and PayChatLocationAttachment passes 21.
 */
package cn.com.calriro.diz.chat.session.extension;

/**
 * 自定义消息类型
 */
public interface CustomAttachmentType {
    /**
     * 猜拳
     */
    int Guess = 1;

    /**
     * 阅后即焚
     */
    int  SnapChat = 2;

    /**
     * 贴图
     */
    int Sticker = 3;

    int RTS = 4;

    int  REN = 5;
    /**
     * 礼物
     */
    int Gifts = 6;

    /**
     * 收藏
     */
    int CollectionMsg = 99;

    /**
     * 聊天消息
     */
    int PayChat = 20;
    /**
     * 支付位置
     */
    int PayLoaction = 21;


}
