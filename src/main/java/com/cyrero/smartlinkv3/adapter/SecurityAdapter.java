/*
 * Lists security option strings in a RecyclerView, one text row each, and reports the tapped row's
 * position to an optional OnClickItemListener. notifys swaps in a new list and redraws every row.
 */
package com.cyrero.smartlinkv3.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrero.smartlinkv3.R;

import java.util.List;

public class SecurityAdapter extends RecyclerView.Adapter<SecurityHolder> {
    /**
     * Held by reference, not copied, and must be non-null because getItemCount reads its size.
     */
    private List<String> securityLists;
    private Context context;

    public SecurityAdapter(Context context, List<String> securityLists) {
        this.context = context;
        this.securityLists = securityLists;
    }

    public void notifys(List<String> securityLists) {
        this.securityLists = securityLists;
        this.notifyDataSetChanged();
    }

    @Override
    public SecurityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SecurityHolder(LayoutInflater.from(context).inflate(R.layout.mw_item_security, parent, false));
    }

    @Override
    public void onBindViewHolder(SecurityHolder holder, final int position) {
        holder.tvItemSecurity.setText(securityLists.get(position));
        // Only the text view takes the tap, and the position passed on is the one from this bind.
        holder.tvItemSecurity.setOnClickListener(view -> ClickItemNext(position));
    }

    @Override
    public int getItemCount() {
        return securityLists.size();
    }
    private OnClickItemListener onClickItemListener;

    public interface OnClickItemListener {
        void ClickItem(int pos);
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    /**
     * With no listener set, taps do nothing.
     */
    private void ClickItemNext(int pos) {
        if (onClickItemListener != null) {
            onClickItemListener.ClickItem(pos);
        }
    }
}
