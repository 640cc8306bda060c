/*
 * Binds and clears the three view fields of AboutFrag. The constructor looks up each id in the
 * inflated source view and assigns the cast result to the fragment's field; Butterknife's required
 * lookup throws if a view is missing or of another type. unbind nulls the same fields and can run
 * only once per binding.
 */
package com.cyrero.smartlinkv3.ue.frag;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrero.smartlinkv3.R;

public class AboutFrag_ViewBinding implements Unbinder {
    private AboutFrag target;

    public AboutFrag_ViewBinding(AboutFrag target, View source) {
        this.target = target;

        target.ivAboutBack = Utils.findRequiredViewAsType(source, R.id.iv_about_back, "field 'ivAboutBack'", ImageView.class);
        target.tvAboutVersion = Utils.findRequiredViewAsType(source, R.id.tv_about_version, "field 'tvAboutVersion'", TextView.class);
        target.rlAboutWebsite = Utils.findRequiredViewAsType(source, R.id.rl_about_website, "field 'rlAboutWebsite'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AboutFrag target = this.target;
        // A second unbind finds the target already cleared and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAboutBack = null;
        target.tvAboutVersion = null;
        target.rlAboutWebsite = null;
    }
}
