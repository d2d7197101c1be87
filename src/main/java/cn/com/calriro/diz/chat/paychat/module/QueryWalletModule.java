/*
 * Issues wallet and order-payment requests. postQueryWalletMoney posts an empty body and publishes
 * the balance as a BalanceWalletEvent, which both payment dialogs handle in onBackQueryWallet.
 * postCreateLocationPay sends the whole UserOrderModel as the body. postPayLocation settles an
 * order code, and postCertification requests a signature for a chosen pay channel. The last two
 * take only an order code plus, for postCertification, a channel code.
 */
package cn.com.calriro.diz.chat.paychat.module;

import android.content.Context;

import cn.com.calriro.diz.chat.config.config.SharedPreferencesUtil;
import cn.com.calriro.diz.chat.core.network.RequestFactory;
import com.example.com.meimeng.core.network.WrapJSON;
import cn.com.calriro.diz.chat.paychat.event.BalanceWalletEvent;
import cn.com.calriro.module.auth.pay.model.UserOrderModel;

import com.android_base.core.common.net.NetManager;
import com.android_base.core.common.net.callbacks.RequestCallback;
import com.google.gson.Gson;
import com.lzy.okgo.request.PostRequest;

/**
 * Describe: 查询钱包MODEL
 */

public class QueryWalletModule {
    /**
     * Value 5 matches the wallet channel code used by MMReChargeDialog.PAY_LOCATION and
     * MMWalletDialog's choosePayCode.
     */
    private static final int LOCATION_PAY = 5;

    public static void postQueryWalletMoney(final Context context) {
        WrapJSON wrapJSON = new WrapJSON();
        // The body is an empty WrapJSON, so the user is identified only by the uid and token
        // headers.
        PostRequest postWallte = RequestFactory.getInstance().postRequest("http://api.example:8180/wallet/myBalance").headers("uid", SharedPreferencesUtil.getUserId(context))
               .headers("token" , SharedPreferencesUtil.getUserToken(context)).upJson(wrapJSON.toString());
        NetManager.post(postWallte, BalanceWalletEvent.class);
    }

    public static void postCreateLocationPay(Context context, UserOrderModel model, RequestCallback<String> back) {
        // With a null model nothing is sent and back is never called, so a caller waiting on the
        // callback gets no answer.
        if(model!=null){
            Gson gson = new Gson();
            // Gson serialises every field of the model, so UserOrderModel's field names are the
            // request's JSON keys.
            String wraoJSONString = gson.toJson(model);
            PostRequest post = RequestFactory.getInstance().postRequest("http://api.example:8180/order/create").headers("token",  SharedPreferencesUtil.getUserToken(context))
                    .headers("uid",  SharedPreferencesUtil.getUserId(context)).upJson(wraoJSONString);
            NetManager.postWithCallback(post,back);
        }
    }

    public static final void postPayLocation(final Context context, String orcodePost, RequestCallback<String> back){
        WrapJSON wrapJSON = new WrapJSON();
        wrapJSON.put("orderCode",orcodePost);
        PostRequest postRequest = RequestFactory.getInstance().postRequest("http://api.example:8180/order/paid").headers("token",  SharedPreferencesUtil.getUserToken(context))
                .headers("uid",  SharedPreferencesUtil.getUserId(context)).upJson(wrapJSON.toString());
        NetManager.postWithCallback(postRequest,back);
    }

    public static final void postCertification(final Context context,String ordercode,int chooseTrid, RequestCallback<String> back){
        WrapJSON wrapJSON = new WrapJSON();
        wrapJSON.put("orderCode",ordercode);
        // chooseTrid is the channel code picked in MMReChargeDialog: 0 for the Alipay row, 1 for
        // the WeChat row, 5 for the wallet. It is sent under the key payChanel as spelled.
        wrapJSON.put("payChanel",chooseTrid);
        PostRequest postRequest = RequestFactory.getInstance().postRequest("http://api.example:8180/order/sign/get").headers("uid",  SharedPreferencesUtil.getUserId(context))
                .headers("token",  SharedPreferencesUtil.getUserToken(context))
                .upJson(wrapJSON.toString());
        NetManager.postWithCallback(postRequest,back);
    }

}
