/*
 * Chat settings page for one P2P contact: it shows the contact's display name and lets the user
 * pin the chat, clear history, set an alias, report or block. loadData reads the accountId, recent
 * contact and row index. It relies on initView having already bound mNickNameTv and
 * mNewsTopSwitchView. The pin switch only broadcasts a TopMessageEvent carrying the row index.
 * Alias editing returns through onActivityResult. Clearing, reporting and blocking each go through
 * a dialog that calls back into this activity. A BlackListEvent on the RxBus then sets the
 * blacklist switch to match the server's reply.
 */
package cn.com.calriro.diz.chat.paychat.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.calriro.diz.chat.R;
import com.example.com.meimeng.core.base.BaseActivity;
import com.example.com.meimeng.login.bean.BaseBean;
import cn.com.calriro.diz.chat.paychat.event.BlackListEvent;
import cn.com.calriro.diz.chat.paychat.event.EventUtil;
import cn.com.calriro.diz.chat.paychat.event.TopMessageEvent;
import cn.com.calriro.diz.chat.paychat.module.MMChatSetModule;
import cn.com.calriro.diz.chat.paychat.view.SwitchView;
import cn.com.calriro.diz.chat.paychat.view.dialog.MMClearMessageDialog;
import com.example.com.meimeng.usercenter.dialog.UserBlackDialog;
import com.example.com.meimeng.usercenter.module.UserSetModule;
import cn.com.calriro.diz.chat.paychat.view.dialog.UserReportDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.netease.nim.uikit.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.Map;

import pushlish.tang.com.commonutils.others.EmptyUtils;
import pushlish.tang.com.commonutils.others.ToastSafeUtils;

/**
 * meemin 聊天设置页面
 * ● 了解他的信息
 * ● 备注名
 * ● 置顶聊天
 * ● 清空聊天
 * ● 举报
 * ● 在聊天中屏蔽此人
 */
@Route(path = "/chat/sets")
public class MMUserChatSetActivity extends BaseActivity implements UserBlackDialog.BlackSwitchChose, MMClearMessageDialog.onClickClearMessage, UserReportDialog.OnReportToPerson {
    private static final long RECENT_TAG_STICKY = 1L;
    /**
     * Request code for the alias screen; onActivityResult acts only on results with this code.
     */
    public static final int UPDATE_MM_NICKNAME = 0x1;
    /**
     * Row index of the contact in the recent list, read from "recentPosition" with -1 as default.
     * It is sent with each pin event.
     */
    private int position;
    private long topTag;

    @Override
    protected void initTitleBar() {

    }

    @Override
    public int setContentLayout() {
        return R.layout.mm_user_chat_setting_layout;
    }

    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //退出聊天界面
            onBackPressed();
        }
    };
    public View.OnClickListener onUseIfonSeeListtenner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

    private MMClearMessageDialog clearMessageDialog;
    public View.OnClickListener onUserClearListttner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A new dialog is built on each click. The field keeps the latest one so
            // initClearMessage can dismiss it.
            clearMessageDialog = new MMClearMessageDialog(mContext);
            clearMessageDialog.setOnClearMessage(MMUserChatSetActivity.this);
            clearMessageDialog.show();
        }
    };

    /**
     * 跳转到备注name
     */
    public View.OnClickListener onNickNameListernner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(MMUserChatSetActivity.this, MMUserNickNameSetActivity.class);
            intent.putExtra("accountId", accountId);
            // Started for a result so the new alias can be shown when that screen returns
            // RESULT_OK.
            startActivityForResult(intent, UPDATE_MM_NICKNAME);
        }
    };
    private UserReportDialog reportDialog;
    public View.OnClickListener onReportListernner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            reportDialog = new UserReportDialog(mContext);
            reportDialog.setOnReportPerson(MMUserChatSetActivity.this);
            reportDialog.show();
        }
    };

    @Override
    public void initView() {
        mNickNameTv = findViewById(R.id.mm_user_chat_nickname);
        findViewById(R.id.mm_user_chat_set_back_rel).setOnClickListener(onClickListener);
        findViewById(R.id.mm_user_chat_set_info).setOnClickListener(onUseIfonSeeListtenner);
        findViewById(R.id.mm_user_chat_set_nickname).setOnClickListener(onNickNameListernner);
        mNewsTopSwitchView = findViewById(R.id.mm_user_chat_set_news_switch);
        mNewsTopSwitchView.setOnCheckedChangeListener(onTopNesCheckedChangeListener);
        findViewById(R.id.mm_user_chat_set_clear).setOnClickListener(onUserClearListttner);
        mBlackSwitchView = findViewById(R.id.mm_user_chat_set_black_swtich);
        mBlackSwitchView.setOnCheckedChangeListener(onCheckedBlackChangeListener);
        findViewById(R.id.mm_user_chat_set_report).setOnClickListener(onReportListernner);
    }
    /**
     * 置顶操作
     */
    public SwitchView.OnCheckedChangeListener onTopNesCheckedChangeListener = new SwitchView.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(SwitchView switchView, boolean isChecked) {
            //是否置顶
            EventUtil.sendEvent(new TopMessageEvent("recentUpdate",isChecked,position));
        }
    };


    /**
     * 拉黑
     */
    private UserBlackDialog mUserBlackDialog;
    private SwitchView mBlackSwitchView;
    private String accountId;
    private String alias;
    public SwitchView.OnCheckedChangeListener onCheckedBlackChangeListener = new SwitchView.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(SwitchView switchView, boolean isChecked) {

            // Any flip, on or off, opens the confirm dialog. By then the switch already shows the
            // new state, and blackUser decides what happens next.
            mUserBlackDialog = new UserBlackDialog(mContext);
            mUserBlackDialog.setBlackSwitchChose(MMUserChatSetActivity.this);
            mUserBlackDialog.show();
        }
    };

    @Override
    public void loadData() {
        // Reads the extras sent by MMP2PMessageActivity.onRightClick. position becomes -1 when
        // "recentPosition" is absent.
        accountId = getIntent().getStringExtra("accountId");
        recent = (RecentContact) getIntent().getSerializableExtra("recent");
        position = getIntent().getIntExtra("recentPosition",-1);
        if (!EmptyUtils.isEmpty(accountId)) {
            mNickNameTv.setText(UserInfoHelper.getUserTitleName(accountId, SessionTypeEnum.P2P));
        }
        // A non-zero tag on the recent contact counts as pinned, so the switch starts checked.
        // With a null recent the switch is left as laid out.
        if (recent != null && recent.getTag() != 0L)
            mNewsTopSwitchView.setChecked(true);
    }

    /**
     * 屏蔽次人
     *
     * @param blackUser
     */
    @Override
    public void blackUser(boolean blackUser) {
        initSystemBlackList(blackUser);
    }

    private void initSystemBlackList(boolean blackUser) {
        // If the user confirms with the switch on, a block request goes through MMChatSetModule.
        // If the user confirms with the switch off, UserSetModule.postBlackPerson is called with
        // false. If the user declines, the switch is flipped back to undo the change that opened
        // the dialog.
        if (blackUser && mBlackSwitchView.isChecked())
            MMChatSetModule.onPostToBlackList(this.mContext,accountId);
        else if (blackUser)
            UserSetModule.postBlackPerson(accountId, false);
        else
            mBlackSwitchView.setChecked(!mBlackSwitchView.isChecked());
    }

    /**
     * An RxBus subscriber for the blacklist request's reply; it keeps the switch in line with the
     * server's answer.
     */
    @Subscribe
    public void onBackBlackList(BlackListEvent blackListEvent) {
        // A null model or a non-success code unchecks the switch and shows a failure toast. On
        // success the server message is shown and the switch is checked, both only when that
        // message is non-null.
        BaseBean baseBean = blackListEvent.getModel(BaseBean.class);
        if (baseBean == null) {
            mBlackSwitchView.setChecked(false);
            ToastSafeUtils.showShortToast(this.mContext, "加入黑民单失败");
        } else if (baseBean.getCode() == blackListEvent.SUCCESS) {
            if (baseBean.getMessage() != null) {
                ToastSafeUtils.showShortToast(this.mContext, baseBean.getMessage());
                mBlackSwitchView.setChecked(true);
            }
        } else {
            ToastSafeUtils.showShortToast(this.mContext, "加入黑民单失败");
            mBlackSwitchView.setChecked(false);
        }

    }

    private void initNimBlackList(final boolean isChecked) {
        if (isChecked) {
            NIMClient.getService(FriendService.class).addToBlackList(accountId)
                    .setCallback(new RequestCallback<Void>() {
                        @Override
                        public void onSuccess(Void param) {
                            ToastSafeUtils.showShortToast(MMUserChatSetActivity.this.mContext, "加入黑民单成功");
                        }

                        @Override
                        public void onFailed(int code) {
                            if (code == ResponseCode.RES_ETIMEOUT) {
                                ToastSafeUtils.showShortToast(MMUserChatSetActivity.this.mContext, mContext.getResources().getString(R.string.network_is_not_available));
                            } else {
                                Toast.makeText(MMUserChatSetActivity.this.mContext, "on failed：" + code, Toast.LENGTH_SHORT).show();
                            }
                            mBlackSwitchView.setChecked(!isChecked);
                        }

                        @Override
                        public void onException(Throwable exception) {
                        }
                    });
        } else {
            NIMClient.getService(FriendService.class).removeFromBlackList(accountId)
                    .setCallback(new RequestCallback<Void>() {
                        @Override
                        public void onSuccess(Void param) {
                            ToastSafeUtils.showShortToast(MMUserChatSetActivity.this.mContext, "移除黑名单成功");
                        }

                        @Override
                        public void onFailed(int code) {
                            if (code == ResponseCode.RES_ETIMEOUT) {
                                ToastSafeUtils.showShortToast(MMUserChatSetActivity.this.mContext, mContext.getResources().getString(R.string.network_is_not_available));
                            } else {
                                Toast.makeText(MMUserChatSetActivity.this.mContext, "on failed：" + code, Toast.LENGTH_SHORT).show();
                            }
                            mBlackSwitchView.setChecked(!isChecked);
                        }

                        @Override
                        public void onException(Throwable exception) {
                        }
                    });
        }
    }

    @Override
    public void onClickClearMessage() {
        initClearMessage();
    }

    /**
     * 清理聊天记录
     */
    protected void initClearMessage() {
        // Clears the stored P2P history for this account first, then notifies the message panel
        // for the same account so an open chat list empties too.
        NIMClient.getService(MsgService.class).clearChattingHistory(accountId, SessionTypeEnum.P2P);
        MessageListPanelHelper.getInstance().notifyClearMessages(accountId);
        // The success toast appears only when the clear dialog exists, which is the path through
        // onUserClearListttner.
        if (clearMessageDialog != null) {
            clearMessageDialog.dismiss();
            ToastSafeUtils.showShortToast(this.mContext,"清理成功");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // "isUpdateNickmae" is the key MMUserNickNameSetActivity puts in its result. A cancelled
        // edit or another request code leaves the label unchanged.
        if (resultCode == RESULT_OK && requestCode == UPDATE_MM_NICKNAME) {
            String updateName = data.getStringExtra("isUpdateNickmae");
            mNickNameTv.setText(updateName);
        }
    }

    @Override
    public void reportPerson(Map<Integer, Boolean> map) {
        // 每个选中的举报项发送一次举报
        boolean chosen = false;
        // Each chosen item sends its own request. For example {1:true, 2:false, 3:true} sends two
        // reports with reasons 1 and 3, both handled by accuseCallBack. If no item is true, the
        // user is only asked to choose.
        for (Map.Entry<Integer, Boolean> entry : map.entrySet()) {
            if (entry.getValue()) {
                chosen = true;
                MMChatSetModule.onPostAccuseUser(mContext, accountId, entry.getKey(), accuseCallBack);
            }
        }
        if (!chosen) {
            ToastSafeUtils.showShortToast(mContext, "请选择举报项");
        }
    }

    private com.android_base.core.common.net.callbacks.RequestCallback<String> accuseCallBack = new com.android_base.core.common.net.callbacks.RequestCallback<String>() {
        @Override
        public void onSuccess(String s) {
            // The reply string is parsed as BaseBean. Code 200 closes the report dialog and
            // confirms; any other code shows the server's message.
            BaseBean baseBean = new Gson().fromJson(s, BaseBean.class);
            if (baseBean != null && baseBean.getCode() == 200) {
                reportDialog.dismiss();
                ToastSafeUtils.showShortToast(mContext, "已成功举报用户");
            } else if (baseBean != null) {
                ToastSafeUtils.showShortToast(mContext, baseBean.getMessage());
            }
        }

        @Override
        public void onFailed(String s) {
            ToastSafeUtils.showShortToast(mContext, s);
        }
    };

    private RecentContact recent;
    private TextView mNickNameTv;
    private SwitchView mNewsTopSwitchView;

}
