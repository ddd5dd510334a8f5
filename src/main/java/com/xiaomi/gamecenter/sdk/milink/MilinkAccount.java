/*
 * The milink account signed in to each app, by app id; get(appId) is null while none is.
 */
package com.xiaomi.gamecenter.sdk.milink;

import java.util.HashMap;
import java.util.Map;

public class MilinkAccount {
    private static final Map<String, MilinkAccount> accounts = new HashMap<>();
    private String token;

    public static synchronized MilinkAccount get(String appId) {
        return accounts.get(appId);
    }

    public String getToken() {
        return token;
    }
}
