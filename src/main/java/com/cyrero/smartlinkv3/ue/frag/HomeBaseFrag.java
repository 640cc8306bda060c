/*
 * Base for pages that decide whether the tab bar shows. onNexts wraps the subclass's showTab
 * answer in a TabBean, sends it with sendEvent and prints the value.
 */
package com.cyrero.smartlinkv3.ue.frag;

import android.view.View;

import com.cyrero.smartlinkv3.bean.TabBean;
import com.hiber.hiber.RootFrag;

public abstract class HomeBaseFrag extends RootFrag {
    // tells the host whether the tab bar is shown
    @Override
    public void onNexts(Object data, View convertView, String tag) {
        TabBean bean = new TabBean();
        bean.isShow = showTab();

        sendEvent(bean, false);

        System.out.println("send tabevent = " + bean.isShow);
    }

    /**
     * Each page returns its own answer, which onNexts reads every time it runs.
     */
    public abstract boolean showTab();
}
