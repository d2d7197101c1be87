/*
 * UI and chat helpers: a shared PopupWindow setup, opening a peer chat and inserting a local
 * payment message into it, and fixed number lists of heights and weights as strings.
 */
package com.example.com.meimeng.core.utils;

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
     * 设置公有的popuwindwond style
     *
     * @param mPopupWindow
     */
    public static void setCommonPopupWindowStyle(PopupWindow mPopupWindow) {
        // Focusable together with outside-touchable lets the window take key input and respond to
        // touches outside it. The final update() applies the changes to a window that is already
        // showing.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.getContentView().setFocusableInTouchMode(true);
        mPopupWindow.getContentView().setFocusable(true);
        // An empty BitmapDrawable gives the window a non-null background that draws nothing.
        BitmapDrawable bg = new BitmapDrawable();
        mPopupWindow.setBackgroundDrawable(bg);
        mPopupWindow.update();
    }


    /**
     * Starts the chat screen first, then writes the payment message into local history for the
     * same account, so the message sits in that conversation.
     */
    public static void startToPayUser(Context context, String account, String skuid, float money, String sex) {
        MMP2PMessageActivity.start(context, account, new DefalutP2PSessionCustomization(), null);
        initPayMessageToUser(money,sex,account,skuid);
    }


    private static void initPayMessageToUser(float money, String sex, String account, String skuid) {
        PayChatLocationAttachment attachment = new PayChatLocationAttachment();
        // The attachment is filled in after the message is built; it is the same object passed
        // here, and all its fields are set before the save below.
        IMMessage message = MessageBuilder.createCustomMessage(account, SessionTypeEnum.P2P, "PayLoaction", attachment);
        attachment.setSkuid(skuid);
        attachment.setRoomAccount(account);
        attachment.setMoney(money);
        attachment.setSex(sex);
        // Marked as outgoing and successful so that it shows as sent by this user;
        // saveMessageToLocal stores it on the device.
        message.setDirect(MsgDirectionEnum.Out);
        message.setStatus(MsgStatusEnum.success);

        NIMClient.getService(MsgService.class).saveMessageToLocal(message, false);
    }

    public static List<String> createHeightData() {
        List<String> numberList = new ArrayList<>();
        // The upper bound is exclusive, so the list runs from "150" to "199", 50 entries.
        for (int i = 150; i < 200; i++) {
            numberList.add(i + "");
        }
        return numberList;
    }


    public static List<String> createWeightData() {
        List<String> numberList = new ArrayList<>();

        // Runs from 50 to 75 inclusive, giving 26 entries as strings such as "50".
        for (int i = 50; i < 76; i++) {
            numberList.add(i + "");
        }
        return numberList;
    }

}
