/*
 * Holds the fixed values that the SDK and the app share: the administrator account name, two small
 * sets of device type codes that pick how the account and the token are encoded, and the router
 * method names that requests carry. All of them are compile-time constants. Java copies such
 * values into every class that uses them, so after a value changes, every user of it must be
 * recompiled.
 */
package com.aldevia.xlink.utils;

/**
 * SDK constants. A METHOD_X_Y constant is the router method name "XY" sent in the request.
 */
public class XCons {

    /**
     * User name of the router's administrator account.
     */
    public static final String ACCOUNT = "admin";

    /**
     * Account encoding type of the connected device (SmartUtils.getDEVType); 0 means none of these.
     */
    public static final int ENCRYPT_ACCOUNT_DEV_MW40X = 1;
    /**
     * The account codes are separate from the token codes below, even though both sets use 1 and
     * 2. Compare the result of SmartUtils.getDEVType only against these two account values.
     */
    public static final int ENCRYPT_ACCOUNT_DEV_MW45X = 2;

    /**
     * Token encoding type of the connected device (SmartUtils.getDevTokenType); 0 means none of
     * these, the token is used as received.
     */
    public static final int ENCRYPT_TOKEN_DEV_MW40X = 1;
    /**
     * Compare the result of SmartUtils.getDevTokenType only against these two. A value of 2 here
     * means the MW45X token encoding and has nothing to do with the account code 2.
     */
    public static final int ENCRYPT_TOKEN_DEV_MW45X = 2;

    /**
     * Each value goes into the request exactly as written, case included. XSmartTest compares
     * router.methods() with METHOD_SET_USAGE_SETTINGS and METHOD_GET_USAGE_SETTINGS, so changing
     * those two values changes what that test expects.
     */
    public static final String METHOD_ADD_NEW_PROFILE = "AddNewProfile";
    public static final String METHOD_CHANGE_PASSWORD = "ChangePassword";
    public static final String METHOD_CHANGE_PIN_STATE = "ChangePinState";
    public static final String METHOD_CONNECT = "Connect";
    public static final String METHOD_DELETE_PROFILE = "DeleteProfile";
    public static final String METHOD_DELETE_SMS = "DeleteSms";
    public static final String METHOD_DISCONNECT = "Disconnect";
    public static final String METHOD_EDIT_PROFILE = "EditProfile";
    public static final String METHOD_GET_BATTERY_STATE = "GetBatteryState";
    public static final String METHOD_GET_BLOCK_DEVICE_LIST = "GetBlockDeviceList";
    public static final String METHOD_GET_CONNECTED_DEVICE_LIST = "GetConnectedDeviceList";
    public static final String METHOD_GET_CONNECTION_SETTINGS = "GetConnectionSettings";
    public static final String METHOD_GET_CONNECTION_STATE = "GetConnectionState";
    public static final String METHOD_GET_DEVICE_NEW_VERSION = "GetDeviceNewVersion";
    public static final String METHOD_GET_DEVICE_UPGRADE_STATE = "GetDeviceUpgradeState";
    public static final String METHOD_GET_LAN_SETTINGS = "GetLanSettings";
    public static final String METHOD_GET_LOGIN_STATE = "GetLoginState";
    public static final String METHOD_GET_NETWORK_REGISTER_STATE = "GetNetworkRegisterState";
    public static final String METHOD_GET_NETWORK_SETTINGS = "GetNetworkSettings";
    public static final String METHOD_GET_SEND_SMS_RESULT = "GetSendSmsResult";
    public static final String METHOD_GET_SIM_STATUS = "GetSimStatus";
    public static final String METHOD_GET_SMS_CONTACT_LIST = "GetSmsContactList";
    public static final String METHOD_GET_SMS_CONTENT_LIST = "GetSmsContentList";
    public static final String METHOD_GET_SMS_INIT_STATE = "GetSmsInitState";
    public static final String METHOD_GET_SYSTEM_INFO = "GetSystemInfo";
    public static final String METHOD_GET_SYSTEM_STATUS = "GetSystemStatus";
    public static final String METHOD_GET_USAGE_RECORD = "GetUsageRecord";
    public static final String METHOD_GET_USAGE_SETTINGS = "GetUsageSettings";
    public static final String METHOD_GET_WLAN_SETTINGS = "GetWlanSettings";
    public static final String METHOD_HEART_BEAT = "HeartBeat";
    /**
     * XSmartTest checks the outcome of Login through the router's login State: LOGIN after the
     * right password and LOGOUT after a wrong one.
     */
    public static final String METHOD_LOGIN = "Login";
    public static final String METHOD_LOGOUT = "Logout";
    public static final String METHOD_REGISTER_NETWORK = "RegisterNetwork";
    public static final String METHOD_SAVE_SMS = "SaveSms";
    public static final String METHOD_SEARCH_NETWORK = "SearchNetwork";
    public static final String METHOD_SEARCH_NETWORK_RESULT = "SearchNetworkResult";
    public static final String METHOD_SEND_SMS = "SendSms";
    public static final String METHOD_SET_APP_BACKUP = "SetAppBackup";
    public static final String METHOD_SET_APP_RESTORE = "SetAppRestore";
    public static final String METHOD_SET_CHECK_NEW_VERSION = "SetCheckNewVersion";
    public static final String METHOD_SET_CONNECTED_DEVICE_BLOCK = "SetConnectedDeviceBlock";
    public static final String METHOD_SET_CONNECTION_SETTINGS = "SetConnectionSettings";
    public static final String METHOD_SET_DEFAULT_PROFILE = "SetDefaultProfile";
    public static final String METHOD_SET_DEVICE_NAME = "SetDeviceName";
    /**
     * Keep the spelling as written, with a lower-case "off". A METHOD_X_Y constant is not always a
     * plain join of the words in its name.
     */
    public static final String METHOD_SET_DEVICE_POWEROFF = "SetDevicePoweroff";
    public static final String METHOD_SET_DEVICE_REBOOT = "SetDeviceReboot";
    public static final String METHOD_SET_DEVICE_START_UPDATE = "SetDeviceStartUpdate";
    public static final String METHOD_SET_DEVICE_UNLOCK = "SetDeviceUnlock";
    public static final String METHOD_SET_DEVICE_UPDATE_STOP = "SetDeviceUpdateStop";
    public static final String METHOD_SET_FOTA_START_DOWNLOAD = "SetFotaStartDownload";
    public static final String METHOD_SET_NETWORK_SETTINGS = "SetNetworkSettings";
    public static final String METHOD_SET_USAGE_RECORD_CLEAR = "SetUsageRecordClear";
    /**
     * The test stores billing day 15 and a monthly plan of 3221225472 with this method, then reads
     * them back with METHOD_GET_USAGE_SETTINGS.
     */
    public static final String METHOD_SET_USAGE_SETTINGS = "SetUsageSettings";
    public static final String METHOD_SET_WLAN_SETTINGS = "SetWlanSettings";
    public static final String METHOD_UNLOCK_PIN = "UnlockPin";
    public static final String METHOD_UNLOCK_PUK = "UnlockPuk";
}
