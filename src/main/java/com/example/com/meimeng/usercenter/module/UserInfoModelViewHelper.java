/*
 * Turns the template entries of a user-info form into edit views and walks through them in order.
 * createViewByTemplate picks a BaseModelView subclass by the entry's key code first, and by its
 * cell type (through regularView) for keys it does not name. The list given to the constructor is
 * shared state. The companyIndustry case searches it for the occupation entry, and lookForNextObj
 * steps through it by position, skipping keys that filterCondition rejects.
 */
package com.example.com.meimeng.usercenter.module;

import android.content.Context;

import com.example.com.meimeng.usercenter.bean.TemplateBaseBean;
import com.example.com.meimeng.usercenter.view.BaseModelView;
import com.example.com.meimeng.usercenter.view.UserInfoCityModelView;
import com.example.com.meimeng.usercenter.view.UserInfoDefaultModelView;
import com.example.com.meimeng.usercenter.view.UserInfoEditModelView;
import com.example.com.meimeng.usercenter.view.UserInfoFixedSingleChooseModelView;
import com.example.com.meimeng.usercenter.view.UserInfoFixedWeightSingleChooseModelView;
import com.example.com.meimeng.usercenter.view.UserInfoHobbyListModelView;
import com.example.com.meimeng.usercenter.view.UserInfoHobbyModelView;
import com.example.com.meimeng.usercenter.view.UserInfoIndustryModelView;
import com.example.com.meimeng.usercenter.view.UserInfoSexModelView;
import com.example.com.meimeng.usercenter.view.UserInfoSingleChooseModelView;

import java.util.List;

public class UserInfoModelViewHelper {

    /**
     * Cell-type codes compared against getCellType() in regularView. AVATAR (4) and DATE (5) have
     * no case there and fall through to the default view.
     */
    public static final int CELL_TYPE_EDIT_TEXT = 1;

    public static final int CELL_TYPE_NUMBER = 2;

    public static final int CELL_TYPE_NUMBER_DECIMAL = 3;

    public static final int CELL_TYPE_AVATAR = 4;

    public static final int CELL_TYPE_DATE = 5;

    public static final int CELL_TYPE_SINGLE_CHOOSE = 6;

    /**
     * The full template list in its given order. lookForNextObj finds its starting point with
     * indexOf, so the entry passed back must equal one held here.
     */
    private List<TemplateBaseBean.DataBean.TemplateInfoBean> templatePropertysBeans;

    protected Context mContext;

    public UserInfoModelViewHelper(Context context, List<TemplateBaseBean.DataBean.TemplateInfoBean> templateInfoBeans) {
        mContext = context;
        this.templatePropertysBeans = templateInfoBeans;
    }

    public BaseModelView createViewByTemplate(TemplateBaseBean.DataBean.TemplateInfoBean templatePropertysBean) {
        // A null entry still yields a view: the default view is built with the null bean instead
        // of returning null.
        if (templatePropertysBean == null) {
            return new UserInfoDefaultModelView(mContext, templatePropertysBean);
        }
        BaseModelView baseModelView;
        switch (templatePropertysBean.getKeyCode()) {
            case "sex":
                baseModelView = new UserInfoSexModelView(mContext, templatePropertysBean);
                break;
            case "city":
                baseModelView = new UserInfoCityModelView(mContext, templatePropertysBean);
                break;
            case "nickname":
                baseModelView = new UserInfoEditModelView(mContext, templatePropertysBean);
                break;
            case "height":
                baseModelView = new UserInfoFixedSingleChooseModelView(mContext, templatePropertysBean);
                break;
            case "weight":
                baseModelView = new UserInfoFixedWeightSingleChooseModelView(mContext, templatePropertysBean);
                break;
            case "companyIndustry":
                // Pairs industry with occupation. The loop checks every entry, so if several carry
                // occupation the last one wins, and if none does the industry view gets null as
                // its second bean.
                TemplateBaseBean.DataBean.TemplateInfoBean  nextTemplatePropertysBean = null;
                for (TemplateBaseBean.DataBean.TemplateInfoBean bean : templatePropertysBeans) {
                    if ("occupation".equals(bean.getKeyCode())) nextTemplatePropertysBean = bean;
                }
                baseModelView = new UserInfoIndustryModelView(mContext,templatePropertysBean,nextTemplatePropertysBean);
                break;
            // lxzj and dianying get the list-style hobby view, while sport, music and meishi get
            // the plain hobby view.
            case "lxzj":
                baseModelView = new UserInfoHobbyListModelView(mContext, templatePropertysBean);
                break;
            case "sport":
            case "music":
                baseModelView = new UserInfoHobbyModelView(mContext, templatePropertysBean);
                break;
            case "meishi":
                baseModelView = new UserInfoHobbyModelView(mContext, templatePropertysBean);
                break;
            case "dianying":
                baseModelView = new UserInfoHobbyListModelView(mContext, templatePropertysBean);
                break;
            case "maritalStatus":
                baseModelView = new UserInfoSingleChooseModelView(mContext, templatePropertysBean);
                break;
            // Keys not named above return straight from regularView and skip the shared return
            // below.
            default:
                return regularView(templatePropertysBean);
        }
        return baseModelView;
    }


    /**
     * Picks the view by cell type for keys without a dedicated view.
     */
    private BaseModelView regularView(TemplateBaseBean.DataBean.TemplateInfoBean templatePropertysBean) {
        BaseModelView baseModelView;
        switch (templatePropertysBean.getCellType()) {
            case CELL_TYPE_EDIT_TEXT:
            case CELL_TYPE_NUMBER:
            case CELL_TYPE_NUMBER_DECIMAL:
                baseModelView = new UserInfoEditModelView(mContext, templatePropertysBean);
                break;

            case CELL_TYPE_SINGLE_CHOOSE:
                baseModelView = new UserInfoSingleChooseModelView(mContext, templatePropertysBean);
                break;
            default:
                baseModelView = new UserInfoDefaultModelView(mContext, templatePropertysBean);
        }
        return baseModelView;
    }

    /**
     * Returns the first entry after the given one whose key is not filtered, or null when none
     * remains. Example with [icon, nickname, sex, city]: nickname sits at 1, so the scan starts at
     * 2, sex is skipped and city is returned. An entry not in the list gives -1, so the scan
     * starts at 0. A null argument sets index 0, which then becomes 1, so the scan begins at the
     * second entry.
     */
    public TemplateBaseBean.DataBean.TemplateInfoBean lookForNextObj(TemplateBaseBean.DataBean.TemplateInfoBean templatePropertysBean){
        int index = 0;
        TemplateBaseBean.DataBean.TemplateInfoBean nextTemplatePropertysBean = null;
        if (templatePropertysBean==null) {
            index = 0;
        } else {
            index = templatePropertysBeans.indexOf(templatePropertysBean);
        }
        index = index == -1 ? 0 : index + 1;
        for (int i = index; i < templatePropertysBeans.size(); i++) {
            TemplateBaseBean.DataBean.TemplateInfoBean candidate = templatePropertysBeans.get(i);
            if (!filterCondition(candidate)) {
                nextTemplatePropertysBean = candidate;
                break;
            }
        }
        return nextTemplatePropertysBean;
    }

    /**
     * Keys that lookForNextObj skips, compared ignoring case. Occupation is among them, and
     * createViewByTemplate hands it to the industry view alongside companyIndustry.
     */
    private boolean filterCondition(TemplateBaseBean.DataBean.TemplateInfoBean templatePropertysBean) {
        return templatePropertysBean.getKeyCode().equalsIgnoreCase("icon") || templatePropertysBean.getKeyCode().equalsIgnoreCase("sex") ||
                templatePropertysBean.getKeyCode().equalsIgnoreCase("birth") ||
                templatePropertysBean.getKeyCode().equalsIgnoreCase("constellation")||
                templatePropertysBean.getKeyCode().equalsIgnoreCase("occupation");
    }
}
