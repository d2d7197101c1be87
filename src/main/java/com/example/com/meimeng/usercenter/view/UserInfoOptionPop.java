/*
 * A small popup with two entries about another user, identified by toUid. Blocking is handled
 * here: it posts a request, and the result returns as a bus event that shows a toast and closes
 * the popup on success. What the report entry does is supplied by the caller through reportUser.
 */
package com.example.com.meimeng.usercenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android_base.core.common.eventbus.BusHelper;
import com.android_base.core.common.net.NetManager;
import com.example.com.meimeng.R;
import com.example.com.meimeng.core.network.RequestFactory;
import com.example.com.meimeng.core.network.WrapJSON;
import com.example.com.meimeng.usercenter.bean.MMBaseBean;
import com.example.com.meimeng.usercenter.event.UserInfoEvent;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.lzy.okgo.request.PostRequest;

import pushlish.tang.com.commonutils.others.ToastSafeUtils;

public class UserInfoOptionPop extends BaseMMPopupWindow {

    private TextView report;
    private TextView black_user;

    /**
     * Must be set before the block entry is tapped, since blackUser reads it when building the
     * request.
     */
    protected String toUid;

    public String getToUid() {
        return toUid;
    }

    public void setToUid(String toUid) {
        this.toUid = toUid;
    }

    public UserInfoOptionPop(Context context) {
        super(context);
    }

    public UserInfoOptionPop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Undoes the bus registration made in initView. Until this is called, the popup keeps
     * receiving UserInfoBlackUserEvent.
     */
    public void relase() {
        BusHelper.unRegiste(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mm_userinfo_option;
    }

    /**
     * Sizes the popup to its content and registers it on the bus, so blackUserResult can receive
     * replies.
     */
    @Override
    protected void initView() {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.traparent));
        BusHelper.registe(this);
        report = mRootView.findViewById(R.id.report_user);
        black_user = mRootView.findViewById(R.id.black_user);
        initClick();
    }

    private void initClick() {
        black_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blackUser();
            }
        });
    }

    /**
     * Body is {uid, toTid}, with toTid taken from toUid, and the user token goes in a header. The
     * reply goes to blackUserResult.
     */
    private void blackUser() {
        WrapJSON wrapJSON = new WrapJSON();
        wrapJSON.put("uid", cn.com.calriro.diz.chat.config.config.SharedPreferencesUtil.getUserId(mContext));
        wrapJSON.put("toTid",getToUid());
        PostRequest postRequest = RequestFactory.getInstance().postRequest(":8180/chat/addUserBlack");
        postRequest.headers("token", com.example.com.meimeng.config.SharedPreferencesUtil.getUserToken());
        postRequest.upJson(wrapJSON.toString());
        NetManager.post(postRequest, false, UserInfoEvent.UserInfoBlackUserEvent.class);



    }

    /**
     * On success it shows a toast and dismisses. On failure it shows the error message and stays
     * open.
     */
    @Subscribe
    public void blackUserResult(UserInfoEvent.UserInfoBlackUserEvent event){
        MMBaseBean mmBaseBean = event.getModel(MMBaseBean.class);
        if(mmBaseBean!=null){
            ToastSafeUtils.showLongToast(mContext,"拉黑用户成功");
            dismiss();
        }else{
            ToastSafeUtils.showLongToast(mContext,event.getError().getMessage());
        }
    }

    /**
     * Only installs the caller's listener. report is found in initView, so this must be called
     * after the view is set up.
     */
    public void reportUser(View.OnClickListener onClickListener) {
        report.setOnClickListener(onClickListener);


    }


}
