/*
 * Holds the router's list of blocked devices, one BlockListBean per entry with its name and MAC
 * address as text. BlockList stays null until it is set, for example when Gson finds no such key,
 * so a reader must check it before iterating.
 */
package com.aldevia.xlink.bean;

import java.io.Serializable;
import java.util.List;

public class GetBlockDeviceListBean implements Serializable {
    private List<BlockListBean> BlockList;

    public List<BlockListBean> getBlockList() {
        return BlockList;
    }

    public void setBlockList(List<BlockListBean> BlockList) {
        this.BlockList = BlockList;
    }

    /**
     * One blocked device; it has the same two fields as SetConnectedDeviceBlockParam.
     */
    public static class BlockListBean implements Serializable {
        private String DeviceName;
        private String MacAddress;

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
    }
}
