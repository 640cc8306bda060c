/*
 * Holds the router's IPv4 LAN address and subnet mask. Both are kept as plain strings, exactly as
 * received, with no parsing or validation.
 */
package com.aldevia.xlink.bean;

import java.io.Serializable;

public class GetLanSettingsBean implements Serializable {
    private String IPv4IPAddress;
    private String SubnetMask;

    public String getIPv4IPAddress() {
        return IPv4IPAddress;
    }

    public void setIPv4IPAddress(String IPv4IPAddress) {
        this.IPv4IPAddress = IPv4IPAddress;
    }

    public String getSubnetMask() {
        return SubnetMask;
    }

    public void setSubnetMask(String SubnetMask) {
        this.SubnetMask = SubnetMask;
    }
}
