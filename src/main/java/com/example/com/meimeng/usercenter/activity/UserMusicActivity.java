/*
 * Lets the user pick music genres from a grid where each tap toggles a cell's chosen state inside
 * the adapter, starting from four preset genres. Typed text can be added at the front of the grid.
 * Save uploads whatever adapter.getChooseItems() returns under the key "music" with the
 * UserMusicUpload event class. The subscriber opens "/user/card/food" on a success code and shows
 * a failure toast otherwise.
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

@Route(path = "/user/card/music")
public class UserMusicActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.user_editor_multiple_gdv)
    GridView userEditorMultipleGdv;
    @Bind(R.id.user_editor_freedom_editor)
    EditText userEditorFeedomEditor;
    @Bind(R.id.user_editor_multiple_save)
    TextView userEditorMultipleSave;
    @Bind(R.id.user_editor_multiple_add)
    ImageView userEditorMultipleAdd;
    @Bind(R.id.base_set_back)
    ImageView baseSetBack;
    @Bind(R.id.set_back_rel)
    RelativeLayout setBackRel;
    @Bind(R.id.base_set_head)
    RelativeLayout baseSetHead;
    @Bind(R.id.base_set_line)
    LinearLayout baseSetLine;
    @Bind(R.id.base_set_name)
    LinearLayout baseSetName;
    @Bind(R.id.user_base_bg_lln)
    LinearLayout userBaseBgLln;
    private UserMultipleAdapter adapter;
    /**
     * These are the preset genres. User-typed genres are inserted before them by
     * addItemForFistPosition.
     */
    static String[] musics = {"流行", "电子", "轻音乐", "重金属"};

    @Override
    protected void initTitleBar() {

    }

    @Override
    public int setContentLayout() {
        return R.layout.act_user_music_layout;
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
        // Calls finish directly instead of onBackPressed, so any back-press handling in the base
        // class is skipped here.
        finish();
    }

    private void initMultipleAdapter() {
        adapter = new UserMultipleAdapter(mContext, Arrays.asList(musics));
        userEditorMultipleGdv.setAdapter(adapter);
        // The activity is its own item listener, so every grid tap goes to onItemClick below.
        userEditorMultipleGdv.setOnItemClickListener(this);
    }

    @OnClick(R.id.user_editor_multiple_add)
    public void onClickAddFreedom() {
        if (isSureRule()) {
            // The editor is left as typed, so a second press adds a duplicate cell.
            adapter.addItemForFistPosition(userEditorFeedomEditor.getText().toString());
        }
    }

    private boolean isSureRule() {
        // Only zero-length text is refused. Spaces alone count as a valid entry.
        return !TextUtils.isEmpty(userEditorFeedomEditor.getText());
    }

    /**
     * Save uploads the chosen genres, joined by commas.
     */
    @OnClick(R.id.user_editor_multiple_save)
    public void onSureSave() {
        CommentInfoUpLoadModule.uploadUserInfo("music", adapter.getChooseItems(), false, UserCommentUploadEvent.UserMusicUpload.class);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The chosen state lives in the adapter, not in the GridView, so getChooseItems in
        // onSureSave reads exactly what these toggles set.
        adapter.changeChooiceSate(position);
    }

    /**
     * The next page opens once the server has taken the choice; another code shows a toast.
     */
    @Subscribe
    public void onBackMusicPost(UserCommentUploadEvent.UserMusicUpload event) {
        // If the model cannot be read, the handler does nothing and gives the user no feedback.
        BaseBean baseBean = event.getModel(BaseBean.class);
        if (baseBean != null) {
            if (baseBean.getCode() == event.SUCCESS) {
                ARouter.getInstance().build("/user/card/food").navigation();
            } else {
                ToastSafeUtils.showShortToast(mContext, "修改失败");
            }
        }
    }
}
