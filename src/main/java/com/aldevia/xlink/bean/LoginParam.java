/*
 * Holds the account name and password for the login request, as set by the caller. Nothing here
 * encodes them, so any encoding the router asks for must be done before the fields are filled.
 */
package com.aldevia.xlink.bean;

import java.io.Serializable;

public class LoginParam implements Serializable {
    private String UserName;
    private String Password;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }
}
