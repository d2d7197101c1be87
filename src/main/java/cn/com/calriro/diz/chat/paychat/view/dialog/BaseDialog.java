/*
 * Base for dialogs pinned to the bottom of the screen at full width, with a custom window
 * animation. onCreate registers the dialog with BusHelper before loading the layout id the
 * subclass returns, and onStop unregisters it. Subclasses call super.onCreate first and only then
 * look up their views, since the content view is set there.
 */
package cn.com.calriro.diz.chat.paychat.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import cn.com.calriro.diz.chat.R;

import com.android_base.core.common.eventbus.BusHelper;

/**
 * 底部弹出框基类：加载 setContentLayout 的布局，创建后至关闭前注册 RxBus（子类在 onCreate 中发出请求）
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context, R.style.BlankDialog);
    }

    public abstract int setContentLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusHelper.registe(this);
        setContentView(setContentLayout());
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.base_ios_anim);
    }

    @Override
    protected void onStop() {
        super.onStop();
        BusHelper.unRegiste(this);
    }
}
