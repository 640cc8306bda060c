/*
 * Implements ButterKnife's Unbinder for GuideFrag. The constructor finds the pager and the llPoint
 * layout by id in source and assigns them, and unbind clears them.
 */
package com.cyrero.smartlinkv3.ue.frag;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrero.smartlinkv3.R;

public class GuideFrag_ViewBinding implements Unbinder {
  private GuideFrag target;

  public GuideFrag_ViewBinding(GuideFrag target, View source) {
    this.target = target;

    target.vpGuide = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'vpGuide'", ViewPager.class);
    target.llPoint = Utils.findRequiredViewAsType(source, R.id.ll_guide_points, "field 'llPoint'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GuideFrag target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpGuide = null;
    target.llPoint = null;
  }
}
