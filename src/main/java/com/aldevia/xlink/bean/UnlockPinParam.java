/*
 * Carries one Pin string, null until set. toString prints it inside single quotes on its own line,
 * so an unset value shows as 'null'.
 */
package com.aldevia.xlink.bean;

import java.io.Serializable;

public class UnlockPinParam implements Serializable {
    private String Pin;

    public String getPin() {
        return Pin;
    }

    public void setPin(String pin) {
        Pin = pin;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("UnlockPinParam{");
        sb.append("\n\t").append("Pin ='").append(Pin).append('\'');
        sb.append("\n}");
        return sb.toString();
    }
}
