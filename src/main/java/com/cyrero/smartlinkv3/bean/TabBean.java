/*
 * Serializable holder of one show-or-hide flag, which defaults to false.
 */
package com.cyrero.smartlinkv3.bean;

import java.io.Serializable;

public class TabBean implements Serializable {
    public boolean isShow;
}
