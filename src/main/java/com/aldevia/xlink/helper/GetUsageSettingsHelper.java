package com.aldevia.xlink.helper;

import com.aldevia.xlink.bean.GetUsageSettingsBean;
import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.XCons;

/**
 * Reads the usage settings from the router and forwards the parsed GetUsageSettingsBean to one
 * optional listener. getUsageSetting() calls prepareHelperNext and posts with no param. Local
 * failures go to AppErrorNext and router errors to FwErrorNext, each followed by NormalErrorNext,
 * and finish() calls doneHelperNext.
 */
public class GetUsageSettingsHelper extends BaseHelper {

    public void getUsageSetting() {
        prepareHelperNext();
        new XSmart<>().xMethod(XCons.METHOD_GET_USAGE_SETTINGS).xPost(new XNormalCallback<GetUsageSettingsBean>() {
            @Override
            public void success(GetUsageSettingsBean data) {
                GetUSageSettingsNext(data);
            }

            @Override
            public void appError(Throwable e) {
                AppErrorNext(e);
                NormalErrorNext();
            }

            @Override
            public void fwError(FwError e) {
                FwErrorNext(e);
                NormalErrorNext();
            }

            @Override
            public void finish() {
                doneHelperNext();
            }
        });
    }

    /**
     * The listener and its method keep the spelling USage as they stand; callers implement
     * GetUSageSettings, which this helper calls only on success.
     */
    public interface OnGetUSageSettingsSuccessListener {
        void GetUSageSettings(GetUsageSettingsBean bean);
    }

    /**
     * Single slot read at reply time; with none set, the settings are dropped.
     */
    private OnGetUSageSettingsSuccessListener onGetUSageSettingsSuccessListener;

    public void setOnGetUSageSettingsSuccessListener(OnGetUSageSettingsSuccessListener onGetUSageSettingsSuccessListener) {
        this.onGetUSageSettingsSuccessListener = onGetUSageSettingsSuccessListener;
    }

    private void GetUSageSettingsNext(GetUsageSettingsBean bean) {
        if (null != onGetUSageSettingsSuccessListener) {
            onGetUSageSettingsSuccessListener.GetUSageSettings(bean);
        }
    }
}
