/*
 * First screen, which picks the next one from Wi-Fi state and device info. With Wi-Fi off, it
 * opens RefreshFrag after two seconds. With Wi-Fi on, it fetches system info, stores the device
 * name, and after two seconds opens LoginFrag or GuideFrag. An app error leads to RefreshFrag; a
 * failed item shows a toast and ends all activities.
 */
package com.cyrero.smartlinkv3.ue.frag;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.cyrero.smartlinkv3.R;
import com.cyrero.smartlinkv3.utils.RootCons;
import com.hiber.hiber.RootFrag;
import com.hiber.tools.ShareUtils;
import com.aldevia.xlink.helper.GetSystemInfoHelper;
import com.aldevia.xlink.utils.SmartUtils;

public class SplashFrag extends RootFrag {
    @BindView(R.id.iv_splash_pic)
    ImageView ivSplashPic;

    private String TAG = SplashFrag.class.getSimpleName();

    @Override
    public int onInflateLayout() {
        return R.layout.mw_frag_splash;
    }

    @Override
    public void onNexts(Object obj, View view, String key) {
        if (!SmartUtils.isWifiOn(activity)) {
            new Handler().postDelayed(() -> toFrag(getClass(), RefreshFrag.class, null, true), 2000);
        } else {
            GetSystemInfoHelper helper = new GetSystemInfoHelper();
            helper.setOnGetSystemInfoSuccessListener(bean -> {
                String deviceName = bean.getDeviceName();
                ShareUtils.set(RootCons.deviceName, deviceName);
                ivSplashPic.postDelayed(() -> {
                    // When guide_flag has never been stored it reads as false, so GuideFrag opens.
                    boolean flag = ShareUtils.get(RootCons.guide_flag, false);
                    toFrag(getClass(), flag ? LoginFrag.class : GuideFrag.class, null, true);
                }, 2000);
            });
            helper.setOnAppErrorListener(e -> toFrag(getClass(), RefreshFrag.class, null, true));
            helper.setOnGetItemFailedListener(e -> {
                toast(R.string.mw_error,3000);
                killAllActivitys();
            });
            helper.get();
        }
    }

    @Override
    public boolean onBackPresss() {
        // Back is consumed and ignored while the splash is shown.
        return true;
    }


}
