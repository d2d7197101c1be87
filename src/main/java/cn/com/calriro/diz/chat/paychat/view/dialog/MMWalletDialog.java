/*
 * Order payment confirmation dialog. It shows the order total summed from the sub-list items and
 * the wallet balance fetched through QueryWalletModule, and choosePayCode starts as wallet (5).
 * Tapping any payment row opens an MMReChargeDialog with this dialog as its onChoosePay listener.
 * Its chooseTrid callback stores the code and shows only the matching row. The confirm button
 * passes choosePayCode to OnWalletPayClick, but for the wallet it first requires the fetched
 * balance to cover payMoney.
 */
package cn.com.calriro.diz.chat.paychat.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.calriro.diz.chat.R;
import cn.com.calriro.diz.chat.paychat.bean.QueryWallterBean;
import cn.com.calriro.diz.chat.paychat.event.BalanceWalletEvent;
import cn.com.calriro.diz.chat.paychat.module.QueryWalletModule;
import cn.com.calriro.module.auth.pay.model.UserOrderModel;

import com.hwangjr.rxbus.annotation.Subscribe;

import java.util.List;

import pushlish.tang.com.commonutils.others.EmptyUtils;
import pushlish.tang.com.commonutils.others.ToastSafeUtils;

/**
 * Describe: 订单支付确定视图
 */

public class MMWalletDialog extends BaseDialog implements MMReChargeDialog.onChoosePay,View.OnClickListener {
    private Context mContext;
    private LinearLayout commentPaylly;

    private LinearLayout zfbPaylly,wxPaylly;
    private TextView payMoneyTitleTv,surplusTv;
    private double flotMoney = 0;
    /**
     * Amount checked against the balance on confirm and passed on to MMReChargeDialog. The title
     * text is computed separately from the sub-list.
     */
    private double payMoney = 0;
    private TextView surePayTv;

    private TextView closePayTv;

    private OnWalletPayClick onWalletPayClick;

    private MMReChargeDialog mmReChargeDialog;

    /**
     * Defaults to the wallet code 5, so confirming without opening the chooser takes the wallet
     * path and its balance check.
     */
    private int choosePayCode = 5;

    private List<UserOrderModel.OrderBean.OrderSubListBean> mSubListBeanList;


    /**
     * Must be called before show, because the list is read only in initView during onCreate.
     */
    public void setSubListBeanList(List<UserOrderModel.OrderBean.OrderSubListBean> subListBeanList) {
        mSubListBeanList = subListBeanList;
    }

    public void setOnWalletPayClick(OnWalletPayClick onWalletPayClick) {
        this.onWalletPayClick = onWalletPayClick;
    }

    public MMWalletDialog(@NonNull Context context, double payMoney) {
        super(context);
        this.mContext = context;
        this.payMoney = payMoney;
        }

    @Override
    public int setContentLayout() {
        return R.layout.dialog_msg_pay_money_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        QueryWalletModule.postQueryWalletMoney(mContext);

        initData();
    }

    private void initData() {

    }

    private void initView() {
        commentPaylly = findViewById(R.id.mm_pay_dialog_item);
        zfbPaylly = findViewById(R.id.pay_dialog_cb_zfb_lly);
        wxPaylly = findViewById(R.id.pay_dialog_cb_wx_lly);

        commentPaylly.setOnClickListener(this);
        zfbPaylly.setOnClickListener(this);
        wxPaylly.setOnClickListener(this);

        payMoneyTitleTv = findViewById(R.id.mm_pay_dialog_money);
        surplusTv = findViewById(R.id.mm_pay_dialog_surplus);

        findViewById(R.id.pay_dialog_sure).setOnClickListener(onSurePayClick);
        findViewById(R.id.pay_dialog_close).setOnClickListener(onCloseClick);

        // With a null list the title keeps its layout text.
        if(mSubListBeanList!=null){
            double realPayMoney = 0;
            for (int i = 0; i < mSubListBeanList.size(); i++) {
              double    amount = mSubListBeanList.get(i).getAmount();
               // Example: items 12.5×2 and 5×1 give 30.0, shown as "￥30.0".
               realPayMoney += amount*mSubListBeanList.get(i).getCount();
            }
            StringBuffer buffer = new StringBuffer();
            buffer.append("￥").append(realPayMoney);
            payMoneyTitleTv.setText(buffer.toString());

        }


    }

    public View.OnClickListener onCloseClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
           dismiss();
        }
    };

    public View.OnClickListener onSurePayClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(onWalletPayClick!=null){
                // Wallet payment with too little balance, or a balance not yet received, returns
                // without calling the listener. isRuleMoney shows a toast only for the too-little
                // case.
                if(choosePayCode == 5 && !isRuleMoney(payMoney, flotMoney)){
                    return;
                }
                // The dialog stays open here; the listener receives 0, 1 or 5.
                onWalletPayClick.isOnWalletPay(choosePayCode);
            }
        }
    };


    @Override
    public void chooseTrid(int trid) {
        // Stored before the switch, so an unknown code is still kept while the rows fall back to
        // the wallet layout.
        choosePayCode = trid;
        switch (trid){
            case 0:  //支付宝
                    commentPaylly.setVisibility(View.GONE);
                    zfbPaylly.setVisibility(View.VISIBLE);
                    wxPaylly.setVisibility(View.GONE);
                break;
            case 1: //微信
                    commentPaylly.setVisibility(View.GONE);
                    zfbPaylly.setVisibility(View.GONE);
                    wxPaylly.setVisibility(View.VISIBLE);
                break;
            case 5://钱包
                    commentPaylly.setVisibility(View.VISIBLE);
                    zfbPaylly.setVisibility(View.GONE);
                    wxPaylly.setVisibility(View.GONE);
                break;
            default:
                commentPaylly.setVisibility(View.VISIBLE);
                zfbPaylly.setVisibility(View.GONE);
                wxPaylly.setVisibility(View.GONE);
                break;
        }
    }

    //查询钱包
    @Subscribe
    public void onBackQueryWallet(BalanceWalletEvent event){
        QueryWallterBean request = event.getModel(QueryWallterBean.class);
        if(request == null){
            ToastSafeUtils.showShortToast(mContext,"查询失败");
        }else{
            if(request.getCode() == 200){
                if(!EmptyUtils.isEmpty(request.getData())){
                    // Unlike MMReChargeDialog, only the balance text is updated; the sufficiency
                    // check waits until confirm.
                    flotMoney = request.getData().getMoney();
                    surplusTv.setText(flotMoney + "");

                }
            }else{
                ToastSafeUtils.showShortToast(mContext,"查询失败");

            }
        }
    }

    /**
     * 余额是否足够支付
     */
    private boolean isRuleMoney(double priceMoney, double meMoney) {
        boolean mRuleIntermediary = false;
        // When EmptyUtils reports either amount empty, the check fails with no toast.
        if(EmptyUtils.isEmpty(priceMoney) || EmptyUtils.isEmpty(meMoney)){
            return false;
        }
        // Equal amounts pass: 30 against 30 is true, while 20 against 30 is false and toasts
        // "余额不足".
        if(meMoney > priceMoney || meMoney == priceMoney){
            mRuleIntermediary = true;
        }else{
            ToastSafeUtils.showShortToast(mContext,"余额不足");
        }
       return mRuleIntermediary;
    }


    @Override
    public void onClick(View v) {
        // Rows open the chooser only when a pay listener is set. Each tap builds a new
        // MMReChargeDialog, which fetches the balance again.
        if(onWalletPayClick!=null){
            // payMoney is passed so the chooser can decide between the recharge text and the
            // wallet checkbox.
            mmReChargeDialog = new MMReChargeDialog(mContext,payMoney);
            mmReChargeDialog.setOnChoosePay(this);
            mmReChargeDialog.show();
        }

    }

    /**
     * Receives the stored channel code: 0 for the Alipay row, 1 for the WeChat row, 5 for the
     * wallet.
     */
    public interface OnWalletPayClick{
        void isOnWalletPay(int isTrid);
    }
}
