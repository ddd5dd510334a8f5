package com.xiaomi.gamecenter.sdk.utils;

import android.os.Build;

public class UserAgentUtils {
    /**
     * Names the device and its Android release, with no spaces, so it can stand in a query.
     */
    public static String getUserAgent() {
        return (Build.MANUFACTURER + "|" + Build.MODEL + "|Android" + Build.VERSION.RELEASE).replace(' ', '_');
    }
}
