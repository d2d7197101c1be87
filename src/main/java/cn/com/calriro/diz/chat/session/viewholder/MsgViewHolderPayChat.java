/*
 * Renders a paid-chat invitation card in a chat list, with one layout for the invited receiver and
 * one for the inviting sender. When the receiver agrees or refuses, the card redraws itself, sends
 * the choice to the sender as a custom notification and posts it to the server. Once the
 * notification is sent, the choice is stored as the attachment's accept state on the message. The
 * sender's card listens for these notifications through commandObserver, checks that they match
 * its session and inviteId, and redraws the same way bindContentView draws a stored state. View
 * fields are looked up in inflateContentView; those absent from the chosen layout stay null, which
 * is why every redraw checks them first.
 */
package cn.com.calriro.diz.chat.session.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.calriro.diz.chat.DemoCache;
import cn.com.calriro.diz.chat.R;
import cn.com.calriro.diz.chat.paychat.event.EventUtil;
import cn.com.calriro.diz.chat.paychat.event.MessageEvent;
import cn.com.calriro.diz.chat.paychat.module.ChatUserInvitationModuel;
import cn.com.calriro.diz.chat.session.chatutil.Utils;
import cn.com.calriro.diz.chat.session.extension.PayChatAttachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android_base.core.common.net.callbacks.RequestCallback;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

import pushlish.tang.com.commonutils.others.ToastSafeUtils;

/**
 * Holds one message's invitation data (inviteId, price, sex, skuid), copied from its attachment in
 * bindContentView and read later by the click listeners and the notification observer.
 */
public class MsgViewHolderPayChat extends MsgViewHolderBase {
    //默认同意消息
    public static final String DEFAULT_AGREE = "同意";
    //默认拒绝消息
    public static final String DEFAULT_DISAGREE = "不同意";

    /**
     * Reloaded from the message in bindContentView and again in updateMsg, so it always refers to
     * the attachment last written.
     */
    private PayChatAttachment attachment;

    /**
     * Ties incoming notifications to this card; it stays 0 until a message with an attachment is
     * bound.
     */
    private int inviteId;

    /**
     * Passed to the pay flow as an int, so a price of 19.9 is handed on as 19.
     */
    float price;

    String sex;

    String skuid;

    private String accountId;

    @Override
    protected int getContentResId() {
        // The choice of layout decides which group of view fields inflateContentView fills; the
        // other group stays null.
        return isReceivedMessage() ?
                R.layout.dialog_pay_receiver_msg_layout :
                R.layout.dialog_pay_msg_layout;
    }

    private TextView dialogPayCancel;
    private TextView dialogPayGo;

    private LinearLayout receiverRefuse;
    private View lineView;
    private TextView dialogWaiteTip;

    private TextView dialogPayMoney;

    private LinearLayout dialogPChooseL;
    private TextView dialogPTip;

    private TextView dialogReceiverCancel;
    private TextView dialogReceiverGo;

    private LinearLayout dialogChooseL;
    private TextView dialogTip;
    private TextView dialogReceiverToast;

    private int acceptState = PayChatAttachment.DEFAULT_NORMAL;//0：未处理，1：拒绝支付，2：同意支付

    public View.OnClickListener cancelPayOnclick= new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Posts a "cancel" MessageEvent, the same event that follows a sent refusal or a
            // failed notification send.
            EventUtil.sendEvent(new MessageEvent("cancel"));
        }
    };

    public View.OnClickListener goPayOnclick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the pay flow for this conversation with the bound skuid, price and sex.
            sendLocationPayMessage();
        }
    };

    public View.OnClickListener OnReceiverCancel = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // These views exist only in the receiver layout, so a sender card skips the redraw.
            if (dialogTip != null && dialogChooseL != null) {
                dialogChooseL.setVisibility(View.GONE);
                dialogTip.setText(context.getResources().getString(R.string.msg_pay_receiver_tip1));
                dialogTip.setTextColor(context.getResources().getColor(R.color.comment_hgray));
                dialogTip.setVisibility(View.VISIBLE);
            }

            // The card shows the refusal before anything is sent. The refused state is stored only
            // when the notification send succeeds, while the server call runs whether or not it
            // does.
            sendCustomNotification(message.getFromAccount(), DEFAULT_DISAGREE);

            //拒绝支付
            ChatUserInvitationModuel.postInvationReject(context, inviteId + "", rejectCallBack);
        }
    };

    public View.OnClickListener OnAgreePayClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Shows the agreed tip in blue instead of the grey refusal tip.
            if (dialogTip != null && dialogChooseL != null) {
                dialogChooseL.setVisibility(View.GONE);
                dialogTip.setText(context.getResources().getString(R.string.msg_pay_receiver_tip2));
                dialogTip.setTextColor(context.getResources().getColor(R.color.comment_blue));
                dialogTip.setVisibility(View.VISIBLE);
            }

            // As with refusal, the agreed state is stored on the message only after the
            // notification is sent successfully.
            sendCustomNotification(message.getFromAccount(), DEFAULT_AGREE);

            //同意支付
            ChatUserInvitationModuel.postInvationAccept(context, inviteId + "", agreeCallBack);
        }
    };

    /**
     * Lets the sender's card react live to the receiver's answer without a rebind.
     */
    Observer<CustomNotification> commandObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification msg) {    //自定义透传消息通知
            // Assumes the card's context is an Activity. Once that Activity is finishing or
            // destroyed, the observer unregisters itself and ignores the event.
            if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
                NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(this, false);
                return;
            }
            // Drops notifications from any other conversation.
            if (!msg.getSessionId().equals(message.getSessionId())) {
                return;
            }
            // The notification content is parsed as JSON, as built by sendCustomNotification
            // ({"id":"7","content":...,"inviteId":...}). Only the card whose invitation it names is
            // changed. A notification with no "content" key gives null and changes nothing here.
            JSONObject answer = JSON.parseObject(msg.getContent());
            // getIntValue yields 0 for a missing key. If this card's inviteId is 42, a
            // notification with inviteId 42 goes on and one with 41 returns here.
            if (answer.getIntValue("inviteId") != inviteId) {
                return;
            }
            String contents = answer.getString("content");
            // Refusal shows the refusal tip and relabels the sender's two buttons to cancel and
            // pay, matching the DEFAULT_DISAGREE branch of bindContentView. The state is then
            // stored so a later rebind draws the same result.
            if (contents != null && contents.equals(DEFAULT_DISAGREE)) {
                if (lineView != null && receiverRefuse != null && dialogPChooseL != null && dialogPTip != null) {
                    lineView.setVisibility(View.VISIBLE);
                    receiverRefuse.setVisibility(View.VISIBLE);
                    dialogPChooseL.setVisibility(View.VISIBLE);
                    dialogPTip.setVisibility(View.GONE);

                    dialogWaiteTip.setText(context.getResources().getString(R.string.msg_pay_card__refuse_tip));
                    dialogPayCancel.setText(context.getResources().getString(R.string.msg_pay_card_cancel));
                    dialogPayGo.setText(context.getResources().getString(R.string.msg_pay_card_pay));
                }
                updateMsg(PayChatAttachment.DEFAULT_DISAGREE, message);
            } else if (contents != null && contents.equals(DEFAULT_AGREE)) {
                // Agreement hides the sender's buttons and shows the blue agreed tip.
                if (dialogPTip != null && dialogPChooseL != null) {
                    dialogPChooseL.setVisibility(View.GONE);
                    dialogPTip.setVisibility(View.VISIBLE);
                    dialogPTip.setText(context.getResources().getString(R.string.msg_pay_receiver_tip4));
                    dialogPTip.setTextColor(context.getResources().getColor(R.color.comment_blue));
                }
                updateMsg(PayChatAttachment.DEFAULT_AGREE, message);
            }

        }

    };


    public MsgViewHolderPayChat(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * Keeps the observer registered only while the card is in a window; it is released when the
     * card leaves it, as when the chat is closed.
     */
    private final View.OnAttachStateChangeListener observerRelease = new View.OnAttachStateChangeListener() {
        // Registering again each time the card enters a window restores listening after a detach.
        @Override
        public void onViewAttachedToWindow(View v) {
            NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(commandObserver, true);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(commandObserver, false);
        }
    };

    @Override
    protected void inflateContentView() {
        // Passing true registers the observer, so peer replies can update this card while it is
        // shown; observerRelease releases it when the card leaves the window.
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(commandObserver, true);
        // Removing the listener before adding it keeps repeated inflation of the same container
        // from stacking duplicate listeners.
        contentContainer.removeOnAttachStateChangeListener(observerRelease);
        contentContainer.addOnAttachStateChangeListener(observerRelease);
        // Only the views of the current layout are looked up and wired; the click handlers are
        // attached only where their buttons exist.
        if (isReceivedMessage()) {
            dialogReceiverToast = findViewById(R.id.mm_pay_receiver_toast);
            dialogReceiverCancel = findViewById(R.id.dialog_pay_recevier_cancel);
            dialogReceiverGo = findViewById(R.id.dialog_pay_recevier_go);

            dialogChooseL = findViewById(R.id.mm_pay_receiver_choose);
            dialogTip = findViewById(R.id.mm_pay_receiver_tip);

            if (dialogReceiverCancel != null) {
                dialogReceiverCancel.setOnClickListener(OnReceiverCancel);
            }

            if (dialogReceiverGo != null) {
                dialogReceiverGo.setOnClickListener(OnAgreePayClick);
            }
        } else {
            dialogPayCancel = findViewById(R.id.dialog_pay_cancel);
            dialogPayGo = findViewById(R.id.dialog_pay_go);

            receiverRefuse = findViewById(R.id.dialog_pay_toast);
            lineView = findViewById(R.id.dialog_line_view);
            dialogWaiteTip = findViewById(R.id.dialog_send_waite_toast);
            dialogPayMoney = findViewById(R.id.dialog_pay_money);

            dialogPChooseL = findViewById(R.id.mm_pay_choose);
            dialogPTip = findViewById(R.id.mm_pay_tip);


            if (dialogPayCancel != null) {
                dialogPayCancel.setOnClickListener(cancelPayOnclick);
            }

            if (dialogPayGo != null) {
                dialogPayGo.setOnClickListener(goPayOnclick);
            }

        }
    }

    @Override
    protected void bindContentView() {
        // A message without an attachment leaves every field and view as it was.
        attachment = (PayChatAttachment) message.getAttachment();
        if (attachment != null) {
            inviteId = attachment.getInviteId();
            price = attachment.getPrice();
            sex = attachment.getSex();
            skuid = attachment.getSkuid();
            accountId = message.getFromAccount();

            //设置价格
            if (!isReceivedMessage()) {
                // Formats the price with a yuan sign, so 25.5 becomes "￥25.5" and 30 becomes
                // "￥30.0".
                StringBuffer buffer = new StringBuffer();
                buffer.append("￥").append(price);
                dialogPayMoney.setText(buffer.toString());
            }

            // Only the DEFAULT_DISAGREE and DEFAULT_AGREE states change the card; any other value
            // leaves the layout's default choice buttons.
            acceptState = attachment.getIsAccept();
            switch (acceptState) {
                case PayChatAttachment.DEFAULT_DISAGREE:
                    // Both blocks of each case run, but only the one whose views belong to the
                    // current layout takes effect.
                    if (lineView != null && receiverRefuse != null && dialogPChooseL != null && dialogPTip != null) {
                        lineView.setVisibility(View.VISIBLE);
                        receiverRefuse.setVisibility(View.VISIBLE);
                        dialogPChooseL.setVisibility(View.VISIBLE);
                        dialogPTip.setVisibility(View.GONE);

                        dialogWaiteTip.setText(context.getResources().getString(R.string.msg_pay_card__refuse_tip));
                        dialogPayCancel.setText(context.getResources().getString(R.string.msg_pay_card_cancel));
                        dialogPayGo.setText(context.getResources().getString(R.string.msg_pay_card_pay));
                    }
                    if (dialogTip != null && dialogChooseL != null) {
                        dialogChooseL.setVisibility(View.GONE);
                        dialogTip.setText(context.getResources().getString(R.string.msg_pay_receiver_tip1));
                        dialogTip.setVisibility(View.VISIBLE);
                    }
                    break;
                case PayChatAttachment.DEFAULT_AGREE:
                    // Unlike the observer's agree path, this also hides the waiting tip.
                    if (dialogPTip != null && dialogPChooseL != null && dialogWaiteTip != null) {
                        dialogPChooseL.setVisibility(View.GONE);
                        dialogPTip.setVisibility(View.VISIBLE);
                        dialogPTip.setText(context.getResources().getString(R.string.msg_pay_receiver_tip4));
                        dialogPTip.setTextColor(context.getResources().getColor(R.color.comment_blue));
                        dialogWaiteTip.setVisibility(View.GONE);
                    }
                    if (dialogTip != null && dialogChooseL != null) {
                        dialogChooseL.setVisibility(View.GONE);
                        dialogTip.setText(context.getResources().getString(R.string.msg_pay_receiver_tip2));
                        dialogTip.setTextColor(context.getResources().getColor(R.color.comment_blue));
                        dialogTip.setVisibility(View.VISIBLE);
                    }
                    break;

            }
        }


    }


    //拒绝回调
    public RequestCallback<String> rejectCallBack = new RequestCallback<String>() {
        @Override
        public void onSuccess(String s) {

        }

        // A failed refusal request shows the server's message in a short toast. Success does
        // nothing, since the card was redrawn at click time.
        @Override
        public void onFailed(String message) {
            ToastSafeUtils.showShortToast(context, message);
        }
    };


    //同意回调
    public RequestCallback<String> agreeCallBack = new RequestCallback<String>() {
        @Override
        public void onSuccess(String s) {

        }

        // Same handling as the reject callback, for the accept request.
        @Override
        public void onFailed(String message) {
            ToastSafeUtils.showShortToast(context, message);
        }
    };

    @Override
    protected int rightBackground() {
        return 0;
    }

    @Override
    protected int leftBackground() {
        return 0;
    }


    private void sendCustomNotification(String account, final String content) {
        // The receiving side reads the "content" key and uses "inviteId" to find the matching
        // card.
        JSONObject obj = new JSONObject();
        // The receiving side reads the "content" key and, to find the card, the "inviteId" key.
        obj.put("id", PayChatAttachment.DEFAULT_NOTIFICATON_ID);
        obj.put("content", content);
        obj.put("inviteId", inviteId);
        String jsonContent = obj.toJSONString();
        CustomNotification notification = new CustomNotification();
        notification.setFromAccount(DemoCache.getAccount());
        notification.setSessionId(account);
        // Clearing this flag means delivery is not limited to a recipient who is online at send
        // time.
        notification.setSendToOnlineUserOnly(false);
        notification.setSessionType(SessionTypeEnum.P2P);
        // The same JSON is used as the push text and as the content.
        notification.setApnsText(jsonContent);
        notification.setContent(jsonContent);
        NIMClient.getService(MsgService.class).sendCustomNotification(notification).setCallback(new com.netease.nimlib.sdk.RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {

                // Stores the choice on the message only after delivery succeeds. A refusal
                // additionally posts the "cancel" event.
                if (content != null && content.equals(DEFAULT_AGREE)) {
                    updateMsg(PayChatAttachment.DEFAULT_AGREE, message);
                } else if (content != null && content.equals(DEFAULT_DISAGREE)) {
                    updateMsg(PayChatAttachment.DEFAULT_DISAGREE, message);

                    EventUtil.sendEvent(new MessageEvent("cancel"));
                }
            }

            @Override
            public void onFailed(int code) {
                // Any failure to send posts "cancel" and stores no state, so after a rebind the
                // card shows its choice buttons again.
                EventUtil.sendEvent(new MessageEvent("cancel"));
            }

            @Override
            public void onException(Throwable exception) {
                EventUtil.sendEvent(new MessageEvent("cancel"));
            }
        });
    }


    /**
     * Writes the accept state into the message's own attachment and saves the message through both
     * update calls, so bindContentView reads the state back via getIsAccept.
     */
    private void updateMsg(int isAccept, IMMessage message) {
        attachment = (PayChatAttachment) message.getAttachment();
        attachment.setIsAccept(isAccept);
        NIMClient.getService(MsgService.class).updateIMMessageStatus(message);

        NIMClient.getService(MsgService.class).updateIMMessage(message);
    }


    private void sendLocationPayMessage() {
        // The float price is truncated toward zero by the int cast.
        Utils.startToPayUser(context, message.getSessionId(),skuid, (int) price, sex);
    }


    public void onMsgSend(IMMessage message) {
        // Wraps the single message in a one-item list for the adapter's time-label update, then
        // appends it to the list.
        final List<IMMessage> addedListItems = new ArrayList<IMMessage>(1);
        addedListItems.add(message);
        // add to listview
        getMsgAdapter().updateShowTimeItem(addedListItems, false, true);
        adapter.appendData(message);
    }
}
