/*
 * A RelativeLayout that inflates a layout holding an image and a RecyclerView, then fills the list
 * with a WifiAdapter built from the ids and type given to bindData. When an item is clicked, the
 * widget hides itself and passes the item's value, its position and the bound type to the single
 * registered listener.
 */
package com.cyrero.smartlinkv3.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.cyrero.smartlinkv3.R;
import com.cyrero.smartlinkv3.adapter.WifiAdapter;

public class WifiWidget extends RelativeLayout {

    private View inflate;
    private RecyclerView rcvWifi;

    public WifiWidget(Context context) {
        this(context, null);
    }

    public WifiWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WifiWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate = inflate(context, R.layout.mw_widget_wifi, this);
        // Android marks a view clickable even when given a null listener, so taps on this image
        // are consumed and do nothing.
        inflate.findViewById(R.id.iv_widget_wifi).setOnClickListener(null);
        rcvWifi = inflate.findViewById(R.id.rcv_widget_wifi);
    }

    public void bindData(final Context context, int[] ids, WifiAdapter.WifiType wifiType) {

        rcvWifi.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,
                false));

        final WifiAdapter wifiAdapter = new WifiAdapter(context, ids, wifiType);

        // The adapter's own type argument is ignored; the wifiType passed to bindData is forwarded
        // instead.
        wifiAdapter.setOnClickItemListener((value, position, type) -> {
            // The widget hides before the listener runs, so the listener can show it again.
            setVisibility(GONE);
            ClickThenNext(value, position, wifiType);
        });

        rcvWifi.setAdapter(wifiAdapter);

    }

    private OnClickThenListener onClickThenListener;

    public void setOnClickThenListener(OnClickThenListener onClickThenListener) {
        this.onClickThenListener = onClickThenListener;
    }

    private void ClickThenNext(
            String value, int position, WifiAdapter.WifiType wifiType) {

        // With no listener set, a click only hides the widget.
        if (null != onClickThenListener) {
            onClickThenListener.ClickThen(value, position, wifiType);
        }

    }

    public interface OnClickThenListener {

        void ClickThen(String value, int position, WifiAdapter.WifiType wifiType);

    }

}
