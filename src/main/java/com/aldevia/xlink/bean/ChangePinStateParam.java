/*
 * Holds a PIN and the target State for a PIN enable or disable request. State is an int, so an
 * object left unset carries 0, which asks to disable.
 */
package com.aldevia.xlink.bean;

import java.io.Serializable;

public class ChangePinStateParam implements Serializable {
    private String Pin;
    /**
     * 1 enables the PIN, 0 disables it.
     */
    private int State;

    public String getPin() {
        return Pin;
    }

    public void setPin(String Pin) {
        this.Pin = Pin;
    }

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }
}
