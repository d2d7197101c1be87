/*
 * Shows the user's selected friends in a swipe list and lets a left swipe remove one of them.
 * initView builds an empty list, hands it to the adapter and installs a one-button swipe menu, and
 * loadData posts the list request. The request's result comes back on the bus to onBackFriendList,
 * which appends the rows. A delete tap queues the row in removingList and posts a removal request.
 * Each removal result then takes the oldest queued row and drops it from the adapter on success,
 * so results must arrive in the order the requests were sent.
 */
package com.example.com.meimeng.main.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.example.com.meimeng.R;
import com.example.com.meimeng.config.ARouterConstant;
import com.example.com.meimeng.core.base.BaseActivity;
import com.example.com.meimeng.login.bean.BaseBean;
import com.example.com.meimeng.main.adapter.ChatSelectionFriendAdapter;
import com.example.com.meimeng.main.bean.ChatSelectFriendBean;
import com.example.com.meimeng.main.event.ChatSelectionListEvent;
import com.example.com.meimeng.main.module.ChatPeopleModule;
import com.example.com.meimeng.main.util.SizeUtils;
import com.example.com.meimeng.main.event.ChatRemoveSelectionListEvent;
import com.hwangjr.rxbus.annotation.Subscribe;

import java.util.ArrayList;
import java.util.List;

import pushlish.tang.com.commonutils.others.EmptyUtils;
import pushlish.tang.com.commonutils.others.ToastSafeUtils;

/**
 *  描述：     精选好友
 */

@Route(path = ARouterConstant.Home.HOME_SELECTION_FRIEND)
public class ChatSelectionFriendActivity extends BaseActivity implements SwipeMenuListView.OnMenuItemClickListener {


    /**
     * These four fields are filled by the generated ViewBinder, which looks them up by these ids
     * and field names.
     */
    @Bind(R.id.base_set_back)
    ImageView baseSetBack;
    @Bind(R.id.set_back_rel)
    RelativeLayout setBackRel;
    @Bind(R.id.base_set_head)
    RelativeLayout baseSetHead;
    @Bind(R.id.act_chat_selection_friend_listview)
    SwipeMenuListView actChatSelectionFriendListview;
    private ChatSelectionFriendAdapter friendAdapter;
    /**
     * The same list object is passed to the adapter in initAdapter.
     */
    private List<ChatSelectFriendBean.DataBean.ListBean> dataList;
    /**
     * The row most recently swiped and deleted.
     */
    protected ChatSelectFriendBean.DataBean.ListBean listBean;
    /**
     * The rows swiped and deleted whose removal result has not arrived yet, oldest first; each
     * result is for the oldest.
     */
    private List<ChatSelectFriendBean.DataBean.ListBean> removingList = new ArrayList<>();


    @Override
    protected void initTitleBar() {

    }

    @Override
    public int setContentLayout() {
        return R.layout.act_chat_selection_friend_layout;
    }

    @Override
    public void initView() {
        // The list must exist before initAdapter, which passes it to the adapter's constructor.
        dataList = new ArrayList<>();
        initAdapter();
        initSwipeListView();

    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {

        friendAdapter = new ChatSelectionFriendAdapter(mContext, dataList);
        actChatSelectionFriendListview.setAdapter(friendAdapter);
        // Routes taps on the swipe menu's buttons to onMenuItemClick.
        actChatSelectionFriendListview.setOnMenuItemClickListener(this);


    }

    private void initSwipeListView() {
        actChatSelectionFriendListview.setDividerHeight(0);
        // Only a left swipe opens the row's menu.
        actChatSelectionFriendListview.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
        // The creator adds a single button to every row's menu, so that button always arrives as
        // index 0 in onMenuItemClick.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {

                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);
                // set item width
                deleteItem.setWidth(SizeUtils.dp2px(mContext, 80));
                // set background and icon
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0x33, 0x33,
                        0x33)));
                deleteItem.setIcon(R.drawable.menu_item_remove);

                // add to menu
                menu.addMenuItem(deleteItem);

            }

        };
        actChatSelectionFriendListview.setMenuCreator(creator);

    }

    @Override
    public void loadData() {

        // Nothing is returned here; the result is posted later as a ChatSelectionListEvent and
        // handled in onBackFriendList.
        ChatPeopleModule.postChoosFriendList();

    }

    @Subscribe
    public void onBackFriendList(ChatSelectionListEvent selectionListEvent){
        ChatSelectFriendBean chatSelectFriendBean=selectionListEvent.getModel(ChatSelectFriendBean.class);
        // A result whose model cannot be read is dropped without any toast.
        if (chatSelectFriendBean!=null){
            if (chatSelectFriendBean.getCode()== selectionListEvent.SUCCESS){
                // An empty or null list adds nothing; otherwise the rows are appended, so a second
                // load adds to the rows already shown.
                if (!EmptyUtils.isEmpty(chatSelectFriendBean.getData().getList())){
                    friendAdapter.addItems(chatSelectFriendBean.getData().getList());
                }
            }else {
                // Any code other than SUCCESS shows the failure toast and leaves the list as it
                // is.
                ToastSafeUtils.showShortToast(mContext,"获取好名单失败");
            }
        }
    }



    @OnClick(R.id.set_back_rel)
    public void onBack() {
        //点击返回
        onBackPressed();
    }

    /**
     * 侧滑菜单的点击事件
     */
    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {

        // The index is the tapped button's position in the row's menu, and 0 is the only button
        // the creator adds.
        switch (index) {
            case 0:

                // The row is kept because the removal result arrives later, in
                // onBackUpdateFriedList, which needs to know which row to drop.
                listBean = (ChatSelectFriendBean.DataBean.ListBean) friendAdapter.getItem(position);
                //获取到需要移除的信息
                listBean.getUid();
                // The uid is sent with false to ChatPeopleModule to ask for the friend to be
                // removed.
                String uid = listBean.getUid();
                // Appending to the tail keeps the queue in request order. For example, swiping A
                // and then B queues [A, B], the first result pops A and the second pops B.
                removingList.add(listBean);
                //移除好名单
                ChatPeopleModule.postAddChooseFriendList(uid, false);

                break;

        }
            // Returning false lets SwipeMenuListView close the open menu after the tap.
            return false;

    }

    /**
     * 移除好名单的事件
     */
    @Subscribe
    public void onBackUpdateFriedList(ChatRemoveSelectionListEvent friendListEvent){
        BaseBean baseBean=friendListEvent.getModel(BaseBean.class);
        // The queued row is popped before the null check, so every result uses up one entry even
        // when its model can't be read, and later results stay paired with their own rows. If
        // nothing is queued, removed is null.
        ChatSelectFriendBean.DataBean.ListBean removed = removingList.isEmpty() ? null : removingList.remove(0);
        if (baseBean==null){
            return;
        }
        // The row this result is for is removed only on a success code. Any other code leaves the
        // list as it is.
        if (baseBean.getCode()== friendListEvent.SUCCESS){
            friendAdapter.removeItem(removed);
            ToastSafeUtils.showShortToast(mContext,"移除成功");
        }else {
            ToastSafeUtils.showShortToast(mContext,"移除错误");
        }
    }
}
