/*
 * Renders a pay-chat location message as a card with a price and a gift icon, and runs the payment
 * for it. A pay click opens MMMsgPayDialog, whose initMMWallte callback builds a one-item
 * sub-order and opens MMWalletDialog; the choice made there reaches isOnWalletPay, which creates
 * the order on the server. The returned order id is kept in orderId and reused by every later
 * request: chooseCode 0 or 1 hands it to ThirdPayManager, and any other code goes through
 * certification and then the location payment call. On success both routes post an invitation, and
 * a code-200 reply removes this message from history and from the list.
 */
package cn.com.calriro.diz.chat.session.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.calriro.diz.chat.R;
import cn.com.calriro.diz.chat.config.config.SharedPreferencesUtil;
import com.example.com.meimeng.core.utils.ImageUtils;
import com.example.com.meimeng.login.bean.BaseBean;
import cn.com.calriro.diz.chat.paychat.bean.ChanelBean;
import cn.com.calriro.diz.chat.paychat.bean.OrderBean;
import cn.com.calriro.diz.chat.paychat.event.EventUtil;
import cn.com.calriro.diz.chat.paychat.event.MessageEvent;
import cn.com.calriro.diz.chat.paychat.module.ChatUserInvitationModuel;
import cn.com.calriro.diz.chat.paychat.module.QueryWalletModule;
import cn.com.calriro.diz.chat.paychat.view.dialog.MMMsgPayDialog;
import cn.com.calriro.diz.chat.paychat.view.dialog.MMReChargeDialog;
import cn.com.calriro.diz.chat.paychat.view.dialog.MMWalletDialog;
import cn.com.calriro.diz.chat.session.extension.PayChatAttachment;
import cn.com.calriro.diz.chat.session.extension.PayChatLocationAttachment;
import cn.com.calriro.module.auth.pay.ThirdPayManager;
import cn.com.calriro.module.auth.pay.interfaces.OnPayResultListener;
import cn.com.calriro.module.auth.pay.model.UserOrderModel;

import com.android_base.core.common.net.callbacks.RequestCallback;
import com.google.gson.Gson;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

import pushlish.tang.com.commonutils.others.EmptyUtils;
import pushlish.tang.com.commonutils.others.ToastSafeUtils;

/**
 * Implements the callbacks of three dialogs and of ThirdPayManager, so each step of the flow
 * returns to this holder; orderId, chooseCode, mSubListBeanList and mmWalletDialog carry state
 * between those callbacks.
 */
public class MsgViewHolderLocationPayChat extends MsgViewHolderBase implements MMWalletDialog.OnWalletPayClick,MMMsgPayDialog.initMMWalletOnclick,MMReChargeDialog.onChoosePay,OnPayResultListener {
    private MMMsgPayDialog mmMsgPayDialog;
    /**
     * price, skuid and sex are copied from the attachment in bindContentView and reused when the
     * sub-order is built and the icon is chosen.
     */
    private float price;
    private String skuid;
    private TextView priceTv;
    private ImageView inconImg;
    private String sex;
    /**
     * Defaults to 5, so if no chooseTrid or isOnWalletPay call has changed it, initOrderCallBack
     * takes the certification path.
     */
    protected int chooseCode = 5;//支付方式
    String roomAccount = "";
    private int count = 0;
    private PayChatLocationAttachment attachment;

    /**
     * Replaces the list that initLocationOrder totals; initMMWallte overwrites this field too, so
     * a list set here is replaced once the wallet dialog opens.
     */
    public void setmSubListBeanList(List<UserOrderModel.OrderBean.OrderSubListBean> mSubListBeanList) {
        this.mSubListBeanList = mSubListBeanList;
    }

    private List<UserOrderModel.OrderBean.OrderSubListBean> mSubListBeanList;
    private ThirdPayManager mThirdPayManager;
    private MMWalletDialog mmWalletDialog;
    /**
     * Set only from a successful create-order reply; certification, location payment, third-party
     * pay and the invitation all send this value.
     */
    private String orderId;
    /**
     * Six icons per table, indexed 0 to 5 by initChargeIcon; the sex value decides which table
     * initPricePicture uses.
     */
    static int[] charageImgWoman = {R.drawable.nvbangbangt0, R.drawable.nvhua2, R.drawable.nvkouhong6, R.drawable.nvxiangshui8, R.drawable.nvbao10, R.drawable.nvzhuanshi99};
    static int[] charageImgMan = {R.drawable.nan_huoji_0, R.drawable.nan_yan_2, R.drawable.nan_xiangshui_6, R.drawable.nan_qianbao_8, R.drawable.nan_shoubiao_10, R.drawable.nan_che_99};

    public MsgViewHolderLocationPayChat(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.dialog_pay_location_msg_layout;
    }

    @Override
    protected void inflateContentView() {
        // ThirdPayManager is bound to the current user id and reports back through paySuccess,
        // payFailed and payCancel on this holder.
        mThirdPayManager = new ThirdPayManager(context);
        mThirdPayManager.bindUerId(SharedPreferencesUtil.getUserId(context));
        mThirdPayManager.setOnPayResultListener(this);
        inconImg = findViewById(R.id.dialog_incon);
        findViewById(R.id.dialog_pay_go).setOnClickListener(onPayOnclick);
        findViewById(R.id.dialog_pay_cancel).setOnClickListener(onCloseOnclick);
        priceTv = findViewById(R.id.dialog_pay_price);
    }

    @Override
    protected void bindContentView() {
        // The cast throws ClassCastException if the message carries another attachment type; a
        // null attachment leaves the previous fields and views unchanged.
        PayChatLocationAttachment payChatLocationAttachment = (PayChatLocationAttachment) message.getAttachment();
        if (payChatLocationAttachment != null) {
            skuid = payChatLocationAttachment.getSkuid();
            price = payChatLocationAttachment.getMoney();
            sex = payChatLocationAttachment.getSex();
            if (!EmptyUtils.isEmpty(price)) {
                StringBuffer buffer = new StringBuffer();
                // For a price of 10.0f the text becomes "￥10.0", since the float is appended with
                // its default string form.
                buffer.append("￥").append(price);
                priceTv.setText(buffer.toString());
            }
            // Runs even when the price text is skipped, so the icon follows the attachment that
            // was just bound.
            initChargeIcon(price, sex);
        }
    }

    @Override
    protected int rightBackground() {
        return 0;
    }

    @Override
    protected int leftBackground() {
        return 0;
    }

    /**
     * Does not pay or delete anything; it only broadcasts a MessageEvent carrying "cancel" through
     * EventUtil.
     */
    public View.OnClickListener onCloseOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            EventUtil.sendEvent(new MessageEvent("cancel"));
        }
    };

    public View.OnClickListener onPayOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A new dialog is made on each click with the price from the last bind, and this
            // holder receives its initMMWallte callback.
            mmMsgPayDialog = new MMMsgPayDialog(context, price);
            mmMsgPayDialog.setInitMMWalletOnclick(MsgViewHolderLocationPayChat.this);
            mmMsgPayDialog.show();
        }
    };

    private void initLocationOrder() {
        // The bean's totals come from mSubListBeanList; if that list is null, the bean is posted
        // with none of its fields set.
        UserOrderModel.OrderBean orderBean = getOrderBean(mSubListBeanList);
        if (orderBean != null) {
            UserOrderModel mUserOrderModel = new UserOrderModel();
            mUserOrderModel.setOrder(orderBean);
            // The reply is raw JSON parsed in initOrderCallBack; a failure only shows the message
            // as a toast.
            QueryWalletModule.postCreateLocationPay(context, mUserOrderModel, new RequestCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    initOrderCallBack(s);
                }

                @Override
                public void onFailed(String s) {
                    ToastSafeUtils.showShortToast(context, s);
                }
            });
        }
    }

    private void initOrderCallBack(String data) {
        Gson gson = new Gson();
        OrderBean orderBean = gson.fromJson(data, OrderBean.class);
        if (orderBean != null) {
            int code = orderBean.getCode();
            // Both a 200 code and a non-empty data string are required; data becomes orderId, and
            // any other reply ends the flow without a message.
            if (code == 200 && !EmptyUtils.isEmpty(orderBean.getData())) {
                orderId = orderBean.getData();
                // For example, code 1 or 0 goes straight to the third-party pay call, while 5 or
                // any other value such as 3 goes through postCertification with that code.
                switch (chooseCode) {
                    case 5:
                        QueryWalletModule.postCertification(context, orderId, chooseCode, certificationCallBack);
                        break;
                    case 1:
                        mThirdPayManager.pay(1, orderId);
                        break;
                    case 0:
                        mThirdPayManager.pay(0, orderId);
                        break;
                    default:
                        QueryWalletModule.postCertification(context, orderId, chooseCode, certificationCallBack);
                        break;
                }
            }
        }
    }

    public RequestCallback<String> certificationCallBack = new RequestCallback<String>() {
        @Override
        public void onSuccess(String data) {
            Gson gson = new Gson();
            ChanelBean chanelBean = gson.fromJson(data, ChanelBean.class);
            if (chanelBean != null) {
                int code = chanelBean.getCode();
                // Payment continues only when the code is 200 and data is empty; a non-empty data
                // string ends the flow here without a message.
                if (code == 200 && EmptyUtils.isEmpty(chanelBean.getData())) {
                    QueryWalletModule.postPayLocation(context, orderId, postPayLocationCallBack);
                }
            }
        }

        @Override
        public void onFailed(String s) {
            ToastSafeUtils.showShortToast(context, s);
        }
    };

    public RequestCallback<String> postPayLocationCallBack = new RequestCallback<String>() {
        @Override
        public void onSuccess(String s) {
            Gson gson = new Gson();
            BaseBean baseBean = gson.fromJson(s, BaseBean.class);
            if (baseBean != null) {
                int code = baseBean.getCode();
                if (code == 200) {
                    // The dismissal and the invitation share this branch, so the invitation is
                    // sent only while a wallet dialog exists; roomAccount is read from the
                    // attachment on the way.
                    if (mmWalletDialog != null) {
                        mmWalletDialog.dismiss();
                        attachment = (PayChatLocationAttachment) message.getAttachment();
                        if (attachment != null) {
                            if (attachment != null && attachment instanceof PayChatLocationAttachment) {
                                roomAccount = attachment.getRoomAccount();

                            }
                            ChatUserInvitationModuel.postInvationToPerson(context, orderId, SharedPreferencesUtil.getUserId(context), postInvitationCallBack);
                        }
                    }
                }
            }
        }

        @Override
        public void onFailed(String s) {
            ToastSafeUtils.showShortToast(context, s);
        }
    };


    public RequestCallback<String> postInvitationCallBack = new RequestCallback<String>() {
        @Override
        public void onSuccess(String param) {
            Gson gson = new Gson();
            BaseBean paramBean = gson.fromJson(param, BaseBean.class);
            if (paramBean != null) {
                int code = paramBean.getCode();
                // On 200 the pay message is removed from local history and from the list; any
                // other code shows the server's message.
                if (code == 200) {
                    delteMessage();
                    ToastSafeUtils.showShortToast(context,"服务器发送成功");
                } else {
                    ToastSafeUtils.showShortToast(context, paramBean.getMessage());
                }
            }
        }

        @Override
        public void onFailed(String errMessage) {
            ToastSafeUtils.showShortToast(context, errMessage);
        }
    };

    /**
     * Sums count times amount over the children, e.g. counts 2 and 1 with amounts 6.0 and 10.0
     * give 22.0, which is set as both the total and the real pay money.
     */
    private UserOrderModel.OrderBean getOrderBean(List<UserOrderModel.OrderBean.OrderSubListBean> mSubListBeanList) {
        UserOrderModel.OrderBean orderBean = new UserOrderModel.OrderBean();
        if (mSubListBeanList != null) {
            double realPayMoney = 0;
            for (int i = 0; i < mSubListBeanList.size(); i++) {
                double amount = mSubListBeanList.get(i).getAmount();
                realPayMoney += mSubListBeanList.get(i).getCount() * amount;
            }
            orderBean.setAllMoney(realPayMoney);
            orderBean.setRealPayMoney(realPayMoney);
            orderBean.setUid(SharedPreferencesUtil.getUserId(context));
            // The receiving user is the session id of the conversation this message belongs to.
            orderBean.setToUid(message.getSessionId());
            orderBean.setOrderSubList(mSubListBeanList);
        }
        return orderBean;
    }

    //按金额生成单条子订单
    private List<UserOrderModel.OrderBean.OrderSubListBean> getTestOrderList(double allPrice) {
        // The loop runs once, so the list always holds exactly one child with count 1.
        List<UserOrderModel.OrderBean.OrderSubListBean> list = new ArrayList<>();
        for (int i = 0; i < 1; i++) {
            UserOrderModel.OrderBean.OrderSubListBean child = new UserOrderModel.OrderBean.OrderSubListBean();
            // skuid must parse as an integer, otherwise Integer.valueOf throws
            // NumberFormatException before any request is made.
            child.setSkuId(Integer.valueOf(skuid));
            child.setCount(1);
            child.setAmount(allPrice);
            list.add(child);
        }
        return list;
    }

    @Override
    public void isOnWalletPay(int code) {
        this.chooseCode = code;
        initLocationOrder();
    }

    /**
     * Builds the same single child as getTestOrderList, but takes the amount from the bound float
     * price instead of a passed value.
     */
    private List<UserOrderModel.OrderBean.OrderSubListBean> initOrderPay() {
        List<UserOrderModel.OrderBean.OrderSubListBean> list = new ArrayList<>();
        for (int i = 0; i < 1; i++) {
            UserOrderModel.OrderBean.OrderSubListBean child = new UserOrderModel.OrderBean.OrderSubListBean();
            child.setSkuId(Integer.valueOf(skuid));
            child.setCount(1);
            child.setAmount(price);
            list.add(child);
        }
        return list;
    }

    /**
     * The uid argument is replaced by the attachment's room account, so the new pay-chat message
     * goes to that account rather than the caller's value.
     */
    private void initMessageToPayOhter(String uid) {
        attachment = (PayChatLocationAttachment) message.getAttachment();
        if (attachment != null) {
            if (attachment != null && attachment instanceof PayChatLocationAttachment) {
                uid = attachment.getRoomAccount();
            }
            PayChatAttachment payChatAttachment = new PayChatAttachment();
            payChatAttachment.setIsAccept(PayChatAttachment.DEFAULT_NORMAL);
            payChatAttachment.setPrice(price);
            payChatAttachment.setSkuid(skuid);
            payChatAttachment.setSex(sex);
            // This local message shadows the field, so it is the new message that is sent and
            // appended, while delteMessage removes the holder's bound message.
            IMMessage message = MessageBuilder.createCustomMessage(uid, SessionTypeEnum.P2P, "Paychat", payChatAttachment);
            NIMClient.getService(MsgService.class).sendMessage(message, false);
            onMsgSend(message);
            delteMessage();
        }
    }

    /**
     * Removes the bound message from stored history and from the adapter, then refreshes the whole
     * list.
     */
    private void delteMessage() {
        NIMClient.getService(MsgService.class).deleteChattingHistory(message);
        getMsgAdapter().deleteItem(message, true);
        getMsgAdapter().notifyDataSetChanged();
    }

    /**
     * Recomputes time-label visibility for the new message before appending it to the adapter.
     */
    public void onMsgSend(IMMessage message) {
        List<IMMessage> messages = new ArrayList<>(1);
        messages.add(message);
        getMsgAdapter().updateShowTimeItem(messages, false, true);
        adapter.appendData(message);
    }

    @Override
    public void initMMWallte(Double money) {
        // The passed amount becomes the single child's amount, and the same list is given to the
        // wallet dialog and kept for initLocationOrder.
        mSubListBeanList = getTestOrderList(money);
        mmWalletDialog = new MMWalletDialog(context, money);
        mmWalletDialog.setOnWalletPayClick(MsgViewHolderLocationPayChat.this);
        mmWalletDialog.setSubListBeanList(mSubListBeanList);
        mmWalletDialog.show();
    }

    //按价格选择礼物图标
    private void initChargeIcon(float money, String sex) {
        // The float is truncated, so 9.9 becomes 9 and sets no icon, while 99.5 still picks index
        // 5. Only 0, 2, 6, 8, 10 and 99 set an icon; any other price clears the image.
        int price = (int) money;
        switch (price) {
            case 0:
                // Each case index points into both icon tables at the same position, e.g. a price
                // of 6 uses index 2.
                initPricePicture(sex, 0);
                break;
            case 2:
                initPricePicture(sex, 1);
                break;
            case 6:
                initPricePicture(sex, 2);
                break;
            case 8:
                initPricePicture(sex, 3);
                break;
            case 10:
                initPricePicture(sex, 4);
                break;
            case 99:
                initPricePicture(sex, 5);
                break;
            default:
                inconImg.setImageDrawable(null);
                break;
        }
    }

    private void initPricePicture(String sex, int chargeType) {
        // The first literal selects the charageImgMan table and the second charageImgWoman; an
        // empty or other value leaves the current image in place.
        if (!EmptyUtils.isEmpty(sex)) {
            if (sex.equals("男")) {
                ImageUtils.setImageViewUrl(0l, charageImgMan[chargeType], inconImg);
            } else if (sex.equals("女")) {
                ImageUtils.setImageViewUrl(0l, charageImgWoman[chargeType], inconImg);

            }
        }
    }

    @Override
    public void chooseTrid(int code) {
        // Only records the chosen payment code; the order is not created until isOnWalletPay runs.
        this.chooseCode = code;
    }

    @Override
    public void paySuccess() {
        ToastSafeUtils.showShortToast(context, "支付成功");
        // The wallet dialog is dismissed before the invitation is posted with the orderId from the
        // create-order reply.
        mmWalletDialog.dismiss();
        ChatUserInvitationModuel.postInvationToPerson(context, orderId, SharedPreferencesUtil.getUserId(context), postInvitationCallBack);
    }

    @Override
    public void payFailed() {
        // Failure and cancel only show a toast; orderId and the wallet dialog stay as they are,
        // and a new wallet choice creates a fresh order.
        ToastSafeUtils.showShortToast(context, "支付失败");
    }

    @Override
    public void payCancel() {
        ToastSafeUtils.showShortToast(context, "支付取消");
    }
}
