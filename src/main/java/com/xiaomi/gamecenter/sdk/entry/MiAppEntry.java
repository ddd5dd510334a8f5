/*
 * Wraps one app id; getAppId and getNewAppId both return that same id.
 */
package com.xiaomi.gamecenter.sdk.entry;

public class MiAppEntry {
    private final String appId;

    public MiAppEntry(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public String getNewAppId() {
        return appId;
    }
}
