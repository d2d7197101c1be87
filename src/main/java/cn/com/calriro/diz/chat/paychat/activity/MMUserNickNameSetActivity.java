/*
 * Lets the user set an alias for one friend account. loadData pre-fills the field with the
 * contact's current display name. Tapping complete checks that the trimmed text is not empty, then
 * saves it as the ALIAS friend field through FriendService. On success the keyboard is hidden, a
 * toast is shown, RESULT_OK is set with the text under "isUpdateNickmae", and the page finishes. A
 * timeout shows one error string and any other failure shows another.
 */
package cn.com.calriro.diz.chat.paychat.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.com.calriro.diz.chat.R;
import com.example.com.meimeng.core.base.BaseActivity;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.FriendFieldEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.HashMap;
import java.util.Map;

import pushlish.tang.com.commonutils.others.EmptyUtils;
import pushlish.tang.com.commonutils.others.ToastSafeUtils;

/**
 * 备注名设置界面
 */

public class MMUserNickNameSetActivity extends BaseActivity implements View.OnClickListener {
    private EditText nickNameUpdate;
    private String accountId;

    @Override
    public int setContentLayout() {
        return R.layout.mm_nick_update_layout;
    }

    @Override
    public void initView() {
        findViewById(R.id.set_back_rel).setOnClickListener(this);
        findViewById(R.id.set_complete).setOnClickListener(this);
        nickNameUpdate = findViewById(R.id.mm_nick_update);
    }

    @Override
    public void loadData() {
         accountId = getIntent().getStringExtra("accountId");
        if (!EmptyUtils.isEmpty(accountId)) {
            nickNameUpdate.setText(UserInfoHelper.getUserTitleName(accountId, SessionTypeEnum.P2P));
        }
    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    public void onClick(View v) {
        // Both ids are checked with separate ifs; back finishes at once, and complete starts the
        // save.
        super.onClick(v);
        if (v.getId() == R.id.set_back_rel)
            finish();
        if (v.getId() == R.id.set_complete)
            initUpdate();
    }

    private void initUpdate() {
        // The text is trimmed before checking, so an input of "   " counts as empty. It gets the
        // "请填写备注" toast and sends no request.
        if (isRuleFill(nickNameUpdate.getText().toString().trim())){
            RequestCallbackWrapper callbackWrapper = new RequestCallbackWrapper() {
                @Override
                public void onResult(int code, Object result, Throwable exception) {
                    // The progress dialog is dismissed before the result code is examined, so it
                    // closes on every outcome.
                    DialogMaker.dismissProgressDialog();
                    if (code == ResponseCode.RES_SUCCESS) {
                        // 成功
                        onUpdateCompleted();
                    } else if (code == ResponseCode.RES_ETIMEOUT) {
                        Toast.makeText(MMUserNickNameSetActivity.this, R.string.user_info_update_failed, Toast.LENGTH_SHORT).show();
                    } else {
                        // 失败
                        Toast.makeText(MMUserNickNameSetActivity.this, R.string.user_info_update_no_friend, Toast.LENGTH_SHORT).show();
                    }
                }
            };
            Map<FriendFieldEnum, Object> fields = new HashMap<>();
            // The trimmed text is what gets saved as the alias.
            fields.put(FriendFieldEnum.ALIAS, nickNameUpdate.getText().toString().trim());
            NIMClient.getService(FriendService.class).updateFriendFields(accountId, fields).setCallback(callbackWrapper);
        }


    }

    private void onUpdateCompleted() {
        showKeyboard(false);
        ToastSafeUtils.showShortToast(mContext, "设置成功");
        // The result is set before finish() so the calling settings page receives it in
        // onActivityResult.
        initForResultData();
        finish();
    }

    private void initForResultData() {
        Intent intent = new Intent();
        intent.putExtra("isUpdateNickmae", nickNameUpdate.getText().toString());
        setResult(RESULT_OK, intent);
    }

    private boolean isRuleFill(String updateNickName) {
        if (EmptyUtils.isEmpty(updateNickName)) {
            ToastSafeUtils.showShortToast(mContext, "请填写备注");
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        // Hides the soft keyboard after the base back handling has run.
        showKeyboard(false);
    }


}
