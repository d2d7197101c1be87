/*
 * Holds the mobile number with the new password and its confirmation as plain fields. Nothing here
 * checks that the two passwords match, so any equality check is up to the caller.
 */
package com.example.com.meimeng.login.module;

public class SetPasswordModel {

    private String mobile;
    private String newPasswrold;
    private String surePasswrold;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNewPasswrold() {
        return newPasswrold;
    }

    public void setNewPasswrold(String newPasswrold) {
        this.newPasswrold = newPasswrold;
    }

    public String getSurePasswrold() {
        return surePasswrold;
    }

    public void setSurePasswrold(String surePasswrold) {
        this.surePasswrold = surePasswrold;
    }
}
