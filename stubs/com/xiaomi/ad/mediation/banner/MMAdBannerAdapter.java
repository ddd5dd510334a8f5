/*
 * Stand-in for the ad mediation SDK's banner adapter base (an ad service, not rebuilt).
 * loadAndShow keeps the config and the listeners; the notify methods pass an adapter's outcome on
 * to them, trackDspLoad logs an ad network's load result, and destroy has
 * nothing of its own to release.
 */
package com.xiaomi.ad.mediation.banner;

import android.content.Context;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.internal.loader.AdInternalConfig;
import com.xiaomi.ad.mediation.internal.loader.loadandshow.AdLoadAndShowInteractionListener;
import com.xiaomi.ad.mediation.internal.loader.loadandshow.AdLoadAndShowListener;

public abstract class MMAdBannerAdapter {
    protected final Context mContext;
    protected final String mUnitId;
    protected AdInternalConfig mConfig;
    private AdLoadAndShowListener loadListener;
    private AdLoadAndShowInteractionListener interactionListener;

    public MMAdBannerAdapter(Context context, String unitId) {
        mContext = context;
        mUnitId = unitId;
    }

    public <T extends AdLoadAndShowInteractionListener> void loadAndShow(AdInternalConfig config, AdLoadAndShowListener loadListener, T interactionListener) {
        mConfig = config;
        this.loadListener = loadListener;
        this.interactionListener = interactionListener;
    }

    protected void notifyLoadSuccess() {
        loadListener.onLoadSuccess();
    }

    protected void notifyLoadError(MMAdError error) {
        loadListener.onLoadError(error);
    }

    protected void notifyAdClicked() {
        interactionListener.onAdClicked();
    }

    protected void notifyAdShow() {
        interactionListener.onAdShow();
    }

    protected void notifyAdDismissed() {
        interactionListener.onAdDismissed();
    }

    protected void trackDspLoad(String dspCode, String dspMessage) {
        Log.i("MMAdBannerAdapter", getDspName() + " load: " + dspCode + " " + dspMessage);
    }

    public abstract String getDspName();

    public void destroy() {
    }
}
