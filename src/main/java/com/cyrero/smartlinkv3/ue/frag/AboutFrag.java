/*
 * Shows the app version and links out to the official website, with a back arrow that returns to
 * SettingFrag. initViewFinish first fills the version text and then wires the clicks, so
 * appVersion is already set when the version label is tapped. The view fields are filled by
 * AboutFrag_ViewBinding before initViewFinish runs.
 */
package com.cyrero.smartlinkv3.ue.frag;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrero.smartlinkv3.R;
import com.cyrero.smartlinkv3.utils.LinkUtils;
import com.cyrero.smartlinkv3.utils.RootCons;

public class AboutFrag extends HomeBaseFrag {

    @BindView(R.id.iv_about_back)
    ImageView ivAboutBack;
    @BindView(R.id.tv_about_version)
    TextView tvAboutVersion;
    @BindView(R.id.rl_about_website)
    RelativeLayout rlAboutWebsite;

    /**
     * Cached version string, so the tap toast shows the same text as the label.
     */
    private String appVersion;

    @Override
    public void initViewFinish(View view) {
        initView();
        initClick();
    }

    /*==================================Find Views=================================*/
    private void initView() {
        appVersion = LinkUtils.getAPPVersion(activity);
        tvAboutVersion.setText(appVersion);
    }

    private void initClick() {
        ivAboutBack.setOnClickListener(view -> onBackPresss());

        tvAboutVersion.setOnClickListener(view -> {
            // Shows the version again as a toast with a 3000 length.
            toast(appVersion, 3000);
        });

        rlAboutWebsite.setOnClickListener(view -> LinkUtils.openWebSite(activity, RootCons.WEBSITE_OFFICAL));
    }

    /*==================================Frag life=================================*/
    @Override
    public int onInflateLayout() {
        return R.layout.mw_frag_about;
    }

    @Override
    public boolean showTab() {
        return false;
    }

    /*==================================Control click=================================*/
    @Override
    public boolean onBackPresss() {
        // Navigates to SettingFrag and returns true to report the back press as handled.
        toFrag(getClass(), SettingFrag.class, null, false);
        return true;
    }
}
