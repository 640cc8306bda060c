/*
 * List overlay that shows network entries in a vertical RecyclerView and reports the entry picked.
 * bindData builds a new NetworkAdapter from the ids and type, and hooks its item click. A click
 * hides the widget and then forwards the name, position and type to the OnClickThenListener, if
 * one is set. bindData must be called before the list shows anything, since the constructor sets
 * no adapter.
 */
package com.cyrero.smartlinkv3.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.cyrero.smartlinkv3.R;
import com.cyrero.smartlinkv3.adapter.NetworkAdapter;

public class NetworkWidget extends RelativeLayout {

    private View inflate;
    private RecyclerView rcvWifi;

    public NetworkWidget(Context context) {
        this(context, null, 0);
    }

    public NetworkWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetworkWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate = inflate(context, R.layout.mw_widget_wifi, this);
        // A null listener still makes the background clickable, so taps on it do not pass through
        // to the screen below.
        inflate.findViewById(R.id.iv_widget_wifi).setOnClickListener(null);
        rcvWifi = (RecyclerView) inflate.findViewById(R.id.rcv_widget_wifi);
    }

    /**
     * Each call replaces both the layout manager and the adapter, so calling it again rebinds from
     * scratch. The type passed here is the value the click listener receives.
     */
    public void bindData(Context context, int[] ids, NetworkAdapter.NetworkType type) {
        rcvWifi.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        NetworkAdapter adapter = new NetworkAdapter(context, ids, type);
        adapter.setOnClickItemListener((name, position, type1) -> {
            // The widget is hidden before the listener runs, so a listener may show it or another
            // overlay again.
            setVisibility(GONE);
            ClickThenNext(name, position, type);
        });
        rcvWifi.setAdapter(adapter);
    }

    private OnClickThenListener onClickThenListener;

    public void setOnClickThenListener(OnClickThenListener onClickThenListener) {
        this.onClickThenListener = onClickThenListener;
    }

    private void ClickThenNext(String name, int position, NetworkAdapter.NetworkType type) {
        if (onClickThenListener != null) {
            onClickThenListener.ClickThen(name, position, type);
        }
    }

    public interface OnClickThenListener {

        void ClickThen(String name, int position, NetworkAdapter.NetworkType type);
    }
}
