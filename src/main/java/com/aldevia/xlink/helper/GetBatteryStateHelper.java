/*
 * Fetches the battery state with XSmart and hands the resulting GetBatteryStateBean to a single
 * optional listener. get brackets the request with the inherited prepareHelperNext and
 * doneHelperNext hooks, and the latter runs from finish. App errors go to AppErrorNext and
 * firmware errors to FwErrorNext, and each is followed by NormalErrorNext. Callers can react to
 * one kind of error or to any failure.
 */
package com.aldevia.xlink.helper;

import com.aldevia.xlink.bean.GetBatteryStateBean;
import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.XCons;

public class GetBatteryStateHelper extends BaseHelper {

    public void get() {
        prepareHelperNext();
        // No xParam is set, so the request names only the method.
        new XSmart<>()
                .xMethod(XCons.METHOD_GET_BATTERY_STATE)
                .xPost(new XNormalCallback<GetBatteryStateBean>() {
                    @Override
                    public void success(GetBatteryStateBean bean) {
                        GetBatteryStateSuccessNext(bean);
                    }

                    @Override
                    public void appError(Throwable e) {
                        AppErrorNext(e);
                        NormalErrorNext();
                    }

                    @Override
                    public void fwError(FwError e) {
                        FwErrorNext(e);
                        // Called after FwErrorNext, so the specific firmware hook always runs
                        // before the general error hook.
                        NormalErrorNext();
                    }

                    @Override
                    public void finish() {
                        doneHelperNext();
                    }
                });
    }

    /**
     * Holds one listener. The setter overwrites it, and a null value means results are discarded.
     */
    private OnGetBatteryStateSuccessListener onGetBatteryStateSuccessListener;

    public void setOnGetBatteryStateSuccessListener(OnGetBatteryStateSuccessListener onGetBatteryStateSuccessListener) {
        this.onGetBatteryStateSuccessListener = onGetBatteryStateSuccessListener;
    }

    private void GetBatteryStateSuccessNext(GetBatteryStateBean bean) {
        // The bean is forwarded exactly as the callback received it.
        if (null != onGetBatteryStateSuccessListener) onGetBatteryStateSuccessListener.GetBatteryStateSuccess(bean);
    }

    public interface OnGetBatteryStateSuccessListener {
        void GetBatteryStateSuccess(GetBatteryStateBean bean);
    }

}
