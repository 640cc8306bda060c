/*
 * Carries the time of a usage-record clear as one string, clear_time. The field name is also the
 * JSON key Gson writes.
 */
package com.aldevia.xlink.bean;

import java.io.Serializable;

public class SetUsageRecordClearParam implements Serializable {
    private String clear_time;

    public String getClear_time() {
        return clear_time;
    }

    public void setClear_time(String clear_time) {
        this.clear_time = clear_time;
    }
}
