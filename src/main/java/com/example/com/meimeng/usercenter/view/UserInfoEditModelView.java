/*
 * A single-line text entry for one template field. It builds the form from the template: title,
 * hint, maximum length, current value and keyboard type. When "next" is tapped, it uploads the
 * typed text under the template's key code. A successful EditUserInfoEvent writes the text back
 * into the template and hands it to the next-step listener. A failure is shown as a toast and
 * leaves the form open.
 */
package com.example.com.meimeng.usercenter.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.com.meimeng.R;
import com.example.com.meimeng.usercenter.bean.MMBaseBean;
import com.example.com.meimeng.usercenter.bean.TemplateBaseBean;
import com.example.com.meimeng.usercenter.event.UserInfoEvent;
import com.example.com.meimeng.usercenter.module.CommentInfoUpLoadModule;
import com.example.com.meimeng.usercenter.module.UserInfoModelViewHelper;
import com.hwangjr.rxbus.annotation.Subscribe;

import pushlish.tang.com.commonutils.Utils;
import pushlish.tang.com.commonutils.others.KeyboardUtils;
import pushlish.tang.com.commonutils.others.ToastSafeUtils;

public class UserInfoEditModelView extends BaseModelView {
    private EditText base_setting_name;
    private TextView title;
    public UserInfoEditModelView(Context context, TemplateBaseBean.DataBean.TemplateInfoBean templateInfoBean) {
        super(context, templateInfoBean);
        init(context);
    }

    public UserInfoEditModelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private  void  init(Context context) {
        // Inflated without a parent, so the root's layout attributes from XML are not applied; the
        // view is attached by addView only after it is fully set up.
        View  view =  LayoutInflater.from(context).inflate(R.layout.act_user_nick_name_layout, null);
        base_setting_name = view.findViewById(R.id.base_setting_name);
        title = view.findViewById(R.id.title);
        title.setText(Utils.isNull(mTemplateInfoBean.getKeyName()));
        initHeadView(view);
        setTitle(title,mTemplateInfoBean.getKeyName());
        // With an empty reference value the hint is "请输入" followed by the key name, for example
        // key name "X" gives "请输入X"; otherwise the reference value is the hint.
        base_setting_name.setHint(TextUtils.isEmpty(mTemplateInfoBean.getReferenceValue())?"请输入"+mTemplateInfoBean.getKeyName():mTemplateInfoBean.getReferenceValue());
        setLength(base_setting_name);
        // A null value shows an empty field; any other value is shown through toString.
        base_setting_name.setText(mTemplateInfoBean.getValue()==null?"":mTemplateInfoBean.getValue().toString());
        // Puts the cursor after the existing text, for example at index 5 for a five-character
        // value.
        base_setting_name.setSelection(base_setting_name.getText().toString().length());
        // Cell type 2 switches to a number-only keyboard, cell type 3 to one that allows decimals.
        if(mTemplateInfoBean.getCellType() == UserInfoModelViewHelper.CELL_TYPE_NUMBER){
            base_setting_name.setInputType(InputType.TYPE_CLASS_NUMBER);
        }else if(mTemplateInfoBean.getCellType() == UserInfoModelViewHelper.CELL_TYPE_NUMBER_DECIMAL){
            base_setting_name.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        view.findViewById(R.id.base_setting_next).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field makes the tap do nothing, so nothing is uploaded.
                if(!TextUtils.isEmpty(base_setting_name.getText().toString())){
                    CommentInfoUpLoadModule.uploadUserInfo(mTemplateInfoBean.getKeyCode(), base_setting_name.getText().toString(), true, UserInfoEvent.EditUserInfoEvent.class);
                }
            }
        });
        addView(view);
        // The soft keyboard is requested 500 ms after init through the handler inherited from
        // BaseModelView.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(mContext, base_setting_name);
            }
        },500);

    }


    @Subscribe
    public void updateResult(UserInfoEvent.EditUserInfoEvent  editUserInfoEvent){
        MMBaseBean baseBean = editUserInfoEvent.getModel(MMBaseBean.class);
        if(baseBean !=null){
            // Stores the text currently in the field, not a value from the response, so the next
            // step sees the edited value.
            mTemplateInfoBean.setValue(base_setting_name.getText().toString());
            nextStepListener.next(mTemplateInfoBean);
        }else{
            ToastSafeUtils.showLongToast(mContext,editUserInfoEvent.getError().getMessage());

        }

    }

    /**
     * 设置edittext的长度
     * @param base_setting_name
     */
    private void setLength(EditText base_setting_name) {
        // With no maximum length set, no filter is installed and input length is unlimited.
        if(mTemplateInfoBean.getTextMaxLength()!=null){
            try {
                // For example, "20" gives a 20-character limit; a non-numeric string makes
                // Integer.valueOf throw, the exception is caught and printed, and the field stays
                // unlimited. setFilters replaces any filters already on the field.
                base_setting_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.valueOf(mTemplateInfoBean.getTextMaxLength()))});
            }catch (Exception e){
                e.printStackTrace();;
            }
        }
    }
}
