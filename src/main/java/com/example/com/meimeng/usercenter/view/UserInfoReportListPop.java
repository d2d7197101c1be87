/*
 * A popup that lists report reasons loaded from the server and lets the user send a report about
 * toUid. Building it registers on the bus and requests the reason list, and the reply fills the
 * list adapter. Confirm posts the chosen reason, and a successful reply dismisses the popup. Any
 * dismissal unregisters from the bus.
 */
package com.example.com.meimeng.usercenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android_base.core.common.eventbus.BusHelper;
import com.android_base.core.common.net.NetManager;
import com.example.com.meimeng.R;
import com.example.com.meimeng.config.SharedPreferencesUtil;
import com.example.com.meimeng.core.network.RequestFactory;
import com.example.com.meimeng.core.network.WrapJSON;
import com.example.com.meimeng.usercenter.adapter.UserReportListAdapter;
import com.example.com.meimeng.usercenter.bean.MMBaseBean;
import com.example.com.meimeng.usercenter.bean.OptionValue;
import com.example.com.meimeng.usercenter.bean.UserReportBean;
import com.example.com.meimeng.usercenter.event.UserInfoEvent;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import pushlish.tang.com.commonutils.others.ToastSafeUtils;

public class UserInfoReportListPop extends BaseMMPopupWindow {

    private ListView listView;
    private TextView cancle;

    /**
     * Shares mList. Its last selected value is what reportUser sends.
     */
    private UserReportListAdapter madapter;

    protected String toUid;

    public String getToUid() {
        return toUid;
    }

    public void setToUid(String toUid) {
        this.toUid = toUid;
    }

    /**
     * Only this constructor calls init. With the AttributeSet constructor nothing is registered,
     * bound or loaded.
     */
    public UserInfoReportListPop(Context context) {
        super(context);
        init(context);
    }

    public UserInfoReportListPop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mm_userinfo_report_list;
    }

    public void relase() {
        BusHelper.unRegiste(this);
    }

    /**
     * Registration comes before loadReportList, so the list reply can reach reportList.
     */
    private void init(Context context) {
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.traparent));
        BusHelper.registe(this);
        cancle = mRootView.findViewById(R.id.cancle);
        listView = mRootView.findViewById(R.id.listview);
        listView.setFocusable(true);
        initClick();
        initList();
        loadReportList();
    }

    /**
     * Asks for the reason list with language "zh_CN" and the user token in a header. The reply
     * arrives as UserInfoReportListEvent.
     */
    private void loadReportList() {

        WrapJSON wrapJSON = new WrapJSON();
        wrapJSON.put("language", "zh_CN");
        PostRequest postRequest = RequestFactory.getInstance().postRequest(":8180/chat/getAccuseList");
        postRequest.headers("token", SharedPreferencesUtil.getUserToken());
        postRequest.upJson(wrapJSON.toString());
        NetManager.post(postRequest, false, UserInfoEvent.UserInfoReportListEvent.class);
    }

    /**
     * Initialized before init runs, because field initializers execute right after the superclass
     * constructor. initList hands this same list to the adapter.
     */
    protected List mList = new ArrayList<>();

    private void initList() {
        madapter = new UserReportListAdapter(mContext, mList);
        listView.setAdapter(madapter);
    }

    private void initClick() {
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Unregistering on every dismissal covers cancel, a successful report and a tap outside
        // alike.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                relase();
            }
        });

        mRootView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportUser();
            }
        });
    }

    /**
     * Without a selected reason it only shows a toast. Otherwise it posts the accusation and waits
     * for accuseUser.
     */
    private void reportUser() {
        if (madapter.getLastSelectedValue() == null) {
            ToastSafeUtils.showLongToast(mContext, "请选择举报项");
        } else {
            OptionValue optionValue = madapter.getLastSelectedValue();
            // The body nests the fields as {accuseEntity: {uid, toUid, accuseType}}. If a put
            // throws, the error is printed and whatever was built is still sent.
            JSONObject jsonObject = new JSONObject();
            JSONObject accuseEntity = new JSONObject();
            try {
                accuseEntity.put("uid", cn.com.calriro.diz.chat.config.config.SharedPreferencesUtil.getUserId(mContext));
                accuseEntity.put("toUid", toUid);
                accuseEntity.put("accuseType", optionValue.getDictTypeCode());
                jsonObject.put("accuseEntity", accuseEntity);
            } catch (Exception e) {
                e.printStackTrace();
            }

            PostRequest postRequest = RequestFactory.getInstance().postRequest(":8180/chat/accuseUser");
            postRequest.headers("token", SharedPreferencesUtil.getUserToken());
            postRequest.upJson(jsonObject.toString());
            NetManager.post(postRequest, false, UserInfoEvent.UserAccuseUserEvent.class);

        }
    }


    /**
     * dismiss runs before the toast, and dismissal also unregisters the popup from the bus.
     */
    @Subscribe
    public void accuseUser(UserInfoEvent.UserAccuseUserEvent event) {
        MMBaseBean mmBaseBean = event.getModel(MMBaseBean.class);
        if (mmBaseBean != null) {
            dismiss();
            ToastSafeUtils.showLongToast(mContext, "已成功举报用户");
        } else {
            ToastSafeUtils.showLongToast(mContext, event.getError().getMessage());
        }

    }

    /**
     * Each successful reply appends its reasons to mList and refreshes the adapter. It does not
     * replace the list.
     */
    @Subscribe
    public void reportList(UserInfoEvent.UserInfoReportListEvent event) {
        UserReportBean reportBean = event.getModel(UserReportBean.class);
        if (reportBean != null) {
            mList.addAll(reportBean.getData().getAccuseDicts());
            madapter.notifyDataSetChanged();
        } else {
            ToastSafeUtils.showLongToast(mContext, event.getError().getMessage());
        }
    }


}
