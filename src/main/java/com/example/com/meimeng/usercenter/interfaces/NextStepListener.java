/*
 * Callback given the template info of the next step once the current step has been saved.
 */
package com.example.com.meimeng.usercenter.interfaces;

import com.example.com.meimeng.usercenter.bean.TemplateBaseBean;

/**
 * 资料编辑：当前一步保存成功后进入下一步
 */
public interface NextStepListener {
    void next(TemplateBaseBean.DataBean.TemplateInfoBean templateInfoBean);
}
