/*
 * Reads and writes the device's data-usage plan and roaming permission through the xlink helpers,
 * turning raw bean values into display strings and back again. Each public entry point builds
 * fresh xlink helpers, registers callbacks and starts the request, so results come back later
 * through the listener fields set on this object. get() also starts a roaming read, so a caller
 * that wants both results should set the usage and roaming listeners before calling it. The write
 * paths wrap their work in the prepare and done listeners and report the outcome through separate
 * success, fail and SIM-not-ready listeners.
 */
package com.cyrero.smartlinkv3.helper;

import android.text.TextUtils;

import com.cyrero.smartlinkv3.utils.LinkUtils;
import com.aldevia.xlink.bean.GetConnectSettingsBean;
import com.aldevia.xlink.bean.GetSimStatusBean;
import com.aldevia.xlink.bean.GetUsageSettingsBean;
import com.aldevia.xlink.bean.SetUsageSettingsParam;
import com.aldevia.xlink.helper.GetConnectionsettingsHelper;
import com.aldevia.xlink.helper.GetSimStatusHelper;
import com.aldevia.xlink.helper.GetUsageSettingsHelper;
import com.aldevia.xlink.helper.SetConnectionSettingsHelper;
import com.aldevia.xlink.helper.SetUsageSettingsHelper;

import java.text.DecimalFormat;

public class UsageSettingHelper {
    /**
     * Only one listener is held. Each call to the setter replaces the previous one, and while the
     * field is null the result is dropped without notice.
     */
    private OnGetUsageSettingListener onGetUsageSettingListener;

    public void setOnGetUsageSettingListener(OnGetUsageSettingListener onGetUsageSettingListener) {
        this.onGetUsageSettingListener = onGetUsageSettingListener;
    }

    public interface OnGetUsageSettingListener {
        /**
         * The strings are ready for text fields: billing day, plan and time limit are empty when
         * the device reports zero or less. Unit is passed through as the raw code, and 0 means the
         * plan is in megabytes.
         */
        void getUsageSetting(String billingDay, int unit, String monthPlan, String timeLimit, boolean timeLimitFlag, boolean autoDisconnect);
    }

    private void getUsageSettingNext(String billingDay, int unit, String monthPlan, String timeLimit, boolean timeLimitFlag, boolean autoDisconnect) {
        if (onGetUsageSettingListener != null) {
            onGetUsageSettingListener.getUsageSetting(billingDay, unit, monthPlan, timeLimit, timeLimitFlag, autoDisconnect);
        }
    }
    /**
     * Returns as soon as the request starts; the converted values reach the listener from the
     * success callback below.
     */
    public void get() {
        GetUsageSettingsHelper getUsageSettingsHelper = new GetUsageSettingsHelper();
        getUsageSettingsHelper.setOnGetUSageSettingsSuccessListener(new GetUsageSettingsHelper.OnGetUSageSettingsSuccessListener() {
            @Override
            public void GetUSageSettings(GetUsageSettingsBean getUsageSettingsBean) {
                // The roaming read runs as its own request and reports through the roaming
                // listener, apart from the usage listener call below.
                getRomaingSetting();
                String billingDay = getUsageSettingsBean.getBillingDay() > 0 ? String.valueOf(getUsageSettingsBean.getBillingDay()) : "";
                int unit = getUsageSettingsBean.getUnit();
                // Plan bytes become megabytes for unit 0 and gigabytes for any other unit. The GB
                // figure goes through DecimalFormat "0.###", which keeps at most three decimals
                // and drops trailing zeros, so 1.5 shows as "1.5" and 2.0 as "2". A plan of 0 or
                // less gives "".
                String monthlyPlan = getUsageSettingsBean.getMonthlyPlan() > 0 ? (unit == 0 ? String.valueOf(LinkUtils.byte2MB(getUsageSettingsBean.getMonthlyPlan())) : String.valueOf(new DecimalFormat("0.###").format(LinkUtils.byte2GB(getUsageSettingsBean.getMonthlyPlan())))) : "";
                String timeLimitTime = getUsageSettingsBean.getTimeLimitTimes() > 0 ? String.valueOf(getUsageSettingsBean.getTimeLimitTimes()) : "";
                // Only the value 1 counts as on; 0 or any other code gives false. The
                // auto-disconnect flag below follows the same rule.
                boolean timeLimitFlat = getUsageSettingsBean.getTimeLimitFlag() == 1 ? true : false;
                boolean autoDisconnection = getUsageSettingsBean.getAutoDisconnFlag() == 1 ? true : false;
                getUsageSettingNext(billingDay, unit, monthlyPlan, timeLimitTime, timeLimitFlat, autoDisconnection);
            }
        });
        getUsageSettingsHelper.getUsageSetting();
    }

    private OnGetRoamingSettingListener onGetRoamingSettingListener;

    public void setOnGetRoamingSettingListener(OnGetRoamingSettingListener onGetRoamingSettingListener) {
        this.onGetRoamingSettingListener = onGetRoamingSettingListener;
    }

    public interface OnGetRoamingSettingListener {
        void isOpen(boolean isOpen);
    }

    private void getRoamingNext(boolean isOpen) {
        if (onGetRoamingSettingListener != null) {
            onGetRoamingSettingListener.isOpen(isOpen);
        }
    }
    /**
     * Roaming is reported as open only when the roaming field equals WHEN_ROAM_CAN_CONNECT; any
     * other value is reported as closed.
     */
    private void getRomaingSetting() {
        GetConnectionsettingsHelper getConnectionsettingsHelper = new GetConnectionsettingsHelper();
        getConnectionsettingsHelper.setOnGetConnSettingSuccessListener(new GetConnectionsettingsHelper.OnGetConnSettingSuccessListener() {
            @Override
            public void GetConnSettingSuccess(GetConnectSettingsBean getConnectSettingsBean) {
                boolean isOpen = getConnectSettingsBean.getRoamingConnect() == GetConnectSettingsBean.WHEN_ROAM_CAN_CONNECT ? true : false;
                getRoamingNext(isOpen);
            }
        });
        getConnectionsettingsHelper.get();
    }

    /**
     * Signals prepare first. Every branch below then signals done: the SIM error, the SIM not
     * ready, the usage read error, and the set helper's own done callback. The plan may carry
     * decimals, as shown for part of a GB; the other strings must be empty or plain digits,
     * otherwise parseInt throws inside the callback.
     */
    public void setUsageSetting(final String billingDay,final String monthPlan,final int unit,final String timeLimit,final boolean timeLimitFlag,final boolean autoDisconnect) {
        prepareHelperNext();
        GetSimStatusHelper getSimStatusHelper = new GetSimStatusHelper();
        getSimStatusHelper.setOnGetSimStatusSuccessListener(new GetSimStatusHelper.OnGetSimStatusSuccessListener() {
            @Override
            public void GetSimStatusSuccess(GetSimStatusBean getSimStatusBean) {
                // 7 is the SIM ready state
                if (getSimStatusBean.getSIMState() == 7) {
                    // The current settings are read again just before writing, so the used-data
                    // and used-time counters can be copied into the new parameter and the device's
                    // running totals are carried forward.
                    GetUsageSettingsHelper getUsageSettingsHelper = new GetUsageSettingsHelper();
                    getUsageSettingsHelper.setOnGetUSageSettingsSuccessListener(new GetUsageSettingsHelper.OnGetUSageSettingsSuccessListener() {
                        @Override
                        public void GetUSageSettings(GetUsageSettingsBean getUsageSettingsBean) {
                            SetUsageSettingsParam setUsageSettingsParam = new SetUsageSettingsParam();
                            setUsageSettingsParam.setUsedData(getUsageSettingsBean.getUsedData());
                            setUsageSettingsParam.setUsedTimes(getUsageSettingsBean.getUsedTimes());
                            // Empty input falls back to defaults: billing day 1, plan 0, time
                            // limit 1. Because get() turns a stored 0 into "", a read-then-save
                            // round trip with a billing day of 0 writes 1.
                            int billingDayInt = TextUtils.isEmpty(billingDay) ? 1 : Integer.parseInt(billingDay);
                            double monthlyPlan = TextUtils.isEmpty(monthPlan) ? 0 : Double.parseDouble(monthPlan);
                            // Converts the plan to bytes. With unit 0, "500" becomes 500 * 1048576
                            // = 524288000. With any other unit, "2" becomes 2 * 1073741824 =
                            // 2147483648, and "1.5" 1610612736.
                            long monthlyPlanLong = (long) (monthlyPlan * (unit == 0 ? 1048576L : 1073741824L));
                            int timeLimitInt = TextUtils.isEmpty(timeLimit) ? 1 : Integer.parseInt(timeLimit);
                            setUsageSettingsParam.setBillingDay(billingDayInt);
                            setUsageSettingsParam.setMonthlyPlan(monthlyPlanLong);
                            setUsageSettingsParam.setUnit(unit);
                            setUsageSettingsParam.setTimeLimitTimes(timeLimitInt);
                            setUsageSettingsParam.setTimeLimitFlag(timeLimitFlag ? 1 : 0);
                            setUsageSettingsParam.setAutoDisconnFlag(autoDisconnect ? 1 : 0);

                            // Success and fail here only report the outcome. Done comes from the
                            // set helper's own done callback, so this class signals done once on
                            // this path.
                            SetUsageSettingsHelper setUsageSettingsHelper = new SetUsageSettingsHelper();
                            setUsageSettingsHelper.setOnSetUsageSettingsSuccessListener(new SetUsageSettingsHelper.OnSetUsageSettingsSuccessListener() {
                                @Override
                                public void SetUsageSettingsSuccess() {
                                    setUsageSettingsSuccessNext();
                                }
                            });
                            setUsageSettingsHelper.setOnNormalErrorListener(new SetUsageSettingsHelper.OnNormalErrorListener() {
                                @Override
                                public void NormalError() {
                                    setUsageSettingsFailNext();
                                }
                            });
                            setUsageSettingsHelper.setOnDoneHelperListener(new SetUsageSettingsHelper.OnDoneHelperListener() {
                                @Override
                                public void doneHelper() {
                                    doneHelperNext();
                                }
                            });
                            setUsageSettingsHelper.setUsageSettings(setUsageSettingsParam);
                        }
                    });
                    getUsageSettingsHelper.setOnNormalErrorListener(new GetUsageSettingsHelper.OnNormalErrorListener() {
                        @Override
                        public void NormalError() {
                            // Fail is reported before done, so a listener reacting to done has
                            // already received the outcome.
                            setUsageSettingsFailNext();
                            doneHelperNext();
                        }
                    });
                    getUsageSettingsHelper.getUsageSetting();
                } else {
                    // Here done comes before not-ready, the reverse of the read-error order above;
                    // the failed SIM status request below uses the same order.
                    doneHelperNext();
                    getSimNotReadyListener();
                }
            }
        });
        // A failed SIM status request is handled the same way as a SIM that is not ready, so these
        // listeners cannot tell the two cases apart.
        getSimStatusHelper.setOnNormalErrorListener(new GetSimStatusHelper.OnNormalErrorListener() {
            @Override
            public void NormalError() {
                doneHelperNext();
                getSimNotReadyListener();
            }
        });
        getSimStatusHelper.get();
    }

    private OnSetRoamingSuccessListener onSetRoamingSuccessListener;

    public void setOnSetRoamingSuccessListener(OnSetRoamingSuccessListener onSetRoamingSuccessListener) {
        this.onSetRoamingSuccessListener = onSetRoamingSuccessListener;
    }

    public interface OnSetRoamingSuccessListener {
        void successs();
    }

    private void getSetRoamingSuccessNext() {
        if (onSetRoamingSuccessListener != null) {
            onSetRoamingSuccessListener.successs();
        }
    }

    private OnSetRoamingFailListener onSetRoamingFailListener;

    public void setOnSetRoamingFailListener(OnSetRoamingFailListener onSetRoamingFailListener) {
        this.onSetRoamingFailListener = onSetRoamingFailListener;
    }

    public interface OnSetRoamingFailListener {
        void fail();
    }

    private void getSetRoamingFailNext() {
        if (onSetRoamingFailListener != null) {
            onSetRoamingFailListener.fail();
        }
    }

    /**
     * Roaming is written as read-modify-write: the current connection settings are read first,
     * then sent back with only the roaming field replaced. Idle time, connect mode, PDP type and
     * connection-off time stay as the device reported them.
     */
    public void setRoamingSetting(final boolean isOpen) {
        prepareHelperNext();
        GetConnectionsettingsHelper getConnectionsettingsHelper = new GetConnectionsettingsHelper();
        getConnectionsettingsHelper.setOnGetConnSettingSuccessListener(new GetConnectionsettingsHelper.OnGetConnSettingSuccessListener() {
            @Override
            public void GetConnSettingSuccess(GetConnectSettingsBean getConnectSettingsBean) {
                SetConnectionSettingsHelper setConnectionSettingsHelper = new SetConnectionSettingsHelper();
                setConnectionSettingsHelper.setOnSetConnSettingsSuccessListener(new SetConnectionSettingsHelper.OnSetConnSettingsSuccessListener() {
                    @Override
                    public void SetConnSettingsSuccess() {
                        getSetRoamingSuccessNext();
                    }
                });
                setConnectionSettingsHelper.setOnNormalErrorListener(new SetConnectionSettingsHelper.OnNormalErrorListener() {
                    @Override
                    public void NormalError() {
                        getSetRoamingFailNext();
                    }
                });
                setConnectionSettingsHelper.setOnDoneHelperListener(new SetConnectionSettingsHelper.OnDoneHelperListener() {
                    @Override
                    public void doneHelper() {
                        doneHelperNext();
                    }
                });
                // isOpen true maps to WHEN_ROAM_CAN_CONNECT and false to
                // WHEN_ROAM_CAN_NOT_CONNECT. getRomaingSetting tests the same constant when it
                // reads roaming back.
                setConnectionSettingsHelper.set(getConnectSettingsBean.getIdleTime(), getConnectSettingsBean.getConnectMode(),
                    isOpen ? GetConnectSettingsBean.WHEN_ROAM_CAN_CONNECT : GetConnectSettingsBean.WHEN_ROAM_CAN_NOT_CONNECT,
                    getConnectSettingsBean.getPdpType(), getConnectSettingsBean.getConnOffTime());
            }
        });
        getConnectionsettingsHelper.setOnNormalErrorListener(new GetConnectionsettingsHelper.OnNormalErrorListener() {
            @Override
            public void NormalError() {
                // As with the usage read error, fail fires before done. On the write path, done
                // comes instead from the set helper's own done callback.
                getSetRoamingFailNext();
                doneHelperNext();
            }
        });
        getConnectionsettingsHelper.get();
    }


    private OnPrepareHelperListener onPrepareHelperListener;
    public void setOnPrepareHelperListener(OnPrepareHelperListener onPrepareHelperListener) {
        this.onPrepareHelperListener = onPrepareHelperListener;
    }
    /**
     * Protected so that subclasses can wrap their own requests in the same prepare and done
     * listeners.
     */
    protected void prepareHelperNext() {
        if (onPrepareHelperListener != null) {
            onPrepareHelperListener.prepareHelper();
        }
    }
    public interface OnPrepareHelperListener {
        void prepareHelper();
    }

    private OnDoneHelperListener onDoneHelperListener;
    public void setOnDoneHelperListener(OnDoneHelperListener onDoneHelperListener) {
        this.onDoneHelperListener = onDoneHelperListener;
    }
    protected void doneHelperNext() {
        if (onDoneHelperListener != null) {
            onDoneHelperListener.doneHelper();
        }
    }
    public interface OnDoneHelperListener {
        void doneHelper();
    }

    /**
     * Fires only when the set helper reports success. A SIM that is not ready reaches neither this
     * listener nor the fail listener, only the not-ready one.
     */
    private OnSetUsageSettingsSuccessListener onSetUsageSettingsSuccessListener;

    public void setOnSetUsageSettingsSuccessListener(OnSetUsageSettingsSuccessListener onSetUsageSettingsSuccessListener) {
        this.onSetUsageSettingsSuccessListener = onSetUsageSettingsSuccessListener;
    }

    public interface OnSetUsageSettingsSuccessListener {
        void setUsageSettingsSuccess();
    }

    private void setUsageSettingsSuccessNext() {
        if(onSetUsageSettingsSuccessListener != null) {
            onSetUsageSettingsSuccessListener.setUsageSettingsSuccess();
        }
    }

    private OnSetUsageSettingsFailListener onSetUsageSettingsFailListener;

    public void setOnSetUsageSettingsFailListener(OnSetUsageSettingsFailListener onSetUsageSettingsFailListener) {
        this.onSetUsageSettingsFailListener = onSetUsageSettingsFailListener;
    }

    public interface OnSetUsageSettingsFailListener {
        void setUsageSettingsFail();
    }

    private void setUsageSettingsFailNext() {
        if(onSetUsageSettingsFailListener != null) {
            onSetUsageSettingsFailListener.setUsageSettingsFail();
        }
    }

    /**
     * Fired both for a SIM state other than 7 and for a failed SIM status request, and in both
     * cases after done.
     */
    private OnSimNotReadyListener onSimNotReadyListener;

    public void setOnSimNotReadyListener(OnSimNotReadyListener onSimNotReadyListener) {
        this.onSimNotReadyListener = onSimNotReadyListener;
    }

    public interface OnSimNotReadyListener {
        void notReady();
    }

    private void getSimNotReadyListener() {
        if(onSimNotReadyListener != null) {
            onSimNotReadyListener.notReady();
        }
    }

}
