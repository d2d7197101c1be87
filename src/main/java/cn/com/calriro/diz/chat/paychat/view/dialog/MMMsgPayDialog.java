/*
 * Shows a bottom-width dialog for choosing a message payment as one, two or three times a base
 * price. The price is truncated to an int, and initData fills the amount text from a string
 * resource. The radio group listener recomputes the shown amount and totalPayMoney for each
 * multiple. The go button hands totalPayMoney to the initMMWalletOnclick listener and then
 * dismisses. The context must be an Activity, because setParam casts it to read the display
 * height.
 */
package cn.com.calriro.diz.chat.paychat.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.com.calriro.diz.chat.R;

/**
 * Describe: 消息付费金额选择弹出框
 */

public class MMMsgPayDialog extends Dialog implements View.OnClickListener{
    private Context mContext;
    private TextView payCard,payShowTv;
    private float price;
    private RadioGroup selecRadioGroup;
    private RadioButton onePayBtn,twoPayBtn,threePayBtn,selfPayBtn;

    /**
     * The field has the same name as the interface type. It is optional: with no listener, the go
     * button only dismisses.
     */
    private initMMWalletOnclick initMMWalletOnclick;

    /**
     * Truncated copy of price, e.g. 9.9 becomes 9, so the x2 option shows and charges 18.
     */
    private int priceFromat;
    /**
     * initData sets this to the x1 amount, so pressing go without touching the radio group charges
     * one unit.
     */
    private double totalPayMoney;
    /**
     * Format string loaded in initData and formatted with an int argument, so its placeholder has
     * to accept an integer.
     */
    private String pay_money;

    public void setInitMMWalletOnclick(MMMsgPayDialog.initMMWalletOnclick initMMWalletOnclick) {
        this.initMMWalletOnclick = initMMWalletOnclick;
    }
    public interface  initMMWalletOnclick{
        void initMMWallte(Double money);
    }

    public MMMsgPayDialog(@NonNull Context context, float price) {
        super(context, R.style.BlankDialog);
        this.mContext = context;
        this.price = price;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initWindow runs before super.onCreate and setParam after it. initWindow clears the decor
        // padding and sets full width; setParam adds the animation, offset and outside-touch
        // cancel.
        Window win = this.getWindow();
        initWindow(win);
        super.onCreate(savedInstanceState);
        setParam(win);
        setContentView(R.layout.dialog_pay_msg_money_layout);

        // Must be set before initData, which formats the first amount from it.
        priceFromat = (int) price;

        // initView must run before initData because initData writes into payCard.
        initView();
        initData();

    }

    private void setParam(Window window) {
        //设置dialog动画
        window.setWindowAnimations(R.style.base_ios_anim);
        WindowManager.LayoutParams wl = window.getAttributes();
        //设置对齐方式和位置偏移
        wl.x = 0;
        // The y offset is the full display height. A non-Activity context makes this cast throw
        // ClassCastException.
        wl.y = ((Activity) mContext).getWindowManager().getDefaultDisplay().getHeight();
        //设置window宽度为全屏
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置window高度为包裹内容
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //让设置好的布局参数生效
        onWindowAttributesChanged(wl);
        //点击空白逻辑，需要注意的是，如果不设置该属性，那么点击空白处是dialog不会dismiss的
        setCanceledOnTouchOutside(true);
    }

    private void initWindow(Window window) {
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }


    private void initView() {
        onePayBtn = findViewById(R.id.mm_pay_one);
        twoPayBtn = findViewById(R.id.mm_pay_double);
        threePayBtn = findViewById(R.id.mm_pay_three);
        selfPayBtn = findViewById(R.id.mm_pay_self);
        selecRadioGroup = findViewById(R.id.mm_pay_radiogroup);
        payCard = findViewById(R.id.mm_pay_card);
        payShowTv = findViewById(R.id.mm_pay_show);
        (findViewById(R.id.mm_pay_go)).setOnClickListener(this);

        selecRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if(checkedId == R.id.mm_pay_one){
                    // pay_money is already loaded here because initData runs in onCreate before
                    // the user can tap any option.
                    payCard.setText(String.format(pay_money, priceFromat));
                    payShowTv.setText("X1");
                    // With priceFromat 9 this stores 9; the x2 branch stores 18 and x3 stores 27.
                    totalPayMoney = priceFromat * 1;
                }
                if(checkedId == R.id.mm_pay_double){
                    payCard.setText(String.format(pay_money, priceFromat * 2));
                    payShowTv.setText("X2");
                    totalPayMoney = priceFromat * 2;
                }
                if(checkedId == R.id.mm_pay_three){
                    payCard.setText(String.format(pay_money, priceFromat * 3 ));
                    payShowTv.setText("X3");
                    totalPayMoney = priceFromat * 3;
                }
                if(checkedId == R.id.mm_pay_self){

                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if(initMMWalletOnclick!=null){
            // totalPayMoney is autoboxed to Double for the callback.
            initMMWalletOnclick.initMMWallte(totalPayMoney);
        }
        dismiss();
    }

    private void initData() {
        pay_money = mContext.getString(R.string.msg_pay_change_money);
        String.format(pay_money, priceFromat);
        payCard.setText(String.format(pay_money, priceFromat));
        totalPayMoney = priceFromat;
    }
}
