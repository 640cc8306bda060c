/*
 * Holds one SMS readiness flag. State 1 means SMS is not available, and the unset default 0 does
 * not mean that.
 */
package com.aldevia.xlink.bean;

import java.io.Serializable;

public class GetSmsInitStateBean implements Serializable {
    /**
     * 1 while SMS is not available.
     */
    private int State;

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }
}
