package com.xiaomi.gamecenter.sdk.protocol;

public class Constants {
    /**
     * The login server; the system property gamecenter.login.url points it elsewhere.
     */
    public static String getLoginUrl() {
        return System.getProperty("gamecenter.login.url", "https://account.gamehub.example/account/login");
    }
}
