// Stand-in for the app store (a store service that cannot be had here): it reports that no newer version exists.
package com.cyrero.smartlinkv3.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/**
 * App-store stand-in: the version check asks no store and always answers that no newer version
 * exists. upgradeApp opens the store page of the app's package.
 */
public class GooglePlayHelper {

    /**
     * Answers once per call, on the main thread, with isNew false and an empty version.
     */
    public void checkNewVersion() {
        new Handler(Looper.getMainLooper()).post(() -> CheckVersionNext(false, ""));
    }

    public void upgradeApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private OnCheckVersionListener onCheckVersionListener;

    public interface OnCheckVersionListener {
        void checkVersion(boolean isNew, String version);
    }

    public void setCheckVersionListener(OnCheckVersionListener onCheckVersionListener) {
        this.onCheckVersionListener = onCheckVersionListener;
    }

    private void CheckVersionNext(boolean isNew, String version) {
        if (onCheckVersionListener != null) {
            onCheckVersionListener.checkVersion(isNew, version);
        }
    }
}
