/*
 * Base for one step of a profile-editing flow. The template constructor keeps the field's
 * TemplateInfoBean and registers the view on the event bus, so subclasses receive upload results
 * through @Subscribe methods. Subclasses inflate their layout, call initHeadView to wire the back
 * and close buttons to the dismiss listener, and pass the saved bean to nextStepListener. release
 * must be called when a step is thrown away, so that queued Handler work is dropped and the view
 * leaves the bus.
 */
package com.example.com.meimeng.usercenter.view;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android_base.core.common.eventbus.BusHelper;
import com.example.com.meimeng.R;
import com.example.com.meimeng.usercenter.bean.TemplateBaseBean;
import com.example.com.meimeng.usercenter.interfaces.NextStepListener;

import pushlish.tang.com.commonutils.Utils;

/**
 * 资料编辑的一步：按模板显示一个字段，保存成功后交给 NextStepListener
 */
public abstract class BaseModelView extends FrameLayout {

    protected Context mContext;
    protected TemplateBaseBean.DataBean.TemplateInfoBean mTemplateInfoBean;
    protected NextStepListener nextStepListener;
    /**
     * Bound to the Looper of the thread that constructs the view, normally the main thread.
     * release clears everything posted to it.
     */
    protected Handler mHandler = new Handler();
    private PopupWindow.OnDismissListener onDismissListener;
    /**
     * Only the template constructor registers. This flag keeps release from unregistering a view
     * that never registered, or unregistering it twice.
     */
    private boolean registered;

    /**
     * The XML constructor sets no template and does not register on the bus, so mTemplateInfoBean
     * stays null.
     */
    public BaseModelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public BaseModelView(Context context, TemplateBaseBean.DataBean.TemplateInfoBean templateInfoBean) {
        super(context);
        mContext = context;
        mTemplateInfoBean = templateInfoBean;
        BusHelper.registe(this);
        registered = true;
    }

    public NextStepListener getNextStepListener() {
        return nextStepListener;
    }

    public void setNextStepListener(NextStepListener nextStepListener) {
        this.nextStepListener = nextStepListener;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * 返回、关闭按钮结束编辑
     */
    protected void initHeadView(View root) {
        // Both buttons share this listener. With no dismiss listener set, clicks on them do
        // nothing.
        OnClickListener close = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
            }
        };
        // A subclass layout may lack either id, so a missing view is skipped instead of failing.
        for (int id : new int[]{R.id.set_back_rel, R.id.user_editor_single_close_ell}) {
            View view = root.findViewById(id);
            if (view != null) {
                view.setOnClickListener(close);
            }
        }
    }

    protected void setTitle(TextView title, String text) {
        if (title != null) {
            title.setText(Utils.isNull(text));
        }
    }

    public void release() {
        // Passing null removes every pending callback and message on this Handler, not only
        // specific ones.
        mHandler.removeCallbacksAndMessages(null);
        if (registered) {
            registered = false;
            BusHelper.unRegiste(this);
        }
    }
}
