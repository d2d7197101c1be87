/*
 * Shows every field of the user's profile template as a tappable two-line row and opens the
 * matching editor when a row is tapped. loadData() only sends a request; the answer comes back on
 * the bus to templateResult(), which flattens the four groups into templates and rebuilds the
 * rows. A tap goes through edit(), which picks a dialog by key code or tag group, or else opens
 * the step-by-step popup. A save, a tag reload or closing the popup all call loadData() again, so
 * the rows change only when a new fetch arrives, never from local edits.
 */
package com.example.com.meimeng.usercenter.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.com.meimeng.R;
import com.example.com.meimeng.core.base.BaseActivity;
import com.example.com.meimeng.usercenter.bean.OptionValue;
import com.example.com.meimeng.usercenter.bean.TemplateBaseBean;
import com.example.com.meimeng.usercenter.bean.TemplateBaseBean.DataBean.TemplateInfoBean;
import com.example.com.meimeng.usercenter.dialog.UserCustomOptionDialog;
import com.example.com.meimeng.usercenter.dialog.UserProDialog;
import com.example.com.meimeng.usercenter.dialog.UserSexDialog;
import com.example.com.meimeng.usercenter.event.TemplateBaseEvent;
import com.example.com.meimeng.usercenter.event.UserInfoEvent;
import com.example.com.meimeng.usercenter.module.CommentInfoUpLoadModule;
import com.example.com.meimeng.usercenter.module.TemplateGetInfoModule;
import com.example.com.meimeng.usercenter.module.UserInfoModelViewHelper;
import com.example.com.meimeng.usercenter.view.UserInfoEditPpoup;
import com.hwangjr.rxbus.annotation.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pushlish.tang.com.commonutils.others.ToastSafeUtils;

/**
 * 编辑资料：按个人模板列出各项，点一项进入它的编辑
 */
@Route(path = "/user/card/editor")
public class UserEditorActivity extends BaseActivity {

    /**
     * Container for the rows; it is emptied and refilled on every template result.
     */
    private LinearLayout listLayout;
    /**
     * Flat field list in display order, shared by edit(), currentValue() and the popup. It starts
     * empty, so tapping edit-all before data arrives hands the popup an empty list. It is
     * replaced, not changed in place, on each reload.
     */
    private List<TemplateInfoBean> templates = new ArrayList<>();
    /**
     * The last popup created; it is kept so onDestroy() can dismiss it if it is still showing.
     */
    UserInfoEditPpoup popup;

    @Override
    protected void initTitleBar() {
        findViewById(R.id.set_back_rel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public int setContentLayout() {
        return R.layout.act_user_editor_layout;
    }

    @Override
    public void initView() {
        listLayout = findViewById(R.id.user_editor_list);
        // 一键编辑：从第一项开始逐项填写
        findViewById(R.id.user_editor_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing null is the same call edit() makes for the first list item, because that
                // item has no previous item either.
                showPopup(null);
            }
        });
    }

    @Override
    public void loadData() {
        // The result arrives later as a TemplateBaseEvent and is handled by templateResult().
        TemplateGetInfoModule.postTemplateHeadFromSystem();
    }

    /**
     * 模板的全部字段：基本资料、概况、工作收入、兴趣
     */
    static List<TemplateInfoBean> templates(TemplateBaseBean bean) {
        List<TemplateInfoBean> list = new ArrayList<>();
        for (List<TemplateInfoBean> part : Arrays.asList(bean.getData().getBaseInfo(), bean.getData().getOverviewInfo(),
                bean.getData().getJobAndIncome(), bean.getData().getInterest())) {
            if (part != null) {
                list.addAll(part);
            }
        }
        return list;
    }

    @Subscribe
    public void templateResult(TemplateBaseEvent event) {
        TemplateBaseBean bean = event.getModel(TemplateBaseBean.class);
        // A missing model or missing data leaves the old rows and list as they were; only a toast
        // is shown.
        if (bean == null || bean.getData() == null) {
            ToastSafeUtils.showShortToast(mContext, "获取资料失败");
            return;
        }
        templates = templates(bean);
        // Needed because this runs on every reload; without it, rows would pile up after each
        // fetch.
        listLayout.removeAllViews();
        for (final TemplateInfoBean template : templates) {
            // Uses the platform two-line item: text1 gets the field name and text2 the display
            // value.
            View row = View.inflate(mContext, android.R.layout.simple_list_item_2, null);
            ((TextView) row.findViewById(android.R.id.text1)).setText(template.getKeyName());
            ((TextView) row.findViewById(android.R.id.text2)).setText(showValue(template));
            // template is final, so each row's listener edits its own field.
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    edit(template);
                }
            });
            listLayout.addView(row);
        }
    }

    /**
     * 性别显示为男/女，标签显示为名称
     */
    private String showValue(TemplateInfoBean template) {
        // A null value shows as empty. For sex, "1" maps to the first label and any other
        // non-empty value to the second; an empty sex value falls through to the checks below.
        String value = template.getValue() == null ? "" : template.getValue().toString();
        if ("sex".equals(template.getKeyCode()) && !value.isEmpty()) {
            return "1".equals(value) ? "女" : "男";
        }
        // Tag fields store comma-separated codes. Each option whose code is among them adds its
        // name, in the options' order. For example, value "2,5" with options coded 1, 2 and 5
        // gives the names for 2 and 5 joined by a comma. Codes with no matching option are
        // dropped, and with null options the raw value is shown.
        if (template.getTagGroupId() != 0 && template.getOptions() != null) {
            List<String> names = new ArrayList<>();
            for (OptionValue option : template.getOptions()) {
                if (Arrays.asList(value.split(",")).contains(option.getDictTypeCode())) {
                    names.add(option.getDictTypeName());
                }
            }
            return android.text.TextUtils.join(",", names);
        }
        return value;
    }

    /**
     * Picks the editor by key code first and by tag group second. Saves from the dialogs are
     * uploaded with EditUserInfoEvent as the event type, which updateResult() answers with a
     * reload.
     */
    private void edit(final TemplateInfoBean template) {
        String key = template.getKeyCode();
        if ("sex".equals(key)) {
            UserSexDialog dialog = new UserSexDialog(mContext);
            dialog.setUpLoadSex(new UserSexDialog.UpLoadSex() {
                @Override
                public void upLoadSex(int sex) {
                    // The chosen int is sent as its string form under the "sex" key.
                    CommentInfoUpLoadModule.uploadUserInfo("sex", String.valueOf(sex), true, UserInfoEvent.EditUserInfoEvent.class);
                }
            });
            dialog.show();
        } else if ("companyIndustry".equals(key) || "occupation".equals(key)) {
            UserProDialog dialog = new UserProDialog(mContext, null, null);
            // One dialog serves both keys; each callback uploads only the value it reports, under
            // its own key.
            dialog.setUpdateJob(new UserProDialog.UpdateJob() {
                @Override
                public void updateIndustry(String indusrty) {
                    CommentInfoUpLoadModule.uploadUserInfo("companyIndustry", indusrty, true, UserInfoEvent.EditUserInfoEvent.class);
                }

                @Override
                public void updateProfessional(String professional) {
                    CommentInfoUpLoadModule.uploadUserInfo("occupation", professional, true, UserInfoEvent.EditUserInfoEvent.class);
                }
            });
            dialog.show();
            // Preselects the stored industry, which is null when no field holds one. This is
            // called after show(), as the option dialog's setup below is.
            dialog.setSelectIndustry(currentValue("companyIndustry"));
        } else if (template.getTagGroupId() != 0) {
            // Any other field with a non-zero tag group uses the option dialog, which gets the
            // field itself, its options and its group id.
            UserCustomOptionDialog dialog = new UserCustomOptionDialog(mContext);
            dialog.show();
            dialog.bindList(template.getOptions());
            dialog.setSingleObj(template);
            dialog.setTagGroupId(template.getTagGroupId());
        } else {
            // previous is the item before this one, or null for the first. For example, index 4
            // gives the item at index 3.
            int index = templates.indexOf(template);
            TemplateInfoBean previous = index == 0 ? null : templates.get(index - 1);
            // 头像、生日、星座等不在这里编辑
            if (new UserInfoModelViewHelper(mContext, templates).lookForNextObj(previous) == template) {
                showPopup(previous);
            }
        }
    }

    /**
     * Returns the first non-null value stored under keyCode, or null if there is none. keyCode is
     * the receiver of equals, so a template with a null key code is simply skipped.
     */
    private String currentValue(String keyCode) {
        for (TemplateInfoBean template : templates) {
            if (keyCode.equals(template.getKeyCode()) && template.getValue() != null) {
                return template.getValue().toString();
            }
        }
        return null;
    }

    /**
     * 从 previous 的下一项开始逐项编辑，关闭后重新读取资料
     */
    private void showPopup(TemplateInfoBean previous) {
        // Creates a new popup on every call and replaces the field; if init() returns false,
        // nothing is shown.
        popup = new UserInfoEditPpoup(mContext, templates);
        if (popup.init(previous)) {
            // Focusable, so the popup takes key and text input while it is open.
            popup.setFocusable(true);
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Runs on any dismissal, including the one in onDestroy(). It releases the
                    // popup and fetches the list again so saved values appear in the rows.
                    popup.relase();
                    loadData();
                }
            });
            // listLayout serves only as the anchor for its window; NO_GRAVITY with 0,0 places the
            // popup at the window's top-left.
            popup.showAtLocation(listLayout, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    /**
     * 单项保存成功后刷新
     */
    @Subscribe
    public void updateResult(UserInfoEvent.EditUserInfoEvent event) {
        // Fetches again so the saved value shows in its row.
        loadData();
    }

    @Subscribe
    public void tagResult(UserInfoEvent.ReloadTagEvent event) {
        // A tag change triggers the same full fetch.
        loadData();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here fires the dismiss listener too, so relase() and one more loadData() run
        // while the activity is closing. A popup left showing would outlive the window it is
        // attached to.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        super.onDestroy();
    }
}
