/*
 * Requests usage records for a given time and forwards the parsed GetUsageRecordBean to one
 * optional listener. getUsageRecord() calls prepareHelperNext, puts the time string into a new
 * GetUsageRecordParam and posts it. Local failures go to AppErrorNext and router errors to
 * FwErrorNext, each followed by NormalErrorNext, and finish() calls doneHelperNext.
 */
package com.aldevia.xlink.helper;

import com.aldevia.xlink.bean.GetUsageRecordBean;
import com.aldevia.xlink.bean.GetUsageRecordParam;
import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.XCons;

public class GetUsageRecordHelper extends BaseHelper {

    /**
     * currentTime is copied into the param as given; no format check is done here, so the router
     * decides what it accepts.
     */
    public void getUsageRecord(String currentTime) {
        prepareHelperNext();
        GetUsageRecordParam param = new GetUsageRecordParam();
        param.setCurrent_time(currentTime);
        new XSmart<>().xMethod(XCons.METHOD_GET_USAGE_RECORD).xParam(param).xPost(new XNormalCallback<GetUsageRecordBean>() {
            @Override
            public void success(GetUsageRecordBean data) {
                GetUsageRecordSuccessNext(data);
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

    public interface OnGetUsageRecordSuccessListener {
        void GetUsageRecordSuccess(GetUsageRecordBean bean);
    }

    private OnGetUsageRecordSuccessListener onGetUsageRecordSuccessListener;

    /**
     * This setter is named setOnGetUsageRecordSuccess, without the Listener suffix the other
     * setters carry, so callers must use this exact name.
     */
    public void setOnGetUsageRecordSuccess(OnGetUsageRecordSuccessListener onGetUsageRecordSuccessListener) {
        this.onGetUsageRecordSuccessListener = onGetUsageRecordSuccessListener;
    }

    private void GetUsageRecordSuccessNext(GetUsageRecordBean bean) {
        if (null != onGetUsageRecordSuccessListener) {
            onGetUsageRecordSuccessListener.GetUsageRecordSuccess(bean);
        }
    }
}
