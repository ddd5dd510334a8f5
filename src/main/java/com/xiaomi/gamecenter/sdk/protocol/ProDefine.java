package com.xiaomi.gamecenter.sdk.protocol;

public class ProDefine {
    /**
     * The AES key the login request body is encrypted with, shared with the login server.
     */
    public static final String AES_KEY = "migamesdk2024key";
}
