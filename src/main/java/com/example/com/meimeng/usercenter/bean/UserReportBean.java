/*
 * Report-reason response: data.accuseDicts holds the selectable reasons as OptionValue code and
 * name pairs, the item type that UserReportListAdapter lists.
 */
package com.example.com.meimeng.usercenter.bean;

import com.example.com.meimeng.login.bean.BaseBean;

import java.util.List;

/**
 * 举报原因列表
 */
public class UserReportBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<OptionValue> accuseDicts;

        public List<OptionValue> getAccuseDicts() {
            return accuseDicts;
        }
    }
}
