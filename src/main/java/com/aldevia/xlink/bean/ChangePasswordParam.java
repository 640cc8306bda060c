/*
 * Carries the account name, the current password and the new one for a change-password request,
 * all as plain strings with no checks. When passed to XSmart.xParam, Gson writes each field under
 * its own capitalised name.
 */
package com.aldevia.xlink.bean;

import java.io.Serializable;

public class ChangePasswordParam implements Serializable {
    private String UserName;
    private String CurrPassword;
    private String NewPassword;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getCurrPassword() {
        return CurrPassword;
    }

    public void setCurrPassword(String CurrPassword) {
        this.CurrPassword = CurrPassword;
    }

    public String getNewPassword() {
        return NewPassword;
    }

    public void setNewPassword(String NewPassword) {
        this.NewPassword = NewPassword;
    }
}
