/*
 * Shows a clickable list of string resource ids, one text row per entry of datas. Each tap passes
 * three things to the registered listener: the resolved text, the row position, and the WifiType
 * given at construction. The type is only forwarded to the listener; rows come solely from datas.
 */
package com.cyrero.smartlinkv3.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cyrero.smartlinkv3.R;

public class WifiAdapter extends RecyclerView.Adapter<WifiHolder> {

    private int[] securitys = new int[]{
            R.string.mw_wep,
            R.string.mw_wpa,
            R.string.mw_wpa2,
            R.string.mw_wpa_wpa2
    };

    private int[] encrypt_wep = new int[]{
            R.string.mw_open,
            R.string.mw_share,
    };

    private int[] encrypt_wpa = new int[]{
            R.string.mw_tkip,
            R.string.mw_aes,
            R.string.mw_auto,
    };

    private Context context;
    private int[] datas;
    private WifiType type;

    /**
     * Tags which list an adapter shows, so a single listener can tell taps from different adapters
     * apart.
     */
    public enum WifiType {
        SECURITY(0),
        ENCRYPT_WEP(1),
        ENCRYPT_WPA(2);

        public int type;

        WifiType(int type) {
            this.type = type;
        }
    }

    public WifiAdapter(Context context, int[] datas, WifiType type) {
        this.context = context;
        this.datas = datas;
        this.type = type;
    }

    @Override
    public WifiHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new WifiHolder(LayoutInflater.from(context).inflate(R.layout.mw_item_wifi, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(WifiHolder wifiHolder, final int position) {
        // datas holds resource ids, so setText(int) and context.getString(id) both resolve to the
        // same text.
        final int id = datas[position];
        wifiHolder.tvItemWifi.setText(id);
        // A new click listener is set on every bind and replaces the one from the row's earlier
        // position. This way a recycled row reports its current position.
        wifiHolder.tvItemWifi.setOnClickListener(v -> ClickItemNext(context.getString(id), position, type));
    }

    @Override
    public int getItemCount() {
        return datas.length;
    }

    /**
     * Optional; while it is null, taps are ignored.
     */
    private OnClickItemListener onClickItemListener;

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public interface OnClickItemListener {
        void ClickItem(String value, int position, WifiType state);
    }

    private void ClickItemNext(String value, int position, WifiType state) {
        if (onClickItemListener != null)
            onClickItemListener.ClickItem(value, position, state);
    }
}
