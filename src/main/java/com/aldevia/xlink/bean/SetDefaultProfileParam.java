/*
 * Carries a single ProfileID int, 0 until set, through a plain getter and setter.
 */
package com.aldevia.xlink.bean;

import java.io.Serializable;

public class SetDefaultProfileParam implements Serializable {
    private int ProfileID;

    public int getProfileID() {
        return ProfileID;
    }

    public void setProfileID(int profileID) {
        ProfileID = profileID;
    }
}
