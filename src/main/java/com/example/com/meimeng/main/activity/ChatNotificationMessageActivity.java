/*
 * Shows a list of notification messages and opens a one-to-one chat with the sender when a row is
 * tapped. loadData asks ChatPeopleModule for page currentPage of pageSize rows. When a
 * ChatNotifiMessageListEvent reaches the @Subscribe handler, its data is passed to the adapter and
 * also kept in list, which the click listener indexes by position. In initView the activity
 * registers with ReminderManager for unread-count changes, and onDestroy unregisters it so the
 * manager no longer holds it. The RecentContactsCallback methods do nothing or return null.
 */
package com.example.com.meimeng.main.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.calriro.diz.chat.main.ReminderItem;
import cn.com.calriro.diz.chat.main.ReminderManager;
import cn.com.calriro.diz.chat.paychat.activity.MMP2PMessageActivity;
import cn.com.calriro.diz.chat.recent.RecentContactsCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android_base.core.views.BindingListView;
import com.example.com.meimeng.R;
import com.example.com.meimeng.config.ARouterConstant;
import com.example.com.meimeng.core.base.BaseActivity;
import com.example.com.meimeng.main.adapter.ChatNotificationMessageAdapter;
import com.example.com.meimeng.main.bean.ChatNotifiMessageBean;
import com.example.com.meimeng.main.event.ChatNotifiMessageListEvent;
import com.example.com.meimeng.main.module.ChatPeopleModule;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.netease.nim.uikit.custom.DefalutP2PSessionCustomization;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

@Route(path = ARouterConstant.Home.HOME_NOTIFICATION_MESSAGE)
public class ChatNotificationMessageActivity extends BaseActivity implements ReminderManager.UnreadNumChangedCallback, RecentContactsCallback {
    @Bind(R.id.base_set_back)
    ImageView baseSetBack;
    @Bind(R.id.set_back_rel)
    RelativeLayout setBackRel;
    @Bind(R.id.base_set_head)
    RelativeLayout baseSetHead;
    @Bind(R.id.act_notification_message_list)
    BindingListView actNotificationMessageList;
    /**
     * ADAPTER
     *****************************/
    private ChatNotificationMessageAdapter adapter;

    /***********
     * BEAN
     ******************************/
    private List<ChatNotifiMessageBean.DataBean> list;

    /**
     * Page number sent by loadData; nothing in this class moves it past 1, so each call asks for
     * the first page.
     */
    private int currentPage = 1;
    /**
     * Number of rows asked for in each request.
     */
    private int pageSize = 10;

    @Override
    public int setContentLayout() {
        return R.layout.act_chat_notification_message_layout;
    }

    @Override
    public void initView() {
        // Registers this activity with ReminderManager so that onUnreadNumChanged receives
        // unread-count changes, until onDestroy unregisters it.
        registerMsgUnreadInfoObserver(true);
        // list must exist before initAdapter, because the adapter is built around this same list.
        list = new ArrayList<>();
        initAdapter();
    }

    /**
     * 注册未读消息数量观察者
     */
    private void registerMsgUnreadInfoObserver(boolean register) {
        if (register) {
            ReminderManager.getInstance().registerUnreadNumChangedCallback(this);
        } else {
            ReminderManager.getInstance().unregisterUnreadNumChangedCallback(this);
        }
    }

    private void initAdapter() {
        // The refresh view wraps a ListView; setting that inner list's divider height to 0 removes
        // the lines between rows.
        actNotificationMessageList.getRefreshView().getRefreshableView().setDividerHeight(0);
        adapter = new ChatNotificationMessageAdapter(mContext, list);
        actNotificationMessageList.setAdapter(adapter);

        // onItemClickListener is a field set when the object is constructed, so it is already
        // non-null when initView runs.
        actNotificationMessageList.setOnItemClickListener(onItemClickListener);
    }

    @Override
    public void loadData() {
        // 加载数据
        ChatPeopleModule.postNotificationMessageList(currentPage,
                pageSize);
    }


    /********************** 加载系统消息数据 ****************************/

    @Subscribe
    public void onBackNotifiMessageListPeople(ChatNotifiMessageListEvent event) {
        // A null model is ignored, and so is a reply whose code is not SUCCESS or whose data is
        // null; in both cases the shown rows stay as they are.
        ChatNotifiMessageBean model = event.getModel(ChatNotifiMessageBean.class);
        if (model != null) {
            if (model.getCode() == event.SUCCESS && model.getData() != null) {
                // list now points at the reply's data, so later clicks index into the latest
                // response rather than the empty list made in initView.
                list = model.getData();
                adapter.addItems(list);
            }
        }
    }

    /********************** 定义各种回调 ****************************/
    public AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The row position is used directly as the index into list, so it relies on the
            // adapter showing exactly these items in this order.
            ChatNotifiMessageBean.DataBean bean = list.get(position);
            // Opens the chat with the tapped row's uid and the default one-to-one session
            // customization; the last argument is passed as null.
            MMP2PMessageActivity.start(mContext, bean.getUid(), new DefalutP2PSessionCustomization(), null);

        }
    };


    /********************* 点击事件配置 *****************************/

    @OnClick(R.id.set_back_rel)
    public void onBack() {
        // Closes the screen; onDestroy then unregisters the unread observer.
        finish();
    }

    @Override
    protected void initTitleBar() {
        // 注释TitleBar
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this activity, matching the registration in initView, so ReminderManager no
        // longer calls back into a destroyed screen.
        registerMsgUnreadInfoObserver(false);
    }

    /**
     * Required by RecentContactsCallback; these callbacks have no effect on this screen.
     */
    @Override
    public void onRecentContactsLoaded() {

    }

    @Override
    public void onUnreadCountChange(int unreadCount) {

    }

    @Override
    public void onItemClick(RecentContact recent) {

    }

    @Override
    public String getDigestOfAttachment(MsgAttachment attachment) {
        // No digest text is supplied for attachments or tip messages.
        return null;
    }

    @Override
    public String getDigestOfTipMsg(RecentContact recent) {
        return null;
    }

    @Override
    public void onUnreadNumChanged(ReminderItem item) {
        item.getUnread();
    }
}
