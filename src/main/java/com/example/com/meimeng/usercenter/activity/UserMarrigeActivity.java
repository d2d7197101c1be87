/*
 * Lets the user pick a marital status from three checkboxes that behave as one single choice, and
 * uploads the clicked box's label under the key "maritalStatus". The upload result arrives later
 * as a CommentUploadUserInfoEvent: on a success code the page routes on to the location page, and
 * on any other code it shows a failure toast.
 */
package com.example.com.meimeng.usercenter.activity;

import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.com.meimeng.R;
import com.example.com.meimeng.core.base.BaseActivity;
import com.example.com.meimeng.login.bean.BaseBean;
import com.example.com.meimeng.usercenter.event.CommentUploadUserInfoEvent;
import com.example.com.meimeng.usercenter.module.CommentInfoUpLoadModule;
import com.hwangjr.rxbus.annotation.Subscribe;

import pushlish.tang.com.commonutils.others.ToastSafeUtils;

/**
 * ARouter opens this page by this path string, so any caller's path must match it exactly,
 * including the "marrige" spelling.
 */
@Route(path = "/user/card/marrige")
public class UserMarrigeActivity extends BaseActivity {
    @Bind(R.id.base_set_back)
    ImageView baseSetBack;
    @Bind(R.id.set_back_rel)
    RelativeLayout setBackRel;
    @Bind(R.id.base_set_head)
    RelativeLayout baseSetHead;
    @Bind(R.id.user_editor_marriage_no)
    CheckBox userEditorMarriageNo;
    @Bind(R.id.user_editor_marriage_death)
    CheckBox userEditorMarriageDeath;
    @Bind(R.id.user_editor_marriage_divorce)
    CheckBox userEditorMarriageDivorce;
    @Bind(R.id.base_set_line)
    LinearLayout baseSetLine;
    @Bind(R.id.base_set_name)
    LinearLayout baseSetName;
    @Bind(R.id.base_head_photo_click)
    FrameLayout baseHeadPhotoClick;

    @Override
    protected void initTitleBar() {

    }

    @Override
    public int setContentLayout() {
        return R.layout.act_user_marrige_layout;
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {

    }

    @OnClick(R.id.set_back_rel)
    public void onBack() {
        onBackPressed();
    }

    /**
     * The three checkboxes act as one single choice. Each click keeps the clicked box checked,
     * unchecks the other two, then uploads the clicked box's own label text.
     */
    @OnClick(R.id.user_editor_marriage_no)
    public void onNoMarrigeChose() {
        userEditorMarriageNo.setChecked(true);
        userEditorMarriageDeath.setChecked(false);
        userEditorMarriageDivorce.setChecked(false);
        initPostToUpdate(userEditorMarriageNo.getText().toString());
    }

    @OnClick(R.id.user_editor_marriage_death)
    public void onDeathChose() {
        userEditorMarriageDeath.setChecked(true);
        userEditorMarriageNo.setChecked(false);
        userEditorMarriageDivorce.setChecked(false);
        initPostToUpdate(userEditorMarriageDeath.getText().toString());
    }

    @OnClick(R.id.user_editor_marriage_divorce)
    public void onDivorceChose() {
        userEditorMarriageDivorce.setChecked(true);
        userEditorMarriageNo.setChecked(false);
        userEditorMarriageDeath.setChecked(false);
        initPostToUpdate(userEditorMarriageDivorce.getText().toString());
    }

    //跳转到所在地页面
    private void onClickNavigation() {
        ARouter.getInstance().build("/user/card/location").navigation();
    }

    private void initPostToUpdate(String str) {
        // The value sent is the checkbox's visible label, so changing that text in the layout
        // changes the value stored for the user.
        CommentInfoUpLoadModule.uploadUserInfo("maritalStatus", str,false);
    }

    /**
     * Nothing in the event ties it to the maritalStatus upload, so this handler acts on any
     * CommentUploadUserInfoEvent it receives.
     */
    @Subscribe
    public void onBackPostNamePost(CommentUploadUserInfoEvent event) {
        BaseBean baseBean = event.getModel(BaseBean.class);
        // A null model ends the handler quietly, with no toast and no navigation.
        if (baseBean != null) {
            if (baseBean.getCode() == event.SUCCESS) {
                onClickNavigation();
            } else {
                ToastSafeUtils.showShortToast(mContext, "修改失败");
            }
        }

    }
}
