package com.xiaomi.gamecenter.sdk;

public class SdkConstants {
    /**
     * Both the action and the package of the game service that SDKConnection binds.
     */
    public static final String SERVICE_PACKAGE = "com.xiaomi.gamecenter.sdk.service";
}
