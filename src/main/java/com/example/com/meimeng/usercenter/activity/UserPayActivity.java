/*
 * Charges the identity-verification fee through a chain of asynchronous steps. loadData() requests
 * the fee items, and onBackIdentityItem() keeps the first one in mItem. A tap on either payment
 * option then calls createOrder(), and the server's order reply is handed to ThirdPayManager. The
 * manager reports back through the OnPayResultListener methods; only paySuccess() continues, by
 * asking for a status update, and onBackPayStatusUpdate() closes the screen when that update
 * succeeds. mItem is the only state the steps share, and nothing is ordered while it is null.
 */
package com.example.com.meimeng.usercenter.activity;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android_base.core.common.eventbus.BusHelper;
import com.android_base.core.common.net.callbacks.RequestCallback;
import com.example.com.meimeng.R;
import com.example.com.meimeng.config.SharedPreferencesUtil;
import com.example.com.meimeng.core.base.BaseActivity;
import com.example.com.meimeng.login.bean.BaseBean;
import com.example.com.meimeng.usercenter.bean.UserPriceBean;
import com.example.com.meimeng.usercenter.event.IdentityIDCardUpdateEvent;
import com.example.com.meimeng.usercenter.event.IdentityShopEvent;
import com.example.com.meimeng.usercenter.event.UserInfoEvent;
import com.example.com.meimeng.usercenter.module.IdentityModule;
import com.google.gson.Gson;
import com.hwangjr.rxbus.annotation.Subscribe;

import java.util.ArrayList;
import java.util.List;

import cn.com.calriro.diz.chat.paychat.bean.OrderBean;
import cn.com.calriro.diz.chat.paychat.module.QueryWalletModule;
import cn.com.calriro.module.auth.pay.ThirdPayManager;
import cn.com.calriro.module.auth.pay.interfaces.OnPayResultListener;
import cn.com.calriro.module.auth.pay.model.UserOrderModel;
import pushlish.tang.com.commonutils.others.EmptyUtils;
import pushlish.tang.com.commonutils.others.ToastSafeUtils;

/**
 * 支付实名认证费用：取认证费用项，下单后用第三方支付，成功后更新认证支付状态
 */
@Route(path = "/user//pay")
public class UserPayActivity extends BaseActivity implements View.OnClickListener, OnPayResultListener {

    private TextView mPriceText;
    /**
     * The first fee item from the server; it is null until it arrives, and createOrder() ignores
     * taps while it is.
     */
    private UserPriceBean.DataBean mItem;
    /**
     * The pay manager, bound to the current user id and reporting to this activity.
     */
    private ThirdPayManager mThirdPayManager;

    /**
     * Left empty; the back row is handled in onClick().
     */
    @Override
    protected void initTitleBar() {
    }

    @Override
    public int setContentLayout() {
        return R.layout.act_user_pay_layout;
    }

    @Override
    public void initView() {
        mPriceText = (TextView) findViewById(R.id.act_user_pay_price);
        findViewById(R.id.set_back_rel).setOnClickListener(this);
        findViewById(R.id.act_user_pay_zfb).setOnClickListener(this);
        findViewById(R.id.act_user_pay_wx).setOnClickListener(this);
        // Set up here so it exists before any click can reach createOrder().
        mThirdPayManager = new ThirdPayManager(mContext);
        mThirdPayManager.bindUerId(SharedPreferencesUtil.getUserId());
        mThirdPayManager.setOnPayResultListener(this);
    }

    @Override
    public void loadData() {
        IdentityModule.postUserShopIndentity();
    }

    @Subscribe
    public void onBackIdentityItem(IdentityShopEvent event) {
        UserPriceBean bean = event.getModel(UserPriceBean.class);
        // Requires a success code and a non-empty list. A null model shows a network message;
        // otherwise the server's message is shown.
        if (bean != null && bean.getCode() == event.SUCCESS && !EmptyUtils.isEmpty(bean.getData())) {
            // Only the first item is used, and its price is what gets charged.
            mItem = bean.getData().get(0);
            mPriceText.setText("￥" + mItem.getPrice());
        } else {
            ToastSafeUtils.showShortToast(mContext, bean == null ? "您的网络好像出了点问题~" : bean.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        // The three registered ids map to closing the screen, pay type 0 and pay type 1.
        switch (v.getId()) {
            case R.id.set_back_rel:
                finish();
                break;
            case R.id.act_user_pay_zfb:
                createOrder(0);
                break;
            case R.id.act_user_pay_wx:
                createOrder(1);
                break;
        }
    }

    /**
     * 下认证费订单，拿到订单号后交给第三方支付（0 支付宝，1 微信）
     */
    private void createOrder(final int payType) {
        // Taps before the fee item has loaded are ignored without feedback.
        if (mItem == null) {
            return;
        }
        // Builds one order line: the item's id as the sku, count 1 and amount equal to the price.
        // The line amount, the total and the real payment therefore all equal that one price.
        UserOrderModel.OrderBean.OrderSubListBean sub = new UserOrderModel.OrderBean.OrderSubListBean();
        sub.setSkuId(mItem.getId());
        sub.setCount(1);
        sub.setAmount(mItem.getPrice());
        List<UserOrderModel.OrderBean.OrderSubListBean> subList = new ArrayList<>();
        subList.add(sub);
        UserOrderModel.OrderBean order = new UserOrderModel.OrderBean();
        order.setAllMoney(mItem.getPrice());
        order.setRealPayMoney(mItem.getPrice());
        order.setUid(SharedPreferencesUtil.getUserId());
        order.setOrderSubList(subList);
        UserOrderModel model = new UserOrderModel();
        model.setOrder(order);
        QueryWalletModule.postCreateLocationPay(mContext, model, new RequestCallback<String>() {
            @Override
            public void onSuccess(String data) {
                OrderBean orderBean = new Gson().fromJson(data, OrderBean.class);
                // Gson gives null for an empty body, so the null check covers that case. Only code
                // 200 with non-empty data goes on to payment, using the pay type captured from the
                // tap.
                if (orderBean != null && orderBean.getCode() == 200 && !EmptyUtils.isEmpty(orderBean.getData())) {
                    mThirdPayManager.pay(payType, orderBean.getData());
                } else {
                    ToastSafeUtils.showShortToast(mContext, orderBean == null ? "支付失败" : orderBean.getMessage());
                }
            }

            @Override
            public void onFailed(String message) {
                // A request failure only shows a toast; the user can tap again.
                ToastSafeUtils.showShortToast(mContext, message);
            }
        });
    }

    @Override
    public void paySuccess() {
        // Payment alone does not close the screen; the reply to this status update arrives as an
        // IdentityIDCardUpdateEvent.
        IdentityModule.postUserIndentityMoneyUpdate(IdentityModule.ID_IDENTITY);
    }

    @Override
    public void payFailed() {
        // Failure and cancel only show a toast and keep the screen open for another try.
        ToastSafeUtils.showShortToast(mContext, "支付失败");
    }

    @Override
    public void payCancel() {
        ToastSafeUtils.showShortToast(mContext, "支付取消");
    }

    @Subscribe
    public void onBackPayStatusUpdate(IdentityIDCardUpdateEvent event) {
        BaseBean bean = event.getModel(BaseBean.class);
        // Only a successful status update tells other subscribers via PayMoneySuccessEvent and
        // closes the screen. A failed one stays here and shows the server's message, or a generic
        // one when there is no model.
        if (bean != null && bean.getCode() == event.SUCCESS) {
            ToastSafeUtils.showShortToast(mContext, "支付成功");
            BusHelper.postEvent(new UserInfoEvent.PayMoneySuccessEvent());
            finish();
        } else {
            ToastSafeUtils.showShortToast(mContext, bean == null ? "支付失败" : bean.getMessage());
        }
    }
}
