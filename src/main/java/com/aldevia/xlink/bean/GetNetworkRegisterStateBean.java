/*
 * Wraps a single network registration state code, with named constants for the four values 0 to 3.
 */
package com.aldevia.xlink.bean;

import java.io.Serializable;

public class GetNetworkRegisterStateBean implements Serializable {
    public static final int NOT_REGISETER = 0;
    public static final int REGISTTING = 1;
    public static final int REGISTER_SUCCESSFUL = 2;
    public static final int REGISTRATION_FAILED = 3;

    private int regist_state;

    public int getRegist_state() {
        return regist_state;
    }

    public void setRegist_state(int regist_state) {
        this.regist_state = regist_state;
    }

    @Override
    public String toString() {
        // Prints the raw int rather than the constant's name, on its own tab-indented line.
        return new StringBuffer("GetNetworkRegisterStateBean{").append("\n")
                .append("\t").append("regist_state =").append(regist_state).append("\n")
                .append('}').toString();
    }
}
