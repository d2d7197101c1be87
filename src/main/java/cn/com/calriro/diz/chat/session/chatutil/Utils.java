/*
 * Static helpers for the chat screens. One sets common PopupWindow behaviour. One opens the
 * one-to-one chat with an account and saves a local outgoing pay-location message for that
 * account. Two build the string lists for the height and weight pickers.
 */
package cn.com.calriro.diz.chat.session.chatutil;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.PopupWindow;

import cn.com.calriro.diz.chat.paychat.activity.MMP2PMessageActivity;
import cn.com.calriro.diz.chat.session.extension.PayChatLocationAttachment;

import com.netease.nim.uikit.custom.DefalutP2PSessionCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

public class Utils {
    /**
     * 设置自定义popupwindow 属性
     */
    public static void setCommonPopupWindowStyle(PopupWindow mPopupWindow) {
        // 使其聚集
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        // 设置允许在外点击消失
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.getContentView().setFocusableInTouchMode(true);
        mPopupWindow.getContentView().setFocusable(true);
        // 设置弹出窗体的背景
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Applies the changed flags to a popup that may already be showing.
        mPopupWindow.update();
    }

    /**
     * 进入与接收方聊天页面，并在本地写入支付消息
     */
    public static void startToPayUser(Context context, String account, String skuid, float price, String sex) {
        //显示和接收者聊天页面
        MMP2PMessageActivity.start(context, account, new DefalutP2PSessionCustomization(), null);
        // Takes the same account as the chat just opened, so the saved message belongs to that
        // conversation.
        initPayMessageToUser(price,sex, account, skuid);
    }

    /**
     * 支付消息本地提醒
     */
    private static void initPayMessageToUser(float price, String sex, String account, String skuid) {
        PayChatLocationAttachment payChatLocationAttachment =  new PayChatLocationAttachment();
        // Builds a P2P custom message that carries a PayChatLocationAttachment. Its fields are
        // then filled from the caller's values, but payChatLocationId is left at its default of 0.
        IMMessage message = MessageBuilder.createCustomMessage(account, SessionTypeEnum.P2P, "PayLoaction", payChatLocationAttachment);
        payChatLocationAttachment.setSkuid(skuid);
        payChatLocationAttachment.setRoomAccount(account);
        payChatLocationAttachment.setMoney(price);
        payChatLocationAttachment.setSex(sex);
        // Marked as outgoing and successful, so it appears as a message this user has already
        // sent.
        message.setDirect(MsgDirectionEnum.Out);
        message.setStatus(MsgStatusEnum.success);
        // 本地加入消息
        NIMClient.getService(MsgService.class).saveMessageToLocal(message,false);
    }

    /**
     * Returns "150" through "199", 50 entries; the loop stops before 200.
     */
    public static List<String> createHeightData() {
        List<String> numberList = new ArrayList<>();
        for (int i = 150; i < 200; i++) {
            numberList.add(i + "");
        }
        return numberList;
    }
    /**
     * Returns "50" through "75", 26 entries.
     */
    public static List<String> createWeightData() {
        List<String> numberList = new ArrayList<>();
        for (int i = 50; i < 76; i++) {
            numberList.add(i + "");
        }
        return numberList;
    }
}
