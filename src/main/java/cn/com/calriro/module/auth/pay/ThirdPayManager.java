/*
 * Runs a third-party payment in two steps. First it posts the order code and channel to the pay
 * server, with the user id in a header. Then it hands the returned signature to PayProviders and
 * maps the provider's result to the listener. bindUerId and setOnPayResultListener must both be
 * called before pay, since the header and every outcome depend on them.
 */
package cn.com.calriro.module.auth.pay;

import android.content.Context;

import cn.com.calriro.diz.chat.paychat.bean.ChanelBean;
import cn.com.calriro.module.auth.pay.interfaces.OnPayResultListener;
import cn.com.calriro.module.auth.pay.paynetwork.PayNetConstant;
import cn.com.calriro.module.auth.pay.paynetwork.PayRequestFactory;

import com.android_base.core.common.net.NetManager;
import com.android_base.core.common.net.callbacks.RequestCallback;
import com.example.com.meimeng.core.network.WrapJSON;
import com.google.gson.Gson;
import com.lzy.okgo.request.PostRequest;

import stubpay.PayProviders;

/**
 * 第三方支付：0 支付宝，1 微信。先向支付服务器取签名，再交给支付渠道
 */
public class ThirdPayManager {

    private String uid;
    private OnPayResultListener onPayResultListener;

    public ThirdPayManager(Context context) {
    }

    public void bindUerId(String uid) {
        this.uid = uid;
    }

    public void setOnPayResultListener(OnPayResultListener onPayResultListener) {
        this.onPayResultListener = onPayResultListener;
    }

    public void pay(final int type, final String orderCode) {
        // type goes to the server as payChanel and is also passed to PayProviders, so both must
        // use the same channel number.
        WrapJSON json = new WrapJSON().put("orderCode", orderCode).put("payChanel", type);
        PostRequest request = PayRequestFactory.getInstance().postRequest(PayNetConstant.PAY_ORDER_SIGN)
                .headers("uid", uid)
                .upJson(json.toString());
        NetManager.postWithCallback(request, new RequestCallback<String>() {
            @Override
            public void onSuccess(String data) {
                ChanelBean sign = new Gson().fromJson(data, ChanelBean.class);
                // A body that parses to null, or carries a code other than 200, counts as a
                // failure, and the provider is never called.
                if (sign == null || sign.getCode() != 200) {
                    onPayResultListener.payFailed();
                    return;
                }
                PayProviders.pay(type, orderCode, sign.getData(), new PayProviders.Callback() {
                    @Override
                    public void onResult(int result) {
                        // Only PAID and CANCELLED have their own outcomes; every other provider
                        // result is reported as a failure.
                        if (result == PayProviders.PAID) {
                            onPayResultListener.paySuccess();
                        } else if (result == PayProviders.CANCELLED) {
                            onPayResultListener.payCancel();
                        } else {
                            onPayResultListener.payFailed();
                        }
                    }
                });
            }

            @Override
            public void onFailed(String message) {
                // Network failures end in the same payFailed as server and provider errors, so the
                // listener cannot tell them apart.
                onPayResultListener.payFailed();
            }
        });
    }
}
