/*
 * Lets the user choose how to pay: wallet balance, the WeChat row or the Alipay row. On create it
 * requests the balance, and the reply arrives as a BalanceWalletEvent in onBackQueryWallet. That
 * handler shows the balance and picks between the recharge text and the wallet checkbox by
 * comparing payMoney with it. Each choice reports a channel code through onChoosePay (5 for
 * wallet, 1 for the WeChat row, 0 for the Alipay row) and closes the dialog. MMWalletDialog is one
 * listener, using the code to show the chosen row.
 */
package cn.com.calriro.diz.chat.paychat.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.calriro.diz.chat.R;
import cn.com.calriro.diz.chat.paychat.bean.QueryWallterBean;
import cn.com.calriro.diz.chat.paychat.event.BalanceWalletEvent;
import cn.com.calriro.diz.chat.paychat.module.QueryWalletModule;

import com.hwangjr.rxbus.annotation.Subscribe;

import pushlish.tang.com.commonutils.others.EmptyUtils;
import pushlish.tang.com.commonutils.others.ToastSafeUtils;

/**
 * Describe: 充值钱包视图
 */

public class MMReChargeDialog extends BaseDialog implements View.OnClickListener{
    private Context mContext;
    /**
     * Amount to be paid, compared with the fetched balance to decide whether recharging is needed.
     */
    private double payMoney;

    /**
     * Code reported for wallet payment. It equals MMWalletDialog's default choosePayCode and its
     * wallet case.
     */
    public static final int PAY_LOCATION = 5;

    /**
     * Holds 0 until a successful balance reply arrives.
     */
    private double flotMoney = 0;
    private TextView balanceMoneyTv,balanceTipTv;
    private TextView rechargeTv;
    protected ImageView zfbImgView, wxImgView;
    /**
     * The two flags are kept mutually exclusive: selecting one row clears the other flag and its
     * icon.
     */
    private boolean isZfbCloose = false, isWeiXinCloose = false;

    private ImageView locationCb;

    //选中支付方式
    private onChoosePay onChoosePay;

    public MMReChargeDialog(@NonNull Context context, double payMoney) {
        super(context);
        this.mContext = context;
        this.payMoney = payMoney;
    }

    public void setOnChoosePay(MMReChargeDialog.onChoosePay onChoosePay) {
        this.onChoosePay = onChoosePay;
    }

    public interface onChoosePay{
        void chooseTrid(int trid);
    }

    @Override
    public int setContentLayout() {
        return R.layout.dialog_msg_pay_blank_money_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

        // Sent after initView so that balanceMoneyTv, rechargeTv and locationCb exist when the
        // reply is handled.
        QueryWalletModule.postQueryWalletMoney(mContext);
    }


    private void initView() {
        (findViewById(R.id.pay_dialog_close)).setOnClickListener(this);
        findViewById(R.id.pay_dialog_black).setOnClickListener(this);
        findViewById(R.id.pay_dialog_cb_wx_lly).setOnClickListener(this);
        findViewById(R.id.pay_dialog_cb_zfb_lly).setOnClickListener(this);
        rechargeTv = findViewById(R.id.pay_dialog_recharge);
        rechargeTv.setOnClickListener(this);

        (findViewById(R.id.pay_dialog_user_money)).setOnClickListener(this);

        balanceMoneyTv = findViewById(R.id.pay_dialog_balance_money);
        balanceTipTv = findViewById(R.id.pay_dialog_money_tip);
        zfbImgView = findViewById(R.id.pay_dialog_cb_zfb);
        wxImgView = findViewById(R.id.pay_dialog_cb_wx);
        locationCb = findViewById(R.id.pay_dialog_cb_location);
    }

    /**
     * Separate if checks; each view id matches at most one of them.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.pay_dialog_close){
            dismiss();
        }

        if(v.getId() == R.id.pay_dialog_black){
            dismiss();
        }

        if(v.getId() == R.id.pay_dialog_cb_wx_lly){
            onClickWx();
        }

        if(v.getId() == R.id.pay_dialog_cb_zfb_lly){
            onClickZfb();
        }

        if(v.getId() == R.id.pay_dialog_user_money){
            locationPay();
        }

    }

    public void locationPay() {
        // Without a listener nothing is reported and the dialog stays open.
        if(onChoosePay!=null){
            onChoosePay.chooseTrid(PAY_LOCATION);
            dismiss();
        }

    }

    public void onClickWx() {
        // A second tap on an already selected row clears it back to the normal icon.
        if(isWeiXinCloose ){
            isWeiXinCloose = false;
            wxImgView.setImageResource(R.drawable.shoppingcart_icon_choose_normal);
        }else{
            isWeiXinCloose = true;
            isZfbCloose = false;
            wxImgView.setImageResource(R.drawable.shoppingcart_icon_choose_selected);
            zfbImgView.setImageResource(R.drawable.shoppingcart_icon_choose_normal);
        }
        // Runs after either branch, so code 1 is reported and the dialog closes whether the tap
        // selected or cleared the row.
        if(onChoosePay!=null){
            onChoosePay.chooseTrid(1);
            dismiss();
        }
    }

    public void onClickZfb() {
        if(isZfbCloose){
            isZfbCloose = false;
            zfbImgView.setImageResource(R.drawable.shoppingcart_icon_choose_normal);
        }else {
            isZfbCloose = true;
            isWeiXinCloose = false;
            wxImgView.setImageResource(R.drawable.shoppingcart_icon_choose_normal);
            zfbImgView.setImageResource(R.drawable.shoppingcart_icon_choose_selected);
        }
        // Same pattern as onClickWx, reporting code 0 for the Alipay row.
        if(onChoosePay!=null){
            onChoosePay.chooseTrid(0);
            dismiss();
        }

    }

    //查询钱包
    @Subscribe
    public void onBackQueryWallet(BalanceWalletEvent event){
        // A null model leads to the failure toast, and a non-200 code shows the same toast.
        QueryWallterBean request = event.getModel(QueryWallterBean.class);
        if(request == null){
            ToastSafeUtils.showShortToast(mContext,"查询失败");
        }else{
            if(request.getCode() == 200){
                // Empty data changes nothing and shows no toast, so the balance text keeps its
                // layout value.
                if(!EmptyUtils.isEmpty(request.getData())){
                    flotMoney = request.getData().getMoney();
                    balanceMoneyTv.setText(flotMoney + "");
                    // Example: payMoney 30 with balance 20 shows recharge and hides the wallet
                    // checkbox. A balance of exactly 30 takes the else branch and shows the
                    // checkbox.
                    if(payMoney > flotMoney){
                        rechargeTv.setVisibility(View.VISIBLE);
                        locationCb.setVisibility(View.GONE);
                    }else{
                        rechargeTv.setVisibility(View.GONE);
                        locationCb.setVisibility(View.VISIBLE);

                    }
                }
            }else{
                ToastSafeUtils.showShortToast(mContext,"查询失败");
            }
        }
    }

}
