package com.xiaomi.gamecenter.sdk.anti.bean;

public class GameInfo {
    public final String appId;
    public final String packageName;
    /**
     * True when the verify server had no real-name record for the user (errcode 404).
     */
    public final boolean noRecord;
    public final boolean visitorMode;

    public GameInfo(String appId, String packageName, boolean noRecord, boolean visitorMode) {
        this.appId = appId;
        this.packageName = packageName;
        this.noRecord = noRecord;
        this.visitorMode = visitorMode;
    }
}
