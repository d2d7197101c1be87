/*
 * Lets the user pick food preferences from a grid of preset items, add a free-text item, and save
 * the chosen set. A tap on the grid toggles an item's chosen state through the adapter. The add
 * button puts non-empty edit-box text at the front of the grid. Save uploads the chosen items
 * under the key "meishi" through CommentInfoUpLoadModule. The reply arrives as a UserFoodUpload
 * event: success opens /user/card/movice, and a failure code shows a toast.
 */
package com.example.com.meimeng.usercenter.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.com.meimeng.R;
import com.example.com.meimeng.core.base.BaseActivity;
import com.example.com.meimeng.login.bean.BaseBean;
import com.example.com.meimeng.usercenter.adapter.UserMultipleAdapter;
import com.example.com.meimeng.usercenter.event.UserCommentUploadEvent;
import com.example.com.meimeng.usercenter.module.CommentInfoUpLoadModule;
import com.hwangjr.rxbus.annotation.Subscribe;

import java.util.Arrays;

import pushlish.tang.com.commonutils.others.ToastSafeUtils;

@Route(path = "/user/card/food")
public class UserFoodActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.base_set_back)
    ImageView baseSetBack;
    @Bind(R.id.set_back_rel)
    RelativeLayout setBackRel;
    @Bind(R.id.base_set_head)
    RelativeLayout baseSetHead;

    @Bind(R.id.base_set_line)
    LinearLayout baseSetLine;
    @Bind(R.id.user_base_bg_lln)
    LinearLayout userBaseBgLln;
    @Bind(R.id.user_editor_multiple_gdv)
    GridView userEditorMultipleGdv;
    @Bind(R.id.user_editor_freedom_editor)
    EditText userEditorFeedomEditor;
    @Bind(R.id.user_editor_multiple_add)
    ImageView userEditorMultipleAdd;
    @Bind(R.id.user_editor_multiple_save)
    TextView userEditorMultipleSave;
    @Bind(R.id.base_set_name)
    LinearLayout baseSetName;

    private UserMultipleAdapter adapter;


    /**
     * These four presets fill the grid; the array is static, so every instance of this screen
     * starts from the same entries.
     */
    static String[] foods = {"麻辣烫", "火锅", "东北菜", "泰国菜"};


    @Override
    protected void initTitleBar() {

    }

    @Override
    public int setContentLayout() {
        return R.layout.act_user_food_layout;
    }

    @Override
    public void initView() {
        initMultipleAdapter();
    }

    @Override
    public void loadData() {

    }

    @OnClick(R.id.set_back_rel)
    public void onBack() {
        finish();
    }

    private void initMultipleAdapter() {
        // The adapter receives the fixed list from Arrays.asList, backed by the static foods
        // array.
        adapter = new UserMultipleAdapter(mContext, Arrays.asList(foods));
        userEditorMultipleGdv.setAdapter(adapter);
        userEditorMultipleGdv.setOnItemClickListener(this);
    }


    @OnClick(R.id.user_editor_multiple_add)
    public void onClickAddFreedom() {
        if (isSureRule()) {
            // The typed text goes in as entered, placed at the front of the adapter's items.
            adapter.addItemForFistPosition(userEditorFeedomEditor.getText().toString());
        }
    }

    private boolean isSureRule() {
        // TextUtils.isEmpty is true only for null or zero length, so text made only of spaces
        // still passes.
        return !TextUtils.isEmpty(userEditorFeedomEditor.getText());
    }


    @OnClick(R.id.user_editor_multiple_save)
    public void onSureSave() {
        // Passing UserFoodUpload makes the upload reply arrive as that event, which onBackFoodPost
        // handles.
        CommentInfoUpLoadModule.uploadUserInfo("meishi", adapter.getChooseItems(), false, UserCommentUploadEvent.UserFoodUpload.class);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is the grid index of the tapped cell; the adapter flips that item's chosen
        // state.
        adapter.changeChooiceSate(position);
    }

    /**
     * The next page opens once the server has taken the choice; another code shows a toast.
     */
    @Subscribe
    public void onBackFoodPost(UserCommentUploadEvent.UserFoodUpload event) {
        BaseBean baseBean = event.getModel(BaseBean.class);
        // A reply that can't be parsed shows nothing.
        if (baseBean != null) {
            if (baseBean.getCode() == event.SUCCESS) {
                // finish is not called, so pressing back from the next page returns to this
                // screen.
                ARouter.getInstance().build("/user/card/movice").navigation();
            } else {
                ToastSafeUtils.showShortToast(mContext, "修改失败");
            }
        }
    }
}
