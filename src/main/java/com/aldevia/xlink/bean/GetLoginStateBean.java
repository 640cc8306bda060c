package com.aldevia.xlink.bean;

import java.io.Serializable;

public class GetLoginStateBean implements Serializable {

    public static final int LOGOUT = 0;
    public static final int LOGIN = 1;
    public static final int TIMES_OUT = 2;

    /**
     * One of LOGOUT, LOGIN or TIMES_OUT.
     */
    private int State;
    /**
     * 1 when the router expects the account and password encoded.
     */
    private int PwEncrypt;

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }

    public int getPwEncrypt() {
        return PwEncrypt;
    }

    public void setPwEncrypt(int PwEncrypt) {
        this.PwEncrypt = PwEncrypt;
    }
}
