/*
 * Attaches HomeFrag's thirteen view fields to the inflated layout. The constructor looks up each
 * view by id in the source view, checks its type and stores it in the fragment, and unbind later
 * sets all of those fields back to null. The quoted field name passed with each lookup names the
 * field in the error raised when a view is missing or of another type.
 */
package com.cyrero.smartlinkv3.ue.frag;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrero.smartlinkv3.R;
import com.cyrero.smartlinkv3.widget.LoadingWidget;
import com.cyrero.smartlinkv3.widget.PinWidget;
import com.cyrero.smartlinkv3.widget.PukWidget;
import com.cyrero.smartlinkv3.widget.SimWidget;
import com.cyrero.smartlinkv3.widget.WaterWidget;

public class HomeFrag_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  private HomeFrag target;

  /**
   * Assigns the fragment's fields directly, so they must stay visible to this package; once this
   * returns, every bound field is non-null.
   */
  public HomeFrag_ViewBinding(HomeFrag target, View source) {
    this.target = target;

    target.swSim = Utils.findRequiredViewAsType(source, R.id.sw_sim, "field 'swSim'", SimWidget.class);
    target.tvSimWaiting = Utils.findRequiredViewAsType(source, R.id.tv_sim_waiting, "field 'tvSimWaiting'", TextView.class);
    target.tvHomeTime = Utils.findRequiredViewAsType(source, R.id.tv_home_time, "field 'tvHomeTime'", TextView.class);
    target.tvHomeUsed = Utils.findRequiredViewAsType(source, R.id.tv_home_used, "field 'tvHomeUsed'", TextView.class);
    target.ivHomeSignal = Utils.findRequiredViewAsType(source, R.id.iv_home_signal, "field 'ivHomeSignal'", ImageView.class);
    target.tvHomeSignal = Utils.findRequiredViewAsType(source, R.id.tv_home_signal, "field 'tvHomeSignal'", TextView.class);
    target.wwHomeBattery = Utils.findRequiredViewAsType(source, R.id.ww_home_battery, "field 'wwHomeBattery'", WaterWidget.class);
    target.ivHomeBatteryOil = Utils.findRequiredViewAsType(source, R.id.iv_home_battery_oil, "field 'ivHomeBatteryOil'", ImageView.class);
    target.tvHomeBattery = Utils.findRequiredViewAsType(source, R.id.tv_home_battery, "field 'tvHomeBattery'", TextView.class);
    target.tvHomeUser = Utils.findRequiredViewAsType(source, R.id.tv_home_user, "field 'tvHomeUser'", TextView.class);
    target.lwHome = Utils.findRequiredViewAsType(source, R.id.lw_home, "field 'lwHome'", LoadingWidget.class);
    target.pwHomePin = Utils.findRequiredViewAsType(source, R.id.pw_home_pin, "field 'pwHomePin'", PinWidget.class);
    target.pwHomePuk = Utils.findRequiredViewAsType(source, R.id.pw_home_puk, "field 'pwHomePuk'", PukWidget.class);
  }

  @Override
  public void unbind() {
    HomeFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swSim = null;
    target.tvSimWaiting = null;
    target.tvHomeTime = null;
    target.tvHomeUsed = null;
    target.ivHomeSignal = null;
    target.tvHomeSignal = null;
    target.wwHomeBattery = null;
    target.ivHomeBatteryOil = null;
    target.tvHomeBattery = null;
    target.tvHomeUser = null;
    target.lwHome = null;
    target.pwHomePin = null;
    target.pwHomePuk = null;
  }
}
