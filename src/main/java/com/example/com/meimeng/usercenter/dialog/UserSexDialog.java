/*
 * Offers a two-option sex choice in a RadioGroup and reports it through UpLoadSex. onCreate calls
 * super.onCreate first and then installs the checked-change listener in initView. A change to the
 * man button sends 0 and a change to the woman button sends 1, and the dialog stays open
 * afterwards. The close row dismisses the dialog; UserSexDialog$$ViewBinder wires that click.
 */
package com.example.com.meimeng.usercenter.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.com.meimeng.R;
import com.example.com.meimeng.login.view.dialog.BaseDialog;

/**
 * 用户性别选择二级弹层
 */
public class UserSexDialog extends BaseDialog {
    @Bind(R.id.user_editor_single_close)
    ImageView userEditorSingleClose;
    @Bind(R.id.user_editor_single_close_ell)
    RelativeLayout userEditorSingleCloseEll;
    @Bind(R.id.base_sex_man)
    RadioButton baseSexMan;
    @Bind(R.id.base_sex_woman)
    RadioButton baseSexWoman;
    @Bind(R.id.base_sex_group)
    RadioGroup baseSexGroup;

    private Context mContext;
    /**
     * Optional receiver; while it is null, a selection changes only the radio buttons.
     */
    private UpLoadSex upLoadSex;

    public void setUpLoadSex(UpLoadSex upLoadSex) {
        this.upLoadSex = upLoadSex;
    }

    public UserSexDialog(@NonNull Context context) {
        super(context);

        this.mContext = context;

    }

    @Override
    public int setContentLayout() {
        return R.layout.dialog_user_sex_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    /**
     * 页面初始化
     */
    private void initView() {
        baseSexGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                // RadioGroup calls this only when the checked button changes, so tapping the
                // button that is already checked reports nothing again. Any other checkedId, such
                // as -1 when the group is cleared, is ignored.
                if (checkedId == R.id.base_sex_man) {
                    if (upLoadSex != null) {
                        upLoadSex.upLoadSex(0);
                    }
                } else if (checkedId == R.id.base_sex_woman) {
                    if (upLoadSex != null) {
                        upLoadSex.upLoadSex(1);
                    }
                }
            }
        });
    }

    @OnClick(R.id.user_editor_single_close_ell)
    public void onClickClose() {

        dismiss();
    }
    public interface UpLoadSex{
        /**
         * sex is 0 for the man button and 1 for the woman button.
         */
        public void upLoadSex(int sex);
    }

}
