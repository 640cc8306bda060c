/*
 * Holds the listener slots shared by the request helpers: prepare, done, app error, Fw error and
 * normal error. Each slot is a single field replaced by its setter, and each ...Next method
 * invokes it only when it is non-null, so an unset slot turns the notification into a no-op.
 * Subclasses call prepareHelperNext before a request and doneHelperNext when it finishes, and pair
 * an error notifier with NormalErrorNext.
 */
package com.aldevia.xlink.helper;

import com.aldevia.xlink.impl.FwError;

public class BaseHelper {

    public interface OnPrepareHelperListener {
        void prepareHelper();
    }

    private OnPrepareHelperListener onPrepareHelperListener;

    /**
     * Setting a second listener replaces the first, and passing null turns the notification off.
     */
    public void setOnPrepareHelperListener(OnPrepareHelperListener onPrepareHelperListener) {
        this.onPrepareHelperListener = onPrepareHelperListener;
    }

    protected void prepareHelperNext() {
        if (null != onPrepareHelperListener) {
            onPrepareHelperListener.prepareHelper();
        }
    }

    public interface OnDoneHelperListener {
        void doneHelper();
    }

    private OnDoneHelperListener onDoneHelperListener;

    public void setOnDoneHelperListener(OnDoneHelperListener onDoneHelperListener) {
        this.onDoneHelperListener = onDoneHelperListener;
    }

    protected void doneHelperNext() {
        if (null != onDoneHelperListener) {
            onDoneHelperListener.doneHelper();
        }
    }

    public interface OnAppErrorListener {
        void AppError(Throwable e);
    }

    private OnAppErrorListener onAppErrorListener;

    public void setOnAppErrorListener(OnAppErrorListener onAppErrorListener) {
        this.onAppErrorListener = onAppErrorListener;
    }

    /**
     * Public, unlike the prepare and done notifiers, so code outside a subclass can also raise an
     * error notification.
     */
    public void AppErrorNext(Throwable e) {
        if (null != onAppErrorListener) {
            onAppErrorListener.AppError(e);
        }
    }

    public interface OnFwErrorListener {
        void FwError(FwError e);
    }

    private OnFwErrorListener onFwErrorListener;

    public void setOnFwErrorListener(OnFwErrorListener onFwErrorListener) {
        this.onFwErrorListener = onFwErrorListener;
    }

    public void FwErrorNext(FwError e) {
        if (null != onFwErrorListener) {
            onFwErrorListener.FwError(e);
        }
    }

    public interface OnNormalErrorListener {
        void NormalError();
    }

    private OnNormalErrorListener onNormalErrorListener;

    public void setOnNormalErrorListener(OnNormalErrorListener onNormalErrorListener) {
        this.onNormalErrorListener = onNormalErrorListener;
    }

    /**
     * Carries no details; in the helpers shown it follows a specific error notification or stands
     * alone for unmatched Fw codes.
     */
    public void NormalErrorNext() {
        if (null != onNormalErrorListener) {
            onNormalErrorListener.NormalError();
        }
    }

}
