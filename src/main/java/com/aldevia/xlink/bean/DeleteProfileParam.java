/*
 * Names the profile to delete by its numeric ProfileID; an unset object carries ID 0.
 */
package com.aldevia.xlink.bean;

import java.io.Serializable;

public class DeleteProfileParam implements Serializable {
    private int ProfileID;

    public int getProfileID() {
        return ProfileID;
    }

    public void setProfileID(int ProfileID) {
        this.ProfileID = ProfileID;
    }
}
