/*
 * Shows a list of system messages built from four local sample entries. Nothing is loaded from the
 * network. The data is built first and then handed to the adapter, and tapping a row only toasts
 * its position.
 */
package com.example.com.meimeng.main.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android_base.core.views.BindingListView;
import com.example.com.meimeng.R;
import com.example.com.meimeng.config.ARouterConstant;
import com.example.com.meimeng.core.base.BaseActivity;
import com.example.com.meimeng.main.adapter.SystemChatAdapter;
import com.example.com.meimeng.main.bean.ChatSystemChatBean;
import com.netease.nim.uikit.common.util.sys.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *  描述：     系统消息的Activity
 */

@Route(path = ARouterConstant.Home.HOME_SYSTEM_MESSAGE)
public class ChatSystemActivity extends BaseActivity implements AdapterView.OnItemClickListener {


    @Bind(R.id.base_set_back)
    ImageView baseSetBack;
    @Bind(R.id.set_back_rel)
    RelativeLayout setBackRel;
    @Bind(R.id.base_set_head)
    RelativeLayout baseSetHead;
    @Bind(R.id.chat_system_listview)
    BindingListView chatSystemListview;
    private List<ChatSystemChatBean> dataList;
    private SystemChatAdapter chatAdapter;


    @Override
    protected void initTitleBar() {

    }

    @Override
    public int setContentLayout() {
        return R.layout.act_chat_system_layout;
    }

    @Override
    public void initView() {
        // This runs before initAdapter because the adapter is built from dataList.
        initTestData();
        // The divider is removed on the ListView inside the BindingListView's refresh view, not on
        // the wrapper.
        chatSystemListview.getRefreshView().getRefreshableView().setDividerHeight(0);
        initAdapter();
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        chatAdapter = new SystemChatAdapter(mContext, dataList);

        chatSystemListview.setAdapter(chatAdapter);
        chatSystemListview.setOnItemClickListener(this);

    }

    private void initTestData() {

        dataList = new ArrayList<>();
        // This builds four entries with contents "测试内容0" to "测试内容3". An even i gets type 1 and an
        // odd i gets type 0, so the types run 1, 0, 1, 0.
        for (int i = 0; i < 4; i++) {

            ChatSystemChatBean chatSystemChatBean=new ChatSystemChatBean();
            // Every entry is dated with the current time, formatted by TimeUtil.
            chatSystemChatBean.setDate(TimeUtil.getDateString(System.currentTimeMillis()));
            chatSystemChatBean.setContent("测试内容"+i);
            if (i%2==0){
                chatSystemChatBean.setType(1);
            }else {
                chatSystemChatBean.setType(0);
            }
            dataList.add(chatSystemChatBean);
        }

    }


    /**
     * It does nothing, so the list keeps only the sample entries.
     */
    @Override
    public void loadData() {


    }


    @OnClick(R.id.set_back_rel)
    public void onBack() {
        //点击返回
        onBackPressed();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Concatenating with "" turns the int position into the toast text; for example, the third
        // row shows "2".
        Toast.makeText(mContext,""+position,Toast.LENGTH_SHORT).show();

    }
}
