/*
 * Holds a profile template response: the base bean plus a data object whose four lists group field
 * descriptions into base info, overview, interest and job-and-income sections. Each
 * TemplateInfoBean describes one field: its display and input settings, its choice list and its
 * current value. All of it is read and written through plain getters and setters.
 * UserCustomOptionDialog in this document reads one field's options and value to preselect
 * choices. After a successful update it writes the newly chosen codes back into that value.
 */
package com.example.com.meimeng.usercenter.bean;

import com.example.com.meimeng.login.bean.BaseBean;

import java.util.List;

public class TemplateBaseBean extends BaseBean {

    /**
     * Null until set; getData returns it as is, so callers check it before reading the lists.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Any of the four lists stays null when never set; no getter substitutes an empty list.
     */
    public static class DataBean {

        private List<TemplateInfoBean> baseInfo;
        private List<TemplateInfoBean> overviewInfo;
        private List<TemplateInfoBean> interest;
        private List<TemplateInfoBean> jobAndIncome;

        public List<TemplateInfoBean> getBaseInfo() {
            return baseInfo;
        }

        public void setBaseInfo(List<TemplateInfoBean> baseInfo) {
            this.baseInfo = baseInfo;
        }

        public List<TemplateInfoBean> getOverviewInfo() {
            return overviewInfo;
        }

        public void setOverviewInfo(List<TemplateInfoBean> overviewInfo) {
            this.overviewInfo = overviewInfo;
        }

        public List<TemplateInfoBean> getInterest() {
            return interest;
        }

        public void setInterest(List<TemplateInfoBean> interest) {
            this.interest = interest;
        }

        public List<TemplateInfoBean> getJobAndIncome() {
            return jobAndIncome;
        }

        public void setJobAndIncome(List<TemplateInfoBean> jobAndIncome) {
            this.jobAndIncome = jobAndIncome;
        }

        /**
         * Several flags, such as isDefault, isEditable and isVisible, are held as ints, not
         * booleans. Others, such as isMultiLine and isMustFill, are untyped Objects, so each
         * reader has to convert the value itself.
         */
        public static class TemplateInfoBean {

            private int cellType;
            private int dateFormatType;
            /**
             * Untyped like interviewMode, optionValue and parTag; no code here reads a concrete
             * type from these.
             */
            private Object extend;
            private int id;
            private int imageMaxNum;
            private int inputType;
            private Object interviewMode;
            private int isDefault;
            private int isEditable;
            private Object isMultiLine;
            private Object isMustFill;
            private int isVisible;
            private String keyCode;
            private String keyName;
            private Object optionValue;
            /**
             * Choice list for the field. UserCustomOptionDialog matches its entries against value
             * by dictTypeCode and marks the matching index in this list as selected.
             */
            private List<OptionValue> options;
            private Object parTag;
            private String referenceValue;
            /**
             * Held as text, like textMaxLength and referenceValue; any ordering on it compares
             * strings, where "10" comes before "9".
             */
            private String sort;
            private int source;
            private int tagGroupId;
            private int templateId;
            private String textMaxLength;
            /**
             * Current answer, untyped. The option dialog reads it through toString as
             * comma-separated codes, for example "3,7". It stores the joined codes of a new
             * selection back here after the server accepts them.
             */
            private Object value;

            public int getCellType() {
                return cellType;
            }

            public void setCellType(int cellType) {
                this.cellType = cellType;
            }

            public int getDateFormatType() {
                return dateFormatType;
            }

            public void setDateFormatType(int dateFormatType) {
                this.dateFormatType = dateFormatType;
            }

            public Object getExtend() {
                return extend;
            }

            public void setExtend(Object extend) {
                this.extend = extend;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getImageMaxNum() {
                return imageMaxNum;
            }

            public void setImageMaxNum(int imageMaxNum) {
                this.imageMaxNum = imageMaxNum;
            }

            public int getInputType() {
                return inputType;
            }

            public void setInputType(int inputType) {
                this.inputType = inputType;
            }

            public Object getInterviewMode() {
                return interviewMode;
            }

            public void setInterviewMode(Object interviewMode) {
                this.interviewMode = interviewMode;
            }

            public int getIsDefault() {
                return isDefault;
            }

            public void setIsDefault(int isDefault) {
                this.isDefault = isDefault;
            }

            public int getIsEditable() {
                return isEditable;
            }

            public void setIsEditable(int isEditable) {
                this.isEditable = isEditable;
            }

            public Object getIsMultiLine() {
                return isMultiLine;
            }

            public void setIsMultiLine(Object isMultiLine) {
                this.isMultiLine = isMultiLine;
            }

            public Object getIsMustFill() {
                return isMustFill;
            }

            public void setIsMustFill(Object isMustFill) {
                this.isMustFill = isMustFill;
            }

            public int getIsVisible() {
                return isVisible;
            }

            public void setIsVisible(int isVisible) {
                this.isVisible = isVisible;
            }

            public String getKeyCode() {
                return keyCode;
            }

            public void setKeyCode(String keyCode) {
                this.keyCode = keyCode;
            }

            public String getKeyName() {
                return keyName;
            }

            public void setKeyName(String keyName) {
                this.keyName = keyName;
            }

            public Object getOptionValue() {
                return optionValue;
            }

            public void setOptionValue(Object optionValue) {
                this.optionValue = optionValue;
            }

            /**
             * Returns the live list, not a copy, so an add through it, as the option dialog does
             * after creating a tag, changes this bean.
             */
            public List<OptionValue> getOptions() {
                return options;
            }

            public void setOptions(List<OptionValue> options) {
                this.options = options;
            }

            public Object getParTag() {
                return parTag;
            }

            public void setParTag(Object parTag) {
                this.parTag = parTag;
            }

            public String getReferenceValue() {
                return referenceValue;
            }

            public void setReferenceValue(String referenceValue) {
                this.referenceValue = referenceValue;
            }

            /**
             * Setter for textMaxLength; its getter sits further down, both acting on the same
             * field.
             */
            public void setTextMaxLength(String textMaxLength) {
                this.textMaxLength = textMaxLength;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public int getSource() {
                return source;
            }

            public void setSource(int source) {
                this.source = source;
            }

            public int getTagGroupId() {
                return tagGroupId;
            }

            public void setTagGroupId(int tagGroupId) {
                this.tagGroupId = tagGroupId;
            }

            public int getTemplateId() {
                return templateId;
            }

            public void setTemplateId(int templateId) {
                this.templateId = templateId;
            }

            public String getTextMaxLength() {
                return textMaxLength;
            }


            /**
             * Callers that need the text use toString, so a null value has to be checked first, as
             * the option dialog does.
             */
            public Object getValue() {
                return value;
            }

            public void setValue(Object value) {
                this.value = value;
            }
        }
    }
}
