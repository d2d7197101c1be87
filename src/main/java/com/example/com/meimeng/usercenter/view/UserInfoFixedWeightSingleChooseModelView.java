/*
 * The weight version of the fixed single-choice grid. It fills the list from createWeightData,
 * uploads values with "kg" instead of "cm", and removes "kg" when preselecting the current value.
 * An extra subscriber passes the edit result on to the inherited handler.
 */
package com.example.com.meimeng.usercenter.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.example.com.meimeng.core.utils.Utils;
import com.example.com.meimeng.usercenter.bean.TemplateBaseBean;
import com.example.com.meimeng.usercenter.event.UserInfoEvent;
import com.hwangjr.rxbus.annotation.Subscribe;

public class UserInfoFixedWeightSingleChooseModelView extends UserInfoFixedSingleChooseModelView {
    public UserInfoFixedWeightSingleChooseModelView(Context context, TemplateBaseBean.DataBean.TemplateInfoBean templateInfoBean) {
        super(context, templateInfoBean);
    }

    public UserInfoFixedWeightSingleChooseModelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initHeightNumData() {
        numberList = Utils.createWeightData();
    }

    /**
     * A second subscriber for EditUserInfoEvent that passes the event on to the inherited
     * updateResult.
     */
    @Subscribe
    public void  weight(UserInfoEvent.EditUserInfoEvent  editUserInfoEvent){
        updateResult(editUserInfoEvent);
    }
    @Override
    protected void updateInfo(String unit) {
        // Ignores the unit passed in, so the inherited click listener's "cm" still uploads, for
        // example, "60kg".
        super.updateInfo("kg");

    }
    @Override
    public void setSelectValue(String height) {
        try{
            if(!TextUtils.isEmpty(height)){
                // For example, "60kg" becomes "60" before it is matched against the weight list.
                String replaceStr = height.replaceAll("kg","");
                if(initValue == null) {
                    initValue = replaceStr;
                }
                int  position = lookForPosition(initValue);
                if(position != -1){
                    wheightAdapter.changeChooseState(position);
                }
            }
        }catch (Exception e){
            e.printStackTrace();;
        }

    }




}
