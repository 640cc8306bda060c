package com.aldevia.xlink.bean;

import java.io.Serializable;

/**
 * Result of the login request: the session token and the two values used to derive the token
 * sent afterwards (see EncryptUtils.encryptToken).
 */
public class LoginBean implements Serializable {
    private String token;
    private String param0;
    private String param1;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getParam0() {
        return param0;
    }

    public void setParam0(String param0) {
        this.param0 = param0;
    }

    public String getParam1() {
        return param1;
    }

    public void setParam1(String param1) {
        this.param1 = param1;
    }
}
