/*
 * Binds RefreshFrag's single refresh button by id; unbind clears it.
 */
package com.cyrero.smartlinkv3.ue.frag;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrero.smartlinkv3.R;

public class RefreshFrag_ViewBinding implements Unbinder {
  private RefreshFrag target;

  public RefreshFrag_ViewBinding(RefreshFrag target, View source) {
    this.target = target;

    target.tvRefreshBtn = Utils.findRequiredViewAsType(source, R.id.tv_refresh_btn, "field 'tvRefreshBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    RefreshFrag target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRefreshBtn = null;
  }
}
