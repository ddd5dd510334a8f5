/*
 * Turns bytes into text that survives a form value or a cache: Base64 on one line.
 */
package com.xiaomi.gamecenter.sdk.utils;

import android.util.Base64;

public class ByteEncoder {
    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
