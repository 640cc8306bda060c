package com.aldevia.xlink.bean;

import java.io.Serializable;

/**
 * Parameter of the add-profile request. No caller fills it.
 */
public class AddNewProfileParam implements Serializable {
}
