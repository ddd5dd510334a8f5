/*
 * Stand-in for the aggregator's Xiaomi ad platform (an ad service, not rebuilt): it serves ads
 * once initSdk has been given an app id.
 */
package com.bfwhxg.simaoaggregate.simaomi;

import android.content.Context;

public class SimaoPlatformMi {
    private static final SimaoPlatformMi instance = new SimaoPlatformMi();
    private String appId;

    public static SimaoPlatformMi instance() {
        return instance;
    }

    public void initSdk(Context context, String appId, String packageName) {
        this.appId = appId;
    }

    public boolean isInitialized() {
        return appId != null;
    }
}
