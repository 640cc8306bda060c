/*
 * Carries a Puk string together with a Pin string, both null until set. toString lists Puk then
 * Pin, each quoted on its own line, in the same layout as UnlockPinParam.
 */
package com.aldevia.xlink.bean;

import java.io.Serializable;

public class UnlockPukParam implements Serializable {
    private String Puk;
    /**
     * 新密码
     */
    private String Pin;

    public String getPuk() {
        return Puk;
    }

    public void setPuk(String puk) {
        Puk = puk;
    }

    public String getPin() {
        return Pin;
    }

    public void setPin(String pin) {
        Pin = pin;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("UnlockPukParam{");
        sb.append("\n\t").append("Puk ='").append(Puk).append('\'');
        sb.append("\n\t").append("Pin ='").append(Pin).append('\'');
        sb.append("\n}");
        return sb.toString();
    }
}
