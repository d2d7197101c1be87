/*
 * Turns the stored JSON of a custom message into an attachment object. The type field picks the
 * subclass, and the data object fills it through fromJson.
 */
package cn.com.calriro.diz.chat.session.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * 按 type 解析自定义消息附件
 */
public class CustomAttachParser implements MsgAttachmentParser {

    @Override
    public MsgAttachment parse(String json) {
        JSONObject object = JSON.parseObject(json);
        CustomAttachment attachment;
        // getIntValue gives 0 when type is absent. Any value other than the two listed returns
        // null, and that message then has no parsed attachment.
        switch (object.getIntValue("type")) {
            case CustomAttachmentType.PayChat:
                attachment = new PayChatAttachment();
                break;
            case CustomAttachmentType.PayLoaction:
                attachment = new PayChatLocationAttachment();
                break;
            default:
                return null;
        }
        attachment.fromJson(object.getJSONObject("data"));
        return attachment;
    }
}
