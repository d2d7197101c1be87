/*
 * One selectable option that pairs a code with its display name, as used by the report-reason
 * lists and by added tags.
 */
package com.example.com.meimeng.usercenter.bean;

/**
 * 选项：编码与名称
 */
public class OptionValue {

    private String dictTypeCode;
    private String dictTypeName;

    public String getDictTypeCode() {
        return dictTypeCode;
    }

    public String getDictTypeName() {
        return dictTypeName;
    }
}
