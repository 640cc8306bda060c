package com.aldevia.xlink.bean;

import java.io.Serializable;

public class GetSimStatusBean implements Serializable {
    /**
     * 0 no SIM, 1 detected, 2 PIN required, 3 PUK required, 4 SIM lock, 5 PUK attempts used up,
     * 6 invalid SIM, 7 ready, 11 initialising.
     */
    private int SIMState;
    /**
     * 0 unknown, 1 enabled not verified, 2 enabled and verified, 3 disabled, 4 PUK required,
     * 5 PUK attempts used up.
     */
    private int PinState;
    private int PinRemainingTimes;
    private int PukRemainingTimes;

    public int getSIMState() {
        return SIMState;
    }

    public void setSIMState(int SIMState) {
        this.SIMState = SIMState;
    }

    public int getPinState() {
        return PinState;
    }

    public void setPinState(int PinState) {
        this.PinState = PinState;
    }

    public int getPinRemainingTimes() {
        return PinRemainingTimes;
    }

    public void setPinRemainingTimes(int PinRemainingTimes) {
        this.PinRemainingTimes = PinRemainingTimes;
    }

    public int getPukRemainingTimes() {
        return PukRemainingTimes;
    }

    public void setPukRemainingTimes(int PukRemainingTimes) {
        this.PukRemainingTimes = PukRemainingTimes;
    }
}
