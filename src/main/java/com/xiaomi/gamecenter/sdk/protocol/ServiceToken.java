/*
 * The service token issued to each app, by app id; get(appId) is null while none is.
 */
package com.xiaomi.gamecenter.sdk.protocol;

import java.util.HashMap;
import java.util.Map;

public class ServiceToken {
    private static final Map<String, ServiceToken> tokens = new HashMap<>();
    private String fuid;
    private long uid;
    private String session;

    public static synchronized ServiceToken get(String appId) {
        return tokens.get(appId);
    }

    public String getFuid() {
        return fuid;
    }

    public long getUid() {
        return uid;
    }

    public String getSession() {
        return session;
    }
}
