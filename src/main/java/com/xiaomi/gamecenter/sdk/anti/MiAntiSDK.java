/*
 * Anti-addiction state of the running game: the game and user that the last login check synced,
 * and the package it is watching. getAntiContext() is the context verification pages open from,
 * when one is set; VerifyID falls back to its own context otherwise.
 */
package com.xiaomi.gamecenter.sdk.anti;

import android.content.Context;

import com.xiaomi.gamecenter.sdk.anti.bean.GameInfo;
import com.xiaomi.gamecenter.sdk.anti.bean.UserInfo;

public class MiAntiSDK {
    private static Context antiContext;
    public static GameInfo gameInfo;
    public static UserInfo userInfo;
    public static String watchedPackage;

    public static Context getAntiContext() {
        return antiContext;
    }

    public static void setGameInfo(GameInfo info) {
        gameInfo = info;
    }

    public static void setUserInfo(UserInfo info) {
        userInfo = info;
    }

    public static void setWatchedPackage(String packageName) {
        watchedPackage = packageName;
    }
}
