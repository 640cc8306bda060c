/*
 * Holds the progress and result of a mobile network search: a state code and, for each network
 * found, its ID, state, radio technology and short name. ListNetworkItem is meaningful once
 * SearchState reads 2. With 1 the search is still running, and with 0 or 3 it has failed.
 */
package com.aldevia.xlink.bean;

import java.io.Serializable;
import java.util.List;

public class SearchNetworkResultBean implements Serializable {

    /**
     * Values of ListNetworkItemBean.State.
     */
    public static final int CURRENT_REGISTER_NETWORK = 2;
    public static final int FORBIDDEN_NETWORK = 3;

    /**
     * 0 and 3 failed, 1 searching, 2 done.
     */
    private int SearchState;
    /**
     * Null until it is set, for example while the search is running or when the key is absent.
     */
    private List<ListNetworkItemBean> ListNetworkItem;

    public int getSearchState() {
        return SearchState;
    }

    public void setSearchState(int SearchState) {
        this.SearchState = SearchState;
    }

    public List<ListNetworkItemBean> getListNetworkItem() {
        return ListNetworkItem;
    }

    public void setListNetworkItem(List<ListNetworkItemBean> ListNetworkItem) {
        this.ListNetworkItem = ListNetworkItem;
    }

    public static class ListNetworkItemBean implements Serializable {
        private int NetworkID;
        /**
         * Compare it with the constants above. For example, State 3 equals FORBIDDEN_NETWORK and
         * State 2 equals CURRENT_REGISTER_NETWORK.
         */
        private int State;
        /**
         * 1 and 4 2G, 2 3G, 3 4G.
         */
        private int Rat;
        private String ShortName;

        public int getNetworkID() {
            return NetworkID;
        }

        public void setNetworkID(int NetworkID) {
            this.NetworkID = NetworkID;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        /**
         * Mapping to a generation needs two cases for 2G, since both 1 and 4 give 2G; a switch
         * that handles only 1 would leave 4 unlabelled.
         */
        public int getRat() {
            return Rat;
        }

        public void setRat(int Rat) {
            this.Rat = Rat;
        }

        public String getShortName() {
            return ShortName;
        }

        public void setShortName(String ShortName) {
            this.ShortName = ShortName;
        }
    }
}
