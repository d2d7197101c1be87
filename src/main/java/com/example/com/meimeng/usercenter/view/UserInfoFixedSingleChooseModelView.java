/*
 * A grid of fixed choices, here height values, in which a tap selects a value and uploads it with
 * a unit suffix. The upload is skipped when the chosen value equals the starting one.
 * initHeightNumData fills numberList, initGridView binds the adapter and click listener, and
 * setSelectValue preselects the template's current value, in that order. Subclasses change the
 * list, unit and parsing by overriding initHeightNumData, updateInfo and setSelectValue. On
 * success the chosen item is stored in the template and the flow moves on.
 */
package com.example.com.meimeng.usercenter.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.com.meimeng.R;
import com.example.com.meimeng.core.utils.Utils;
import com.example.com.meimeng.usercenter.adapter.UserHWeightAdapter;
import com.example.com.meimeng.usercenter.bean.MMBaseBean;
import com.example.com.meimeng.usercenter.bean.TemplateBaseBean;
import com.example.com.meimeng.usercenter.event.UserInfoEvent;
import com.example.com.meimeng.usercenter.module.CommentInfoUpLoadModule;
import com.hwangjr.rxbus.annotation.Subscribe;

import java.util.List;

import pushlish.tang.com.commonutils.others.ToastSafeUtils;

public class UserInfoFixedSingleChooseModelView extends BaseModelView {
    @Bind(R.id.gridview)
    GridView userEditorSingleGdv;
    protected   UserHWeightAdapter  wheightAdapter;
    /**
     * String values shown in the grid; positions from the adapter index into this list for both
     * the upload and the stored value.
     */
    protected List<String> numberList;
    /**
     * The template's starting value with its unit removed; it is set on the first non-empty
     * setSelectValue call and kept after that.
     */
    protected  String   initValue;
    public UserInfoFixedSingleChooseModelView(Context context, TemplateBaseBean.DataBean.TemplateInfoBean templateInfoBean) {
        super(context, templateInfoBean);
        init(context);
    }

    public UserInfoFixedSingleChooseModelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    protected  void init(Context context){
        LayoutInflater.from(context).inflate(R.layout.user_fixed_layout, this);
        ButterKnife.bind(this);
        TextView title = findViewById(R.id.title);
        setTitle(title,mTemplateInfoBean.getKeyName());
        initHeadView(this);
        userEditorSingleGdv.setNumColumns(4);
        // The list must be filled before initGridView builds the adapter from it, and the adapter
        // must exist before setSelectValue marks a position.
        initHeightNumData();
        initGridView();
        setSelectValue(mTemplateInfoBean.getValue()==null?"":mTemplateInfoBean.getValue().toString());
    }
    protected void initGridView(){
        wheightAdapter= new UserHWeightAdapter(mContext,numberList,0);
        userEditorSingleGdv.setAdapter(wheightAdapter);
        userEditorSingleGdv.setOnItemClickListener(onItemClickListener);
    }
    protected void initHeightNumData(){
        numberList = Utils.createHeightData();
    }
    protected  AdapterView.OnItemClickListener   onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            wheightAdapter.changeChooseState(position);
            // -1 means the adapter reports no selection after the tap, so nothing is uploaded.
            int lastPosition = wheightAdapter.getLastPosition();
            if(wheightAdapter.getLastPosition() != -1){
                // For example, a starting value of "170cm" gives initValue "170", so tapping "170"
                // uploads nothing while tapping "175" uploads.
                String currentStr = ""+numberList.get(lastPosition);
                // 与初始值相同或为空时不上传
                if(currentStr.equalsIgnoreCase(initValue)||TextUtils.isEmpty(currentStr)){

                }else{
                    // The unit passed here is used as given only by this class; the weight
                    // subclass replaces it.
                    updateInfo("cm");
                }

            }
        }
    };


    protected void updateInfo(String  unit){
        if(wheightAdapter.getLastPosition() != -1){
            // Sends the list item plus the unit, for example "175" + "cm" = "175cm", under the
            // template's key code.
            CommentInfoUpLoadModule.uploadUserInfo(mTemplateInfoBean.getKeyCode(), numberList.get(wheightAdapter.getLastPosition())+unit, true, UserInfoEvent.EditUserInfoEvent.class);
        }
    }

    @Subscribe
    public void updateResult(UserInfoEvent.EditUserInfoEvent  editUserInfoEvent){
        MMBaseBean baseBean = editUserInfoEvent.getModel(MMBaseBean.class);
        if(baseBean !=null){
            // The value stored in the template is the bare list item without the unit, unlike the
            // uploaded text.
            mTemplateInfoBean.setValue(""+numberList.get(wheightAdapter.getLastPosition()));
            nextStepListener.next(mTemplateInfoBean);
        }else{
            ToastSafeUtils.showLongToast(mContext,editUserInfoEvent.getError().getMessage());

        }

    }


    public   void  setSelectValue(String  height){

        try{
            if(!TextUtils.isEmpty(height)){
                // Removes every "cm", so "170cm" becomes "170"; the match below uses initValue, so
                // a later call with another value still selects the first value.
                String replaceStr = height.replaceAll("cm","");
                if(initValue ==null) {
                    initValue = replaceStr;
                }
                int  position = lookForPosition(initValue);
                if(position != -1){
                    wheightAdapter.changeChooseState(position);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    };



    protected  int  lookForPosition(String  mValue){
        // Needs an exact string match against the list; any other value gives -1.
        return  numberList.indexOf(mValue);

    }


}
