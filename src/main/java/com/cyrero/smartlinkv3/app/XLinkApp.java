/*
 * On process start, initializes XSmart with header and tag printing on, then sets the preference
 * file name before calling ShareUtils.init.
 */
package com.cyrero.smartlinkv3.app;

import com.hiber.hiber.language.RootApp;
import com.hiber.tools.ShareUtils;
import com.aldevia.xlink.core.XSmart;

public class XLinkApp extends RootApp {

    @Override
    public void onCreate() {
        super.onCreate();
        XSmart.init(this);
        XSmart.PRINT_HEAD = true;
        XSmart.PRINT_TAG = true;
        ShareUtils.spName = "ROOT_LINK_APP";
        ShareUtils.init(this);
    }
}
