/*
 * Stand-in for the ad mediation SDK's load config (an ad service, not rebuilt): the ad position,
 * and the activity and container a banner shows in.
 */
package com.xiaomi.ad.mediation.internal.loader;

import android.app.Activity;
import android.view.ViewGroup;

public class AdInternalConfig {
    public String adPositionId;
    private Activity bannerActivity;
    private ViewGroup bannerContainer;

    public AdInternalConfig(String adPositionId, Activity bannerActivity, ViewGroup bannerContainer) {
        this.adPositionId = adPositionId;
        this.bannerActivity = bannerActivity;
        this.bannerContainer = bannerContainer;
    }

    public Activity getBannerActivity() {
        return bannerActivity;
    }

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }
}
