/*
 * Wraps the version check and app upgrade inherited from GooglePlayHelper behind three optional
 * callbacks. check fires Prepare, and once the inherited check reports back it fires CheckFinish
 * with that result, followed by Done. The Context given at construction is kept only for
 * toUpdateApk.
 */
package com.cyrero.smartlinkv3.helper;

import android.content.Context;

public class ApkHelper extends GooglePlayHelper {
    private Context context;

    public ApkHelper(Context context) {
        this.context = context;
    }

    public void check() {
        PrepareNext();

        // The version listener is set before checkNewVersion starts, so a result delivered at once
        // is still caught; in this lambda CheckFinish runs before Done for the same result.
        setCheckVersionListener((isNew, version) -> {
            CheckFinishNext(isNew, version);
            DoneNext();
        });

        checkNewVersion();
    }

    public void toUpdateApk() {
        upgradeApp(context);
    }

    /**
     * OnCheckFinishListener
     */
    private OnCheckFinishListener onCheckFinishListener;

    public static interface OnCheckFinishListener {
        void CheckFinish(boolean isNew, String version);
    }

    /**
     * Each setter replaces the single stored listener; a null listener makes its Next method a
     * no-op.
     */
    public void setOnCheckFinishListener(OnCheckFinishListener onCheckFinishListener) {
        this.onCheckFinishListener = onCheckFinishListener;
    }

    private void CheckFinishNext(boolean isNew, String version) {
        if (onCheckFinishListener != null) {
            onCheckFinishListener.CheckFinish(isNew, version);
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
     * OnDoneListener
     */
    private OnDoneListener onDoneListener;

    public static interface OnDoneListener {
        void Done();
    }

    public void setOnDoneListener(OnDoneListener onDoneListener) {
        this.onDoneListener = onDoneListener;
    }

    private void DoneNext() {
        if (onDoneListener != null) {
            onDoneListener.Done();
        }
    }
}
