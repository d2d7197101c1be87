/*
 * Shows the hobby options as a one-column, multi-select list rather than a grid. It runs the
 * inherited init, then sets one column. initData sets a multi-select adapter over the grid's own
 * list and binds the template's options to it. The results of adding and updating tags are passed
 * to the inherited resolver methods.
 */
package com.example.com.meimeng.usercenter.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.example.com.meimeng.usercenter.adapter.UserHobbyListAdapter;
import com.example.com.meimeng.usercenter.bean.TemplateBaseBean;
import com.example.com.meimeng.usercenter.event.UserInfoEvent;
import com.hwangjr.rxbus.annotation.Subscribe;

public class UserInfoHobbyListModelView extends UserInfoHobbyModelView {

    public UserInfoHobbyListModelView(Context context, TemplateBaseBean.DataBean.TemplateInfoBean templateInfoBean) {
        super(context, templateInfoBean);
    }

    public UserInfoHobbyListModelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // Applied after the inherited init has run, so the grid shows one column, as a vertical
        // list.
        userEditorMultipleGdv.setNumColumns(1);
    }

    @Override
    protected void initData() {
        // The adapter wraps the grid's own list, and bindList then fills it with the template's
        // options, so the adapter must be set before bindList.
        UserHobbyListAdapter  adapter = new UserHobbyListAdapter(mContext,userEditorMultipleGdv.getmList());
        adapter.setMutiple(true);
        userEditorMultipleGdv.setCustomAdapter(adapter);
        userEditorMultipleGdv.bindList(mTemplateInfoBean.getOptions());
    }


    /**
     * 添加标签的结果回调
     * @param event
     */
    @Subscribe
    @Override
    public void addTagResult(UserInfoEvent.ModelAddTagEvent  event) {
        // Overridden with its own @Subscribe and passes the event straight to the inherited
        // resolver.
        resplveAddResult(event);
    }

    /**
     * 修改标签的结果回调
     * @param event
     */
    @Subscribe
    @Override
    public void updateTagResult(UserInfoEvent.UpdateTagModelEvent  event){
        // Like addTagResult, this passes the update event to the inherited resolver.
        resolveupdateResult(event);
    }

}
