/*
 * Lets the user pick a favourite film from a single-choice list that starts with three preset
 * titles. The add button puts the typed text at the head of the list through the adapter. Save
 * uploads the checked title under the key "dianying" with the UserMovieUpload event class. The
 * matching subscriber then opens "/user/card/tour" on a success code, or shows a failure toast on
 * any other code.
 */
package com.example.com.meimeng.usercenter.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.com.meimeng.R;
import com.example.com.meimeng.core.base.BaseActivity;
import com.example.com.meimeng.login.bean.BaseBean;
import com.example.com.meimeng.usercenter.adapter.UserMultipleListAdapter;
import com.example.com.meimeng.usercenter.event.UserCommentUploadEvent;
import com.example.com.meimeng.usercenter.module.CommentInfoUpLoadModule;
import com.hwangjr.rxbus.annotation.Subscribe;

import java.util.Arrays;

import pushlish.tang.com.commonutils.others.ToastSafeUtils;

@Route(path = "/user/card/movice")
public class UserMoviceActivity extends BaseActivity {
    @Bind(R.id.base_set_back)
    ImageView baseSetBack;
    @Bind(R.id.set_back_rel)
    RelativeLayout setBackRel;
    @Bind(R.id.base_set_head)
    RelativeLayout baseSetHead;
    @Bind(R.id.user_editor_multiple_list)
    ListView userEditorMultipleList;
    @Bind(R.id.user_editor_freedom_editor)
    EditText userEditorFreedomEditor;
    @Bind(R.id.user_editor_multiple_save)
    TextView userEditorMultipleSave;
    @Bind(R.id.user_editor_multiple_add)
    ImageView userEditorMultipleAdd;
    @Bind(R.id.base_set_line)
    LinearLayout baseSetLine;
    @Bind(R.id.base_set_name)
    LinearLayout baseSetName;
    @Bind(R.id.user_base_bg_lln)
    LinearLayout userBaseBgLln;
    private UserMultipleListAdapter listAdapter;
    /**
     * These presets are the first rows shown. Typed entries are placed ahead of them by
     * addItemForFistPosition.
     */
    static String[] movices = {"权利的游戏第5季:魔龙狂舞", "速度激情8", "The Shawshank Redemption"};
    private int itemPosition;

    @Override
    protected void initTitleBar() {

    }

    @Override
    public int setContentLayout() {
        return R.layout.act_user_movice_layout;
    }

    @Override
    public void initView() {
        initMultipleAdater();
    }

    @Override
    public void loadData() {

    }

    private void initMultipleAdater() {
        listAdapter = new UserMultipleListAdapter(mContext, Arrays.asList(movices));
        userEditorMultipleList.setAdapter(listAdapter);
        // Single-choice mode makes the ListView itself track the one checked row, which onSureSave
        // reads back through getCheckedItemPosition. No selection state is kept in this activity.
        userEditorMultipleList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    @OnClick(R.id.user_editor_multiple_add)
    public void onAddFreedomEditor() {
        if (isSureRule()) {
            // The editor text is not cleared after adding, so pressing add again inserts the same
            // text a second time.
            listAdapter.addItemForFistPosition(userEditorFreedomEditor.getText().toString());
        }
    }

    private boolean isSureRule() {
        // Only empty text is rejected. A whitespace-only entry such as "  " has a non-zero length
        // and is added.
        return !TextUtils.isEmpty(userEditorFreedomEditor.getText());
    }

    /**
     * Save uploads the checked title, or nothing chosen as "".
     */
    @OnClick(R.id.user_editor_multiple_save)
    public void onSureSave() {
        // The ListView returns INVALID_POSITION (-1) when no row is checked, and the next line
        // maps that case to an empty value.
        int checked = userEditorMultipleList.getCheckedItemPosition();
        CommentInfoUpLoadModule.uploadUserInfo("dianying", checked == ListView.INVALID_POSITION ? "" : listAdapter.getItem(checked), false, UserCommentUploadEvent.UserMovieUpload.class);
    }

    @OnClick(R.id.set_back_rel)
    public void onBack() {
        onBackPressed();
    }

    /**
     * The next page opens once the server has taken the choice; another code shows a toast.
     */
    @Subscribe
    public void onBackMoviePost(UserCommentUploadEvent.UserMovieUpload event) {
        // A null model ends the handler with neither toast nor navigation.
        BaseBean baseBean = event.getModel(BaseBean.class);
        if (baseBean != null) {
            if (baseBean.getCode() == event.SUCCESS) {
                ARouter.getInstance().build("/user/card/tour").navigation();
            } else {
                ToastSafeUtils.showShortToast(mContext, "修改失败");
            }
        }
    }
}
