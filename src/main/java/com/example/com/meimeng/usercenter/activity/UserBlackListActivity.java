/*
 * Shows the user's black list in a swipe list whose single left-swipe item removes a person.
 * loadData requests a page through UserSetModule, and the UserSetBlackListEvent reply appends its
 * rows to the adapter. A tap on the swipe item queues the row in removingList and posts its
 * removal. Each UserSetBlackRemovePersonEvent then takes the oldest queued row and removes it from
 * the adapter on success. Matching results to rows this way depends on replies arriving in the
 * order the removals were posted.
 */
package com.example.com.meimeng.usercenter.activity;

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
import com.example.com.meimeng.core.base.BaseActivity;
import com.example.com.meimeng.login.bean.BaseBean;
import com.example.com.meimeng.main.util.SizeUtils;
import com.example.com.meimeng.usercenter.adapter.USerBlackListAdapter;
import com.example.com.meimeng.usercenter.bean.UserBlackLstBean;
import com.example.com.meimeng.usercenter.event.UserSetBlackListEvent;
import com.example.com.meimeng.usercenter.event.UserSetBlackRemovePersonEvent;
import com.example.com.meimeng.usercenter.module.UserSetModule;
import com.hwangjr.rxbus.annotation.Subscribe;

import java.util.ArrayList;
import java.util.List;

import pushlish.tang.com.commonutils.others.EmptyUtils;
import pushlish.tang.com.commonutils.others.ToastSafeUtils;

@Route(path = "/user/black/list")
public class UserBlackListActivity extends BaseActivity implements SwipeMenuListView.OnMenuItemClickListener {

    @Bind(R.id.set_back_rel)
    RelativeLayout setBackRel;
    @Bind(R.id.base_set_back)
    ImageView baseSetBack;
    @Bind(R.id.base_set_head)
    RelativeLayout baseSetHead;
    @Bind(R.id.act_user_set_black_list)
    SwipeMenuListView actUserSetBlackList;

    private List<UserBlackLstBean.DataBean.ListBean> dataList;
    private USerBlackListAdapter blackListAdapter;
    /**
     * currentPage starts at 1 and is never advanced in this class, so loadData always asks for
     * page 1 with 10 rows.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Holds the item from the last swipe-menu tap.
     */
    protected UserBlackLstBean.DataBean.ListBean listBean;
    /**
     * The rows whose removal was posted and whose result has not arrived yet, oldest first; each
     * result is for the oldest.
     */
    private List<UserBlackLstBean.DataBean.ListBean> removingList = new ArrayList<>();

    @Override
    protected void initTitleBar() {
    }

    @Override
    public int setContentLayout() {
        return R.layout.act_user_set_black_list_layout;
    }

    @Override
    public void initView() {

        // dataList must exist before initAdapter runs, because the adapter is built on it.
        dataList = new ArrayList<>();
        initAdapter();
        initSwipeListView();
    }

    private void initAdapter() {
        blackListAdapter = new USerBlackListAdapter(mContext, dataList);
        actUserSetBlackList.setAdapter(blackListAdapter);
        actUserSetBlackList.setOnMenuItemClickListener(this);
    }

    private void initSwipeListView() {
        actUserSetBlackList.setDividerHeight(0);
        actUserSetBlackList.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
        // The creator adds one item, which becomes menu index 0, the only index onMenuItemClick
        // acts on.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        mContext);
                // 80 dp is converted to pixels so the item keeps the same physical width on any
                // screen density.
                deleteItem.setWidth(SizeUtils.dp2px(mContext, 80));
                deleteItem.setBackground(new ColorDrawable(Color.rgb(245, 81, 89)));
                deleteItem.setIcon(R.drawable.icon_set_black);
                menu.addMenuItem(deleteItem);
            }

        };
// set creator
        actUserSetBlackList.setMenuCreator(creator);
    }

    @Override
    public void loadData() {
        UserSetModule.postBlackListInfo(currentPage, pageSize);
    }


    @Subscribe
    public void onBackBlackListInfo(UserSetBlackListEvent event) {
        UserBlackLstBean blackListBean = event.getModel(UserBlackLstBean.class);

        if (blackListBean != null) {
            if (blackListBean.getCode() == event.SUCCESS) {
                // The rows are appended through addItems; an empty page changes nothing.
                if (!EmptyUtils.isEmpty(blackListBean.getData().getList())) {
                    blackListAdapter.addItems(blackListBean.getData().getList());
                }
            } else {
                // A non-success code shows a toast, while a reply that can't be parsed shows
                // nothing.
                ToastSafeUtils.showShortToast(mContext,"获取黑名单失败");
            }
        }
    }

    @OnClick(R.id.set_back_rel)
    public void onBack() {
        onBackPressed();
    }

    private void initTestData() {
        dataList = new ArrayList<>();
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        switch (index) {
            case 0:
                // delete: remove the person from the black list
                listBean = (UserBlackLstBean.DataBean.ListBean) blackListAdapter.getItem(position);
                String uid = listBean.getUid();
                // The row is queued before the request is posted, so the queue order matches the
                // order the removals go out.
                removingList.add(listBean);
                UserSetModule.postBlackPerson(uid,false);
                break;
            default:
                break;
        }
        // Returning false lets the swipe menu close after the tap.
        return false;
    }

    @Subscribe
    public void onBackUpdateBlackList(UserSetBlackRemovePersonEvent event) {
        BaseBean baseBean = event.getModel(BaseBean.class);
        // The oldest row is dequeued before the null check, so a reply that can't be parsed still
        // uses up its row; an empty queue gives null.
        UserBlackLstBean.DataBean.ListBean removed = removingList.isEmpty() ? null : removingList.remove(0);

        if (baseBean != null) {
            if (baseBean.getCode() == event.SUCCESS) {
                // On a failure code the dequeued row stays in the list and only the toast shows.
                blackListAdapter.removeItem(removed);
                ToastSafeUtils.showShortToast(mContext, "移除成功");
            }else {
                ToastSafeUtils.showShortToast(mContext, "移除错误");
            }
        }
    }
}
