/*
 * Changes whether the SIM PIN is enabled in two remote steps: it first reads the SIM status, and
 * only when the PIN state allows it does it send the change request with the PIN. Results reach
 * the caller through optional single-slot listeners. Prepare fires once at the start of change,
 * and each path in the shown callbacks ends with one Done call after its outcome listener. Because
 * the second step starts from inside the first step's success callback, the change request is
 * never sent without the status read succeeding first.
 */
package com.cyrero.smartlinkv3.helper;

import com.aldevia.xlink.helper.GetSimStatusHelper;

public class ChangePinStateHelper {
    public void change(String pin, boolean isOpen) {
        PrepareNext();

        // A fresh status helper is created for each call, so no listener state carries over from
        // an earlier change call.
        GetSimStatusHelper helper = new GetSimStatusHelper();
        helper.setOnGetSimStatusSuccessListener(bean -> {
            int pinstate = bean.getPinState();
            // States 0, 1, 4 and 5 each stop here with their own listener followed by Done; any
            // other value, for example 2 or 3, falls through to change2 and sends the request.
            if (pinstate == 0) {
                UnknownNext();
                DoneNext();
            } else if (pinstate == 1) {
                EnableButNotVerifyNext();
                DoneNext();
            } else if (pinstate == 4) {
                PukRequiredNext();
                DoneNext();
            } else if (pinstate == 5) {
                PukTimeOutNext();
                DoneNext();
            } else {
                change2(pin, isOpen);
            }
        });
        // A failed status read is reported as ChangePinFailed, the same listener a failed change
        // request uses, so the caller cannot tell which step failed.
        helper.setOnNormalErrorListener(() -> {
            ChangePinFailedNext();
            DoneNext();
        });
        helper.get();
    }

    /**
     * Second step, reached only from the status success callback; its success and error listeners
     * each end with Done, so the Prepare fired by change is balanced on this path too.
     */
    private void change2(String pin, boolean isOpen) {
        com.aldevia.xlink.helper.ChangePinStateHelper helper = new com.aldevia.xlink.helper.ChangePinStateHelper();
        helper.setOnChangePinStateSuccessListener(() -> {
            ChangePinSuccessNext();
            DoneNext();
        });
        helper.setOnNormalErrorListener(() -> {
            ChangePinFailedNext();
            DoneNext();
        });
        // isOpen is sent as an int: true becomes 1 and false becomes 0.
        helper.change(pin, isOpen ? 1 : 0);
    }

    /**
     * OnDoneListener
     */
    private OnDoneListener onDoneListener;

    public static interface OnDoneListener {
        void Done();
    }

    /**
     * Each setter overwrites the one stored listener; passing null silences that event, since
     * every Next method checks for null before calling.
     */
    public void setOnDoneListener(OnDoneListener onDoneListener) {
        this.onDoneListener = onDoneListener;
    }

    /**
     * Called last on every path, so a caller's Done handler runs after whichever outcome listener
     * fired.
     */
    private void DoneNext() {
        if (onDoneListener != null) {
            onDoneListener.Done();
        }
    }

    /**
     * OnPrepareListener
     */
    private OnPrepareListener onPrepareListener;

    public static interface OnPrepareListener {
        void Prepare();
    }

    public void setOnPrepareListener(OnPrepareListener onPrepareListener) {
        this.onPrepareListener = onPrepareListener;
    }

    private void PrepareNext() {
        if (onPrepareListener != null) {
            onPrepareListener.Prepare();
        }
    }

    /**
     * OnChangePinSuccessListener
     */
    private OnChangePinSuccessListener onChangePinSuccessListener;

    public static interface OnChangePinSuccessListener {
        void ChangePinSuccess();
    }

    public void setOnChangePinSuccessListener(OnChangePinSuccessListener onChangePinSuccessListener) {
        this.onChangePinSuccessListener = onChangePinSuccessListener;
    }

    private void ChangePinSuccessNext() {
        if (onChangePinSuccessListener != null) {
            onChangePinSuccessListener.ChangePinSuccess();
        }
    }

    /**
     * OnChangePinFailedListener
     */
    private OnChangePinFailedListener onChangePinFailedListener;

    public static interface OnChangePinFailedListener {
        void ChangePinFailed();
    }

    public void setOnChangePinFailedListener(OnChangePinFailedListener onChangePinFailedListener) {
        this.onChangePinFailedListener = onChangePinFailedListener;
    }

    private void ChangePinFailedNext() {
        if (onChangePinFailedListener != null) {
            onChangePinFailedListener.ChangePinFailed();
        }
    }

    /**
     * OnUnknownListener
     */
    private OnUnknownListener onUnknownListener;

    public static interface OnUnknownListener {
        void Unknown();
    }

    public void setOnUnknownListener(OnUnknownListener onUnknownListener) {
        this.onUnknownListener = onUnknownListener;
    }

    private void UnknownNext() {
        if (onUnknownListener != null) {
            onUnknownListener.Unknown();
        }
    }

    /**
     * OnEnableButNotVerifyListener
     */
    private OnEnableButNotVerifyListener onEnableButNotVerifyListener;

    public static interface OnEnableButNotVerifyListener {
        void EnableButNotVerify();
    }

    public void setOnEnableButNotVerifyListener(OnEnableButNotVerifyListener onEnableButNotVerifyListener) {
        this.onEnableButNotVerifyListener = onEnableButNotVerifyListener;
    }

    private void EnableButNotVerifyNext() {
        if (onEnableButNotVerifyListener != null) {
            onEnableButNotVerifyListener.EnableButNotVerify();
        }
    }


    /**
     * OnPukRequiredListener
     */
    private OnPukRequiredListener onPukRequiredListener;

    public static interface OnPukRequiredListener {
        void PukRequired();
    }

    public void setOnPukRequiredListener(OnPukRequiredListener onPukRequiredListener) {
        this.onPukRequiredListener = onPukRequiredListener;
    }

    private void PukRequiredNext() {
        if (onPukRequiredListener != null) {
            onPukRequiredListener.PukRequired();
        }
    }

    /**
     * OnPukTimeOutListener
     */
    private OnPukTimeOutListener onPukTimeOutListener;

    public static interface OnPukTimeOutListener {
        void PukTimeOut();
    }

    public void setOnPukTimeOutListener(OnPukTimeOutListener onPukTimeOutListener) {
        this.onPukTimeOutListener = onPukTimeOutListener;
    }

    private void PukTimeOutNext() {
        if (onPukTimeOutListener != null) {
            onPukTimeOutListener.PukTimeOut();
        }
    }
}
