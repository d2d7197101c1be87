/*
 * Shows a one-to-one chat screen that hosts a MMRomMessageFragment and keeps a nickname title
 * current. The two start methods pack the peer account, customization, optional anchor message and
 * optional recent contact and row index into the Intent. fragment() later reuses those extras as
 * the fragment's arguments. onCreate registers the user-info, custom-notification and friend-data
 * observers plus the event bus, and onDestroy removes the same set. A P2P custom notification from
 * this peer whose JSON "id" is 1 shows a typing toast, but only while the screen is resumed.
 * onRightClick opens MMUserChatSetActivity with the account, recent contact and row index.
 */
package cn.com.calriro.diz.chat.paychat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.calriro.diz.chat.R;
import cn.com.calriro.diz.chat.model.ToolBarOptions;
import cn.com.calriro.diz.chat.paychat.event.EventUtil;
import cn.com.calriro.diz.chat.paychat.event.MessageEvent;
import cn.com.calriro.diz.chat.paychat.fragment.MMRomMessageFragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.cache.FriendDataCache;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.uinfo.UserInfoHelper;
import com.netease.nim.uikit.uinfo.UserInfoObservable;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 点对点聊天界面
 */
public class MMP2PMessageActivity extends MMBaseMessageActivity {
    /**
     * Set in fragment() from the "recent" extra; it is null when the first start overload was
     * used. It is passed on unchanged to the settings page.
     */
    protected RecentContact recent;//进入聊天窗口携带过来的最近联系人
    /**
     * True from onResume until onStop; showCommandMessage uses it to drop typing notices while the
     * screen is not in front.
     */
    private boolean isResume;//是否onResume
    /**
     * Created once on first registration and then reused, so registering and unregistering always
     * refer to the same instance.
     */
    private UserInfoObservable.UserInfoObserver uinfoObserver;
    private LinearLayout settingsLayout;
    private TextView titleTv;
    /**
     * Row index of this contact in the recent list, forwarded to the settings page; -1 when no
     * "recentPosition" extra was passed.
     */
    private int position;

    public MMP2PMessageActivity() {
        this.isResume = false;
    }

    /**
     * 启动聊天
     *
     * @param context 上下文
     */
    public static void start(Context context, String contactId, SessionCustomization customization, IMMessage anchor) {
        Intent intent = new Intent();
        intent.putExtra("account", contactId);
        intent.putExtra("customization", customization);
        if (anchor != null) {
            intent.putExtra("anchor", anchor);
        }
        intent.setClass(context, MMP2PMessageActivity.class);
        // With SINGLE_TOP, Android reuses an instance of this activity that is already on top of
        // the task instead of stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * 启动聊天（携带最近联系人及其位置）
     *
     * @param context 上下文
     */
    public static void start(Context context, String contactId, SessionCustomization customization, RecentContact recent, int position, IMMessage anchor) {
        Intent intent = new Intent();
        intent.putExtra("account", contactId);
        intent.putExtra("customization", customization);
        intent.putExtra("recent", recent);
        intent.putExtra("recentPosition", position);
        if (anchor != null) {
            intent.putExtra("anchor", anchor);
        }
        intent.setClass(context, MMP2PMessageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the window title; the visible name is shown in titleTv instead.
        requestBuddyInfo();
        registerObservers(true);
        // Registers for the greenrobot @Subscribe onEvent below; the matching unregister is in
        // onDestroy.
        EventUtil.register(this);

        settingsLayout = findViewById(R.id.chat_eportrit_ll);
        titleTv = findViewById(R.id.chat_nickname_tv);
        titleTv.setText(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes false through the same switch used in onCreate, so every observer added there is
        // removed again.
        registerObservers(false);
        EventUtil.unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isResume = false;
    }


    private void requestBuddyInfo() {
        setTitle("");
    }

    private void registerObservers(boolean register) {
        if (register) {
            registerUserInfoObserver();
        } else {
            unregisterUserInfoObserver();
        }

        // One boolean drives both the add and the remove, which keeps each registration paired
        // with its removal.
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(commandObserver, register);
        FriendDataCache.getInstance().registerFriendDataChangedObserver(friendDataChangedObserver, register);
    }

    /**
     * Every friend or blacklist change re-reads the title for sessionId, whichever accounts are in
     * the list.
     */
    FriendDataCache.FriendDataChangedObserver friendDataChangedObserver = new FriendDataCache.FriendDataChangedObserver() {
        @Override
        public void onAddedOrUpdatedFriends(List<String> accounts) {
            titleTv.setText(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
        }

        @Override
        public void onDeletedFriends(List<String> accounts) {
            titleTv.setText(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
        }

        @Override
        public void onAddUserToBlackList(List<String> account) {
            titleTv.setText(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
        }

        @Override
        public void onRemoveUserFromBlackList(List<String> account) {
            titleTv.setText(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
        }
    };

    private void registerUserInfoObserver() {
        if (uinfoObserver == null) {
            uinfoObserver = new UserInfoObservable.UserInfoObserver() {
                @Override
                public void onUserInfoChanged(List<String> accounts) {
                    // Refreshes the title only when the changed accounts include this chat's peer.
                    if (accounts.contains(sessionId)) {
                        requestBuddyInfo();
                        titleTv.setText(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
                    }
                }
            };
        }

        UserInfoHelper.registerObserver(uinfoObserver);
    }

    private void unregisterUserInfoObserver() {
        if (uinfoObserver != null) {
            UserInfoHelper.unregisterObserver(uinfoObserver);
        }
    }

    /**
     * 命令消息接收观察者
     */
    Observer<CustomNotification> commandObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification message) {
            // Ignores notifications for other sessions and for non-P2P session types.
            if (!sessionId.equals(message.getSessionId()) || message.getSessionType() != SessionTypeEnum.P2P) {
                return;
            }

            showCommandMessage(message);
        }
    };

    protected void showCommandMessage(CustomNotification message) {
        // Notices that arrive while the screen is not resumed are dropped, not queued.
        if (!isResume) {
            return;
        }

        String content = message.getContent();
        try {
            // For content {"id":1} the toast is shown. getIntValue gives 0 when "id" is missing,
            // so no toast appears. Content that is not JSON falls into the catch and also shows
            // nothing.
            JSONObject json = JSON.parseObject(content);
            int id = json.getIntValue("id");
            if (id == 1) {
                Toast.makeText(this, "对方正在输入...", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.nim_message_activitys;
    }

    @Override
    protected MMRomMessageFragment fragment() {
        // Reuses the launch extras bundle as the fragment's arguments and adds "type" = P2P. A
        // missing "recentPosition" reads as -1.
        Bundle arguments = getIntent().getExtras();
        recent = (RecentContact) arguments.getSerializable("recent");
        position = arguments.getInt("recentPosition", -1);
        arguments.putSerializable("type", SessionTypeEnum.P2P);
        MMRomMessageFragment chatingPanelFragment = new MMRomMessageFragment();
        chatingPanelFragment.setArguments(arguments);
        chatingPanelFragment.setContainerId(R.id.message_fragment_container);
        return chatingPanelFragment;
    }

    @Override
    protected void initToolBar() {
        ToolBarOptions options = new ToolBarOptions();

        setToolBar(R.id.toolbar, options);
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        // A MessageEvent with action "cancel" closes this chat as if the user pressed back.
        if (event.getAction().equals("cancel")) {
            onBackPressed();
        }
    }

    /**
     * Sends the same three keys that MMUserChatSetActivity.loadData reads: "accountId", "recent"
     * and "recentPosition".
     */
    public void onRightClick(View view) {
        Intent intent = new Intent(this,MMUserChatSetActivity.class);
        intent.putExtra("accountId", sessionId)
                .putExtra("recent",recent)
                .putExtra("recentPosition",position);
        startActivity(intent);
    }
}
