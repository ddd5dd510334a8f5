package com.xiaomi.gamecenter.sdk.request;

public class QHttpResponse {
    public int responseCode;
    /**
     * The body, set only for a 200 answer.
     */
    public byte[] data;
}
