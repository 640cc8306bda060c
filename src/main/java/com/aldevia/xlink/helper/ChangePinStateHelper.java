/*
 * Posts the SIM PIN and the wanted PIN-check state to the router and reports success to one
 * optional listener. change() calls prepareHelperNext, fills a ChangePinStateParam and posts it
 * through a new XSmart. A local failure goes to AppErrorNext and a router error to FwErrorNext,
 * each followed by NormalErrorNext, while finish() calls doneHelperNext.
 */
package com.aldevia.xlink.helper;

import com.aldevia.xlink.bean.ChangePinStateParam;
import com.aldevia.xlink.core.XSmart;
import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.XCons;

/**
 * Turns the SIM PIN check on (state 1) or off (state 0).
 */
public class ChangePinStateHelper extends BaseHelper {

    /**
     * state is copied into the param without a range check, so a value other than 0 or 1 reaches
     * the router as given.
     */
    public void change(String pin, int state) {
        prepareHelperNext();
        ChangePinStateParam param = new ChangePinStateParam();
        param.setPin(pin);
        param.setState(state);
        new XSmart<>().xMethod(XCons.METHOD_CHANGE_PIN_STATE).xParam(param).xPost(new XNormalCallback<Object>() {
            @Override
            public void success(Object data) {
                ChangePinStateSuccessNext();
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

    public interface OnChangePinStateSuccessListener {
        void ChangePinStateSuccess();
    }

    /**
     * One listener slot, read at reply time; when it is null a success is not reported to anyone.
     */
    private OnChangePinStateSuccessListener onChangePinStateSuccessListener;

    public void setOnChangePinStateSuccessListener(OnChangePinStateSuccessListener onChangePinStateSuccessListener) {
        this.onChangePinStateSuccessListener = onChangePinStateSuccessListener;
    }

    private void ChangePinStateSuccessNext() {
        if (null != onChangePinStateSuccessListener) {
            onChangePinStateSuccessListener.ChangePinStateSuccess();
        }
    }
}
