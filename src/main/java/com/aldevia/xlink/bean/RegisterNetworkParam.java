/*
 * Wraps one NetworkID int, 0 until set. toString prints it on its own line inside single quotes
 * even though it is an int, for example NetworkID ='3'.
 */
package com.aldevia.xlink.bean;

import java.io.Serializable;

public class RegisterNetworkParam implements Serializable {
    private int NetworkID;

    public int getNetworkID() {
        return NetworkID;
    }

    public void setNetworkID(int networkID) {
        NetworkID = networkID;
    }


    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("RegisterNetworkParam{");
        sb.append("\n\t").append("NetworkID ='").append(NetworkID).append('\'');
        sb.append("\n}");
        return sb.toString();
    }
}
