/*
 * Models a list of devices attached to the unit. Each ConnectedListBean entry holds one device's
 * name, MAC and IP address, association time, type, connection mode and a UI flag. The outer bean
 * only wraps the list. Both classes implement Serializable, so the whole tree can be serialized
 * together. The two toString methods nest: the outer one appends the list, which prints each entry
 * through its own toString.
 */
package com.aldevia.xlink.bean;

import java.io.Serializable;
import java.util.List;

public class GetConnectedDeviceListBean implements Serializable {

    private List<ConnectedListBean> ConnectedList;

    public List<ConnectedListBean> getConnectedList() {
        // Returns the list reference itself, so a caller that changes the list also changes this
        // bean; it is null until set.
        return ConnectedList;
    }

    public void setConnectedList(List<ConnectedListBean> ConnectedList) {
        this.ConnectedList = ConnectedList;
    }


    /**
     * These match the ConnectMode codes documented on ConnectedListBean: 0 for USB, 1 for WiFi.
     */
    public static final int USB_CONNECT = 0;
    public static final int WIFI_CONNECT = 1;

    /**
     * This pair reuses the ints 0 and 1, so a value that matches one of these also matches
     * USB_CONNECT or WIFI_CONNECT; compare only against the set that belongs to the field being
     * read.
     */
    public static final int JUST_CONNECTED_BUT_NOT_LOGIN = 1;
    public static final int USE_WEB_UI_LOGIN = 0;

    public static class ConnectedListBean  implements Serializable {
        private int id;
        private String DeviceName; //设备名称
        private String MacAddress; //设备Mac Address
        private String IPAddress; //设备IP
        private int AssociationTime; //设备连接时长
        private int DeviceType;  //设备类型
        private int ConnectMode; //设备连接模式， 0为USB连接设备， 1为WiFi连接设备
        /**
         * Left out of toString, but as a non-transient field it is still serialized with the rest.
         */
        private boolean isHideEdit;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDeviceName() {
            return DeviceName;
        }

        public void setDeviceName(String DeviceName) {
            this.DeviceName = DeviceName;
        }

        public String getMacAddress() {
            return MacAddress;
        }

        public void setMacAddress(String MacAddress) {
            this.MacAddress = MacAddress;
        }

        public String getIPAddress() {
            return IPAddress;
        }

        public void setIPAddress(String IPAddress) {
            this.IPAddress = IPAddress;
        }

        public int getAssociationTime() {
            return AssociationTime;
        }

        public void setAssociationTime(int AssociationTime) {
            this.AssociationTime = AssociationTime;
        }

        public int getDeviceType() {
            return DeviceType;
        }

        public void setDeviceType(int DeviceType) {
            this.DeviceType = DeviceType;
        }

        public int getConnectMode() {
            return ConnectMode;
        }

        public void setConnectMode(int ConnectMode) {
            this.ConnectMode = ConnectMode;
        }

        public boolean isHideEdit() {
            return isHideEdit;
        }

        public void setHideEdit(boolean hideEdit) {
            isHideEdit = hideEdit;
        }

        @Override
        public String toString() {
            // Prints one field per tab-indented line; a null string shows as the text null inside
            // the quotes.
            return new StringBuffer("ConnectedListBean{").append("\n")
                    .append("\t").append("id =").append(id).append("\n")
                    .append("\t").append("DeviceName ='").append(DeviceName).append('\'').append("\n")
                    .append("\t").append("MacAddress ='").append(MacAddress).append('\'').append("\n")
                    .append("\t").append("IPAddress ='").append(IPAddress).append('\'').append("\n")
                    .append("\t").append("AssociationTime =").append(AssociationTime).append("\n")
                    .append("\t").append("DeviceType =").append(DeviceType).append("\n")
                    .append("\t").append("ConnectMode =").append(ConnectMode).append("\n")
                    .append('}').toString();
        }
    }

    @Override
    public String toString() {
        // Appends the list through its own toString, so each entry's multi-line text is nested
        // here; a null list prints as null.
        return new StringBuffer("GetConnectedDeviceListBean{").append("\n")
                .append("\t").append("ConnectedList =").append(ConnectedList).append("\n")
                .append('}').toString();
    }
}
