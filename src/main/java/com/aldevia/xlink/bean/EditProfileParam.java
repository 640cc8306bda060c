package com.aldevia.xlink.bean;

import java.io.Serializable;

/**
 * Parameter of the edit-profile request. No caller fills it.
 */
public class EditProfileParam implements Serializable {
}
