/*
 * Shows the guide pages in a ViewPager through GuideAdapter, which is also given the llPoint
 * layout. Tapping start stores RootCons.guide_flag as true through ShareUtils, then moves to
 * LoginFrag. Back closes every activity through killAllActivitys.
 */
package com.cyrero.smartlinkv3.ue.frag;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cyrero.smartlinkv3.R;
import com.cyrero.smartlinkv3.adapter.GuideAdapter;
import com.cyrero.smartlinkv3.utils.RootCons;
import com.hiber.hiber.RootFrag;
import com.hiber.tools.ShareUtils;

public class GuideFrag extends RootFrag {
    @BindView(R.id.vp_guide)
    ViewPager vpGuide;
    @BindView(R.id.ll_guide_points)
    LinearLayout llPoint;


    @Override
    public int onInflateLayout() {
        return R.layout.mw_frag_guide;
    }

    @Override
    public void onNexts(Object data, View convertView, String tag) {
        GuideAdapter adapter = new GuideAdapter(activity, vpGuide, llPoint);
        adapter.setOnClickStartListener(()->{
            // The flag is stored before leaving, so it is already saved when LoginFrag opens.
            ShareUtils.set(RootCons.guide_flag, true);
            toFrag(getClass(), LoginFrag.class, null, true);
        });
        vpGuide.setAdapter(adapter);
    }

    @Override
    public boolean onBackPresss() {
        killAllActivitys();
        return true;
    }
}
