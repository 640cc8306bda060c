/*
 * Checks that a first launch shows GuideFrag, and that once guide_flag is stored as true the next
 * launch opens LoginFrag.
 */
package com.cyrero.smartlinkv3;

import com.cyrero.smartlinkv3.ue.frag.GuideFrag;
import com.cyrero.smartlinkv3.ue.frag.LoginFrag;
import com.cyrero.smartlinkv3.utils.RootCons;
import com.hiber.tools.ShareUtils;

import org.junit.Test;

public class StartTest extends AppRun {

    @Test
    public void startsAtGuideOnFirstRunAndAtLoginOnceGuideWasFinished() {
        launch();
        page(GuideFrag.class);
        ShareUtils.set(RootCons.guide_flag, true);
        launch();
        page(LoginFrag.class);
    }
}
