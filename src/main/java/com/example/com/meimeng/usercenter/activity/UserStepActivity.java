/*
 * Base for one profile step that shows a single template field. loadData requests the template,
 * and the subclass's @Subscribe handler hands the reply to showStep. showStep builds the editor
 * view for the template whose key code matches getKeyCode and adds it to the step container. When
 * the view reports the next step, the subclass's nextStep postcard is opened and this activity
 * finished; dismissing the view goes back instead.
 */
package com.example.com.meimeng.usercenter.activity;

import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alibaba.android.arouter.facade.Postcard;
import com.example.com.meimeng.R;
import com.example.com.meimeng.core.base.BaseActivity;
import com.example.com.meimeng.usercenter.bean.TemplateBaseBean;
import com.example.com.meimeng.usercenter.bean.TemplateBaseBean.DataBean.TemplateInfoBean;
import com.example.com.meimeng.usercenter.event.TemplateBaseEvent;
import com.example.com.meimeng.usercenter.interfaces.NextStepListener;
import com.example.com.meimeng.usercenter.module.TemplateGetInfoModule;
import com.example.com.meimeng.usercenter.module.UserInfoModelViewHelper;
import com.example.com.meimeng.usercenter.view.BaseModelView;

import java.util.List;

/**
 * 完善资料的一步：从个人模板取出本步的字段，显示它的编辑视图，保存成功后进入下一步
 */
public abstract class UserStepActivity extends BaseActivity {

    /**
     * Null until showStep builds it; released both when moving on and in onDestroy.
     */
    private BaseModelView modelView;

    /**
     * 本步字段的 keyCode
     */
    protected abstract String getKeyCode();

    /**
     * 下一步
     */
    protected abstract Postcard nextStep();

    @Override
    protected void initTitleBar() {

    }

    @Override
    public int setContentLayout() {
        return R.layout.act_user_step_layout;
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {
        TemplateGetInfoModule.postTemplateHeadFromSystem();
    }

    /**
     * 模板返回后显示本步。总线只找子类自己声明的方法，子类各自用 @Subscribe 转到这里
     */
    protected void showStep(TemplateBaseEvent event) {
        TemplateBaseBean bean = event.getModel(TemplateBaseBean.class);
        // Returns on a reply without a bean or data, and on any reply after the view already
        // exists, so a second template event adds nothing.
        if (modelView != null || bean == null || bean.getData() == null) {
            return;
        }
        List<TemplateInfoBean> templates = UserEditorActivity.templates(bean);
        for (TemplateInfoBean template : templates) {
            if (getKeyCode().equals(template.getKeyCode())) {
                // The helper receives the full template list, not just the matched template.
                modelView = new UserInfoModelViewHelper(mContext, templates).createViewByTemplate(template);
                modelView.setNextStepListener(new NextStepListener() {
                    @Override
                    public void next(TemplateInfoBean templateInfoBean) {
                        // Released before navigating; finish then removes this step from the back
                        // stack.
                        modelView.release();
                        nextStep().navigation();
                        finish();
                    }
                });
                modelView.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Dismissing the editor counts as pressing back.
                        onBackPressed();
                    }
                });
                ((ViewGroup) findViewById(R.id.user_step_container)).addView(modelView);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Still null when no matching template arrived, so release is skipped.
        if (modelView != null) {
            modelView.release();
        }
        super.onDestroy();
    }
}
