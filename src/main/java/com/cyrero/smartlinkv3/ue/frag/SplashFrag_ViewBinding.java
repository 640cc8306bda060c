/*
 * Binds SplashFrag's single image view by id when constructed and clears it on unbind; a second
 * unbind throws because the target reference is already null.
 */
package com.cyrero.smartlinkv3.ue.frag;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrero.smartlinkv3.R;

public class SplashFrag_ViewBinding implements Unbinder {
  private SplashFrag target;

  public SplashFrag_ViewBinding(SplashFrag target, View source) {
    this.target = target;

    target.ivSplashPic = Utils.findRequiredViewAsType(source, R.id.iv_splash_pic, "field 'ivSplashPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSplashPic = null;
  }
}
