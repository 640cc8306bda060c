/*
 * Shows the networks found by a network search as a RecyclerView list, one row per
 * ListNetworkItemBean with its short name plus a radio-type suffix. Callers fill the list with
 * notify or empty it with clearAndNotify, and both redraw every row. Tapping a row reports that
 * row's network ID to an optional OnItemClickListener, while the row of the currently registered
 * network is marked and disabled.
 */
package com.cyrero.smartlinkv3.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrero.smartlinkv3.R;
import com.hiber.tools.layout.PercentRelativeLayout;
import com.aldevia.xlink.bean.SearchNetworkResultBean;

import java.util.ArrayList;
import java.util.List;

public class SearchNetworkAdapter extends RecyclerView.Adapter<SearchNetworkAdapter.SearchNetworkHolder> {
    /**
     * Starts empty so getItemCount returns 0 before the first notify; notify swaps in the caller's
     * list reference rather than copying it, so it must not be null.
     */
    private List<SearchNetworkResultBean.ListNetworkItemBean> itemBeans = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private Activity activity;

    public SearchNetworkAdapter(Activity activity) {
        this.activity = activity;
    }

    public void clearAndNotify() {
        // Clears whichever list notify last installed, which after a notify is the caller's own
        // list object.
        itemBeans.clear();
        this.notifyDataSetChanged();
    }

    public void notify(List<SearchNetworkResultBean.ListNetworkItemBean> itemBeans) {
        this.itemBeans = itemBeans;
        this.notifyDataSetChanged();
    }

    @Override
    public SearchNetworkHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchNetworkHolder(LayoutInflater.from(activity).inflate(R.layout.mw_item_search_network, parent, false));
    }

    @Override
    public void onBindViewHolder(SearchNetworkHolder holder, int position) {
        // The code picks the suffix: 1 and 4 give " (2G)", 2 gives " (3G)", 3 gives " (4G)", and
        // any other code leaves it empty. For example, short name "Net" with rat 3 shows "Net
        // (4G)".
        int ratCode = itemBeans.get(position).getRat();
        String rat = "";
        switch (ratCode) {
            case 1:
                rat = " (2G)";
                break;
            case 2:
                rat = " (3G)";
                break;
            case 3:
                rat = " (4G)";
                break;
            case 4:
                rat = " (2G)";
                break;
            default:
                break;
        }
        String networkName = itemBeans.get(position).getShortName() + rat;
        holder.tvNetworkName.setText(networkName);
        // Both branches set visibility and enabled state because holders are recycled, and a
        // reused row would otherwise keep the mark from an earlier bind. Disabling the row keeps
        // taps on the current network from reaching the listener.
        if (itemBeans.get(position).getState() == SearchNetworkResultBean.CURRENT_REGISTER_NETWORK) {
            holder.ivSelected.setVisibility(View.VISIBLE);
            holder.itemView.setEnabled(false);
        } else {
            holder.ivSelected.setVisibility(View.GONE);
            holder.itemView.setEnabled(true);
        }
        holder.itemView.setOnClickListener(v -> {
            SearchNetworkAdapter.this.getItemCLickNext(itemBeans.get(position).getNetworkID());
        });
    }

    @Override
    public int getItemCount() {
        return itemBeans.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Taps are dropped while no listener is set.
     */
    private void getItemCLickNext(int networkId) {
        if (onItemClickListener != null) {
            onItemClickListener.click(networkId);
        }
    }

    public interface OnItemClickListener {
        void click(int networkId);
    }

    public class SearchNetworkHolder extends RecyclerView.ViewHolder {
        private TextView tvNetworkName;
        private ImageView ivSelected;
        private PercentRelativeLayout prl;

        public SearchNetworkHolder(final View view) {
            super(view);
            prl = (PercentRelativeLayout) view.findViewById(R.id.prl_item_search_network);
            tvNetworkName = (TextView) view.findViewById(R.id.tv_item_network_name);
            ivSelected = (ImageView) view.findViewById(R.id.iv_item_seleted);
        }
    }
}
