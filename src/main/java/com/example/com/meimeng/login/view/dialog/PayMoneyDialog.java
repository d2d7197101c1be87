/*
 * Payment dialog that shows the amount and closes on the close button. Either pay button creates a
 * ThirdPayManager bound to the stored user id, which pays orderCode and reports back through
 * paySuccess, payFailed or payCancel. Only success dismisses the dialog; failure and cancel leave
 * it open for another try.
 */
package com.example.com.meimeng.login.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.calriro.module.auth.pay.ThirdPayManager;
import cn.com.calriro.module.auth.pay.interfaces.OnPayResultListener;

import com.example.com.meimeng.R;
import com.example.com.meimeng.config.SharedPreferencesUtil;

import pushlish.tang.com.commonutils.others.ToastSafeUtils;

/**
 * 充值：选择支付宝或微信支付充值订单
 */
public class PayMoneyDialog extends BaseDialog implements View.OnClickListener, OnPayResultListener {

    /**
     * Kept separately from getContext, so toasts and the pay manager use the context passed in.
     */
    private Context mContext;
    private String orderCode;
    private String money;

    public PayMoneyDialog(Context context, String orderCode, String money) {
        super(context);
        this.mContext = context;
        this.orderCode = orderCode;
        this.money = money;
    }

    @Override
    public int setContentLayout() {
        return R.layout.dialog_pay_money_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // After super.onCreate the layout is set, so findViewById below finds the amount text and
        // the buttons. money is shown as given after ￥, e.g. "99" appears as ￥99.
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.pay_money_count)).setText("￥" + money);
        findViewById(R.id.pay_money_close).setOnClickListener(this);
        findViewById(R.id.pay_money_zfb).setOnClickListener(this);
        findViewById(R.id.pay_money_wx).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pay_money_close) {
            dismiss();
            return;
        }
        // Only pay buttons reach this point, and each tap creates a new manager. Any id other than
        // pay_money_zfb maps to the type 1 argument below.
        ThirdPayManager thirdPay = new ThirdPayManager(mContext);
        thirdPay.bindUerId(SharedPreferencesUtil.getUserId());
        thirdPay.setOnPayResultListener(this);
        // 0 支付宝，1 微信
        thirdPay.pay(v.getId() == R.id.pay_money_zfb ? 0 : 1, orderCode);
    }

    @Override
    public void paySuccess() {
        ToastSafeUtils.showShortToast(mContext, "充值成功");
        dismiss();
    }

    @Override
    public void payFailed() {
        ToastSafeUtils.showShortToast(mContext, "充值失败");
    }

    @Override
    public void payCancel() {
        ToastSafeUtils.showShortToast(mContext, "充值取消");
    }
}
