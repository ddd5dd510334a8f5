/*
 * The platform's one instance, holding the game's app info and the account signed in to it.
 */
package com.xiaomi.gamecenter.sdk;

import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

public class MiCommplatform {
    private static final MiCommplatform instance = new MiCommplatform();
    private final MiAppInfo miAppInfo = new MiAppInfo();

    public static MiCommplatform getInstance() {
        return instance;
    }

    public MiAppInfo getMiAppInfo() {
        return miAppInfo;
    }
}
