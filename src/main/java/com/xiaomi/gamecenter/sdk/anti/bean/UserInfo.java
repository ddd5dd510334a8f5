/*
 * The user a login check synced for anti-addiction: three fixed ids, plus verify info and a
 * verified flag that stay null and false until set.
 */
package com.xiaomi.gamecenter.sdk.anti.bean;

public class UserInfo {
    public final String uid;
    public final String openId;
    public final String sessionId;
    public String verifyInfo;
    public boolean verified;

    public UserInfo(String uid, String openId, String sessionId) {
        this.uid = uid;
        this.openId = openId;
        this.sessionId = sessionId;
    }

    public void setVerifyInfo(String verifyInfo) {
        this.verifyInfo = verifyInfo;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }
}
