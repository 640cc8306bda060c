package com.aldevia.xlink.bean;

import java.io.Serializable;

/**
 * Result of the battery state request. No caller reads its content.
 */
public class GetBatteryStateBean implements Serializable {
}
