/*
 * The service token issued to each app, by app id; a(appId) is null while none is. d() is the
 * fuid, h() the user id and b() the session.
 */
package com.xiaomi.gamecenter.sdk.protocol;

import java.util.HashMap;
import java.util.Map;

public class ServiceToken {
    private static final Map<String, ServiceToken> tokens = new HashMap<>();
    private String fuid;
    private long uid;
    private String session;

    public static synchronized ServiceToken a(String appId) {
        return tokens.get(appId);
    }

    public String d() {
        return fuid;
    }

    public long h() {
        return uid;
    }

    public String b() {
        return session;
    }
}
