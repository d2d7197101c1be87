/*
 * Two-button dialog. Continue dismisses the dialog and calls back the InitPhotoCamera listener.
 * Skip dismisses it, navigates to the home route, logs in through LoginUtil with the stored user
 * id and token, and finishes every activity tracked by ActivityManager.
 */
package com.example.com.meimeng.login.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cn.com.calriro.diz.chat.config.config.SharedPreferencesUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.com.meimeng.R;
import com.example.com.meimeng.config.ARouterConstant;
import com.example.com.meimeng.core.base.ActivityManager;
import com.example.com.meimeng.core.utils.LoginUtil;

/**
 * 跳过身份认证提示：继续认证重新选图，跳过则登录云信进入首页
 */
public class IDCardCancleDialog extends BaseDialog {

    private InitPhotoCamera initPhotoCamera;

    public IDCardCancleDialog(Context context, int type) {
        super(context);
    }

    public void setInitPhotoCamera(InitPhotoCamera initPhotoCamera) {
        this.initPhotoCamera = initPhotoCamera;
    }

    @Override
    public int setContentLayout() {
        return R.layout.dialog_id_card_cancle_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listeners are attached after super.onCreate, because mView is only inflated there.
        mView.findViewById(R.id.dialog_card_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Called without a null check, so setInitPhotoCamera must have been called before
                // this button is pressed.
                initPhotoCamera.initPhotoDialog();
            }
        });
        mView.findViewById(R.id.dialog_card_skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Context context = getContext();
                // Navigation starts before the stack is cleared, so the home screen is launched
                // while the old activities are still finishing.
                ARouter.getInstance().build(ARouterConstant.Home.HOME_BASE).navigation();
                LoginUtil.initNimLogin(context, SharedPreferencesUtil.getUserId(context),
                        SharedPreferencesUtil.getUserToken(context));
                // Finishes every activity tracked so far. The home activity started above is
                // created only after this click handler returns, so it is not in the list.
                ActivityManager.getInstance().clearActivities();
            }
        });
    }

    public interface InitPhotoCamera {
        void initPhotoDialog();
    }
}
