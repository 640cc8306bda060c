/*
 * Carries one string, current_time, for the usage-record request. The field name is also the JSON
 * key Gson writes, so its spelling must stay.
 */
package com.aldevia.xlink.bean;

import java.io.Serializable;

public class GetUsageRecordParam implements Serializable {
    private String current_time;

    public String getCurrent_time() {
        return current_time;
    }

    public void setCurrent_time(String current_time) {
        this.current_time = current_time;
    }
}
