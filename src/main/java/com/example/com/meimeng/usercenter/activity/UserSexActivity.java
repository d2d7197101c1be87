/*
 * First profile step after the nickname: shows a sex dialog on start and sends the chosen sex
 * together with the nickname from the launching intent. The upload reply comes back as a
 * UserSexUpload event. On success the height step is opened and the dialog dismissed, which
 * through the dismiss listener finishes this activity. On failure the dialog stays open and a
 * toast is shown.
 */
package com.example.com.meimeng.usercenter.activity;

import android.content.DialogInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.com.meimeng.R;
import com.example.com.meimeng.core.base.BaseActivity;
import com.example.com.meimeng.login.bean.BaseBean;
import com.example.com.meimeng.usercenter.dialog.UserSexDialog;
import com.example.com.meimeng.usercenter.event.UserCommentUploadEvent;
import com.example.com.meimeng.usercenter.module.CommentInfoUpLoadModule;
import com.hwangjr.rxbus.annotation.Subscribe;

import java.util.HashMap;
import java.util.Map;

import pushlish.tang.com.commonutils.others.ToastSafeUtils;

/**
 * 完善资料：性别。与上一步填写的昵称一起保存
 */
@Route(path = "/user//sex")
public class UserSexActivity extends BaseActivity {

    /**
     * Created in initView and dismissed in onSexPost; any dismissal ends the activity.
     */
    private UserSexDialog sexDialog;

    @Override
    protected void initTitleBar() {

    }

    @Override
    public int setContentLayout() {
        return R.layout.act_user_step_layout;
    }

    @Override
    public void initView() {
        sexDialog = new UserSexDialog(mContext);
        sexDialog.setUpLoadSex(new UserSexDialog.UpLoadSex() {
            @Override
            public void upLoadSex(int sex) {
                Map<String, String> map = new HashMap<>();
                // Read from the intent's "nickName" extra; if the extra is absent, the map holds
                // null for nickname.
                map.put("nickname", getIntent().getStringExtra("nickName"));
                map.put("sex", String.valueOf(sex));
                CommentInfoUpLoadModule.uploadUserInfoMap(map, true, UserCommentUploadEvent.UserSexUpload.class);
            }
        });
        // 关闭选择即返回上一步
        sexDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        sexDialog.show();
    }

    @Override
    public void loadData() {

    }

    @Subscribe
    public void onSexPost(UserCommentUploadEvent.UserSexUpload event) {
        BaseBean baseBean = event.getModel(BaseBean.class);
        if (baseBean != null) {
            if (baseBean.getCode() == event.SUCCESS) {
                ARouter.getInstance().build("/user/card/height").navigation();
                // Dismissing runs the dismiss listener, so this also finishes the activity after
                // the height step is launched.
                sexDialog.dismiss();
            } else {
                ToastSafeUtils.showShortToast(mContext, "修改失败");
            }
        }
    }
}
