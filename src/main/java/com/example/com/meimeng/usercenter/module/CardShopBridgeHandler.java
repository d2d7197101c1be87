/*
 * Connects a BridgeWebView page to native navigation and payment. The constructor runs init, which
 * creates a ThirdPayManager bound to the stored user id, makes this object its result listener,
 * and registers four named JavaScript handlers. The pay and recharge handlers set the shared isPay
 * flag, and the pay-result callbacks read it to pick their toast text, so the flag reflects
 * whichever handler ran last. A successful order payment through the third-party SDK, and the
 * wallet chain of certification, pay-location and invitation requests, both end in the same
 * invitation request for the stored order id.
 */
package com.example.com.meimeng.usercenter.module;

import android.content.Context;

import com.example.com.meimeng.login.bean.BaseBean;
import cn.com.calriro.diz.chat.paychat.bean.ChanelBean;
import cn.com.calriro.diz.chat.paychat.module.ChatUserInvitationModuel;
import cn.com.calriro.diz.chat.paychat.module.QueryWalletModule;
import cn.com.calriro.module.auth.pay.ThirdPayManager;
import cn.com.calriro.module.auth.pay.interfaces.OnPayResultListener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android_base.core.common.net.callbacks.RequestCallback;
import com.example.com.meimeng.config.SharedPreferencesUtil;
import com.example.com.meimeng.login.view.dialog.PayMoneyDialog;
import com.example.com.meimeng.main.module.JsShopModel;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;

import pushlish.tang.com.commonutils.others.EmptyUtils;
import pushlish.tang.com.commonutils.others.ToastSafeUtils;

public class CardShopBridgeHandler extends MMBaseWebviewHanlder implements OnPayResultListener {
    private ThirdPayManager thirdPay;
    /**
     * Order code of the latest pay request, read later by the asynchronous callbacks; a second pay
     * request before the first finishes replaces it.
     */
    private String orderIds;
    /**
     * True after meimengPay and false after chongzhi; starts false, so any result arriving before
     * either handler runs is treated as a recharge.
     */
    private boolean isPay=false;
    public CardShopBridgeHandler(Context context, BridgeWebView webView) {
        super(context, webView);
        init();
    }

    @Override
    protected void init() {
        thirdPay = new ThirdPayManager(mContext);
        thirdPay.bindUerId(SharedPreferencesUtil.getUserId());
        thirdPay.setOnPayResultListener(this);

        // Steps back one page in the web history when there is one; on the first page it does
        // nothing, and the JavaScript callback is never answered.
        mBridgeWebView.registerHandler("destroy", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (mBridgeWebView != null && mBridgeWebView.canGoBack()) {
                    mBridgeWebView.goBack();
                }
            }
        });
        mBridgeWebView.registerHandler("otherDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Starts empty so that, when the payload parses to nothing, the card page still
                // opens, with an empty toUid.
                String toUid = "";
                Gson gson = new Gson();
                JsShopModel shopModel = gson.fromJson(data.toString(), JsShopModel.class);
                if (!EmptyUtils.isEmpty(shopModel)) {
                    toUid = shopModel.getItem();
                }
                ARouter.getInstance().build("/user/card/info/").withString("toUid", toUid).navigation();
            }
        });
        mBridgeWebView.registerHandler("meimengPay", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Set before the payment starts so the later SDK result is reported as an order
                // payment and triggers the invitation request.
                isPay=true;
                Gson gson = new Gson();
                JsShopModel shopModel = gson.fromJson(data.toString(), JsShopModel.class);
                initPayMoneyDialog(shopModel.getOrderCode(), shopModel.getPayChanel());
            }
        });
        mBridgeWebView.registerHandler("chongzhi", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                isPay=false;
                // Only a non-empty payload that parses to a model opens PayMoneyDialog with its
                // order code and amount; anything else is ignored silently.
                if(!EmptyUtils.isEmpty(data)){
                    Gson gson = new Gson();
                    JsShopModel shopModel = gson.fromJson(data.toString(), JsShopModel.class);
                    if(!EmptyUtils.isEmpty(shopModel)) {
                        PayMoneyDialog dialog = new PayMoneyDialog(mContext, shopModel.getOrderCode(), shopModel.getMoney());
                        dialog.show();
                    }
                }

            }
        });
    }

    @Override
    public void paySuccess() {
        // An order payment also sends the invitation for orderIds; a recharge only shows its
        // toast.
        if(isPay) {
            ToastSafeUtils.showShortToast(mContext, "支付成功");
            ChatUserInvitationModuel.postInvationToPerson(mContext, orderIds, SharedPreferencesUtil.getUserId(), postInvitationCallBack);
        }else{
            ToastSafeUtils.showShortToast(mContext, "充值成功");
        }
    }

    @Override
    public void payFailed() {
        if(isPay) {
            ToastSafeUtils.showShortToast(mContext, "支付失败");
        }else{
            ToastSafeUtils.showShortToast(mContext, "充值失败");
        }
    }

    @Override
    public void payCancel() {
        if(isPay) {
            ToastSafeUtils.showShortToast(mContext, "支付取消");
        }else{
            ToastSafeUtils.showShortToast(mContext, "充值取消");
        }
    }

    /**
     * A missing order code or channel shows a toast and returns before orderIds is touched. The
     * channel string is parsed as an integer, so a non-numeric value throws NumberFormatException.
     * Channel 1 goes through wallet certification with the fixed value 5; channels 2 and 3 call
     * thirdPay.pay with 0 and 1, so "3" leads to thirdPay.pay(1, ordId). Any other number does
     * nothing after orderIds has been stored.
     */
    private void initPayMoneyDialog(String ordId, String chanel) {
        if(EmptyUtils.isEmpty(chanel)||EmptyUtils.isEmpty(ordId)){
            ToastSafeUtils.showShortToast(mContext, "请选择支付方式");
            return;
        }
        orderIds = ordId;
        int thridType = Integer.valueOf(chanel);
        switch (thridType) {
            case 1:
                QueryWalletModule.postCertification(mContext, ordId, 5, certificationCallBack);
                break;
            case 2:
                thirdPay.pay(0, ordId);
                break;
            case 3:
                thirdPay.pay(1, ordId);
                break;
        }

    }
    /**
     * First step of the wallet chain: it moves on to postPayLocation only when the body parses,
     * the code is 200 and data is empty; otherwise it stops without a message.
     */
    public RequestCallback<String> certificationCallBack=new RequestCallback<String>() {
        @Override
        public void onSuccess(String data) {
            Gson gson=new Gson();
            ChanelBean chanelBean=gson.fromJson(data,ChanelBean.class);
            if(chanelBean!=null&&chanelBean.getCode()== 200&&EmptyUtils.isEmpty(chanelBean.getData())) {
                QueryWalletModule.postPayLocation(mContext, orderIds, postPayLocationCallBack);
            }
        }

        @Override
        public void onFailed(String message) {
           ToastSafeUtils.showShortToast(mContext,message.toString());
        }
    };
    /**
     * Second step: code 200 sends the invitation, any other code shows the server's message, and
     * an unparseable body stops silently.
     */
    public RequestCallback<String> postPayLocationCallBack = new RequestCallback<String>() {
        @Override
        public void onSuccess(String data) {
            Gson gson=new Gson();
            BaseBean baseBean=gson.fromJson(data,BaseBean.class);
            if(baseBean!=null){
                if(baseBean.getCode()== 200){
                    ChatUserInvitationModuel.postInvationToPerson(mContext,orderIds,SharedPreferencesUtil.getUserId(),postInvitationCallBack);
                }else{
                    ToastSafeUtils.showShortToast(mContext,baseBean.getMessage().toString());
                }
            }

        }

        @Override
        public void onFailed(String message) {
            ToastSafeUtils.showShortToast(mContext,message.toString());
        }
    };
    /**
     * Last step of both payment paths; it only reports the server's answer to the user.
     */
    public RequestCallback<String> postInvitationCallBack = new RequestCallback<String>() {
        @Override
        public void onSuccess(String data) {
            Gson gson=new Gson();
            BaseBean baseBean=gson.fromJson(data,BaseBean.class);
            if(baseBean!=null){
                if(baseBean.getCode()== 200){
                   ToastSafeUtils.showShortToast(mContext,"服务器发送成功");
                }else{
                    ToastSafeUtils.showShortToast(mContext,baseBean.getMessage());
                }
            }
        }

        @Override
        public void onFailed(String message) {
          ToastSafeUtils.showShortToast(mContext,message.toString());
        }
    };
}
