/*
 * Holds the response for one identity record as read by Gson: BaseBean supplies the status code
 * and message used elsewhere, and the nested DataBean carries the record itself. Only plain
 * getters and setters over private fields, with no logic.
 */
package com.example.com.meimeng.usercenter.module;

import com.example.com.meimeng.login.bean.BaseBean;

public class IdentityModel extends BaseBean {


    /**
     * Null when the response has no "data" key or it is JSON null, so readers must check it before
     * use.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Gson maps JSON keys to these fields by name, since no annotations rename them; renaming a
     * field stops it from being filled.
     */
    public static class DataBean {

        /**
         * Kept as the raw text from the server and not parsed into a date.
         */
        private String commitTime;
        /**
         * Fields typed Object take whatever JSON shape arrives: with Gson a string becomes String,
         * a number Double, an object a LinkedTreeMap and an array an ArrayList, so callers must
         * check the type before casting.
         */
        private Object contextPics;
        private Object desContext;
        private Object desTitle;
        private Object hint;
        /**
         * Int fields become 0 when the key is missing or null, which can't be told apart from a
         * real zero.
         */
        private int id;
        /**
         * Same key names as the identityChannel and identityContext values IdentityModule sends in
         * its commit request.
         */
        private int identityChannel;
        private String identityContext;
        /**
         * Read as an int here, while IdentityModule's type constants are Strings, so comparisons
         * need a conversion.
         */
        private int identityType;
        private Object insertTime;
        private Object lang;
        private Object payStatus;
        private Object rejectionReason;
        private Object resultStatus;
        private Object resultStatusName;
        /**
         * A primitive int, so an absent status reads as 0 rather than null.
         */
        private int status;
        private Object statusName;
        /**
         * Kept as a String, matching the user id taken from SharedPreferencesUtil elsewhere.
         */
        private String uid;
        private Object updateTime;

        public String getCommitTime() {
            return commitTime;
        }

        public void setCommitTime(String commitTime) {
            this.commitTime = commitTime;
        }

        public Object getContextPics() {
            return contextPics;
        }

        public void setContextPics(Object contextPics) {
            this.contextPics = contextPics;
        }

        public Object getDesContext() {
            return desContext;
        }

        public void setDesContext(Object desContext) {
            this.desContext = desContext;
        }

        public Object getDesTitle() {
            return desTitle;
        }

        public void setDesTitle(Object desTitle) {
            this.desTitle = desTitle;
        }

        public Object getHint() {
            return hint;
        }

        public void setHint(Object hint) {
            this.hint = hint;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIdentityChannel() {
            return identityChannel;
        }

        public void setIdentityChannel(int identityChannel) {
            this.identityChannel = identityChannel;
        }

        public String getIdentityContext() {
            return identityContext;
        }

        public void setIdentityContext(String identityContext) {
            this.identityContext = identityContext;
        }

        public int getIdentityType() {
            return identityType;
        }

        public void setIdentityType(int identityType) {
            this.identityType = identityType;
        }

        public Object getInsertTime() {
            return insertTime;
        }

        public void setInsertTime(Object insertTime) {
            this.insertTime = insertTime;
        }

        public Object getLang() {
            return lang;
        }

        public void setLang(Object lang) {
            this.lang = lang;
        }

        public Object getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(Object payStatus) {
            this.payStatus = payStatus;
        }

        public Object getRejectionReason() {
            return rejectionReason;
        }

        public void setRejectionReason(Object rejectionReason) {
            this.rejectionReason = rejectionReason;
        }

        public Object getResultStatus() {
            return resultStatus;
        }

        public void setResultStatus(Object resultStatus) {
            this.resultStatus = resultStatus;
        }

        public Object getResultStatusName() {
            return resultStatusName;
        }

        public void setResultStatusName(Object resultStatusName) {
            this.resultStatusName = resultStatusName;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public Object getStatusName() {
            return statusName;
        }

        public void setStatusName(Object statusName) {
            this.statusName = statusName;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }
    }
}
