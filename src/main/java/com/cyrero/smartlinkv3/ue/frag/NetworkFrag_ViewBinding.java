/*
 * Looks up each NetworkFrag view by id in the given root view and stores it in the fragment's
 * matching @BindView field; unbind clears them all.
 */
package com.cyrero.smartlinkv3.ue.frag;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrero.smartlinkv3.R;
import com.cyrero.smartlinkv3.widget.LoadingWidget;
import com.cyrero.smartlinkv3.widget.NetworkWidget;
import com.cyrero.smartlinkv3.widget.SearchLoadingWidget;
import com.hiber.tools.layout.PercentRelativeLayout;

public class NetworkFrag_ViewBinding implements Unbinder {
  private NetworkFrag target;

  /**
   * findRequiredViewAsType fails if the id is absent or the view is of another type, and the
   * quoted field name appears in that error message.
   */
  public NetworkFrag_ViewBinding(NetworkFrag target, View source) {
    this.target = target;

    target.prlNetworkMode = Utils.findRequiredViewAsType(source, R.id.rl_network_mode, "field 'prlNetworkMode'", PercentRelativeLayout.class);
    target.prlNetworkSelection = Utils.findRequiredViewAsType(source, R.id.rl_network_selection, "field 'prlNetworkSelection'", PercentRelativeLayout.class);
    target.tvNetModeValue = Utils.findRequiredViewAsType(source, R.id.tv_net_mode_value, "field 'tvNetModeValue'", TextView.class);
    target.tvNetSelectionValue = Utils.findRequiredViewAsType(source, R.id.tv_net_selection_value, "field 'tvNetSelectionValue'", TextView.class);
    target.rclView = Utils.findRequiredViewAsType(source, R.id.rv_net_work, "field 'rclView'", RecyclerView.class);
    target.nwWidget = Utils.findRequiredViewAsType(source, R.id.nw_network, "field 'nwWidget'", NetworkWidget.class);
    target.wdLoading = Utils.findRequiredViewAsType(source, R.id.lw_network, "field 'wdLoading'", LoadingWidget.class);
    target.wdSerarchNetwork = Utils.findRequiredViewAsType(source, R.id.nl_search_network_loading, "field 'wdSerarchNetwork'", SearchLoadingWidget.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_devices_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    NetworkFrag target = this.target;
    // unbind works only once, because target is set to null below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null drops the fragment's references to the views after unbind.
    target.prlNetworkMode = null;
    target.prlNetworkSelection = null;
    target.tvNetModeValue = null;
    target.tvNetSelectionValue = null;
    target.rclView = null;
    target.nwWidget = null;
    target.wdLoading = null;
    target.wdSerarchNetwork = null;
    target.ivBack = null;
  }
}
