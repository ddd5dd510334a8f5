/*
 * The last float-menu reply of each app, kept encoded under its app id.
 */
package com.xiaomi.gamecenter.sdk.ui.mifloat.utils;

import java.util.HashMap;
import java.util.Map;

public class MiFloatMenuCache {
    private static final Map<String, String> cache = new HashMap<>();

    public static synchronized void save(String appId, String encodedMenu) {
        cache.put(appId, encodedMenu);
    }

    public static synchronized String get(String appId) {
        return cache.get(appId);
    }
}
