/*
 * Asks for a nickname and moves to the "/user//sex" page, passing the name as the "nickName"
 * string. When launched with the pro_key extra equal to DEFAULT_EDITOR_AUTO, the page shows an
 * alternate title. An empty name stops navigation with a toast.
 */
package com.example.com.meimeng.usercenter.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.com.meimeng.R;
import com.example.com.meimeng.core.base.BaseActivity;

import pushlish.tang.com.commonutils.others.ToastSafeUtils;

/**
 * The doubled slash is part of the registered path. The navigation below uses the same "/user//"
 * form, so both strings must stay identical.
 */
@Route(path = "/user//nick")
public class UserNameActivity extends BaseActivity {

    /**
     * These two values are the ones compared against the pro_key extra. 1 retitles the page, and 0
     * is the plain-edit case in goToOhterActivity.
     */
    public static final int DEFAULT_EDITOR_AUTO = 1;
    public static final int DEFAULT_EDITOR = 0;
    public static final String TYPE_EDITOR_KEY = "pro_key";
    @Bind(R.id.base_set_back)
    ImageView baseSetBack;
    @Bind(R.id.set_back_rel)
    RelativeLayout setBackRel;
    @Bind(R.id.base_set_head)
    RelativeLayout baseSetHead;
    @Bind(R.id.base_setting_title)
    TextView baseSettingTitle;
    @Bind(R.id.base_setting_name)
    EditText baseSettingName;
    @Bind(R.id.base_setting_name_toast)
    TextView baseSettingNameToast;
    @Bind(R.id.base_setting_next)
    TextView baseSettingNext;
    @Bind(R.id.base_set_line)
    LinearLayout baseSetLine;
    @Bind(R.id.base_set_name)
    LinearLayout baseSetName;

    /**
     * Injected from the extra named by TYPE_EDITOR_KEY. Only initView and goToOhterActivity read
     * it.
     */
    @Autowired(name = TYPE_EDITOR_KEY)
    int default_editor;

    @Override
    protected void initTitleBar() {

    }

    @Override
    public int setContentLayout() {
        return R.layout.act_user_nick_name_layout;
    }

    @Override
    public void initView() {
        if (default_editor == DEFAULT_EDITOR_AUTO) {
            baseSettingTitle.setText("一键编辑");
        }
    }

    @Override
    public void loadData() {

    }

    @OnClick(R.id.base_setting_next)
    public void goToSexActivity() {
        // The name text is read once here and sent as typed, without trimming.
        if (isRuleFillSure()) {
            ARouter.getInstance().build("/user//sex").withString("nickName", baseSettingName.getText().toString()).navigation();
        }
    }

    private void goToOhterActivity() {
        if (default_editor == DEFAULT_EDITOR)
            ARouter.getInstance().build("/user//sex").navigation();
        else {
            ARouter.getInstance().build("/user/card/height").navigation();
        }
    }

    @OnClick(R.id.set_back_rel)
    public void onBack() {
        onBackPressed();
    }
    //是否满足规则

    private boolean isRuleFillSure() {
        // Only an empty field is refused. A name made of spaces passes and is sent on.
        if (TextUtils.isEmpty(baseSettingName.getText().toString())) {
            ToastSafeUtils.showShortToast(mContext, "请填写昵称");
            return false;
        }
        return true;
    }
}
