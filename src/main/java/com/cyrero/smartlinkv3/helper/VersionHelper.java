/*
 * Collects the device firmware version and the app's own version into one Versions object and
 * hands it to a listener. check() signals prepare and asks the system-info helper for its data.
 * Both the success and the error callbacks end in sortData, so the finish listener and then done
 * fire in either case.
 */
package com.cyrero.smartlinkv3.helper;

import android.content.Context;

import com.cyrero.smartlinkv3.R;
import com.cyrero.smartlinkv3.utils.LinkUtils;
import com.aldevia.xlink.bean.GetSystemInfoBean;
import com.aldevia.xlink.helper.GetSystemInfoHelper;

public class VersionHelper {
    private OnGetVersionFinishListener onGetVersionFinishListener;

    public interface OnGetVersionFinishListener {
        void GetVersionFinish(Versions versions);
    }

    public void setOnGetVersionFinishListener(VersionHelper.OnGetVersionFinishListener onGetVersionFinishListener) {
        this.onGetVersionFinishListener = onGetVersionFinishListener;
    }

    private void GetVersionFinishNext(Versions versions) {
        if(onGetVersionFinishListener != null) {
            onGetVersionFinishListener.GetVersionFinish(versions);
        }
    }

    /**
     * Inner, non-static class, so it can only be created through a VersionHelper instance, as
     * sortData does.
     */
    public class Versions {
        public String fwVersion;
        public String apkVersion;

        public String getFwVersion() {
            return fwVersion;
        }

        public void setFwVersion(String name) {
            this.fwVersion = name;
        }

        public String getApkVersion() {
            return apkVersion;
        }

        public void setApkVersion(String name) {
            this.apkVersion = name;
        }
    }

    /**
     * Used to look up the unknown-version string and the app version; held for the whole life of
     * the helper.
     */
    private Context context;

    public VersionHelper(Context context) {
        this.context = context;
    }

    public void check() {
        PrepareNext();
        GetSystemInfoHelper getSystemInfoHelper = new GetSystemInfoHelper();
        getSystemInfoHelper.setOnGetSystemInfoSuccessListener(new GetSystemInfoHelper.OnGetSystemInfoSuccessListener() {
            @Override
            public void GetSystemInfoSuccess(GetSystemInfoBean getSystemInfoBean) {
                sortData(getSystemInfoBean);
            }
        });
        getSystemInfoHelper.setOnNormalErrorListener(new GetSystemInfoHelper.OnNormalErrorListener() {
            @Override
            public void NormalError() {
                sortData(null);
            }
        });
        getSystemInfoHelper.get();
    }

    private void sortData(GetSystemInfoBean getSystemInfoBean) {
        Versions versions = new Versions();
        // A null bean marks the error path, which reports the fixed unknown string instead of a
        // firmware version.
        if (getSystemInfoBean == null) {
            versions.setFwVersion(context.getString(R.string.mw_unknow));
        } else {
            // Newlines are removed, so a reported value such as "V1\n" becomes "V1".
            versions.setFwVersion(getSystemInfoBean.getSwVersion().replace("\n", ""));
        }
        versions.setApkVersion(LinkUtils.getAPPVersion(context));
        // Finish is delivered before done, so a done handler can rely on the versions having been
        // passed on already.
        GetVersionFinishNext(versions);
        DoneNext();
    }

    private OnPrepareListener onPrepareListener;

    public void setOnPrepareListener(OnPrepareListener onPrepareListener) {
        this.onPrepareListener = onPrepareListener;
    }

    public interface OnPrepareListener {
        void Prepare();
    }

    private void PrepareNext() {
        if(onPrepareListener != null) {
            onPrepareListener.Prepare();
        }
    }

    private OnDoneListener onDoneListener;

    public void setOnDoneListener(OnDoneListener onDoneListener) {
        this.onDoneListener = onDoneListener;
    }

    public interface OnDoneListener {
        void Done();
    }

    private void DoneNext() {
        if(onDoneListener != null) {
            onDoneListener.Done();
        }
    }
}
