/*
 * Debug mode picks the test servers over the production ones; it is on only when the system
 * property gamecenter.debug is "true".
 */
package com.xiaomi.gamecenter.sdk.log;

public class DebugUtils {
    public static boolean isDebugMode() {
        return Boolean.getBoolean("gamecenter.debug");
    }
}
